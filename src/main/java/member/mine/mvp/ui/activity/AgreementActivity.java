/*
 * Displays a contract opened by the id passed as the "heTongId" extra, and lets the user pick a
 * contract type, switch between two document tabs and apply for a paper copy. The presenter
 * fetches data and calls back into the view methods here. showContract either renders HTML content
 * in the first web view or, when a file id and a payment id are present, requests a PDF that
 * showContractFile saves to the cache and opens through a bundled asset page. showPreviewFile does
 * the same for the second tab, but only when the body's text contains "pdf" or "PDF". The loading
 * dialog opened in showContract is closed by the web views' page-finished callbacks, by a null
 * contract or by hideSignDialog. The paper-copy popup keeps its address views in fields, so the
 * submit click and onActivityResult can reach them after the address screen returns.
 */
package member.mine.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.braderex.app.lib.common.module.mine.bean.AddressBean;
import com.braderex.app.lib.common.module.mine.bean.ContractInfoBean;
import com.braderex.app.lib.common.module.mine.bean.HeTongBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.FileHelper;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.dialog.LoadingDialog;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;

import member.adapter.AgreementItemAdapter;
import member.mine.di.component.DaggerAgreementComponent;
import member.mine.di.module.AgreementModule;
import member.mine.mvp.contract.AgreementContract;
import member.mine.mvp.presenter.AgreementPresenter;
import member.utils.FileUtils;
import member.utils.StringUtils;
import member.view.MyWebView;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Response;

import set.view.NoScrollListView;

/**
 * Registers this screen with the router under the given path so it can be opened by that path.
 */
@Route(path = "/mine/AgreementActivity")
public class AgreementActivity extends BaseMvpActivity<AgreementPresenter> implements View.OnClickListener, AgreementContract.View {
    /**
     * Request code for the receive-address screen; onActivityResult fills the popup's address
     * fields only for results carrying this code.
     */
    public static final int REQUEST_CODE_ADDRESS = 123;
    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;
    @BindView(R2.id.hetong_type)
    TextView hetongType;
    @BindView(R2.id.ll_type)
    LinearLayout llType;

    @BindView(R2.id.order_list_webview)
    MyWebView orderlistWebview;
    @BindView(R2.id.rl_data)
    RelativeLayout rlData;
    @BindView(R2.id.rl_no_data)
    RelativeLayout llnoData;
    @BindView(R2.id.text_contract_apply)
    TextView textContractApply;

    private CustomPopupWindow applyPopup;
    /**
     * Contract id from the launching intent; it is sent with every presenter request made on this
     * screen.
     */
    private String contractId;
    /**
     * Last non-null contract from showContract; its type list backs both the type label and the
     * type dialog, and initData reads it once firstLoad is false.
     */
    private HeTongBean contract;
    /**
     * Shared by both web views and the HTML path: shown in showContract and on page starts, and
     * closed on page finish, on failure, on a null contract and on destroy.
     */
    private LoadingDialog loadingDialog;
    /**
     * True until the first showContract call; while it is true, initData requests the contract
     * with null type ids, and after that it sends the selected type's ids.
     */
    private boolean firstLoad = true;
    /**
     * Address views of the apply popup, assigned in fillContractInfo; they stay null until the
     * popup has been built once, and onClick and onActivityResult use them afterwards.
     */
    private RelativeLayout addressLayout;
    private RelativeLayout emptyAddressLayout;
    private TextView receiveAddressText;
    private TextView receiveNameText;
    private TextView receivePhoneText;
    /**
     * Index into the contract's type list chosen in the type dialog; starts at the first type.
     */
    private int selectedTypeIndex = 0;
    private boolean contractLoaded = true;
    @BindView(R2.id.ZST_webview)
    MyWebView ZST_webview;
    @BindView(R2.id.tv_tab_setvice)
    TextView tv_tab_setvice;
    @BindView(R2.id.view_line_service)
    View view_line_service;
    @BindView(R2.id.tv_tab_ZST)
    TextView tv_tab_ZST;
    @BindView(R2.id.view_line_ZST)
    View view_line_ZST;

    @BindView(R2.id.ll_ZST)
    LinearLayout ll_ZST;
    @BindView(R2.id.rl_ZSTweb)
    RelativeLayout rl_ZSTweb;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component that injects this activity's dependencies, giving AgreementModule
        // this activity as its view.
        DaggerAgreementComponent
                .builder()
                .appComponent(appComponent)
                .agreementModule(new AgreementModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_agreement;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // getStringExtra yields null when the extra is absent, and that null is then passed to
        // every presenter request.
        contractId = getIntent().getStringExtra("heTongId");
        // Both views get the same settings, so HTML content and the asset PDF page behave alike on
        // either tab.
        setupWebView(orderlistWebview);
        setupWebView(ZST_webview);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMsg("合同加载中，请稍后。。。");
        hetongType.setOnClickListener(this);
        // Any title bar action closes the screen.
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int action, String content) {
                finish();
            }
        });
        tv_tab_ZST.setOnClickListener(this);
        tv_tab_setvice.setOnClickListener(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // After the first contract arrives, the request names the selected type; this relies on
        // contract and its type list holding an entry at selectedTypeIndex.
        if (!firstLoad) {
            mPresenter.loadAgreement(firstLoad, contract.getContraceType().get(selectedTypeIndex).getCompactId(), contract.getContraceType().get(selectedTypeIndex).getCompactTpNo(), contractId);
        } else {
            mPresenter.loadAgreement(firstLoad, null, null, contractId);
        }

        // Requested on every call, including reloads from the type dialog, alongside the contract
        // itself.
        mPresenter.downloadSubOrderContract(contractId);


    }

    @Override
    public void showContract(HeTongBean t) {
        // Shown before branching; whichever branch loads a page closes it in onPageFinished.
        loadingDialog.show();
        // Cleared even for a null result, so later initData calls take the typed branch.
        firstLoad = false;
        if (t != null) {
            contract = t;
            int IsApply = t.getIsApply();
            // A contract with both a file id and a payment id is shown as a downloaded PDF with
            // the paper-copy button; otherwise its HTML content is shown with the type selector.
            if (t.getCompactFileId() != null && t.getCompactPaymentId() != null) {
                llType.setVisibility(View.GONE);
                textContractApply.setVisibility(View.VISIBLE);
                // IsApply 0 means no paper copy has been requested yet, so the button is wired and
                // enabled; any other value shows the requested state, the same one showSignSuccess
                // sets.
                if (IsApply == 0) {
                    textContractApply.setOnClickListener(this);
                    textContractApply.setText("申领纸质合同");
                    textContractApply.setEnabled(true);
                } else {
                    textContractApply.setText("已申领纸质合同");
                    textContractApply.setBackgroundResource(R.drawable.bg_shape_radius5_orange_enable);
                    textContractApply.setEnabled(false);
                }
                mPresenter.downloadContractFile(t.getCompactFileId(), t.getCompactPaymentId(), contractId);
            } else {
                textContractApply.setVisibility(View.GONE);
                llType.setVisibility(View.VISIBLE);
                loadContractHtml(t.getCompactContent());
                // The label shows the selected type's name after its dash; showContractTypeDialog
                // matches list items against this same label text.
                if (!EmptyUtils.isEmpty(contract.getContraceType())) {
                    hetongType.setText(StringUtils.getAfterDash(contract.getContraceType().get(selectedTypeIndex).getCompactTpName()));
                } else {
                    hetongType.setText("合同");
                }
            }
            rlData.setVisibility(View.VISIBLE);
            llnoData.setVisibility(View.GONE);
        } else {
            // No contract means no page load will close the dialog, so it is closed here and the
            // empty layout is shown.
            loadingDialog.cancel();
            loadingDialog.dismiss();
            rlData.setVisibility(View.GONE);
            llnoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContractFile(Response<ResponseBody> response) {
        showContractPdf(response);

    }

    @Override
    public void showPreviewFile(Response<ResponseBody> response) {
        // The whole body is decoded to text first; a PDF body carries its "%PDF-" header, so the
        // check passes and the second tab appears.
        String readStr = readResponseBody(response);
        if (readStr.contains("pdf") || readStr.contains("PDF")) {
            ll_ZST.setVisibility(View.VISIBLE);
            // byteStream in showZstContractPdf then starts from the first byte of the same
            // buffered body.
            showZstContractPdf(response);
        } else {
            ll_ZST.setVisibility(View.GONE);
        }

    }

    @Override
    public void hideSignDialog() {
        // Failure callback: closes the loading dialog and tells the user that loading failed.
        loadingDialog.dismiss();
        loadingDialog.cancel();
        SimpleToast.showToast("加载合同失败，请稍后再试。。。");
    }

    private void showContractPdf(final Response<ResponseBody> response) {
        new Thread() {
            @Override
            public void run() {
                InputStream is = response.body().byteStream();
                String destFileDir = FileHelper.getCacheFile(AgreementActivity.this).getPath() + "/";
                FileUtils fileUtils = new FileUtils();
                fileUtils.saveStreamToFile(destFileDir, "contract.pdf", is);
                // WebView calls must run on the UI thread; when this method itself runs there, the
                // posted load runs after it returns, with the client below already set.
                runOnUiThread(() -> orderlistWebview.loadUrl("file:///android_asset/show_pdf.html?" + destFileDir + "contract.pdf"));
            }
        }.start();

        // Only logged; the load above builds the same path from destFileDir.
        String filePath = FileHelper.getCacheFile(AgreementActivity.this).getPath() + "/contract.pdf";
        AppContext.logger().e("pdf路径" + filePath);
        // Interim load made right away, ahead of the worker thread's load of the saved file.
        orderlistWebview.loadDataWithBaseURL(null, "file:///android_asset/show_pdf.html?", "text/html", "utf-8", null);


        // Keeps the loading dialog up from page start until the PDF page finishes loading.
        orderlistWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                    loadingDialog.dismiss();

                }
            }
        });
    }

    /**
     * Same steps as showContractPdf for the second tab, writing ZSTcontract.pdf so the two saved
     * files never overwrite each other.
     */
    private void showZstContractPdf(final Response<ResponseBody> response) {
        new Thread() {
            @Override
            public void run() {
                InputStream is = response.body().byteStream();
                String destFileDir = FileHelper.getCacheFile(AgreementActivity.this).getPath() + "/";
                FileUtils fileUtils = new FileUtils();
                fileUtils.saveStreamToFile(destFileDir, "ZSTcontract.pdf", is);
                runOnUiThread(() -> ZST_webview.loadUrl("file:///android_asset/show_pdf.html?" + destFileDir + "ZSTcontract.pdf"));
            }
        }.start();

        String filePath = FileHelper.getCacheFile(AgreementActivity.this).getPath() + "/ZSTcontract.pdf";
        AppContext.logger().e("pdf路径" + filePath);
        ZST_webview.loadDataWithBaseURL(null, "file:///android_asset/show_pdf.html?", "text/html", "utf-8", null);


        // Shares the single loading dialog with the first tab, so a page finish on either view
        // closes it.
        ZST_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                    loadingDialog.dismiss();

                }
            }
        });
    }

    @Override
    public void showError(String message) {
        // Any error swaps the contract area for the empty layout.
        rlData.setVisibility(View.GONE);
        llnoData.setVisibility(View.VISIBLE);

    }

    @Override
    public void showContractInfo(ContractInfoBean t) {
        // A null info result opens nothing; otherwise a centered popup is built, and its views are
        // filled when its layout is created.
        if (t != null) {
            applyPopup = new CustomPopupWindow.Builder(this)
                    .layout(R.layout.dialog_contract_apply)
                    .gravity(CustomPopupWindow.POSITION_CENTER)
                    .createListener((popupWindow, rootView) -> onApplyDialogCreated(t, popupWindow, rootView))
                    .build();
            applyPopup.show();
        }
    }

    private void onApplyDialogCreated(ContractInfoBean t, CustomPopupWindow popup, View rootView) {
        fillContractInfo(t, rootView);
    }

    /**
     * Binds the popup's views and routes its clickable parts to onClick. Subject type 1 shows the
     * company labels, 0 the personal ones, and any other value keeps the layout's own text. Null
     * or empty values become empty strings.
     */
    @SuppressLint("SetTextI18n")
    private void fillContractInfo(ContractInfoBean t, View view) {
        View closeImg = view.findViewById(R.id.img_contract_close);

        TextView typeText = (TextView) view.findViewById(R.id.text_contract_type);
        TextView companyTitleText = (TextView) view.findViewById(R.id.text_contract_companyTitle);
        TextView companyText = (TextView) view.findViewById(R.id.text_contract_company);
        TextView addressText = (TextView) view.findViewById(R.id.text_contract_address);
        TextView relationText = (TextView) view.findViewById(R.id.text_contract_relation);
        TextView relationPhoneText = (TextView) view.findViewById(R.id.text_contract_relationPhone);
        TextView emailText = (TextView) view.findViewById(R.id.text_contract_email);
        // Kept in fields because onClick and onActivityResult reach them after this method
        // returns.
        addressLayout = (RelativeLayout) view.findViewById(R.id.rl_contract_address);
        emptyAddressLayout = (RelativeLayout) view.findViewById(R.id.rl_contract_emptyAddress);
        TextView skipText = (TextView) view.findViewById(R.id.text_contract_skipAddress);
        receiveAddressText = (TextView) view.findViewById(R.id.text_contract_receiveAddress);
        receiveNameText = (TextView) view.findViewById(R.id.text_contract_receiveName);
        receivePhoneText = (TextView) view.findViewById(R.id.text_contract_receivePhone);
        TextView submitText = (TextView) view.findViewById(R.id.text_contract_submit);
        TextView cancelText = (TextView) view.findViewById(R.id.text_contract_cancel);

        // All five route to onClick, which tells them apart by view id.
        closeImg.setOnClickListener(AgreementActivity.this);
        emptyAddressLayout.setOnClickListener(AgreementActivity.this);
        skipText.setOnClickListener(AgreementActivity.this);
        submitText.setOnClickListener(AgreementActivity.this);
        cancelText.setOnClickListener(AgreementActivity.this);

        if (t.getRpcCompactSubjectDTO() != null) {
            if (t.getRpcCompactSubjectDTO().getSubjectType() == 1) {
                typeText.setText("企业");
                companyTitleText.setText("企业名称：");
            } else if (t.getRpcCompactSubjectDTO().getSubjectType() == 0) {
                typeText.setText("个人");
                companyTitleText.setText("个人姓名：");
            }

            companyText.setText(EmptyUtils.isEmpty(t.getRpcCompactSubjectDTO().getSubjectName()) ? "" : t.getRpcCompactSubjectDTO().getSubjectName());
            addressText.setText(EmptyUtils.isEmpty(t.getRpcCompactSubjectDTO().getAddress()) ? "" : t.getRpcCompactSubjectDTO().getAddress());
            relationText.setText(EmptyUtils.isEmpty(t.getRpcCompactSubjectDTO().getContactPerson()) ? "" : t.getRpcCompactSubjectDTO().getContactPerson());
            relationPhoneText.setText(EmptyUtils.isEmpty(t.getRpcCompactSubjectDTO().getMobile()) ? "" : t.getRpcCompactSubjectDTO().getMobile());
            emailText.setText(EmptyUtils.isEmpty(t.getRpcCompactSubjectDTO().getEmail()) ? "" : t.getRpcCompactSubjectDTO().getEmail());
        }

        if (t.getMemLinkMainDto() != null) {
            emptyAddressLayout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
            // Parts are joined with no separator and empty parts are dropped: province "A", city
            // "B", an empty street and detail "C" give "ABC".
            receiveAddressText.setText((EmptyUtils.isEmpty(t.getMemLinkMainDto().getProvince()) ? "" : t.getMemLinkMainDto().getProvince()) +
                    (EmptyUtils.isEmpty(t.getMemLinkMainDto().getCity()) ? "" : t.getMemLinkMainDto().getCity()) +
                    (EmptyUtils.isEmpty(t.getMemLinkMainDto().getStreet()) ? "" : t.getMemLinkMainDto().getStreet()) +
                    (EmptyUtils.isEmpty(t.getMemLinkMainDto().getDetailedAddress()) ? "" : t.getMemLinkMainDto().getDetailedAddress()));
            receiveNameText.setText(EmptyUtils.isEmpty(t.getMemLinkMainDto().getName()) ? "" : t.getMemLinkMainDto().getName());
            receivePhoneText.setText(EmptyUtils.isEmpty(t.getMemLinkMainDto().getPhone()) ? "" : t.getMemLinkMainDto().getPhone());
        } else {
            // No saved address: show the prompt that opens the address screen; submit then
            // refuses, because the filled layout is hidden.
            emptyAddressLayout.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void showSignSuccess() {
        // Closes the popup and puts the button into the same requested state as a contract whose
        // IsApply is not 0.
        SimpleToast.showToast("提交成功！");
        applyPopup.cancel();
        applyPopup.dismiss();
        textContractApply.setText("已申领纸质合同");
        textContractApply.setEnabled(false);
        textContractApply.setBackgroundResource(R.drawable.bg_shape_radius5_orange_enable);
    }


    private void showContractTypeDialog() {
        // There is nothing to choose without a contract or with an empty type list.
        if (contract == null || EmptyUtils.isEmpty(contract.getContraceType())) {
            return;
        }
        final Dialog dialog = new Dialog(AgreementActivity.this, R.style.newset_dialog);
        View view = View.inflate(this, R.layout.latout_module_mine_agreement_item, null);
        Window window = dialog.getWindow();
        if (window != null) {
            // Full-width dialog anchored to the bottom, with decor padding removed so the content
            // reaches the screen edges.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
        }

        dialog.setContentView(view);
        // Only the confirm and cancel buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        final NoScrollListView listView = (NoScrollListView) view.findViewById(R.id.listview);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // The cast requires the contract's list to be an ArrayList. The beans are the contract's
        // own, so check flags set here stay on them between openings.
        final ArrayList<HeTongBean.ContraceTypeBean> contraceTypes = (ArrayList<HeTongBean.ContraceTypeBean>) contract.getContraceType();

        String tvCompactTpName = hetongType.getText().toString();

        // Items whose name after the dash equals the current label get checked, so the current
        // type appears selected; other flags are not cleared here.
        for (int i = 0; i < contraceTypes.size(); i++) {
            if (tvCompactTpName.equals(StringUtils.getAfterDash(contraceTypes.get(i).getCompactTpName()))) {
                contraceTypes.get(i).setIscheck(true);
            }
        }

        final AgreementItemAdapter adapter = new AgreementItemAdapter(AgreementActivity.this, contraceTypes);
        listView.setAdapter(adapter);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last checked index wins; if no item is checked, selectedTypeIndex keeps its
                // value.
                for (int i = 0; i < contraceTypes.size(); i++) {
                    if (contraceTypes.get(i).ischeck()) {
                        selectedTypeIndex = i;
                    }
                }
                // Reloads with the new type; because firstLoad is false after the first contract,
                // initData sends that type's ids.
                initData(null);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Single choice: the tapped item is checked, every other item is cleared and the adapter
        // redraws. These flags stay changed even if the user then cancels.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                contraceTypes.get(position).setIscheck(true);
                for (int i = 0; i < contraceTypes.size(); i++) {
                    if (i != position) {
                        contraceTypes.get(i).setIscheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Renders the contract HTML in the first web view. The client opens links inside the same view
     * and, when the page finishes, closes the loading dialog that showContract opened.
     */
    private void loadContractHtml(String content) {
        orderlistWebview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        orderlistWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps navigation inside this view instead of
                // handing the link to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                loadingDialog.cancel();
                loadingDialog.dismiss();

            }
        });
    }

    /**
     * Dispatches by view id for the type label, the tabs and the apply popup's views.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hetong_type) {
            showContractTypeDialog();

        } else if (v.getId() == R.id.text_contract_apply) {
            if (mPresenter != null) {
                // Fetches the applicant and address data; showContractInfo then opens the popup.
                mPresenter.loadContractInfo(contractId);
            }
        } else if (v.getId() == R.id.rl_contract_emptyAddress) {
            // Both the empty-address prompt and the skip text open the address screen; its result
            // arrives in onActivityResult under REQUEST_CODE_ADDRESS.
            MineModuleManager.openReceiveAddressFrom(this, "agreement_contract", REQUEST_CODE_ADDRESS);
        } else if (v.getId() == R.id.text_contract_skipAddress) {
            MineModuleManager.openReceiveAddressFrom(this, "agreement_contract", REQUEST_CODE_ADDRESS);
        } else if (v.getId() == R.id.img_contract_close) {
            applyPopup.cancel();
            applyPopup.dismiss();
        } else if (v.getId() == R.id.text_contract_submit) {
            if (mPresenter != null) {
                // Submitting needs a name, a phone and an address, and the filled address layout
                // must be visible; values are trimmed before sending.
                if (EmptyUtils.isEmpty(receiveNameText.getText().toString()) || EmptyUtils.isEmpty(receivePhoneText.getText().toString()) || EmptyUtils.isEmpty(receiveAddressText.getText().toString())) {
                    SimpleToast.showToast("请选择收货地址");
                } else {
                    if (addressLayout.getVisibility() == View.VISIBLE) {
                        mPresenter.submitDeliveryInfo(contractId,
                                receiveNameText.getText().toString().trim(), receivePhoneText.getText().toString().trim(),
                                receiveAddressText.getText().toString().trim());
                    } else {
                        SimpleToast.showToast("请选择收货地址");
                    }

                }
            }
        } else if (v.getId() == R.id.text_contract_cancel) {
            applyPopup.cancel();
            applyPopup.dismiss();
        } else if (v.getId() == R.id.tv_tab_setvice) {
            // The two tabs swap which content area is visible and which label and underline take
            // the highlight color.
            rl_ZSTweb.setVisibility(View.GONE);
            rlData.setVisibility(View.VISIBLE);


            tv_tab_setvice.setTextColor(getResources().getColor(R.color.color_F96600));
            view_line_service.setBackgroundColor(getResources().getColor(R.color.color_F96600));
            view_line_service.setVisibility(View.VISIBLE);

            tv_tab_ZST.setTextColor(getResources().getColor(R.color.gray_33));
            view_line_ZST.setBackgroundColor(getResources().getColor(R.color.gray_33));
            view_line_ZST.setVisibility(View.GONE);


        } else if (v.getId() == R.id.tv_tab_ZST) {
            rl_ZSTweb.setVisibility(View.VISIBLE);
            rlData.setVisibility(View.GONE);

            tv_tab_setvice.setTextColor(getResources().getColor(R.color.gray_33));
            view_line_service.setBackgroundColor(getResources().getColor(R.color.gray_33));
            view_line_service.setVisibility(View.GONE);

            tv_tab_ZST.setTextColor(getResources().getColor(R.color.color_F96600));
            view_line_ZST.setBackgroundColor(getResources().getColor(R.color.color_F96600));
            view_line_ZST.setVisibility(View.VISIBLE);

        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any result for this request that carries data counts.
        // The address screen is only opened from popup clicks, so the address views already exist
        // here.
        if (requestCode == REQUEST_CODE_ADDRESS && data != null) {
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("data");
            AppContext.logger().e("没回来吗" + new Gson().toJson(addressBean));
            if (addressBean != null) {
                emptyAddressLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
                String province = addressBean.getProvince();
                String city = addressBean.getCity();
                String street = addressBean.getStreet();
                String detailedAddress = addressBean.getDetailedAddress();

                // Unlike fillContractInfo, only null parts are dropped here; an empty string adds
                // nothing either way.
                receiveAddressText.setText((province == null ? "" : addressBean.getProvince()) +
                        (city == null ? "" : addressBean.getCity()) +
                        (street == null ? "" : addressBean.getStreet()) +
                        (detailedAddress == null ? "" : detailedAddress));
                receiveNameText.setText(EmptyUtils.isEmpty(addressBean.getName()) ? "" : addressBean.getName());
                receivePhoneText.setText(EmptyUtils.isEmpty(addressBean.getPhone()) ? "" : addressBean.getPhone());
            }
        }
    }

    /**
     * Applies one set of settings to each content view: script enabled, no cache so every load
     * fetches again, file access so the asset viewer and the cached PDFs can load, and zoom with
     * the on-screen controls hidden.
     */
    private void setupWebView(WebView webView) {
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setNeedInitialFocus(false);
        webView.getSettings().setAllowFileAccess(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // From API 16, pages loaded from file URLs may read other file URLs, such as the cached
        // PDF path in the query, while universal access stays off.
        if (Build.VERSION.SDK_INT >= 16) {
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
        } else {
            // Below Honeycomb a reflective call is tried instead; any exception is printed and
            // setup goes on.
            try {
                Method method = Class.forName("android.webkit.WebView").getMethod("getZoomButtonsController");
                ZoomButtonsController zoomButtonsController = (ZoomButtonsController) method.invoke(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog so it does not outlive this activity's window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }

    }

    /**
     * Decodes the full body as text, using the charset from its content type and UTF-8 by default;
     * the body stays available to be read again afterwards.
     */
    public static String readResponseBody(Response response) {
        Charset UTF8 = Charset.forName("UTF-8");
        ResponseBody responseBody = (ResponseBody) response.body();
        BufferedSource source = responseBody.source();
        try {
            // Buffer the whole body; reading a copy below leaves it readable afterwards
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            // On a read error, the text is decoded from whatever was buffered so far.
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();

        if (contentType != null) {
            try {
                // A content type without a charset parameter yields the UTF-8 default; an
                // unsupported charset is caught and UTF-8 is kept.
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }

        return buffer.clone().readString(charset);
    }
}
