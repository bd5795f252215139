/*
 * Writes text as a PNG QR code to a file path, and reads the text back out of an image file, using
 * ZXing. Generation checks its inputs, creates any missing parent folders, then encodes and writes
 * the matrix; it logs a failure as a JSON LogReport and returns null. Decoding reads the image,
 * binarizes it and runs a multi-format reader. It logs a missing file, an unreadable image or an
 * absent code through LogUtil and returns null in each of those cases.
 */
package com.ixnolia.util;

import com.ixnolia.logback.entity.LogReport;
import com.ixnolia.logback.util.LogUtil;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * QRCode工具
 *
 */
public class QRCodeUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(QRCodeUtil.class);

    /**
     * 產生QRCode圖片
     * @param text 訊息
     * @param width 寬
     * @param height 高
     * @param filePath 圖片存放路徑
     * @return 圖片
     */
    public File generateQRCodeImage(String text, int width, int height, String filePath) {
    	
    	AttributeCheck attributeCheck = new AttributeCheck(); 
    	
    	// Stays null when validation fails or encoding throws, so callers must check for null.
    	File qrCodeImage = null;
    	
    	if( !attributeCheck.stringsNotNull( text, filePath ) || 
    		!attributeCheck.integerNotNull_Zero( width, height ) )
    	{
    		LogReport logReport = new LogReport();
    		logReport.setMessage("text,filePath,width,height required.");
    		LOGGER.error(new Gson().toJson(logReport));
    		return qrCodeImage;
    	}
    	
        try {
            QRCodeWriter barcodeWriter = new QRCodeWriter();
            Path path = FileSystems.getDefault().getPath(filePath);
            BitMatrix bitMatrix = barcodeWriter.encode(text, BarcodeFormat.QR_CODE, width, height);
            if(bitMatrix != null)
            {
            	qrCodeImage = new File(filePath);
            	
            	// getParentFile is null for a bare name in the working folder; otherwise any
            	// missing folders are created first so that writeToPath can create the file.
            	if(qrCodeImage.getParentFile() != null && !qrCodeImage.getParentFile().exists())
            	{
            		qrCodeImage.getParentFile().mkdirs();
            	}
            	
            	MatrixToImageWriter.writeToPath(bitMatrix, "PNG", path);
            	
            }
        } catch (WriterException e) {
        	// No file has been assigned yet because encode threw before that step, so null is
        	// returned.
        	LogReport logReport = new LogReport();
    		logReport.setMessage("WriterException");
    		LOGGER.error(new Gson().toJson(logReport), e);

        } catch (IOException e) {
        	// Reset because the File was already assigned when writeToPath failed.
        	qrCodeImage = null;
        	LogReport logReport = new LogReport();
    		logReport.setMessage("IOException");
    		LOGGER.error(new Gson().toJson(logReport), e);
        }
        return qrCodeImage;
    }

    /**
     * 解析QRCode圖片
     *
     * @param qrCodeimage 圖片
     * @return 訊息
     */
    public String decodeQRCode(File qrCodeimage) {
    	
    	LogUtil logUtil = new LogUtil();
    	
        BufferedImage bufferedImage = null;
        String resultText = null;
        try {
        	
        	if( qrCodeimage.exists() )
        	{
        		bufferedImage = ImageIO.read(qrCodeimage);
        		// ImageIO.read returns null when no installed reader understands the format;
        		// throwing sends that case to the IOException log below.
        		if (bufferedImage == null) throw new IOException("not a readable image");
                LuminanceSource source = new BufferedImageLuminanceSource(bufferedImage);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                // Without hints, MultiFormatReader tries every supported barcode type, so a non-QR
                // barcode in the image is decoded as well.
                Result result = new MultiFormatReader().decode(binaryBitmap);
                resultText = result.getText();
        	}
        	else
        	{
        		LogReport logReport = new LogReport();
        		logReport.setMessage("qrCodeimage is not exist");
        		logUtil.setLog(logReport, LogUtil.LogType.ERROR);
        	}
        	
        } catch (IOException e) {
        	
        	LogReport logReport = new LogReport();
    		logReport.setMessage("IOException" + ":" + e.getMessage());
    		logUtil.setLog(logReport, LogUtil.LogType.ERROR);
    		
        } catch (NotFoundException e) {
        	
        	// No barcode was found; this case is logged as a warning rather than an error.
        	LogReport logReport = new LogReport();
    		logReport.setMessage("NotFoundException" + ":" + e.getMessage());
    		logUtil.setLog(logReport, LogUtil.LogType.WARN);
    		
        } finally {
            // Runs on every path to release the decoded image's cached resources.
            if (bufferedImage != null) {
                bufferedImage.flush();
            }
        }
        return resultText;
    }
}
