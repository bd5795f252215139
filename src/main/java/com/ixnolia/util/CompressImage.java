/*
 * Rescales an image so that its shorter side equals the given pixel count, keeping the aspect
 * ratio, and draws the result into a new RGB image.
 */
package com.ixnolia.util;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class CompressImage {

    public BufferedImage pixel(BufferedImage bimg, int pixel) {
        int imageHeight = bimg.getHeight();
        int imageWidth = bimg.getWidth();
        int width = pixel;
        int height = (int) Math.round((double) (imageHeight * width) / imageWidth);
        // Take a 400x200 image with pixel 100: the first pass gives 100x50, and since 50 < 100 it
        // switches to 200x100.
        if (height < width) {
            width = (int) Math.round((double) (imageWidth * pixel) / imageHeight);
            height = pixel;
        }

        BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = bufferedImage.createGraphics();
        graphics.drawImage(bimg, 0, 0, width, height, null);
        graphics.dispose();
        bimg.flush();
        return bufferedImage;
    }
}
