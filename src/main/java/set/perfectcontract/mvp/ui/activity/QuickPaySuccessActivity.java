/*
 * Screen opened through its router path, given an order id as an intent extra. One button opens
 * the order list and closes the screen. The other starts the contract-body screen and waits for
 * its result. When that screen returns OK with a subject id, the order id and subject id are
 * signed and sent to the mine module's saveCompact call behind a loading dialog. On success the
 * order list opens and this screen finishes. orderId, read before binding, is the state that both
 * paths share.
 */
package set.perfectcontract.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.arouter.RouterManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.mvp.BasePresenter;

import java.util.Map;

@Route(path = "/mine/QuickPaySuccessActivity")
public class QuickPaySuccessActivity extends BaseMvpActivity<BasePresenter> {

    /**
     * Ties the contract-body launch to its result; onActivityResult ignores results that carry any
     * other request code.
     */
    private static final int REQUEST_CODE_SUBJECT = 1100;
    @BindView(R2.id.text_quickPay_toOrder)
    TextView textQuickPayToOrder;

    private String orderId;
    @Override
    public int getContentView() {
        return R.layout.activity_quick_pay_success;
    }

    @Override
    public void onBindViewBefore() {
        // Read before views are bound. If the extra is missing, orderId stays null and that null
        // is later handed to the params builder as mainOrderNo.
        orderId = getIntent().getStringExtra("orderId");
    }

    @OnClick({R2.id.text_quickPay_toOrder, R2.id.text_quickPay_toContract})
    public void onViewClicked(View view) {
        // Both buttons share this handler and the view id picks the branch. The binding attaches
        // it only to these two ids.
        int i = view.getId();
        if (i == R.id.text_quickPay_toOrder) {
            MineModuleManager.openOrderList((Context) this, 1);
            finish();
        } else if (i == R.id.text_quickPay_toContract) {
            Intent intent = new Intent(QuickPaySuccessActivity.this, 
                RouterManager.resolveClass("/mine/NewContractBodyActivity"));
            intent.putExtra("type", 1);
            startActivityForResult(intent, REQUEST_CODE_SUBJECT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must hold. A cancelled result, another request code or a null intent
        // skips the save entirely.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SUBJECT && data != null) {
            String subjectId = data.getStringExtra("subjectId");
            // Keys are mainOrderNo and compactId. subjectId is null when the returned intent lacks
            // that extra.
            Map<String,Object > map = new ParamsBuilder().add("mainOrderNo", orderId).add("compactId", subjectId).toSignedMap();
            // The response is unwrapped by ResultTransformer and wrapped in a loading dialog by
            // DialogTransformer. EmptyDataObserver then reports success through onEmpty.
            ServiceManager.getMineModule().saveCompact(map).compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(QuickPaySuccessActivity.this).withLoadingDialog())
                    .subscribe(new EmptyDataObserver<Object>() {
                        @Override
                        public void onEmpty() {
                            // Success leaves the screen the same way the to-order button does: the
                            // order list opens with argument 1 and this activity finishes.
                            MineModuleManager.openOrderList((Context) QuickPaySuccessActivity.this, 1);
                            finish();
                        }

                        @Override
                        public void onFailure(HttpRespException he) {
                            // Failure only defers to the base observer, so the screen stays open
                            // and the user can pick a subject again.
                            super.onFailure(he);
                        }
                    });
        }
    }
}
