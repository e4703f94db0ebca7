/*
 * Shows a read-only summary of the stored ID card record. On start it asks CheckIdCardPresenter to
 * load the certification info. The result is displayed by showIdCardInfo, the View callback this
 * activity implements, which fills in the validity period and loads the front and back photos
 * through the shared ImageLoader. setupActivityComponent has to finish first, since it supplies
 * both mPresenter and imageLoader.
 */
package set.realnameauth.mvp.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import set.realnameauth.di.component.DaggerCheckIdCardComponent;
import set.realnameauth.di.module.CheckIdCardModule;
import set.realnameauth.mvp.contract.CheckIdCardContract;
import set.realnameauth.mvp.presenter.CheckIdCardPresenter;

@Route(path = "/mine/CheckIdCardActivity")
public class PersonCheckIdCardActivity extends BaseMvpActivity<CheckIdCardPresenter> implements
        CheckIdCardContract.View {

    @BindView(R2.id.tv_card_date)
    TextView tvCardDate;
    @BindView(R2.id.ll_card_date)
    LinearLayout llCardDate;
    @BindView(R2.id.iv_id_positive)
    ImageView ivIdPositive;
    @BindView(R2.id.iv_id_back)
    ImageView ivIdBack;
    /**
     * Taken from AppComponent in setupActivityComponent and null until then, so showIdCardInfo
     * depends on that setup having run.
     */
    private ImageLoader imageLoader;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity passed into CheckIdCardModule, then injects the
        // activity's members.
        DaggerCheckIdCardComponent
                .builder()
                .appComponent(appComponent)
                .checkIdCardModule(new CheckIdCardModule(this))
                .build()
                .inject(this);
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_check_id_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only triggers the load; nothing is displayed until showIdCardInfo is called.
        mPresenter.loadCertificationInfo();
    }


    @Override
    public void showIdCardInfo(RealNameCertificationInfoBean certificationInfo) {
        // A null record leaves every view at its layout default.
        if (certificationInfo != null) {
            // A flag value of 0 shows the permanent label and skips the dates entirely. Any other
            // value falls through to the date checks.
            if (certificationInfo.getMaterialIsEverlasting() == 0) {
                tvCardDate.setText("永久");
            } else if (certificationInfo.getMaterialBeginTime() == null ||
                    certificationInfo.getMaterialEndTime() == null) {
                // If either end of the period is missing, the whole date row is hidden rather than
                // showing a half-filled range.
                llCardDate.setVisibility(View.GONE);
            } else {
                // Joins begin and end with a hyphen; for example, begin "A" and end "B" gives
                // "A-B".
                tvCardDate.setText(certificationInfo.getMaterialBeginTime() + "-" + certificationInfo.getMaterialEndTime());
            }

            // Each photo is loaded only when its URL string is non-null; a null URL leaves that
            // ImageView untouched.
            if (certificationInfo.getPositivePic() != null) {
                imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl.builder().imageView(ivIdPositive).uri(Uri.parse(certificationInfo.getPositivePic())).build());
            }
            if (certificationInfo.getBackPic() != null) {
                imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl.builder().imageView(ivIdBack).uri(Uri.parse(certificationInfo.getBackPic())).build());
            }
        }
    }
}
