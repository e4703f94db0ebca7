/*
 * Draws the row of recommended-service category tabs, each a title over an image whose width is
 * set to the title's measured text width, with one tab selected. Both views of a tab carry the
 * tab's position as a tag into onClick. onClick keeps the new position, rebinds all items so
 * convert moves the selected state, then informs the listener. getSelectedPosition returns the
 * current index.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.util.DeviceUtil;

import java.util.List;

public class HotServiceRecommendTabAdapter extends BaseQuickAdapter<NewHomeBean.APPA10089Bean.CategorysBean, BaseViewHolder> implements View.OnClickListener {

    /**
     * Index of the selected category in getData(); 0 makes the first tab selected before any tap.
     */
    private int selectedPosition = 0;
    private OnMenuClickListener listener;
    private Context context;


    public HotServiceRecommendTabAdapter(Context context, List<NewHomeBean.APPA10089Bean.CategorysBean> list) {
        super(R.layout.item_provider_tab_list, list);
        this.context = context;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewHomeBean.APPA10089Bean.CategorysBean bean, int position) {
        TextView textView = (TextView) holder.getView(R.id.tv_title);
        ImageView imageView = (ImageView) holder.getView(R.id.img_tab);
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.tv_title).getLayoutParams();
        // Below five categories the screen width is split evenly, e.g. 720 px over 3 tabs gives
        // 240 px each. From five up, titles wrap their text with 30 px side margins, so tab widths
        // differ with title length.
        if (getData().size() < 5) {
            layoutParams.width = DeviceUtil.getScreenWidth() / getData().size();
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(30, 0, 30, 0);
            textView.setLayoutParams(params);
        }
        textView.setText(bean.getCategoryName());
        // 获得字符串的长度
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        Rect rect = new Rect();
        // Text bounds come from the TextView's own paint, giving the width of the title text
        // itself, which the image then takes on.
        paint.getTextBounds(text, 0, text.length(), rect);
        int txtWidth = rect.width();//文字的宽度
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = txtWidth;
        imageView.setLayoutParams(params);
        // Tagging both views with the position lets one handler serve every tab, whichever of its
        // two views is tapped.
        textView.setTag(position);
        imageView.setTag(position);
        textView.setOnClickListener(this);
        imageView.setOnClickListener(this);
        // Selected state is set on every bind, so recycled holders drop any highlight left from an
        // earlier position.
        if (selectedPosition == position) {
            textView.setSelected(true);
            imageView.setSelected(true);
        } else {
            textView.setSelected(false);
            imageView.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag holds the Integer position set in convert, recovered here from its string form.
        int position = Integer.valueOf(v.getTag().toString());
        // A tap on the already selected tab returns early, so the listener hears only about
        // changes.
        if (position == selectedPosition) {
            return;
        }
        // The position is updated before the refresh so that convert sees the new selection during
        // the rebind.
        selectedPosition = position;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelect(selectedPosition);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public interface OnMenuClickListener {
        void onSelect(int position);
    }
}
