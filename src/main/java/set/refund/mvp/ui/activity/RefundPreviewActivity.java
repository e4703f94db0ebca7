/*
 * Full-screen image pager: it reads a list of image URLs and a start position from the launching
 * intent and shows them through RefundPreviewAdapter in a ViewPager opened at that position. When
 * a page reports a click through OnFragmentInteractionListener, the screen closes.
 */
package set.refund.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.lib.media.image.listener.OnFragmentInteractionListener;

import java.util.ArrayList;

import set.refund.adapter.RefundPreviewAdapter;

/**
 * 图片预览页面
 */
@Route(path = "/mine/RefundPreviewActivity")
public class RefundPreviewActivity extends BaseMvpActivity implements OnFragmentInteractionListener {


    @BindView(R2.id.vp_content)
    ViewPager vpContent;
    private ArrayList<String> urlList;
    private int position;
    private String sourceTitle;

    @Override
    public int getContentView() {
        return R.layout.mine_activity_refund_preview_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The intent must carry urlList, since its size is read right away for the log.
        urlList = getIntent().getStringArrayListExtra("urlList");
        AppContext.logger().e("图片列表大小"+urlList.size());
        // Defaults to the first image; ViewPager clamps a position outside the list to the nearest
        // valid page.
        position = getIntent().getIntExtra("position",0);
        RefundPreviewAdapter adapter = new RefundPreviewAdapter(getSupportFragmentManager(),urlList);
        vpContent.setAdapter(adapter);
        vpContent.setCurrentItem(position);
    }

    /**
     * A click reported by a page fragment acts like the back button and closes the preview.
     */
    @Override
    public void onClick() {
        onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated field of this activity to a view in its content.
        ButterKnife.bind(this);
    }
}
