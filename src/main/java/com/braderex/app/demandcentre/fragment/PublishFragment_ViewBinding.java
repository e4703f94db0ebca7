/*
 * Binds the views of a PublishFragment layout into the fragment's fields and sends clicks on four
 * of them to the fragment's single onClick method, then undoes both in unbind. The constructor
 * looks up each view by id under the source view and casts it to the field's type. The label
 * strings name the field or method, so a missing or wrongly typed view fails with a readable
 * message. The four clickable views are also kept here so that unbind can detach their listeners.
 * unbind may run only once, because a second call throws.
 */
package com.braderex.app.demandcentre.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.braderex.app.demandcentre.view.LabelLayout;
import com.braderex.app.demandcentre.view.MyKeyBoardView;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * T may be any PublishFragment subtype. target is the binding's "still bound" marker: it is set
 * here and nulled at the end of unbind.
 */
public class PublishFragment_ViewBinding<T extends PublishFragment> implements Unbinder {
    protected T target;

    /**
     * These four fields exist only so that unbind can reach the views whose listeners were set.
     * The fragment's own fields are nulled before the listeners are removed.
     */
    private View viewDemandOk;

    private View viewChooseType;

    /**
     * input_dialog_view has a click handler but no fragment field, so this is the only reference
     * to it.
     */
    private View viewInputDialog;

    private View viewMapLocation;

    @UiThread
    public PublishFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The same local is reused for each clickable view, so the View given to castView is also
        // the one that gets the listener.
        View view;
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_post_msg_title, "field 'etTitle'", ContainNoEmojiEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.demand_description_tv, "field 'etContent'", ContainNoEmojiEditText.class);
        target.etLinkName = Utils.findRequiredViewAsType(source, R.id.et_linkmanName, "field 'etLinkName'", ContainNoEmojiEditText.class);
        target.etLinkPhone = Utils.findRequiredViewAsType(source, R.id.et_linkmanPhoneNem, "field 'etLinkPhone'", ContainNoEmojiEditText.class);
        target.gvMoodPublishImgs = Utils.findRequiredViewAsType(source, R.id.demand_publish_imgs, "field 'gvMoodPublishImgs'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.choose_type, "field 'choose_type' and method 'onClick'");
        target.choose_type = Utils.castView(view, R.id.choose_type, "field 'choose_type'", TextView.class);
        viewChooseType = view;
        // Each listener derives from the library's debouncing listener, so quickly repeated taps
        // are filtered. All four views call the same onClick, which must tell them apart by p0's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.demand_ok, "field 'publish_ok' and method 'onClick'");
        target.publish_ok = Utils.castView(view, R.id.demand_ok, "field 'publish_ok'", Button.class);
        viewDemandOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", PercentRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.map_location, "field 'location' and method 'onClick'");
        target.location = Utils.castView(view, R.id.map_location, "field 'location'", TextView.class);
        viewMapLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", ContainNoEmojiEditText.class);
        target.keyboard_view = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboard_view'", MyKeyBoardView.class);
        target.ll_price_select = Utils.findRequiredViewAsType(source, R.id.ll_price_select, "field 'll_price_select'", RelativeLayout.class);
        target.labTag = Utils.findRequiredViewAsType(source, R.id.lab_tag, "field 'labTag'", LabelLayout.class);
        // This view only needs the click method, so it is found but not cast or stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.input_dialog_view, "method 'onClick'");
        viewInputDialog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so calling unbind twice fails here instead
        // of dereferencing cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the fragment from keeping the old view hierarchy alive after
        // its views are gone.
        target.etTitle = null;
        target.etContent = null;
        target.etLinkName = null;
        target.etLinkPhone = null;
        target.gvMoodPublishImgs = null;
        target.choose_type = null;
        target.publish_ok = null;
        target.ll_parent = null;
        target.location = null;
        target.et_price = null;
        target.keyboard_view = null;
        target.ll_price_select = null;
        target.labTag = null;

        // The anonymous listeners capture target, so clearing them breaks the path from the views
        // back to the fragment.
        viewChooseType.setOnClickListener(null);
        viewChooseType = null;
        viewDemandOk.setOnClickListener(null);
        viewDemandOk = null;
        viewMapLocation.setOnClickListener(null);
        viewMapLocation = null;
        viewInputDialog.setOnClickListener(null);
        viewInputDialog = null;

        // target is cleared last, so the guard above only trips once every field and listener has
        // been released.
        this.target = null;
    }
}
