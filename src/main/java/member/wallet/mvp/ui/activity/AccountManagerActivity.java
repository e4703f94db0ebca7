/*
 * Shows the user's bound bank card, with the card number and holder name partly masked.
 * setupActivityComponent injects the presenter through Dagger. initData then asks the presenter to
 * load the card status. showCardStatus is the view callback that renders the result into the five
 * bound views, or shows the server's message when the status code is not 200.
 */
package member.wallet.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.CardStatusBean;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.EmptyUtils;

import member.wallet.di.component.DaggerAccountManagerComponent;
import member.wallet.di.module.AccountManagerModule;
import member.wallet.mvp.contract.AccountManagerContract;
import member.wallet.mvp.presenter.AccountManagerPresenter;

@Route(path = "/mine/AccountManagerActivity")
public class AccountManagerActivity extends BaseMvpActivity<AccountManagerPresenter> implements AccountManagerContract.View {

    @BindView(R2.id.img_account_logo)
    ImageView imgAccountLogo;
    @BindView(R2.id.text_account_bankName)
    TextView textAccountBankName;
    @BindView(R2.id.text_account_cardType)
    TextView textAccountCardType;
    @BindView(R2.id.text_account_cardNo)
    TextView textAccountCardNo;
    @BindView(R2.id.text_account_company)
    TextView textAccountCompany;

    /**
     * Builds the component from the app component and a module that holds this view, then injects
     * mPresenter. initData depends on this injection, although it still checks for null.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAccountManagerComponent
                .builder()
                .appComponent(appComponent)
                .accountManagerModule(new AccountManagerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_account_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if(mPresenter!=null) {
            mPresenter.loadCardStatus();
        }
    }

    /**
     * A null bean does nothing. A code other than 200 only shows the message as a toast and leaves
     * every field as it was.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showCardStatus(CardStatusBean bean) {
        if(bean!=null) {
            if(bean.getCode()==200)
            {
                AppContext.imageLoader().loadImage(AppContext.getContext(), ImageConfigImpl.builder().imageView(imgAccountLogo).url("https:"+bean.getData().getUpdateBy())
                        .placeholder(R.mipmap.default_icon_32).build());
                textAccountBankName.setText(bean.getData().getBankName() == null ? "" : bean.getData().getBankName());
                // A number of 7 or more characters keeps its first 4 and last 3 characters; for
                // example, 6222021234567890 becomes 6222 **** **** 890. The length check keeps
                // both substring calls in range. A shorter or empty number shows an empty string.
                textAccountCardNo.setText(!EmptyUtils.isEmpty(bean.getData().getBankCardNo())&&bean.getData().getBankCardNo().length()>=7 ? bean.getData().getBankCardNo().substring(0, 4) + " **** **** " + bean.getData().getBankCardNo().substring(bean.getData().getBankCardNo().length() - 3) : "");
                // A name of 2 or 3 characters keeps its first character plus **, so ABC becomes
                // A**. A longer name keeps its first and last characters around ****, so ABCDE
                // becomes A **** E. A 1-character name matches no branch, so the field keeps its
                // earlier text.
                if(!EmptyUtils.isEmpty(bean.getData().getBankCardName())){
                    if(bean.getData().getBankCardName().length()==2||bean.getData().getBankCardName().length()==3){
                        textAccountCompany.setText(bean.getData().getBankCardName().substring(0,1)+"**");
                    }else if(bean.getData().getBankCardName().length()>3){
                        textAccountCompany.setText(bean.getData().getBankCardName().substring(0,1)+" **** "+
                                bean.getData().getBankCardName().substring(bean.getData().getBankCardName().length()-1));
                    }
                }else {
                    textAccountCompany.setText("");
                }
                // The card type is set to a fixed debit-card label rather than read from the bean.
                textAccountCardType.setText("借记卡");
            }else {
                SimpleToast.showToast(bean.getMsg());
            }
        }
    }


}
