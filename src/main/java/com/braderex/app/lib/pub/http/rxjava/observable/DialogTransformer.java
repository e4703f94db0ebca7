/*
 * Wraps an Observable so a LoadingDialog appears when it is subscribed and is cancelled when the
 * stream terminates or is disposed. Cancelling the dialog disposes the subscription, which in turn
 * runs the same doFinally cleanup. The activity is held weakly, so if it has been collected no
 * dialog is shown and the stream runs without one.
 */
package com.braderex.app.lib.pub.http.rxjava.observable;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.braderex.common.ui.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class DialogTransformer {

    /**
     * The weak reference keeps a pending request from holding the activity alive, and get()
     * returning null means the dialog is skipped.
     */
    private WeakReference<Activity> activityRef;
    private boolean cancelable;
    private String message;
    private static final String LOADING_MESSAGE = "数据加载中...";


    public DialogTransformer(Activity activityRef) {
        this(activityRef, LOADING_MESSAGE);
    }

    public DialogTransformer(Activity activityRef, String message) {
        this(activityRef, message, false);
    }

    public DialogTransformer(Activity activityRef, String message, boolean cancelable) {
        this.activityRef = new WeakReference<Activity>(activityRef);
        this.message = message;
        this.cancelable = cancelable;
    }


    public <T>ObservableTransformer<T, T> withLoadingDialog() {
        return new ObservableTransformer<T, T>() {
            // This field belongs to each transformer returned by withLoadingDialog, so doFinally
            // can reach the dialog created in doOnSubscribe.
            private LoadingDialog dialog;

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull final Disposable disposable) throws Exception {
                        // When the activity is gone the dialog stays null, and doFinally then has
                        // nothing to close.
                        if (activityRef.get() != null) {
                            dialog = new LoadingDialog((Context) activityRef.get());
                            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    // Disposing the upstream stops the request, and doFinally also
                                    // runs on disposal.
                                    disposable.dispose();
                                }
                            });
                            dialog.show();
                        }
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The isShowing check skips a dialog the user already cancelled, which
                        // triggered the dispose that led here.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.cancel();
                        }
                    }
                });
            }
        };
    }
}
