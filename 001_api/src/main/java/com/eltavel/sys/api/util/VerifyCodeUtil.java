/*
 * Draws a captcha image and keeps its text on the instance. getImage picks four characters from
 * CODES and paints a light background, six pale lines, the tilted characters and noise dots. It
 * stores the text last, and getText reads it back. The state is per instance and unsynchronized,
 * so each caller should read getText from the instance it drew with.
 */
package com.eltavel.sys.api.util;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.security.SecureRandom;
import java.util.Random;

/**
 * 图形验证码：getImage() 画出 4 位字符的验证码图片，getText() 取最近一次画出的字符
 */
public class VerifyCodeUtil {

    /**
     * 去掉了易混淆的 0/O、1/I/l
     */
    private static final String CODES = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";

    private static final int CODE_LENGTH = 4;

    private final Random random = new SecureRandom();

    /**
     * 图片宽度（像素）
     */
    private int width = 100;

    /**
     * 图片高度（像素）
     */
    private int height = 40;

    /**
     * 最近一次 getImage() 生成的验证码文字
     */
    private String text;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 生成新的验证码文字并画成图片（背景、干扰线、旋转的字符）
     */
    public BufferedImage getImage() {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(245, 245, 245));
        g.fillRect(0, 0, width, height);

        g.setStroke(new BasicStroke(1.2f));
        for (int i = 0; i < 6; i++) {
            g.setColor(randomColor(150, 220));
            g.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height));
        }

        StringBuilder sb = new StringBuilder(CODE_LENGTH);
        int fontSize = Math.max(12, (int) (height * 0.7));
        // With the default 100×40, fontSize = max(12, 28) = 28 and step = 25. Character i then
        // starts at x = 25i + 5 on baseline y = (40 + 28) / 2 − 4 = 30.
        int step = width / CODE_LENGTH;
        for (int i = 0; i < CODE_LENGTH; i++) {
            String ch = String.valueOf(CODES.charAt(random.nextInt(CODES.length())));
            sb.append(ch);
            g.setFont(new Font(Font.SANS_SERIF, random.nextBoolean() ? Font.BOLD : Font.PLAIN, fontSize));
            g.setColor(randomColor(20, 130));
            // nextInt(41) − 20 gives a tilt from −20 to +20 degrees.
            double theta = Math.toRadians(random.nextInt(41) - 20);
            int x = step * i + step / 5;
            int y = (height + fontSize) / 2 - 4;
            g.rotate(theta, x, y);
            g.drawString(ch, x, y);
            // Rotating back about the same point restores the transform, so one character's tilt
            // does not carry into the next.
            g.rotate(-theta, x, y);
        }

        // The noise count scales with area: 100 × 40 / 40 = 100 dots by default.
        for (int i = 0; i < width * height / 40; i++) {
            image.setRGB(random.nextInt(width), random.nextInt(height), randomColor(0, 255).getRGB());
        }
        g.dispose();
        this.text = sb.toString();
        return image;
    }

    /**
     * 最近一次 getImage() 画出的文字；未调用 getImage() 时为 null
     */
    public String getText() {
        return text;
    }

    private Color randomColor(int min, int max) {
        // Each channel falls in [min, max). max must exceed min, since nextInt(0) throws.
        int span = max - min;
        return new Color(min + random.nextInt(span), min + random.nextInt(span), min + random.nextInt(span));
    }
}
