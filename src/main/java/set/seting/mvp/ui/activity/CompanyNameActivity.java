/*
 * Lets the user edit a company name prefilled from the launching intent. The title bar's right
 * action validates the text and sends it through the presenter. When the presenter reports success
 * through onCompanyNameUpdated, the text goes back to the caller with RESULT_CODE_EDIT and the
 * screen closes.
 */
package set.seting.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import set.seting.di.component.DaggerCompanyNameComponent;
import set.seting.di.module.CompanyNameModule;
import set.seting.mvp.contract.CompanyNameContract;
import set.seting.mvp.presenter.CompanyNamePresenter;
import set.view.ContainsEmojiEditText;

@Route(path = "/mine/CompanyNameActivity")
public class CompanyNameActivity extends BaseMvpActivity<CompanyNamePresenter>
        implements CompanyNameContract.View {

    /**
     * Result code sent back with the saved name.
     */
    public final static int RESULT_CODE_EDIT = 3;
    @BindView(R2.id.company_name)
    ContainsEmojiEditText companyName;
    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;
    /**
     * Holds this activity for the anonymous title bar listener, where this refers to the listener;
     * it is set in initData before the listener is installed.
     */
    private Activity activity;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCompanyNameComponent.builder()
                .appComponent(appComponent)
                .companyNameModule(new CompanyNameModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_company_name;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A non-empty company_name extra fills the field and puts the cursor after its last
        // character.
        String company_name = getIntent().getStringExtra("company_name");
        if (!TextUtils.isEmpty(company_name)) {
            companyName.setText(company_name);
            companyName.setSelection(company_name.length());
        }
        activity = this;
        setTitleBarListener();

    }

    @Override
    public void onCompanyNameUpdated(UserChangerBean changerBean) {
        // Returns the field's current text under changeCompanyName, not a value taken from
        // changerBean.
        SimpleToast.showToast(getString(R.string.edit_success) );
        Intent intent = new Intent();
        intent.putExtra("changeCompanyName", companyName.getText().toString() );
        setResult(RESULT_CODE_EDIT, intent);
        finish();
    }

    private void setTitleBarListener() {
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, final int action, String msg) {
                // The right text submits and the left button closes without a result. Other
                // actions are ignored.
                if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    if (TextUtils.isEmpty(companyName.getText().toString())){
                        SimpleToast.showToast("内容不能为空");
                    }else if (companyName.getText().toString().length()>=100){
                        SimpleToast.showToast("字符超过100限制");
                    }else {
                        // The presenter gets the activity saved in initData.
                        mPresenter.updateCompanyName(activity, companyName.getText().toString());
                    }
                } else if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
    }
}
