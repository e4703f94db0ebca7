/*
 * Binds the activity's six view fields from the decor view and sends clicks on the input, the
 * emoji icon and the send button to the activity's onClick. unbind nulls every field, detaches the
 * listeners and may be called only once. The required lookups throw IllegalStateException when a
 * view id is missing or the view has the wrong type.
 */
package com.braderex.app.message.messagedetail.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.lib.pub.recyclerview.RecyclerViewEmptySupport;
import com.braderex.app.message.R;
import set.view.ContainsEmojiEditText;
import com.braderex.app.content.view.Emoji.EmojiGridView;
import com.braderex.common.ui.widget.CommonTitleBar;

public class NewMessageDetailActivity_ViewBinding implements Unbinder {
  private NewMessageDetailActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View etContentView;

  private View ivEmojiView;

  private View tvSendView;

  @UiThread
  public NewMessageDetailActivity_ViewBinding(NewMessageDetailActivity target) {
    // The single-argument form searches the whole window decor view, so the content layout must
    // already be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMessageDetailActivity_ViewBinding(NewMessageDetailActivity target, View source) {
    this.target = target;

    target.rvChatItem = Utils.findRequiredViewAsType(source, R.id.rv_chat_item, "field 'rvChatItem'", RecyclerViewEmptySupport.class);
    View view;
    // The same view is used as the field and as the click source; the description string goes into
    // the error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onClick'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", ContainsEmojiEditText.class);
    etContentView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void    doClick(View v) {
      target.onClick(v);
    }
    });
    view = Utils.findRequiredView(source, R.id.iv_Emoji, "field 'ivEmoji' and method 'onClick'");
    target.ivEmoji = Utils.castView(view, R.id.iv_Emoji, "field 'ivEmoji'", ImageView.class);
    ivEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void    doClick(View v) {
      target.onClick(v);
    }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void    doClick(View v) {
      target.onClick(v);
    }
    });
    // Both are bound without click handling; the activity sets their listeners itself.
    target.emojiGridView = Utils.findRequiredViewAsType(source, R.id.emojiGridView, "field 'emojiGridView'", EmojiGridView.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageDetailActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChatItem = null;
    target.etContent = null;
    target.ivEmoji = null;
    target.tvSend = null;
    target.emojiGridView = null;
    target.commonTitleBar = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    etContentView.setOnClickListener(null);
    etContentView = null;
    ivEmojiView.setOnClickListener(null);
    ivEmojiView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
