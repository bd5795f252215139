/*
 * Writes CODE_39 barcode images to PNG files and reads barcodes back from image files with ZXing.
 * encode reports failure by returning false after printing the stack trace. decode throws for
 * unreadable files and returns a fixed message when no code is found.
 */
package com.ixnolia.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class BarcodeUtil {

    public boolean encode(String contents, String filePath, int width, int height, int offset) {
        //轉為ISO-8859-1字串; CODE_39只能編碼ASCII, 中文等字元無法編碼, 回傳false
        contents = new String(contents.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        try {
            // The bar width requested is width minus offset, while height is passed as is; for
            // width 300 and offset 20, the writer is asked for 280.
            final BitMatrix matrix = new MultiFormatWriter()
                    .encode(contents, BarcodeFormat.CODE_39, width - offset, height);
            // 輸出圖像
            try (FileOutputStream fileOutputStream = new FileOutputStream(new File(filePath))) {
                MatrixToImageWriter.writeToStream(matrix, "png", fileOutputStream);
            }
            return true;
        } catch (WriterException | IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String decode(String filePath) throws IOException {
        BufferedImage image = ImageIO.read(new File(filePath));
        if (image == null) throw new IOException("not a readable image: " + filePath);
        LuminanceSource source = new BufferedImageLuminanceSource(image);
        BinaryBitmap imageBinaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        Result result;
        try {
            // MultiFormatReader tries every format it supports, not only CODE_39.
            result = multiFormatReader.decode(imageBinaryBitmap);
            return result.getText();
        } catch (NotFoundException e) {
            // Returns a fixed message rather than throwing, so callers must compare the result
            // against this text to detect the no-barcode case.
            return "圖片中沒有一維條碼";
        }
    }

}
