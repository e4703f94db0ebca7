/*
 * Shows a single image loaded through ImageUtil from a URL passed under URL_KEY, with a fixed
 * title.
 */
package member.mine.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;

import member.utils.ImageUtil;

/**
 * 我的证书
 */
@Route(path = "/mine/CertificateActivity")
public class CertificateActivity extends BaseTitleActivity {

    private ImageView certImage;
    private String url;
    public static final String URL_KEY = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_mine_certificate);
        setTitle("vip身份");
        certImage = (ImageView) findViewById(R.id.iv_cert);

        // A missing extra gives a null url, which is handed to ImageUtil as it is; callers must
        // put the address under URL_KEY.
        url = getIntent().getStringExtra(URL_KEY);
        ImageUtil.loadImage(this,url,certImage);
    }
}
