/*
 * Edits invoice details on one or two pages: a common-invoice page and, when the detail's
 * `titleType` is 1, an added-value-tax page. `init` reads the "fapiaoDetail" extra, which it uses
 * at once, and the "fapiaoEventBus" extra, which may be null. It then builds the page list,
 * attaches the adapter, and preselects a tab from the event's type. Both fragments are built from
 * the same two objects. `getFaPiaoInf` posts the event it is given on the default `EventBus` and
 * closes the screen.
 */
package com.braderex.app.servicemall.act;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.servicemall.bean.RefundFaPiaoBean;
import com.braderex.app.servicemall.event.RequestFaPiaoEvent;
import com.braderex.app.servicemall.fragment.AddedValueTaxFragment;
import com.braderex.app.servicemall.fragment.CommonInvoiceFragment;
import com.braderex.kdlibrary.View.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class EditInvoiceActivity extends BaseActivity {

    /**
     * These two constants match the order pages are added to `listFragment`: common at position 0,
     * added-value tax at position 1.
     */
    private static final int COMMONINVOICE = 0;//普通发票
    private static final int ADDEDVALUETAXINVOICE = 1;//增值税发票

    @BindView(R.id.tv_common_invoice)
    TextView tvCommonInvoice;
    @BindView(R.id.iv_common_invoice_line)
    ImageView ivCommonInvoiceLine;
    @BindView(R.id.rl_common_invoice)
    RelativeLayout rlCommonInvoice;
    @BindView(R.id.tv_added_value_tax)
    TextView tvAddedValueTax;
    @BindView(R.id.iv_tv_added_value_tax_line)
    ImageView ivTvAddedValueTaxLine;
    @BindView(R.id.rl_added_value_tax)
    RelativeLayout rlAddedValueTax;
    @BindView(R.id.nsvp_edit_invoice)
    NoScrollViewPager nsvpEditInvoice;

    /**
     * The incoming request event, which may be null; `initEchoView` checks it before reading its
     * type.
     */
    private RequestFaPiaoEvent fapiaoEventBus;
    private RefundFaPiaoBean fapiaoDetail;
    private CommonInvoiceFragment commonInvoiceFragment;
    private AddedValueTaxFragment addedValueTaxFragment;

    /**
     * The order of this list defines the pager positions, and its size is the page count.
     */
    private ArrayList<Fragment> listFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_invoice;
    }

    @Override
    protected void init() {
        setNavTitle("修改发票信息");
        isShowTitleLine(true);

        listFragment = new ArrayList<>();
        // The "fapiaoDetail" extra must be present with data, because `getData()` is called on it
        // without a check.
        fapiaoDetail = (RefundFaPiaoBean) getIntent().getSerializableExtra("fapiaoDetail");
        fapiaoEventBus = (RequestFaPiaoEvent) getIntent().getSerializableExtra("fapiaoEventBus");
        // A `titleType` of 0 gives one page and hides the added-value tab. A value of 1 gives both
        // pages. Any other value leaves the list empty, so the pager has zero pages.
        if (fapiaoDetail.getData().getTitleType() == 0){
            listFragment.add(getCommonInvoiceFragment());
            rlAddedValueTax.setVisibility(View.GONE);
        }else if (fapiaoDetail.getData().getTitleType() == 1){
            listFragment.add(getCommonInvoiceFragment());
            listFragment.add(getAddedValueTaxInvoiceFragment());
            rlAddedValueTax.setVisibility(View.VISIBLE);

        }
        // The adapter is attached only after `listFragment` is filled, because `getCount` reads
        // its size.
        nsvpEditInvoice.setAdapter(new EditInvoiceAdapter(getSupportFragmentManager()));

        // Runs after the adapter is set, so `setCurrentItem` has pages to move to.
        initEchoView();
    }

    /**
     * Type "1" selects page 0 and type "2" selects page 1. Any other type, or a null event, leaves
     * the pager's default selection and styling.
     */
    private void initEchoView() {
        if(fapiaoEventBus != null) {
        if ("1".equals(fapiaoEventBus.getType())){//普通发票
            tvCommonInvoice.setTextColor(getResources().getColor(R.color.gray_3));
            tvAddedValueTax.setTextColor(getResources().getColor(R.color.gray_9));
            ivCommonInvoiceLine.setVisibility(View.VISIBLE);
            ivTvAddedValueTaxLine.setVisibility(View.GONE);
            nsvpEditInvoice.setCurrentItem(0);
        } else if ("2".equals(fapiaoEventBus.getType())) {//增值税发票
            tvCommonInvoice.setTextColor(getResources().getColor(R.color.gray_9));
            tvAddedValueTax.setTextColor(getResources().getColor(R.color.gray_3));
            ivCommonInvoiceLine.setVisibility(View.GONE);
            ivTvAddedValueTaxLine.setVisibility(View.VISIBLE);
            nsvpEditInvoice.setCurrentItem(1);
        }
    }
    }

    /**
     * Built on first call and cached, so the list and the pager always share one instance.
     */
    private Fragment getAddedValueTaxInvoiceFragment(){
        if (addedValueTaxFragment == null){
            addedValueTaxFragment = AddedValueTaxFragment.getAddedValueTaxFragment(fapiaoDetail,fapiaoEventBus);
        }
        return addedValueTaxFragment;
    }

    private Fragment getCommonInvoiceFragment(){
        if (commonInvoiceFragment == null){
            commonInvoiceFragment = CommonInvoiceFragment.getCommonInvoiceFragment(fapiaoDetail,fapiaoEventBus);
        }
        return commonInvoiceFragment;
    }

    /**
     * Applies the same styling and page switch as `initEchoView`, but in response to a tap.
     */
    @OnClick({R.id.rl_common_invoice, R.id.rl_added_value_tax})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_common_invoice://普通发票
                tvCommonInvoice.setTextColor(getResources().getColor(R.color.gray_3));
                tvAddedValueTax.setTextColor(getResources().getColor(R.color.gray_9));
                ivCommonInvoiceLine.setVisibility(View.VISIBLE);
                ivTvAddedValueTaxLine.setVisibility(View.GONE);
                nsvpEditInvoice.setCurrentItem(0);
                break;
            case R.id.rl_added_value_tax://增值税发票
                tvCommonInvoice.setTextColor(getResources().getColor(R.color.gray_9));
                tvAddedValueTax.setTextColor(getResources().getColor(R.color.gray_3));
                ivCommonInvoiceLine.setVisibility(View.GONE);
                ivTvAddedValueTaxLine.setVisibility(View.VISIBLE);
                nsvpEditInvoice.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
    /**
     * Reads `listFragment` directly, so `getItem` and `getCount` always reflect the pages added in
     * `init`.
     */
    private class EditInvoiceAdapter extends FragmentPagerAdapter{

        EditInvoiceAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }
    }

    /**
     * Posts the event so any subscriber registered on the default bus receives it, then finishes
     * the activity.
     */
    public void  getFaPiaoInf(RequestFaPiaoEvent event){
		EventBus.getDefault().post(event);
        finish();
    }
}
