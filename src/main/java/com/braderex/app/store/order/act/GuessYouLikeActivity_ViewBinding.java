/*
 * Butter Knife binding that puts GuessYouLikeActivity's WebView into its field and nulls it in
 * unbind; a second unbind throws.
 */
package com.braderex.app.store.order.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class GuessYouLikeActivity_ViewBinding<T extends GuessYouLikeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuessYouLikeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if guess_like_webview is missing or is not a WebView.
    target.guessLikeWebview = Utils.findRequiredViewAsType(source, R.id.guess_like_webview, "field 'guessLikeWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the reference is dropped here; the WebView itself is neither stopped nor destroyed.
    target.guessLikeWebview = null;

    this.target = null;
  }
}
