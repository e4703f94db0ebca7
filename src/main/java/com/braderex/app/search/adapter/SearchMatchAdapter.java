/*
 * Lists plain strings as search match rows whose height, left padding and font size are scaled
 * from the screen width. The constructor computes the three sizes once, and convert applies them
 * to every row along with the text.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.ScreenUtils;

public class SearchMatchAdapter extends CommonAdapter<String> {

    private final int height;
    private final int padding;
    private final int fontSize;

    public SearchMatchAdapter(Context context) {
        super(context);

        // The factors are fractions of the width in pixels, truncated. On a 1080 px wide screen,
        // height = 143, padding = 34 and fontSize = 45.
        height = (int) (ScreenUtils.getScreenWidth(mContext) * 0.133);
        padding = (int) (ScreenUtils.getScreenWidth(mContext) * 0.032);
        fontSize = (int) (ScreenUtils.getScreenWidth(mContext) * 0.042);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_normal_item;
    }

    @Override
    public void convert(ViewHolder holder, String model, int position) {
        TextView tvContent = (TextView) holder.getView(R.id.tv_search_normal_item);

        tvContent.setHeight(height);
        // The size is given in pixels, so the text scales with screen width and not with the
        // user's sp font setting.
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSize);
        tvContent.setPadding(padding,0,0,0);

        tvContent.setText(model);
    }
}
