/*
 * Dialog built from a fixed layout whose confirm view posts a refresh event and then opens the
 * real-name authentication page.
 */
package set.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.router.MineModuleManager;

import org.greenrobot.eventbus.EventBus;

import set.event.RefreshEvent;

public class SubmitDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView confirmView;

    public SubmitDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SubmitDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.center_dialog_style);
        setContentView(R.layout.dialog_module_mine_submit);
        this.context = context;
        initView();
    }

    private void initView() {
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // RefreshEvent carries code 2 to subscribers of the default EventBus; the page is then
        // opened through the module's router.
        EventBus.getDefault().post(new RefreshEvent(2));
        MineModuleManager.openRealNameAuthPage();
    }
}
