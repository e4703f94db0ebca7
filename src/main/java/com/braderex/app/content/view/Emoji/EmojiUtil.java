/*
 * Turns emoji codes into images inside text and keeps the parsed emoji list in a static field
 * shared by all its methods. loadEmojis reads brow.xml from assets through ParserBrowXml, and the
 * other emoji methods call it only while that cache is still null. insertEmoji puts one code,
 * drawn as an image, at the edit box cursor. showEmojiText and buildEmojiText scan text for
 * bracketed tokens and cover each token that equals a known code with an image span. All three
 * size the image to 5.6% of screen width. The last helpers pick a sample size for decoding a
 * resource at reduced size and convert dp to pixels.
 */
package com.braderex.app.content.view.Emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.content.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.util.EmptyUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtil {

    private static String TAG = "EmojiUtil";
    /**
     * Parsed emojis in file order, null until the first load. Every call to loadEmojis replaces
     * it, and it becomes null if the parser returns null.
     */
    private static List<Emoji> emojis;

    /**
     * 加载表情 {@link Emoji} 列表
     *
     * @param context {@link Context}
     * @return {@link List<Emoji>}
     */
    public static List<Emoji> loadEmojis(Context context) {
        // Always reparses and overwrites the cache. If opening the asset throws, the error is
        // logged and the earlier cache value is returned unchanged.
        try {
            emojis = ParserBrowXml.parse(context.getResources().getAssets()
                    .open("brow.xml"));
        } catch (IOException e) {
            AppContext.logger().e(e.toString());
        }
        return emojis;
    }

    /**
     * 插入Emoji到编辑框
     *
     * @param editText
     * @param currentItem
     */
    public static void insertEmoji(EditText editText, Context context,
                                   int currentItem) {
        // Lazy load: the list is parsed on first use, and later calls reuse the cache.
        if (emojis == null) {
            loadEmojis(context);
        }
        // currentItem indexes the parsed list in file order, so it must lie between 0 and size-1.
        Emoji emoji = emojis.get(currentItem);
        int rId;
        // The code is inserted at the selection start and does not replace any selected text.
        int currentIndex = editText.getSelectionStart();
        try {
            // Resolves the image name to a mipmap id by reflection, as the grid does. A missing
            // field lands in the catch below, and then nothing is inserted.
            rId = R.mipmap.class.getDeclaredField(emoji.getImageName())
                    .getInt(R.mipmap.class);
            Drawable drawable = context.getResources().getDrawable(rId);
            int screeWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            double paddingFactor = 0.056;
            // Square bounds of 5.6% of screen width, truncated: a 1080 px screen gives 60.48, so
            // the image is 60 x 60.
            int emojiWidth = (int) (screeWidth * paddingFactor);
            drawable.setBounds(0, 0, emojiWidth, emojiWidth);
            // 插入表情代码，并以对应的表情显示
            String str = emoji.getCode();
            // The span covers the whole code text, so the edit box keeps the code characters while
            // drawing the image over them. EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out
            // of the span.
            SpannableString spanStr = new SpannableString(str);
            ImageSpan span2 = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spanStr.setSpan(span2, 0, str.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.getText().insert(currentIndex, spanStr);
        } catch (Exception e) {
            AppContext.logger().e(e.toString());
        }
    }

    /**
     * 显示表情到文本视图
     *
     * @param textView
     * @param text
     */
    public static void showEmojiText(TextView textView, String text, Context context) {
        int rId = 0;
        Drawable drawable;
        SpannableStringBuilder builder;
        ImageSpan span;
        Matcher matcher;
        if (emojis == null) {
            loadEmojis(context);
        }
        if (!EmptyUtils.isEmpty(text)) {
            builder = new SpannableStringBuilder(text);
            // Finds bracketed runs of non-whitespace. The lazy +? ends each match at the first
            // closing bracket, so "[a][b]" yields "[a]" and then "[b]". group() keeps the
            // brackets, so a code only matches if it includes them.
            Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
            matcher = pattern.matcher(text);
            String word;
            Emoji emoji;
            while (matcher.find()) {
                // A fresh iterator scans the whole list for each token. The first emoji whose code
                // equals the token wins, and the break stops the scan.
                Iterator<Emoji> it = emojis.iterator();
                word = matcher.group();
                while (it.hasNext()) {
                    emoji = it.next();
                    if (word.equals(emoji.getCode())) {
                        try {
                            // On a missing or inaccessible field the id falls back to 0 before the
                            // drawable lookup below.
                            rId = R.mipmap.class
                                    .getDeclaredField(emoji.getImageName()).getInt(
                                            R.mipmap.class);
                        } catch (NoSuchFieldException e) {
                            AppContext.logger().e(e.toString());
                            rId = 0;
                        } catch (IllegalAccessException e) {
                            AppContext.logger().e(e.toString());
                            rId = 0;
                        }
                        drawable = context.getResources().getDrawable(rId);
                        int screeWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                        double paddingFactor = 0.056;
                        int emojiWidth = (int) (screeWidth * paddingFactor);
                        drawable.setBounds(0, 0, emojiWidth, emojiWidth);
                        span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                        // The span lies over the token's own character range, so the text keeps
                        // its length and tokens with no matching code stay plain text.
                        builder.setSpan(span, matcher.start(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
            }
            // Reached only when EmptyUtils does not report the text empty; otherwise the text view
            // is not touched.
            textView.setText(builder);

        }
    }

    /**
     * 转换文字为 spannable 字符串
     *
     * @param text
     * @return
     */
    public static SpannableStringBuilder buildEmojiText(String text, Context context) {
        // Uses the same matching and sizing as showEmojiText, but returns the spanned text instead
        // of setting it on a view.
        int rId = 0;
        Drawable drawable;
        // Stays null when the text is empty, so callers receive null rather than an empty builder.
        SpannableStringBuilder builder = null;
        ImageSpan span;
        Matcher matcher;
        if (emojis == null) {
            loadEmojis(context);
        }
        if (!EmptyUtils.isEmpty(text)) {
            builder = new SpannableStringBuilder(text);
            Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
            matcher = pattern.matcher(text);
            String word;
            Emoji emoji;
            while (matcher.find()) {
                Iterator<Emoji> it = emojis.iterator();
                word = matcher.group();
                while (it.hasNext()) {
                    emoji = it.next();
                    if (word.equals(emoji.getCode())) {
                        try {
                            rId = R.mipmap.class
                                    .getDeclaredField(emoji.getImageName()).getInt(
                                            R.mipmap.class);
                        } catch (NoSuchFieldException e) {
                            AppContext.logger().e(e.toString());
                            rId = 0;
                        } catch (IllegalAccessException e) {
                            AppContext.logger().e(e.toString());
                            rId = 0;
                        }
                        drawable = context.getResources().getDrawable(rId);
                        int screeWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                        double paddingFactor = 0.056;
                        int emojiWidth = (int) (screeWidth * paddingFactor);
                        drawable.setBounds(0, 0, emojiWidth, emojiWidth);
                        span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                        builder.setSpan(span, matcher.start(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
            }
        }
        return builder;

    }

    /**
     * Returns the smaller of the two rounded ratios, so the side closer to its requested size
     * decides the factor. Example: an image 2000 wide by 1000 high, asked for 500 by 500, gives a
     * height ratio of 2 and a width ratio of 4, so the result is 2. If neither side exceeds the
     * request, the result is 1 and the image keeps full size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(Resources res, int resId,
                                             int reqWidth, int reqHeight) {
        // 首先不加载图片,仅获取图片尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
        BitmapFactory.decodeResource(res, resId, options);
        // 计算缩放比
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        // 完整解析图片返回bitmap
        options.inJustDecodeBounds = false;
        // The second decode reuses the same options, now with the sample size set and bounds-only
        // mode off, so it returns pixels at the reduced size.
        return BitmapFactory.decodeResource(res, resId, options);
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds a positive value to the nearest integer: 10 dp at
        // density 2.75 is 27.5, plus 0.5 is 28.0, so the result is 28.
        return (int) (dp * scale + 0.5f);
    }

}
