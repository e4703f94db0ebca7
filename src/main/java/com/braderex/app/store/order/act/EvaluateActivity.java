/*
 * Shows one order item's type, unit price, quantity and sub-item count from Intent extras and lets
 * the user give three star ratings and a written comment. The commit button reads the rating bars
 * and requires each to be at least one whole star and the text to be non-empty. If the check
 * passes, commitData posts everything with the order and item ids. A successful response shows a
 * dialog for one second and then opens MyOrderActivity.
 */
package com.braderex.app.store.order.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.EvaluateDialog;

import java.util.HashMap;
import java.util.Map;

public class EvaluateActivity extends BaseActivity {

    private static final String evaluateUrl = "evaluateOrder";
    @BindView(R.id.myorder_evaluate_iv)
    ImageView myorderEvaluateIv;
    @BindView(R.id.myorder_evaluate_title)
    TextView myorderEvaluateTitle;
    @BindView(R.id.myorder_evaluate_price)
    TextView myorderEvaluatePrice;
    @BindView(R.id.myorder_evaluate_num)
    TextView myorderEvaluateNum;
    @BindView(R.id.myorder_evaluate_small)
    TextView myorderEvaluateSmall;
    @BindView(R.id.myorder_evaluate_commit)
    Button myorderEvaluateCommit;
    @BindView(R.id.ratingBar1)
    RatingBar ratingBar1;
    @BindView(R.id.ratingBar2)
    RatingBar ratingBar2;
    @BindView(R.id.ratingBar3)
    RatingBar ratingBar3;
    @BindView(R.id.myorder_evaluate_edit_et)
    EditText myorderEvaluateEditEt;
    /**
     * These strings come from Intent extras and are only displayed; only ID and orderID are sent
     * to the server.
     */
    private String goodsType;
    private String itemSelectedCount;
    private String price;
    private String goodsQuantity;
    private String ID;
    private String orderID;
    /**
     * Whole-star ratings captured when commit is tapped; 0 means not rated.
     */
    private int rating1 = 0;
    private int rating2 = 0;
    private int rating3 = 0;

    @Override
    protected void init() {
        setNavTitle("发表评价");
        goodsType = getIntent().getStringExtra("goodsType");
        itemSelectedCount = getIntent().getStringExtra("itemSelectedCount");
        price = getIntent().getStringExtra("goodsOriginalPrice");
        goodsQuantity = getIntent().getStringExtra("goodsQuantity");
        ID = getIntent().getStringExtra("id");
        orderID = getIntent().getStringExtra("orderid");
        // Extras are concatenated directly, so a missing one shows up as the text "null".
        myorderEvaluateTitle.setText("类别： " + goodsType);
        myorderEvaluatePrice.setText("单价： ￥" + price);
        myorderEvaluateNum.setText("数量： " + goodsQuantity);
        myorderEvaluateSmall.setText("小项： " + itemSelectedCount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.myorder_evaluate_commit)
    public void onClick(View view) {
        // The cast truncates, so 2.5 stars is sent as 2 and 0.5 becomes 0, which then fails the
        // check below.
        rating1 = (int) ratingBar1.getRating();
        rating2 = (int) ratingBar2.getRating();
        rating3 = (int) ratingBar3.getRating();
        switch (view.getId()) {
            case R.id.myorder_evaluate_commit:
                // All three ratings must be at least 1 and the comment non-empty; otherwise a
                // toast asks the user to complete the evaluation and nothing is sent.
                if (rating1 > 0 && rating2 > 0 & rating3 > 0 && myorderEvaluateEditEt.getText().length() > 0) {
                    commitData();
                } else {
                    Toast.makeText(this, "请完善评价信息", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void commitData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orderid", orderID);
        params.put("id", ID);
        // The ratings go out as ints, and evaluationTime is the device clock in milliseconds since
        // the epoch.
        params.put("satisfaction", rating1);
        params.put("businessSpeed", rating2);
        params.put("totalService", rating3);
        params.put("evaluationInfo", myorderEvaluateEditEt.getText().toString());
        params.put("evaluationTime", System.currentTimeMillis());
        OkHttpUtil.postByToken(this, "openapi/V1/orderapi/evaluateOrder", params)
                .build()
                .execute(new BeanCallback<BaseBean>(getThis()) {

                    @Override
                    public void onSuccess(BaseBean response) {
                        final EvaluateDialog resultDialog = new EvaluateDialog(getThis());
                        // Nothing is shown here when isSuccess is false.
                        if (response.isSuccess()) {
                            resultDialog.show();
                            // After 1000 ms the dialog is dismissed and the order list screen is
                            // opened.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    resultDialog.dismiss();
                                    gotoActivity(MyOrderActivity.class);
                                }
                            },1000);
                        }
                    }
                });
    }
}
