/*
 * Covers a QRCodeUtil write-and-read round trip with its null results, BarcodeUtil encoding and
 * decoding along with a check that repeated encodes do not leak file descriptors, and
 * CompressImage scaling so that the shorter side takes the given size.
 */
package com.ixnolia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.sun.management.UnixOperatingSystemMXBean;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageCodeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void qrCodeIsWrittenAndReadBack() throws Exception {
        QRCodeUtil qrCodeUtil = new QRCodeUtil();
        String path = new File(folder.getRoot(), "qr/code.png").getPath();
        // The path lies in a "qr" subfolder that does not exist yet. The written File is returned
        // and then decoded.
        File image = qrCodeUtil.generateQRCodeImage("https://example.com/order?id=7", 200, 200, path);

        assertEquals("https://example.com/order?id=7", qrCodeUtil.decodeQRCode(image));
        // Null content gives null instead of a file. A missing file, or a file that is not an
        // image, decodes to null instead of throwing.
        assertNull(qrCodeUtil.generateQRCodeImage(null, 200, 200, path));
        assertNull(qrCodeUtil.decodeQRCode(new File(folder.getRoot(), "missing.png")));
        File text = folder.newFile("text.png");
        Files.write(text.toPath(), "not an image".getBytes());
        assertNull(qrCodeUtil.decodeQRCode(text));
    }

    @Test
    public void barcodeIsWrittenAndReadBack() throws Exception {
        BarcodeUtil barcodeUtil = new BarcodeUtil();
        String path = new File(folder.getRoot(), "barcode.png").getPath();
        // The cast to UnixOperatingSystemMXBean works only on Unix-like JVMs.
        UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        long openFiles = os.getOpenFileDescriptorCount();
        // After 30 encodes to the same path, the open descriptor count may drift by at most 5, so
        // each encode has to release its file handles.
        for (int i = 0; i < 30; i++) {
            barcodeUtil.encode("IXN-2024", path, 420, 120, 20);
        }
        assertEquals(openFiles, os.getOpenFileDescriptorCount(), 5);
        assertEquals("IXN-2024", barcodeUtil.decode(path));
        // Content with non-ASCII characters is refused with false.
        assertFalse(barcodeUtil.encode("條碼", path, 420, 120, 20));

        File blank = new File(folder.getRoot(), "blank.png");
        ImageIO.write(new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB), "png", blank);
        // An image with no barcode decodes to this fixed message string rather than null.
        assertEquals("圖片中沒有一維條碼", barcodeUtil.decode(blank.getPath()));
    }

    @Test
    public void shorterSideTakesGivenSize() {
        CompressImage compressImage = new CompressImage();
        // For a 400x200 image and size 100, the shorter side (height) becomes 100, and the width
        // shrinks by the same factor of 1/2, to 200.
        BufferedImage wide = compressImage.pixel(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), 100);
        assertEquals(200, wide.getWidth());
        assertEquals(100, wide.getHeight());

        BufferedImage tall = compressImage.pixel(new BufferedImage(200, 400, BufferedImage.TYPE_INT_RGB), 100);
        assertEquals(100, tall.getWidth());
        assertEquals(200, tall.getHeight());
    }
}
