/*
 * Shows two invoice forms, common and VAT, as pages of a ViewPager with a header tab for each
 * form. Tapping a tab selects its header and jumps the pager; swiping reaches onPageSelected,
 * which updates the headers. Both paths keep exactly one header selected, matching the current
 * page. Each form fragment is created on first request and reused afterwards.
 */
package com.braderex.app.mine.act;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.mine.fragment.InvoiceComFragment;
import com.braderex.app.mine.fragment.InvoiceVatFragment;

public class InvoiceAddActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.vp_invoice)
    ViewPager vpInvoice;
    @BindView(R.id.rl_common_invoice)
    RelativeLayout rlCommonInvoice;
    @BindView(R.id.rl_vat_invoice)
    RelativeLayout rlVatInvoice;

    private InvoiceComFragment invoiceComFragment;
    private InvoiceVatFragment invoiceVatFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_invoice_info;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.edit_invoice_msg);
        isShowTitleLine(true);

        // Page 0 is shown first, so the common header starts selected to match it.
        rlCommonInvoice.setSelected(true);
        rlVatInvoice.setSelected(false);

        initPagerAdapter();
        vpInvoice.addOnPageChangeListener(this);

    }

    @OnClick({R.id.rl_common_invoice, R.id.rl_vat_invoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_common_invoice:
                rlCommonInvoice.setSelected(true);
                rlVatInvoice.setSelected(false);
                // setCurrentItem fires onPageSelected when the page changes, which applies the
                // same header state a second time.
                vpInvoice.setCurrentItem(0);
                break;
            case R.id.rl_vat_invoice:
                rlVatInvoice.setSelected(true);
                rlCommonInvoice.setSelected(false);
                vpInvoice.setCurrentItem(1);
                break;
        }
    }


    private void initPagerAdapter() {
        // Position 0 maps to the common form and position 1 to VAT; because getCount returns 2,
        // the pager never asks for the default branch.
        vpInvoice.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                switch (position) {
                    case 0:
                        fragment = getInvoiceComFragment();
                        break;
                    case 1:
                        fragment = getInvoiceVatFragment();
                        break;
                    default:
                        fragment = new Fragment();
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the two real positions change which header is selected.
        switch (position){
            case 0:
                rlCommonInvoice.setSelected(true);
                rlVatInvoice.setSelected(false);

                break;
            case 1:
                rlVatInvoice.setSelected(true);
                rlCommonInvoice.setSelected(false);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Lazy getter: the first call creates the fragment and later calls return the same instance,
     * so a repeated getItem(0) still yields one common form.
     */
    private InvoiceComFragment getInvoiceComFragment(){
        if (invoiceComFragment == null){
            invoiceComFragment = new InvoiceComFragment();
        }
        return invoiceComFragment;
    }

    /**
     * The same lazy caching applies to the VAT form at position 1.
     */
    private InvoiceVatFragment getInvoiceVatFragment(){
        if (invoiceVatFragment == null){
            invoiceVatFragment = new InvoiceVatFragment();
        }
        return invoiceVatFragment;
    }
}
