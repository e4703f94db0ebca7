/*
 * A TextView that draws its text as a grid of equal-width cells, one character per cell, instead
 * of TextView's own layout. relayout runs from a pre-draw listener before each frame. It resets
 * the draw position and, when the text has changed, measures one reference character for the cell
 * width, counts characters per line and lines, and sets the view height. onDraw then places each
 * character on that grid, cut to maxLines.
 */
package set.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

/**
 * Two-ends aligned TextView
 *
 */
public class WeDroidAlignTextView extends TextView {
    private float textSize;
    private int bottom;
    private int startX;
    private int right;
    private int indent;
    private int baseY;
    private float charWidth;
    private int charsPerLine;
    private char[] chars;
    private int lineCount;
    private float lineHeight;
    private float lineSpacingExtra;
    int maxLines;
    /**
     * Set by setText and cleared after a layout, so cell sizes are recomputed only when the text
     * changes.
     */
    private boolean needsLayout = true;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    public WeDroidAlignTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                relayout();
                return true;
            }
        };
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewTreeObserver observer = getViewTreeObserver();
        // Removing first keeps the listener registered once, since the constructor may already
        // have added it.
        observer.removeOnPreDrawListener(preDrawListener);
        observer.addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        needsLayout = true;
    }

    public WeDroidAlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeDroidAlignTextView(Context context) {
        this(context, null, 0);
    }

    public void relayout() {
        textSize = getTextSize();
        lineHeight = getLineHeight();
        startX = 0;
        right = getWidth();
        // Reset on every pre-draw, which onDraw relies on because it advances this field line by
        // line.
        baseY = 0;
        int width = right - startX;
        String str = getText().toString();
        if (!TextUtils.isEmpty(str) && needsLayout) {
            chars = str.toCharArray();
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(Color.RED);
            textPaint.setAlpha(0x88);
            textPaint.density = getResources().getDisplayMetrics().density;
            textPaint.setTextSize(textSize);
            charWidth = textPaint.measureText("一") + lineSpacingExtra;
            // E.g. width 300 and a cell of 30 give 10 characters per line. 23 characters then make
            // 3 lines, and a height of 4 line heights, one spare.
            charsPerLine = (int) (width / charWidth);
            // With no width yet, needsLayout stays true and the next pre-draw tries again.
            if (charsPerLine <= 0) return;
            lineCount = chars.length / charsPerLine;
            if (chars.length % charsPerLine > 0) lineCount++;
            needsLayout = false;
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            setHeight((int) (lineCount * lineHeight + lineHeight));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getPaint().setColor(getResources().getColor(R.color.gray_81));

        bottom = getBottom();
        int lineCount = this.lineCount;
        // maxLines 0 means no limit; otherwise at most maxLines lines are drawn.
        if (maxLines == 0) {
            lineCount = this.lineCount;
        } else if (lineCount <= maxLines) {
            lineCount = this.lineCount;
        } else {
            lineCount = maxLines;
        }
        for (int i = 0; i < lineCount; i++) {
            try {
                int charsLen = chars.length;
                int startX = this.startX;
                int start = i * 1 * charsPerLine;
                int end = start + charsPerLine;
                if (end > charsLen) {
                    // The baseline moves down before drawing, so the first line's baseline sits
                    // one line height below the top.
                    baseY += lineHeight;
                    end = charsLen;
                } else {
                    baseY += lineHeight;
                }
                for (int j = start; j < end; j++) {
                    canvas.drawText(String.valueOf(chars[j]), startX, baseY, getPaint());
                    startX = (int) (startX + charWidth);
                }
            } catch (Exception e) {
                // A failing line is logged and skipped; later lines still draw.
                Log.e(e.getMessage(), "");
            }
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Only kept for onDraw; TextView's own max-line handling is not called.
        this.maxLines = maxLines;
    }

    public void setLineSpacingExtra(int add) {
        // Added to the cell width in relayout, spreading characters apart horizontally; it applies
        // at the next layout after a text change.
        this.lineSpacingExtra = add;
    }

    public static boolean containsChinese(String s) {
        // True when any character's code lies in the inclusive range below. The whole string is
        // scanned, and an empty string gives false.
        boolean result = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= 19968 && c <= 40869) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 半角转换为全角
     */
    public static String toFullWidth(String input) {
        // Works on a copy of the characters, so the input string is unchanged; null input throws.
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Spaces get their own mapping. Other printable characters below '\177' shift by a fixed offset,
            // and the rest stay unchanged.
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > ' ' && c[i] < '\177') {
                c[i] = (char) (c[i] + 65248);

            }
        }
        return new String(c);
    }
}
