/*
 * A dialog in a centered style that shows a description and closes when the cancel image is
 * tapped.
 */
package member.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

public class DesDialog extends Dialog implements View.OnClickListener {
    private String description;
    private ImageView cancelView;
    private TextView desView;

    public DesDialog(@NonNull Context context, String description) {
        super(context, R.style.center_dialog_style);
        // The layout must be set before initViews, because findViewById searches it.
        setContentView(R.layout.layout_module_mine_rademark_des);
        this.description = description;
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        cancelView.setOnClickListener(this);
        desView.setOnClickListener(this);
    }

    private void initViews() {
        cancelView = (ImageView) findViewById(R.id.tv_cancel);
        desView = (TextView) findViewById(R.id.tv_des);
        desView.setText(description);
    }

    @Override
    public void onClick(View view) {
        // The description text shares this listener, but only the cancel view dismisses, so taps
        // on the text do nothing.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }
}
