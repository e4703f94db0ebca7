/*
 * Shows a company's certification materials as a read-only screen. After injection, initData asks
 * the presenter to load certification info, and the presenter hands a
 * RealNameCertificationInfoBean back through showCompanyIdCardInfo. That callback fills the
 * validity-period row and loads up to three document pictures into image views by URI, using the
 * image loader taken from the AppComponent. The two optional picture rows are made visible only
 * when their URL is non-null. Otherwise they keep the visibility the layout gives them.
 */
package set.realnameauth.mvp.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.http.imageloader.ImageLoader;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import set.realnameauth.di.component.DaggerCheckCompanyIdCardComponent;
import set.realnameauth.di.module.CheckCompanyIdCardModule;
import set.realnameauth.mvp.contract.CheckCompanyIdCardContract;
import set.realnameauth.mvp.presenter.CheckCompanyIdCardPresenter;

/**
 * The route path lets ARouter open this screen by string, without a compile-time reference to the
 * class.
 */
@Route(path = "/mine/CheckCompanyIdCardActivity")
public class CheckCompanyIdCardActivity extends BaseMvpActivity<CheckCompanyIdCardPresenter> implements CheckCompanyIdCardContract.View {
    @BindView(R2.id.tv_card_date)
    TextView tvCardDate;
    @BindView(R2.id.ll_card_date)
    LinearLayout llCardDate;
    @BindView(R2.id.tv_pic)
    TextView tvPic;
    @BindView(R2.id.iv_id_positive)
    ImageView ivIdPositive;
    @BindView(R2.id.tv_insitution_id_pic)
    TextView tvInsitutionIdPic;
    @BindView(R2.id.iv_insitution_id_pic_positive)
    ImageView ivInsitutionIdPicPositive;
    @BindView(R2.id.rl_insitution_id_pic)
    RelativeLayout rlInsitutionIdPic;
    @BindView(R2.id.tv_administration_id_pic)
    TextView tvAdministrationIdPic;
    @BindView(R2.id.iv_administration_id_pic_positive)
    ImageView ivAdministrationIdPicPositive;
    @BindView(R2.id.rl_administration_id_pic)
    RelativeLayout rlAdministrationIdPic;
    /**
     * Assigned from the AppComponent in setupActivityComponent and dereferenced in
     * showCompanyIdCardInfo, so it must be set before the presenter delivers any data.
     */
    private ImageLoader imageLoader;

    @Override
    public int getContentView() {
        return R.layout.activity_check_company_id_card;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent and a module that wraps this
        // activity as the contract View, then injects mPresenter, which initData depends on.
        DaggerCheckCompanyIdCardComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .checkCompanyIdCardModule(new CheckCompanyIdCardModule(this))
                .build()
                .inject(this);
        // Kept as a field so each picture load reuses the same loader instead of asking the
        // component again.
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only starts the load; the result comes back through showCompanyIdCardInfo.
        mPresenter.loadCertificationInfo();
    }

    @Override
    public void showCompanyIdCardInfo(RealNameCertificationInfoBean info) {
        // A null bean leaves every view as the layout set it, with no date text and no pictures.
        if (info != null) {
            //照片有效期
            if (info.getMaterialIsEverlasting()==0){
                tvCardDate.setText("永久");
            }else {
                if (info.getMaterialBeginTime() != null && info.getMaterialEndTime() != null) {
                    tvCardDate.setText(info.getMaterialBeginTime() + "-" + info.getMaterialEndTime());
                } else {
                    // If either bound is missing, the whole date row is hidden rather than showing
                    // a half-empty range.
                    llCardDate.setVisibility(View.GONE);
                }
            }

            // The business licence picture goes into the always-present image view, and no row
            // visibility changes. An empty string is not filtered out and is parsed as an empty
            // Uri.
            if (info.getBusinessLicensePic() != null) {
                imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl
                        .builder()
                        .imageView(ivIdPositive)
                        .uri(Uri.parse(info.getBusinessLicensePic()))
                        .build());
            }
            if (info.getOrganizationCodePic() != null) {
                // The row is shown before the load starts. Nothing in this method sets it back to
                // GONE, so a later callback with a null URL leaves it visible.
                rlInsitutionIdPic.setVisibility(View.VISIBLE);
                imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl
                        .builder()
                        .imageView(ivInsitutionIdPicPositive)
                        .uri(Uri.parse(info.getOrganizationCodePic()))
                        .build());
            }
            if (info.getTaxRegistrationPic() != null) {
                // Same pattern for the tax registration picture: reveal the row, then load the URL
                // into its image view.
                rlAdministrationIdPic.setVisibility(View.VISIBLE);
                imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl
                        .builder()
                        .imageView(ivAdministrationIdPicPositive)
                        .uri(Uri.parse(info.getTaxRegistrationPic()))
                        .build());
            }
        }
    }
}
