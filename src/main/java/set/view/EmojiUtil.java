/*
 * Renders emoji as images in text, using an emoji table parsed from the brow.xml asset by
 * ParserBrowXml and cached in a static list that every emoji method loads on first use.
 * insertEmoji puts one entry's code at the cursor of an EditText and covers it with an ImageSpan.
 * showEmojiText and buildEmojiText scan a message for bracketed codes and cover each code found in
 * the table with a span. Each image is found by reflection on R.mipmap using the entry's resource
 * name, and is sized to 5.6% of the screen width. The bitmap sampling and dp-to-px helpers don't
 * touch the emoji list.
 */
package set.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.common.basic.util.EmptyUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtil {
    /**
     * Shared cache of the parsed table, null until the first successful load. Each emoji method
     * calls loadEmojis while it is null. A failed open leaves the previous value in place.
     */
    private static List<Emoji> emojis;
    private static String TAG = "EmojiUtil";

    //加载表情
    public static List<Emoji> loadEmojis(Context context) {
        // Every call re-parses the asset and replaces the cache, so calling this directly also
        // refreshes the list for the other methods.
        AssetManager manager = context.getResources().getAssets();
        try {
            emojis = ParserBrowXml.parse(manager.open("brow.xml"));
        } catch (IOException e) {
            Log.e(e.getMessage(), "");
        }

        return emojis;
    }

    public static void insertEmoji(EditText editText, Context context, int pos) {
        // pos indexes the list in the order the brow entries appear in the XML. An index out of
        // range throws from emojis.get, outside both try blocks.
        if (emojis == null) {
            loadEmojis(context);
        }
        Emoji emoji = emojis.get(pos);
        int index = editText.getSelectionStart();//获取editText光标所在位置
        int resId;
        Drawable drawable;
        try {
            // The resource name must match a field of R.mipmap. Any lookup, reflection or drawable
            // failure is logged and the method returns without inserting anything.
            Field field = R.mipmap.class.getDeclaredField(emoji.getResName());//通过映射的字符串获取对应的表情ID
            resId = field.getInt(R.mipmap.class);
            drawable = context.getResources().getDrawable(resId);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = windowManager.getDefaultDisplay().getWidth();
            // The icon is a square scaled to screen width. For example, 1080 px wide gives 0.056 ×
            // 1080 = 60.48, truncated to 60 px.
            int emojiSize = (int) (0.056 * width);
            drawable.setBounds(0, 0, emojiSize, emojiSize);//可在此处设置表情的大小
        } catch (Exception e) {
            Log.e(e.getMessage(), "");
            return;
        }
        try {
            String emojiCode = emoji.getCode();//表情代码
            // The span covers the whole code, so the editable text still holds the code characters
            // while the image is drawn over them. EXCLUSIVE_EXCLUSIVE keeps text typed at either
            // edge out of the span.
            SpannableString spannableString = new SpannableString(emojiCode);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(imageSpan, 0, emojiCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Editable editable = editText.getText();
            // Inserts at the cursor position read before the drawable was built.
            editable.insert(index, spannableString);
        } catch (Exception e) {
            Log.e(e.getMessage(), "");
        }

    }

    /**
     * 为表情以及普通文字设置显示
     */
    public static void showEmojiText(TextView tvMsg, String message, Context context) {
        // Works like buildEmojiText but writes the result into tvMsg. When EmptyUtils reports the
        // message empty, the TextView is left unchanged.
        if (emojis == null) {
            loadEmojis(context);
        }
        if (!EmptyUtils.isEmpty(message)) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(message);
            SpannableStringBuilder sb = new SpannableStringBuilder(message);     // 获得SpannableStringBuilder
            // The lazy quantifier takes the shortest bracketed run without whitespace, so "[a][b]"
            // yields "[a]" and "[b]" rather than one "[a][b]" match. Bracketed text with no table
            // entry stays plain text.
            Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");    // 正则表达式，查询[]标记
            Matcher matcher = pattern.matcher(message);
            while (matcher.find()) {
                Iterator<Emoji> iterable = emojis.iterator();
                int resId;
                Drawable drawable;
                // The key keeps its brackets, so codes in the XML must include them to match.
                String key = matcher.group();
                while (iterable.hasNext()) {
                    Emoji emoji = iterable.next();
                    // The list is scanned linearly for every match. The first entry with an equal
                    // code wins, and break stops the scan.
                    if (key.equals(emoji.getCode())) {   // 检查key是否在表情列表中
                        try {
                            Field field = R.mipmap.class.getDeclaredField(emoji.getResName());//通过映射的字符串获取对应的表情ID
                            resId = field.getInt(R.mipmap.class);
                        } catch (NoSuchFieldException e) {
                            resId = 0;
                            Log.e(e.getMessage(), "");
                        } catch (IllegalAccessException e) {
                            resId = 0;
                            Log.e(e.getMessage(), "");
                        }
                        drawable = context.getResources().getDrawable(resId);
                        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        int width = windowManager.getDefaultDisplay().getWidth();
                        int emojiSize = (int) (0.056 * width);
                        drawable.setBounds(0, 0, emojiSize, emojiSize);//可在此处设置表情的大小
                        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                        // The matcher offsets fit sb because sb was built from the same message
                        // string.
                        sb.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
            }
            tvMsg.setText(sb);
        }
    }

    public static SpannableStringBuilder buildEmojiText(String message, Context context) {
        // Returns the span-decorated copy instead of setting it on a view.
        if (emojis == null) {
            loadEmojis(context);
        }
        // Stays null when EmptyUtils reports the message empty, so callers must handle a null
        // result.
        SpannableStringBuilder sb = null;
        if (!EmptyUtils.isEmpty(message)) {
            sb = new SpannableStringBuilder(message);
            Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");    // 正则表达式，查询[]标记
            Matcher matcher = pattern.matcher(message);
            while (matcher.find()) {
                Iterator<Emoji> iterable = emojis.iterator();
                int resId;
                Drawable drawable;
                String key = matcher.group();
                while (iterable.hasNext()) {
                    Emoji emoji = iterable.next();
                    if (key.equals(emoji.getCode())) {   // 检查key是否在表情列表中
                        try {
                            Field field = R.mipmap.class.getDeclaredField(emoji.getResName());//通过映射的字符串获取对应的表情ID
                            resId = field.getInt(R.mipmap.class);
                        } catch (NoSuchFieldException e) {
                            resId = 0;
                            Log.e(e.getMessage(), "");
                        } catch (IllegalAccessException e) {
                            resId = 0;
                            Log.e(e.getMessage(), "");
                        }
                        drawable = context.getResources().getDrawable(resId);
                        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        int width = windowManager.getDefaultDisplay().getWidth();
                        int emojiSize = (int) (0.056 * width);
                        drawable.setBounds(0, 0, emojiSize, emojiSize);//可在此处设置表情的大小
                        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                        sb.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
            }

        }
        return sb;
    }

    /**
     * <br> Description: BitmapFactory.Options 计算缩放比例
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Stays 1, meaning no downsampling, when the source is no larger than the target in both
        // dimensions.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // Example: a 2000×1000 source and a 500×500 target give widthRatio round(4.0) = 4 and
            // heightRatio round(2.0) = 2, and the smaller value, 2, is returned.
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Decodes in two passes. The bounds-only pass fills outWidth and outHeight without allocating
     * pixels, and the second pass decodes at the computed sample size.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId,
                                             int reqWidth, int reqHeight) {
        // 使用BitmapFactory.Options加载图片
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 获取原始图片大小,将BitmapFactory.Options的inJustDecodeBounds参数设为true
        // 并不去真的解析位图，而是得到一些图片的基本参数，options目的是保存原始图片的宽高，便于计算缩放比例
        options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
        BitmapFactory.decodeResource(res, resId, options);

        // 计算实际缩放比例
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 图片解析到内存
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
