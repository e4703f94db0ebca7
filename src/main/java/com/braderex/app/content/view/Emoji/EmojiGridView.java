/*
 * Shows the emoji panel as an eight-column grid of images. When the view is built from layout XML,
 * it asks EmojiUtil to parse the emoji list. It then turns each entry's image name into a mipmap
 * resource id by reflection and hands those ids to a SimpleAdapter, which puts each one into an
 * item layout. Last, it derives padding and spacing from the screen width so that eight cells and
 * nine equal gaps fill one row. Cells follow the parsed list order.
 */
package com.braderex.app.content.view.Emoji;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.braderex.app.content.R;
import com.braderex.common.basic.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 表情面板布局
 *
 */
public class EmojiGridView extends GridView {

    public EmojiGridView(Context context) {
        super(context);
    }

    /**
     * Only this constructor, the one used when inflating from layout XML, loads the emojis and
     * applies spacing; the other two constructors leave the grid empty and unpadded.
     */
    public EmojiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadEmojis(context);
        applySpacing();
    }

    /**
     * Uses one value for all four paddings and both spacings, so eight cells of 6% of screen width
     * plus nine equal gaps span the width. Example: a 1080 px wide screen gives cells of 64.8, and
     * 1080 - 518.4 leaves 561.6, which divided by 9 gives 62.4, truncated to a 62 px gap.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void applySpacing() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int numColumns = 8;
        double paddingFactor = 0.06;
        double emojiWidth = wm.getDefaultDisplay().getWidth() * paddingFactor;
        int pad = (int) ((wm.getDefaultDisplay().getWidth() - (numColumns * emojiWidth)) / (numColumns + 1));

        this.setPadding(pad, pad, pad, pad);
        setVerticalSpacing(pad);
        setHorizontalSpacing(pad);
    }

    public EmojiGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Any failure while parsing or filling is only logged and the grid is left without an adapter.
     * That includes a null list or an image name with no matching mipmap field.
     */
    public void loadEmojis(Context context) {
        try {
            // 1. load xml file from Assets
            List<Emoji> emojis = EmojiUtil.loadEmojis(context);
            // 2. fill grid view
            fillGrid(context, emojis, this);
        } catch (Exception e) {
            AppContext.logger().e(e.toString());
        }
    }

    /**
     * use SimpleAdapter fill grid <br/>
     * details see {@link SimpleAdapter}
     *
     * @param context
     * @param emojis
     * @param view
     * @throws Exception
     */
    public void fillGrid(Context context, List<Emoji> emojis, GridView view) throws Exception {
        // Each map holds one entry under "ItemImage", the key the adapter below binds to the image
        // view in each cell.
        List<HashMap<String, Object>> paths = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < emojis.size(); i++) {
            // 1. get emoji
            Emoji emoji = emojis.get(i);
            // Null entries are skipped and get no cell.
            if (emoji != null) {
                // 2. use HashMap to store the emoji image resource id
                HashMap<String, Object> map = new HashMap<String, Object>();
                Class demo = R.mipmap.class;
                // Looks up the static field of R.mipmap whose name equals the image name, and
                // getInt reads its resource id; the object argument is ignored for a static field.
                // A missing name throws NoSuchFieldException, which aborts the whole fill.
                java.lang.reflect.Field field = demo.getDeclaredField(emoji.getImageName());
                int id = field.getInt(R.mipmap.class);
                map.put("ItemImage", id);
                paths.add(map);
            }
        }

        // 3. use SimpleAdapter adapt to grid view
        SimpleAdapter simpleAdapter = new SimpleAdapter(context, paths,
                R.layout.brow_item, new String[]{"ItemImage"},
                new int[]{R.id.iv_brow});
        // The column count is set here as well as in applySpacing's arithmetic, so both must
        // change together to keep the gaps even.
        view.setSelector(new ColorDrawable(Color.TRANSPARENT));// hide selector
        view.setNumColumns(8); // set number of columns to 8
        view.setAdapter(simpleAdapter);// fill grid
    }

}
