/*
 * An eight-column grid of emoji images. Only the XML-inflation constructor fills it, loading the
 * emoji list through EmojiUtil and setting spacing from the screen width; the other constructors
 * leave it empty for the caller to bind. bindEmojis turns each emoji's resName into an R.mipmap id
 * by reflection and binds the ids through a SimpleAdapter.
 */
package set.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import app.braderex.com.module_mine.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 自定义表情gridview，简化使用
 */

public class EmojiGridView extends GridView {
    /**
     * 使用外部load参数的grid
     */
    public EmojiGridView(Context context) {
        super(context);
    }

    /**
     * 需要xml，默认加载
     */
    public EmojiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadEmojis(context);
        applySpacing();
    }

    public EmojiGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadEmojis(Context context) {
        try {
            // Any failure, including an unknown resource name, is caught and logged, leaving the
            // grid without an adapter.
            bindEmojis(context, EmojiUtil.loadEmojis(context), this);
        } catch (Exception e) {
            Log.e(e.getMessage(), "");
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void applySpacing() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        double screenWidth = display.getWidth();
        // 8列表情各占屏宽6%，其余宽度分成9个间隔
        double spacingWidth = screenWidth * 0.06;
        int spacing = (int) ((screenWidth - spacingWidth * 8) / 9);
        Log.i("spacing", "" + spacing);

        // Padding is a fixed 20 pixels on every side.
        int padding = 20;
        setPadding(padding, padding, padding, padding);
        setVerticalSpacing(spacing);
        setHorizontalSpacing(spacing);
    }

    public void bindEmojis(Context context, List<Emoji> emojiList, final GridView emojiGrid) throws Exception {
        ArrayList<HashMap<String, Integer>> data = new ArrayList<>();
        for (int i = 0; i < emojiList.size(); i++) {
            Emoji emoji = emojiList.get(i);
            // Null entries are skipped, but a resName with no matching R.mipmap field throws
            // NoSuchFieldException and stops the whole binding.
            if (emoji == null) {
                continue;
            }

            HashMap<String, Integer> map = new HashMap<>();
            map.put("ItemImage", R.mipmap.class.getDeclaredField(emoji.getResName()).getInt(R.mipmap.class));
            data.add(map);
        }
        // The "ItemImage" key ties each map's drawable id to the iv_brow view in the item layout.
        SimpleAdapter simpleAdapter = new SimpleAdapter(context, data, R.layout.brow_module_mine_item, new String[]{"ItemImage"},
                new int[]{R.id.iv_brow});
        //去掉点击时的选中背景
        emojiGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Eight columns match the eight items per row assumed in applySpacing.
        emojiGrid.setNumColumns(8);
        emojiGrid.setAdapter(simpleAdapter);
    }
}
