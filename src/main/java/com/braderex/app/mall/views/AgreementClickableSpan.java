/*
 * Turns a span of text into a link that opens one of two agreement popups, chosen by the type
 * given to the constructor. Each popup is built on its first click and reused after that. Both
 * popups have a title bar whose left button closes them. The second kind also downloads a PDF
 * through a Retrofit call and shows it in a PDFLoaderWebView. The owner must call release to
 * destroy that web view, and release only acts once the second popup has been built.
 */
package com.braderex.app.mall.views;

import android.graphics.Color;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mall.MallModuleApi;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.mall.R;
import com.braderex.common.basic.util.DeviceUtil;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.widget.CommonTitleBar;
import com.braderex.common.ui.widget.PDFLoaderWebView;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AgreementClickableSpan extends ClickableSpan {

    /**
     * Restricts constructor arguments to the two TYPE constants through lint. Nothing checks the
     * value at runtime.
     */
    @IntDef({TYPE_CONFIRM_DIALOG, TYPE_ZST_DIALOG})
    @interface ServiceType{
    }

    private CustomPopupWindow confirmPopup;
    private CustomPopupWindow zstPopup;

    public static final int TYPE_CONFIRM_DIALOG = 1;
    public static final int TYPE_ZST_DIALOG = 2;
    private int serviceType = 0;
    private ContextThemeWrapper themeContext;
    /**
     * Set only when the ZST popup is built, so release does nothing before that.
     */
    private AgreementDialogCreater dialogCreator;

    public AgreementClickableSpan(ContextThemeWrapper themeContext, @ServiceType int type) {
        this.themeContext = themeContext;
        this.serviceType = type;
    }

    private void showConfirmDialog(){
        if (confirmPopup == null){
            // The listener for this popup is not stored, and it wires only the title bar close
            // action.
            confirmPopup = CustomPopupWindow.builder(themeContext)
                    .height(ViewGroup.LayoutParams.MATCH_PARENT)
                    .width(ViewGroup.LayoutParams.MATCH_PARENT)
                    .gravity(CustomPopupWindow.POSITION_BOTTOM)
                    .layout(R.layout.mall_confirm_agreement_dialog)
                    .createListener(new AgreementDialogCreater())
                    .build();
        }
        confirmPopup.show();
    }


    private void showZstDialog(){
        if (zstPopup == null){
            dialogCreator = new ZstDialogCreateListener();
            // The height is the screen height in pixels rather than MATCH_PARENT.
            zstPopup = CustomPopupWindow.builder(themeContext)
                    .height(DeviceUtil.getScreenHeight())
                    .width(ViewGroup.LayoutParams.MATCH_PARENT)
                    .gravity(CustomPopupWindow.POSITION_BOTTOM)
                    .layout(R.layout.mall_zst_agreement_dialog)
                    .createListener(dialogCreator)
                    .build();
        }
        zstPopup.show();
    }


    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Keeps the link color but does not call super, so the text is not underlined as a default
        // ClickableSpan would be.
        ds.setColor(ds.linkColor);
    }

    public void release(){
        if (dialogCreator != null){
            dialogCreator.release();
        }
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (widget instanceof TextView){
            ((TextView)widget).setHighlightColor(Color.TRANSPARENT);//点击之后去掉背景颜色
        }
        // Any type other than TYPE_CONFIRM_DIALOG, including the default 0, opens the ZST popup.
        if (serviceType == TYPE_CONFIRM_DIALOG){
            showConfirmDialog();
        }else {
            showZstDialog();
        }
    }

    private static class AgreementDialogCreater implements CustomPopupWindow.OnDialogCreateListener{

        @Override
        public void initView(CustomPopupWindow createWindow, View view) {
            CommonTitleBar commonTitleBar = (CommonTitleBar) view.findViewById(R.id.ctb_agreement);
            // The lambda captures the popup, so the title bar closes the window it belongs to.
            commonTitleBar.setListener((view1, id, title) -> onTitleBarAction(createWindow, view1, id, title));
        }

        private static void onTitleBarAction(CustomPopupWindow createWindow, View view, int id, String title) {
            // Only the left button closes the popup. Other actions are ignored.
            if (id == CommonTitleBar.ACTION_LEFT_BUTTON) {
                createWindow.dismiss();
            }
        }

        public void release(){

        }
    }

    private static class ZstDialogCreateListener extends AgreementDialogCreater{
        private PDFLoaderWebView pdfView;
        @Override
        public void initView(CustomPopupWindow createWindow, View view) {
            // super runs first, so the close button works while the download is pending or after
            // it fails.
            super.initView(createWindow, view);
            pdfView = (PDFLoaderWebView) view.findViewById(R.id.pdf_preview);
            // A new Retrofit client without converters is built each time this popup is created,
            // so the response arrives as a raw ResponseBody. The request carries the token from
            // UserInfoManager.
            new Retrofit.Builder()
                    .baseUrl("https://openapi.mall.example")
                    .build()
                    .create(MallModuleApi.class)
                    .previewZstAgreement("blob", "android", "m.mall.example/app",UserInfoManager.getInstance().getToken() )
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // A non-success HTTP status leaves the view empty and the popup open.
                            // Only call failures reach onFailure.
                            if (response.isSuccessful()){
                                ResponseBody body = response.body();
                                pdfView.preview(body.byteStream(), "zstAgreement.pdf");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            SimpleToast.showToast("加载服务协议失败，请稍后再试。。。");
                            // After the toast the popup closes instead of staying on an empty
                            // page.
                            createWindow.dismiss();
                        }
                    });
        }

        @Override
        public void release() {
            super.release();
            if (pdfView != null){
                // Frees the web view but does not dismiss the popup.
                pdfView.onDestroy();
            }
        }
    }
}
