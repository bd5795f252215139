package com.ixnolia.util;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class CompressImage {

    public BufferedImage pixel(BufferedImage bimg, int pixel) {
        int width = 0;
        int height = 0;
        int imageHeight = bimg.getHeight();
        int imageWidth = bimg.getWidth();
        width = pixel;
        height = (int) Math.round(((double) (imageHeight * width)) * 1.0D / imageWidth);
        if (height < width) {
            width = (int) Math.round(((double) (imageWidth * pixel)) * 1.0D / (double) imageHeight);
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
