/*
 * Connects a MineWalletActivity to its layout: it finds views by resource id, stores them in the
 * activity's fields, and sends clicks from five views to the activity's onViewClicked. The
 * constructor does all lookups and listener setup at once, and unbind undoes them in the same
 * order. The binding keeps its own references to the clickable views so unbind can detach their
 * listeners even after the activity's fields are cleared. After unbind the object cannot be
 * reused, because a second call throws.
 */
package member.minewallet.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineWalletActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value is how unbind detects that
     * it has already run.
     */
    private MineWalletActivity target;
    /**
     * Each clickable view is held here only so unbind can remove its listener; the back and tag
     * views have no field in the activity.
     */
    private View textMineWalletMoreView;
    private View ivWalletBackView;
    private View tvWalletTagZhiView;
    private View tvWalletTagZiView;
    private View tvWalletTrMoreView;

    @UiThread
    public MineWalletActivity_ViewBinding(MineWalletActivity target) {
        // With no explicit root, the whole window's decor view is searched, so any id in the
        // activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the source tree, so a layout missing
        // any of these views fails here rather than later with a null field.
        target.vWalletTagZhi = Utils.findRequiredView(source, R.id.v_wallet_tag_zhi, "field 'vWalletTagZhi'");
        target.vWalletTagZi = Utils.findRequiredView(source, R.id.v_wallet_tag_zi, "field 'vWalletTagZi'");
        target.rvWalletAccount = Utils.findRequiredViewAsType(source, R.id.rv_wallet_account, "field 'rvWalletAccount'", RecyclerView.class);
        target.rvMineWalletTr = Utils.findRequiredViewAsType(source, R.id.rv_mine_wallet_tr, "field 'rvMineWalletTr'", RecyclerView.class);
        // This view is both a field and a click target, so it is looked up once and then cast,
        // instead of being searched twice.
        view = Utils.findRequiredView(source, R.id.text_mine_wallet_more, "field 'textMineWalletMore' and method 'onViewClicked'");
        target.textMineWalletMore = Utils.castView(view, R.id.text_mine_wallet_more, "field 'textMineWalletMore'", TextView.class);
        textMineWalletMoreView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run
        // onViewClicked twice for the same press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the click is bound here; the activity keeps no field for this view, so the
        // binding's own reference is the only one.
        view = Utils.findRequiredView(source, R.id.iv_wallet_back, "method 'onViewClicked'");
        ivWalletBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet_tag_zhi, "method 'onViewClicked'");
        tvWalletTagZhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet_tag_zi, "method 'onViewClicked'");
        tvWalletTagZiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet_tr_more, "method 'onViewClicked'");
        tvWalletTrMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineWalletActivity target = this.target;
        // Guards against a second unbind, which would otherwise clear fields on an activity that
        // no longer belongs to this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vWalletTagZhi = null;
        target.vWalletTagZi = null;
        target.rvWalletAccount = null;
        target.rvMineWalletTr = null;
        target.textMineWalletMore = null;

        // Listeners are removed before the references are dropped, so the anonymous listeners,
        // which capture the activity, no longer keep it reachable through these views.
        textMineWalletMoreView.setOnClickListener(null);
        textMineWalletMoreView = null;
        ivWalletBackView.setOnClickListener(null);
        ivWalletBackView = null;
        tvWalletTagZhiView.setOnClickListener(null);
        tvWalletTagZhiView = null;
        tvWalletTagZiView.setOnClickListener(null);
        tvWalletTagZiView = null;
        tvWalletTrMoreView.setOnClickListener(null);
        tvWalletTrMoreView = null;
    }
}
