/*
 * Binds the list, empty text, "more" button and title bar of a ServiceScheduleActivity to its
 * fields, and clears them all again on unbind. The one-argument constructor searches the
 * activity's decor view, while the other searches any root given.
 */
package member.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class ServiceScheduleActivity_ViewBinding implements Unbinder {
    private ServiceScheduleActivity target;


    @UiThread
    public ServiceScheduleActivity_ViewBinding(ServiceScheduleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceScheduleActivity_ViewBinding(ServiceScheduleActivity target, View source) {
        this.target = target;


        // Each lookup fails if its id is missing or the view has another type. All four fields are
        // set before the activity's initWidget uses them.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.nodataText = Utils.findRequiredViewAsType(source, R.id.nodata_text, "field 'nodataText'",
                TextView.class);
        target.orderlistBtMore = Utils.findRequiredViewAsType(source, R.id.orderlist_bt_more, "field 'orderlistBtMore'",
                Button.class);
        target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'",
                CommonTitleBar.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind works once. target is cleared first, so a second call throws, and afterwards all
        // four view fields are null.
        final ServiceScheduleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.lv = null;
        target.nodataText = null;
        target.orderlistBtMore = null;
        target.barCommon = null;

    }
}
