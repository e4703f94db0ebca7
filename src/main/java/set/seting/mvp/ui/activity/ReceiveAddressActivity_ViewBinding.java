/*
 * Binds ReceiveAddressActivity's annotated view fields and clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches a given root.
 * Each id is looked up with a required find and cast to the field's type. unbind nulls the stored
 * target and every view field. A second unbind throws IllegalStateException because the target is
 * already null.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.common.ui.widget.CommonTitleBar;

public class ReceiveAddressActivity_ViewBinding implements Unbinder {
    private ReceiveAddressActivity target;

    @UiThread
    public ReceiveAddressActivity_ViewBinding(ReceiveAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiveAddressActivity_ViewBinding(ReceiveAddressActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted string names the field in that error.
        target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
        target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
        target.lvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.lv_receive_address, "field 'lvReceiveAddress'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.rlReceiveAddressAdd = Utils.findRequiredViewAsType(source, R.id.rl_receive_address_add, "field 'rlReceiveAddressAdd'", RelativeLayout.class);
        target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveAddressActivity target = this.target;
        // A null target means unbind already ran; the target is cleared before the fields, so a
        // repeated call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoAddress = null;
        target.llNoAddress = null;
        target.lvReceiveAddress = null;
        target.refreshLayout = null;
        target.rlReceiveAddressAdd = null;
        target.barCommon = null;
    }
}
