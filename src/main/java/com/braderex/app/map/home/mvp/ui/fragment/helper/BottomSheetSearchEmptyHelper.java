/*
 * Builds, on first use, the bottom-sheet view for a search that found nothing, and fills its flow
 * layout with tag chips that report taps to a caller-supplied listener. getView and setTags both
 * inflate lazily through inflateView, so either may be called first, and the layout is inflated at
 * most once per helper.
 */
package com.braderex.app.map.home.mvp.ui.fragment.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.map.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class BottomSheetSearchEmptyHelper {

    private Context context;

    //contentView
    private View contentView;
    private TagFlowLayout tagLayout;

    public BottomSheetSearchEmptyHelper(Context context) {
        this.context = context;
    }

    private void inflateView() {
        if (contentView == null) {
            // Inflated with a null parent, so the caller that takes the view from getView is the
            // one that attaches it.
            contentView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_search_empty, null);
            bindViews(contentView);
        }
    }

    public View getView() {
        inflateView();
        return contentView;
    }

    private void bindViews(View view) {
        tagLayout = view.findViewById(R.id.tfl_search_tag);
    }

    /**
     * 设置tag和点击事件
     *
     * @param tags
     * @param listener
     */
    public void setTags(List<String> tags, TagFlowLayout.OnTagClickListener listener) {
        inflateView();
        // Each call installs a new adapter that replaces any earlier tags.
        tagLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against tagLayout with attachToRoot false, so the chip gets layout
                // params suited to the flow layout while the adapter leaves adding it to the
                // layout.
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_search_tag,
                        tagLayout,
                        false);
                textView.setText(s);
                return textView;
            }
        });
        tagLayout.setOnTagClickListener(listener);
    }
}
