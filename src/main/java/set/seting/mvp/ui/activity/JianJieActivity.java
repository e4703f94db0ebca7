/*
 * Edits one of three free-text profile fields, chosen by the jianjie_type extra: personal
 * introduction, area of expertise or company introduction. initData reads that type, sets the
 * title, and either fills the edit box with the passed text or shows a hint. The right text of the
 * title bar hands the current text and the type to the presenter. When onIntroductionUpdated is
 * called, a toast is shown, the text is returned under a key and result code that belong to the
 * field, and the screen closes.
 */
package set.seting.mvp.ui.activity;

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

import set.seting.di.component.DaggerJianJieComponent;
import set.seting.di.module.JianJieModule;
import set.seting.mvp.contract.JianJieContract;
import set.seting.mvp.presenter.JianJiePresenter;
import set.view.ContainsEmojiEditText;

@Route(path = "/mine/JianJieActivity")
public class JianJieActivity extends BaseMvpActivity<JianJiePresenter> implements JianJieContract.View {




    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;
    @BindView(R2.id.jianjie)
    ContainsEmojiEditText jianjie;

    /**
     * Result codes for each field, chosen by the matching REQUEST_* type in onIntroductionUpdated;
     * a type that matches none of them finishes without setting a result.
     */
    public static final int RESULT_PERSON_INTRO = 0x01;
    public static final int RESULT_EXPERTISE = 0x02;
    public static final int RESULT_COMPANY_INTRO = 0x03;

    private String personIntro;
    private String expertise;
    private String companyIntro;
    /**
     * Selects the field being edited; it is read once in initData and reused on save and on
     * success, so all three steps act on the same field.
     */
    private int jianjieType;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerJianJieComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .jianJieModule(new JianJieModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_jianjie;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        barCommon.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleClicked(View v, int action, String extra) {
                // The right text saves the text and the left button closes the screen. Any other
                // action is ignored.
                if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {//保存
                    String introduction = jianjie.getText().toString();
                    // Sends the text exactly as typed, even when empty, together with jianjieType.
                    mPresenter.saveIntroduction(JianJieActivity.this, introduction, jianjieType);
                } else if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {//返回
                    finish();
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //获取数据
        jianjieType = getIntent().getIntExtra("jianjie_type", 0);
        // If jianjie_type matches none of the three request codes, no branch runs, and the title
        // and the edit box stay as the layout defines them.
        if (jianjieType == PersionInforMationActivity.REQUEST_BRIEF) {
            barCommon.getCenterTextView().setText("个人简介");
            personIntro = getIntent().getStringExtra("persion_jianjie");
            if (TextUtils.isEmpty(personIntro)) {
                jianjie.setHint("请填写个人简介");
            } else {
                jianjie.setText(personIntro);
                // Places the cursor after the existing text so typing continues at its end.
                jianjie.setSelection(personIntro.length());
            }
        } else if (jianjieType == PersionInforMationActivity.REQUEST_ADEPT) {
            barCommon.getCenterTextView().setText("擅长领域");
            expertise = getIntent().getStringExtra("shancahng_lingyu");
            if (TextUtils.isEmpty(expertise)) {
                jianjie.setHint("请填写擅长领域");
            } else {
                jianjie.setText(expertise);
                jianjie.setSelection(expertise.length());
            }
        } else if (jianjieType == PersionInforMationActivity.REQUEST_COMPANY_BRIEF) {
            barCommon.getCenterTextView().setText("企业简介");
            companyIntro = getIntent().getStringExtra("company_jianjie");
            if (TextUtils.isEmpty(companyIntro)) {
                jianjie.setHint("请填写公司简介");
            } else {
                jianjie.setText(companyIntro);
                jianjie.setSelection(companyIntro.length());
            }
        }
    }

    @Override
    public void onIntroductionUpdated(UserChangerBean userChangerBean) {
        // Returns the current text of the box rather than the value sent to the presenter; the two
        // differ only if the user edited the text after pressing save.
        SimpleToast.showToast(getString(R.string.edit_success));
        Intent intent = new Intent();
        // Each field uses its own extra key and result code, so the caller can tell which field
        // changed.
        if (jianjieType == PersionInforMationActivity.REQUEST_BRIEF) {
            intent.putExtra("persion_jianjie", jianjie.getText().toString());
            setResult(RESULT_PERSON_INTRO, intent);
        } else if (jianjieType == PersionInforMationActivity.REQUEST_ADEPT) {
            intent.putExtra("shanchang_lingyu", jianjie.getText().toString());
            setResult(RESULT_EXPERTISE, intent);
        } else if (jianjieType == PersionInforMationActivity.REQUEST_COMPANY_BRIEF) {
            intent.putExtra("company_jianjie", jianjie.getText().toString());
            setResult(RESULT_COMPANY_INTRO, intent);
        }
        finish();
    }

}
