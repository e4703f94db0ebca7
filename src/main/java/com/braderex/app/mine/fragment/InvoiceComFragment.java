/*
 * Invoice title form; an optional serialized InvoiceBean.DataBean in the arguments switches it
 * from adding to editing and pre-fills the title. Saving validates the text, then posts the title
 * alone (add) or with the bean's id (edit). The save button stays disabled while a request runs
 * and is enabled again on validation or request errors; success finishes the activity.
 */
package com.braderex.app.mine.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.bean.InvoiceBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.kdlibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 抬头 企业 Fragment
 */
public class InvoiceComFragment extends BaseFragment{
    @BindView(R.id.et_edit_invoice_com_title)
    EditText etTitle;//发票抬头
    @BindView(R.id.tv_edit_invoice_com_save)
    TextView tvSave;
    private int mUnitCount = 0;
    private int mPersonCount = 0;
    /**
     * Non-null only in edit mode; saveDatas uses it to choose the endpoint.
     */
    private InvoiceBean.DataBean mBean;//抬头实体类
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_com;
    }

    public static Fragment getInstance(InvoiceBean.DataBean bean) {
        Fragment fragment = new InvoiceComFragment();
        // A null bean sets no arguments, so init sees null arguments and runs in add mode.
        if(bean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean",bean);
            fragment.setArguments(bundle);
        }
        return fragment;
    }
    public static Fragment getInstance(){
        return getInstance(null);
    }
    @Override
    protected void init(LayoutInflater inflater) {
        if(getArguments() != null){
            mBean = (InvoiceBean.DataBean) getArguments().getSerializable("bean");
        }
        if(mBean != null) {//编辑时显示已有抬头
            String headNameStr = mBean.getHeadName();
            etTitle.setText(headNameStr);
            setCursorEnd(etTitle);
        }
    }

    /**
     * 设置光标在输入的数据的最后
     * @param et 输入框
     */
    private void setCursorEnd(EditText et) {
        Editable etext = et.getText();
        // Selecting from length to length puts the caret after the pre-filled text; for example, a
        // 6-character title puts it at index 6.
        Selection.setSelection(etext, etext.length());
    }

    @OnClick({
            R.id.tv_edit_invoice_com_save,
    })
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_edit_invoice_com_save:  // 保存
                // Disabled before saving so repeated taps cannot start a second request; every
                // failure path re-enables it, while success leaves it disabled as the activity
                // finishes.
                tvSave.setEnabled(false);
                saveDatas();
                break;
        }
    }

    private void saveDatas() {
        String titleStr = etTitle.getText().toString();
        // Empty titles and titles that fail checkAccountMark stop here with a toast, so no request
        // is sent.
        if(StringUtils.isEmptyContent(titleStr)){
            tvSave.setEnabled(true);
            T.showShort(getActivity(),"发票抬头不能为空");
            return;
        }else if(!StringUtils.checkAccountMark(titleStr)){
            tvSave.setEnabled(true);
            T.showShort(getActivity(),"发票抬头输入不合法");
            return;
        }
        if(mBean == null) {
            sendSaveAddDatas();
        }else{
            sendSaveEditDatas();
        }
    }

    private void sendSaveAddDatas() {
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("head",etTitle.getText().toString());
        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/memberapi/addPTInvoiceHead",map)
                .build().execute(new BeanCallback<BaseBean>(getContext()) {
            @Override
            public void onError(int code, String message) {
                // On a request error the button is enabled again so the user can retry.
                tvSave.setEnabled(true);
            }

            @Override
            public void onSuccess(BaseBean response) {
                getActivity().finish();
            }
        });
    }

    private void sendSaveEditDatas() {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("head",etTitle.getText().toString());
        // The edit request differs from the add request only by this id and the endpoint.
        map.put("id",mBean.getId());
        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/memberapi/editPTInvoiceHead",map)
                .build().execute(new BeanCallback<BaseBean>(getContext()) {
            @Override
            public void onError(int code, String message) {
                tvSave.setEnabled(true);
            }

            @Override
            public void onSuccess(BaseBean response) {
                getActivity().finish();
            }
        });
    }
}
