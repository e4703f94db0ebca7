/*
 * Invoice-details screen with a title bar and a completion button. initData reads the order id
 * from the intent. A click on the button opens the perfect-contract screen through
 * MineModuleManager with that id. The type parameter is the bare IPresenter interface, so no
 * presenter logic of its own is involved.
 */
package member.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.mvp.IPresenter;
import com.braderex.common.ui.widget.CommonTitleBar;

@Route(path = "/mine/FillInInvoiceInfoActivity")
public class FillInInvoiceInfoActivity extends BaseMvpActivity<IPresenter> {

    @BindView(R2.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R2.id.text_fillin_complete)
    TextView textFillinComplete;
    /**
     * Set in initData; it stays null if the extra is missing, and that null is then passed on when
     * the button is clicked.
     */
    private String orderId;

    @Override
    public int getContentView() {
        return R.layout.activity_fill_in_invoice_info;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        orderId = getIntent().getStringExtra("orderId");
    }

    @OnClick(R2.id.text_fillin_complete)
    public void onViewClicked(View view) {
        // Only one id is routed here, but the check keeps other views from triggering navigation
        // if more ids are added to @OnClick.
        if (view.getId() == R.id.text_fillin_complete) {
            MineModuleManager.openPerfectContract(this, orderId);
        }
    }
}
