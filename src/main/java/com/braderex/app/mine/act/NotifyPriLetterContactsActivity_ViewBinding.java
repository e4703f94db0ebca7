/*
 * Binds the views of NotifyPriLetterContactsActivity by resource id and routes clicks on the text
 * field, face icon and send text to the activity's onClick. The constructor expects the inflated
 * layout under source, and unbind reverses every assignment and listener. Each click target is
 * kept in its own field so unbind can detach its listener later.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import set.view.ContainsEmojiEditText;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class NotifyPriLetterContactsActivity_ViewBinding<T extends NotifyPriLetterContactsActivity> implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Views that have click listeners are held here so unbind can remove those listeners.
   */
  private View etContactsContentView;

  private View ivContactsFaceView;

  private View tvContactSendView;

  @UiThread
  public NotifyPriLetterContactsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw with the quoted field description when the id is missing
    // from the layout, so a layout change that drops one of these ids fails at bind time.
    target.lvContacts = Utils.findRequiredViewAsType(source, R.id.lv_notify_contacts_list, "field 'lvContacts'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.et_notify_contacts_content, "field 'etContactsContent' and method 'onClick'");
    target.etContactsContent = Utils.castView(view, R.id.et_notify_contacts_content, "field 'etContactsContent'", ContainsEmojiEditText.class);
    etContactsContentView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one has been
    // dispatched, then forwards the click to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notify_contacts_face, "field 'ivContactsFace' and method 'onClick'");
    target.ivContactsFace = Utils.castView(view, R.id.iv_notify_contacts_face, "field 'ivContactsFace'", ImageView.class);
    ivContactsFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlContactSend and gvFace are bound without click handlers, so they are fetched with typed
    // lookups instead of being kept in view fields.
    target.rlContactSend = Utils.findRequiredViewAsType(source, R.id.rl_notify_contacts_send, "field 'rlContactSend'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_notify_contacts_send, "field 'tvContactSend' and method 'onClick'");
    target.tvContactSend = Utils.castView(view, R.id.tv_notify_contacts_send, "field 'tvContactSend'", TextView.class);
    tvContactSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvFace = Utils.findRequiredViewAsType(source, R.id.gv_notify_contacts_face, "field 'gvFace'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvContacts = null;
    target.etContactsContent = null;
    target.ivContactsFace = null;
    target.rlContactSend = null;
    target.tvContactSend = null;
    target.gvFace = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    etContactsContentView.setOnClickListener(null);
    etContactsContentView = null;
    ivContactsFaceView.setOnClickListener(null);
    ivContactsFaceView = null;
    tvContactSendView.setOnClickListener(null);
    tvContactSendView = null;

    this.target = null;
  }
}
