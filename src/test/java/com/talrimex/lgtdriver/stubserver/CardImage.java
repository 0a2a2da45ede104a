package com.talrimex.lgtdriver.stubserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * A photo of a card for the OCR paths: its label/value lines drawn in black on white with a Chinese
 * font (fonts-wqy-microhei), written as a PNG file that a camera result can name.
 */
public final class CardImage {
    private CardImage() {
    }

    public static File of(String... lines) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(900, 60 + lines.length * 70, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font("WenQuanYi Micro Hei", Font.PLAIN, 36));
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 30, 70 + i * 70);
        }
        g.dispose();
        try {
            File f = Files.createTempFile("card-", ".png").toFile();
            f.deleteOnExit();
            ImageIO.write(img, "png", f);
            return f;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
