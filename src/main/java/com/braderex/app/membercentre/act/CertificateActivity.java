/*
 * Shows one image on its own page. gotoCertiFicate starts the activity with the image URL in the
 * "url" extra, and init reads that extra back, sets the page title and loads the image into
 * ivCert.
 */
package com.braderex.app.membercentre.act;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.kdlibrary.utils.ImageUtil;

/*
* 显示vip认证证书
*
* */
public class CertificateActivity extends BaseActivity {
    private String imageUrl;
    @BindView(R.id.iv_cert)
    ImageView ivCert;
    public static final String certImage = "url";
    public static void gotoCertiFicate(Context context,String imageUrl){
        Intent intent = new Intent(context,CertificateActivity.class);
        // The key here must match the one read back in init.
        intent.putExtra("url",imageUrl);
        context.startActivity(intent);
    }
    @Override
    protected void init() {
        // A missing extra gives null, which is passed on to ImageUtil unchanged.
        imageUrl = getIntent().getStringExtra("url");
        setNavTitle("vip身份");
        ImageUtil.loadPicByIv(getThis(),imageUrl,ivCert);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate;
    }
}
