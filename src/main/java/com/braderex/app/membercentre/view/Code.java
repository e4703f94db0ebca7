/*
 * Draws a 200 by 80 captcha bitmap from one shared instance. createBitmap first picks a new
 * four-character code and stores it, then draws it, so getCode returns the code of the last bitmap
 * drawn and null before the first. The Random and the code field are shared by all callers, so two
 * screens drawing in turn overwrite each other's code.
 */
package com.braderex.app.membercentre.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 本地图形验证码: createBitmap 画出一个新的随机验证码, getCode 返回最近画出的那个
 */
public class Code {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int LINE_COUNT = 4;

    private static Code instance;

    private final Random random = new Random();
    private String code;

    /**
     * Only creation is synchronized; createBitmap and getCode are not.
     */
    public static synchronized Code getInstance() {
        if (instance == null) {
            instance = new Code();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // Spreads the glyphs over 170 pixels after a 15 pixel margin: for i = 0 to 3, x is 15,
            // 57.5, 100 and 142.5.
            float x = 15 + i * (WIDTH - 30) / (float) CODE_LENGTH;
            // The baseline is 52 plus 0 to 15, so each character sits at a slightly different
            // height.
            float y = HEIGHT * 0.65f + random.nextInt(HEIGHT / 5);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH),
                    random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return sb.toString();
    }

    private int randomColor() {
        // Each channel stays below 160, which keeps text and lines darker than the grey 238
        // background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
