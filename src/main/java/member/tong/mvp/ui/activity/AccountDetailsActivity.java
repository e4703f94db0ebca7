/*
 * Account details screen with three book tabs, two text filter fields, an income/expense type
 * picker and a search button. The activity keeps the chosen book code and type code in two fields
 * and shows the list fragment in its content frame. On search it packs those codes and the two
 * field values into an event posted on the default EventBus. Tab clicks and type picks only change
 * local state and styling until search is pressed. The presenter is injected through a Dagger
 * component, and ButterKnife binds the views and click handlers.
 */
package member.tong.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.dialog.CustomPopupWindow;

import member.tong.di.component.DaggerAccountDetailsComponent;
import member.tong.di.module.AccountDetailsModule;
import member.tong.event.AccountDetailsSearchEvent;
import member.tong.mvp.contract.AccountDetailsContract;
import member.tong.mvp.presenter.AccountDetailsPresenter;
import member.tong.mvp.ui.fragment.AccountDetailsListFragment;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/AccountDetailsActivity")
public class AccountDetailsActivity extends BaseMvpActivity<AccountDetailsPresenter> implements CustomPopupWindow.OnDialogCreateListener, AccountDetailsContract.View {

    /**
     * Book code sent with each search; the initial value matches the prepayment tab.
     */
    private String bookType = "T-ZST-PREPAYMENT";
    /**
     * Type code: empty for all types, otherwise the income or expense code picked in the popup.
     */
    private String accountType = "";

    @BindView(R2.id.tv_account_prepayment)
    TextView tvAccountPrepayment;
    @BindView(R2.id.tv_account_gift)
    TextView tvAccountGift;
    @BindView(R2.id.tv_account_award)
    TextView tvAccountAward;
    @BindView(R2.id.et_account_tong_no)
    EditText etAccountTongNo;
    @BindView(R2.id.et_account_consume_no)
    EditText etAccountConsumeNo;
    @BindView(R2.id.tv_account_type)
    TextView tvAccountType;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component plus a module given this activity, then
        // fills the injected fields.
        DaggerAccountDetailsComponent
                .builder()
                .appComponent(appComponent)
                .accountDetailsModule(new AccountDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.mine_activity_account_details;
    }



    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // At startup the fragment receives the default book code, the still-empty field texts and
        // the empty type code; later changes are sent through the search event.
        AccountDetailsListFragment accountFragment = AccountDetailsListFragment.newInstance(bookType,etAccountTongNo.getText().toString(), etAccountConsumeNo.getText().toString(),accountType);

        addFragment(R.id.fl_account_details_content, accountFragment);
    }

    @OnClick({R2.id.tv_account_prepayment, R2.id.tv_account_gift, R2.id.tv_account_award, R2.id.tv_account_search, R2.id.rl_account_type})
    public void onViewClicked(View view) {
        // The annotation uses R2 ids because annotations need compile-time constants in a library
        // module, while the runtime comparison uses the R ids the views actually carry.
        int viewId = view.getId();
        if (viewId == R.id.tv_account_prepayment) {
            // Each tab branch sets its book code, clears the type code, both fields and the type
            // label, and highlights the chosen tab with orange text on gray while the other two
            // turn white on light orange.
            bookType = "T-ZST-PREPAYMENT";
            accountType = "";
            etAccountTongNo.setText("");
            etAccountConsumeNo.setText("");
            tvAccountType.setText("全部");
            tvAccountPrepayment.setTextColor(getResources().getColor(R.color.mine_color_F96600));
            tvAccountPrepayment.setBackgroundColor(getResources().getColor(R.color.gray_f7));
            tvAccountGift.setTextColor(getResources().getColor(R.color.white));
            tvAccountGift.setBackgroundColor(getResources().getColor(R.color.mine_color_FBBF95));
            tvAccountAward.setTextColor(getResources().getColor(R.color.white));
            tvAccountAward.setBackgroundColor(getResources().getColor(R.color.mine_color_FBBF95));
        } else if (viewId == R.id.tv_account_gift) {
            bookType = "T-ZST-CASHGIFT";
            accountType = "";
            etAccountTongNo.setText("");
            etAccountConsumeNo.setText("");
            tvAccountType.setText("全部");
            tvAccountGift.setTextColor(getResources().getColor(R.color.mine_color_F96600));
            tvAccountGift.setBackgroundColor(getResources().getColor(R.color.gray_f7));
            tvAccountPrepayment.setTextColor(getResources().getColor(R.color.white));
            tvAccountPrepayment.setBackgroundColor(getResources().getColor(R.color.mine_color_FBBF95));
            tvAccountAward.setTextColor(getResources().getColor(R.color.white));
            tvAccountAward.setBackgroundColor(getResources().getColor(R.color.mine_color_FBBF95));
        } else if (viewId == R.id.tv_account_award) {
            bookType = "T-ZST-SUBSIDY";
            accountType = "";
            etAccountTongNo.setText("");
            etAccountConsumeNo.setText("");
            tvAccountType.setText("全部");
            tvAccountAward.setTextColor(getResources().getColor(R.color.mine_color_F96600));
            tvAccountAward.setBackgroundColor(getResources().getColor(R.color.gray_f7));
            tvAccountGift.setTextColor(getResources().getColor(R.color.white));
            tvAccountGift.setBackgroundColor(getResources().getColor(R.color.mine_color_FBBF95));
            tvAccountPrepayment.setTextColor(getResources().getColor(R.color.white));
            tvAccountPrepayment.setBackgroundColor(getResources().getColor(R.color.mine_color_FBBF95));
        } else if (viewId == R.id.rl_account_type) {
                // Opens the type picker; the popup handlers below store the chosen type.
                showTypePopup();
        } else if (viewId == R.id.tv_account_search) {
            // Event fields are filled as follows: the book code goes in keyword, the type code in
            // type, and the trimmed texts of the two edit fields in startDate and endDate; the
            // event goes to whatever subscribes on the default bus.
            AccountDetailsSearchEvent accountDetailsSearchEvent = new AccountDetailsSearchEvent();
            accountDetailsSearchEvent.setKeyword(bookType);
            accountDetailsSearchEvent.setType(accountType);
            accountDetailsSearchEvent.setStartDate(etAccountTongNo.getText().toString().trim());
            accountDetailsSearchEvent.setEndDate(etAccountConsumeNo.getText().toString().trim());
            EventBus.getDefault().post(accountDetailsSearchEvent);
        }
    }

    /**
     * 显示账户类型Popup
     */
    private void showTypePopup() {
        // Bottom-anchored, full-width popup; its inflated layout is wired in initView through the
        // create listener registered here.
        CustomPopupWindow.builder(this)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .gravity(CustomPopupWindow.POSITION_BOTTOM)
                .layout(R.layout.mine_tong_account_details_type_dialog)
                .createListener(this)
                .build().show();
    }

    @Override
    public void initView(CustomPopupWindow window, View dialog) {
        // Called by the popup once its layout exists; each of the four options gets a handler, and
        // every handler closes the window.
        TextView tvAccountDialogAll = dialog.findViewById(R.id.tv_account_all_dialog);
        TextView tvAccountDialogIncome = dialog.findViewById(R.id.tv_account_income_dialog);
        TextView tvAccountDialogExpend = dialog.findViewById(R.id.tv_account_expend_dialog);
        TextView tvAccountDialogCancel = dialog.findViewById(R.id.tv_account_cancel_dialog);

        tvAccountDialogAll.setOnClickListener(v -> selectAllType(window,v));

        tvAccountDialogIncome.setOnClickListener(v -> selectIncome(window,v));

        tvAccountDialogExpend.setOnClickListener(v -> selectExpend(window,v));

        tvAccountDialogCancel.setOnClickListener(v -> dismissPopup(window,v));
    }

    private void selectAllType(CustomPopupWindow window, View dialog) {
        tvAccountType.setText("全部");
        // An empty code stands for all types; the label and code change together and take effect
        // at the next search.
        accountType = "";
        window.dismiss();
    }

    private void selectIncome(CustomPopupWindow window,View dialog) {
        tvAccountType.setText("收入");
        accountType = "T-I";
        window.dismiss();
    }

    private void selectExpend(CustomPopupWindow window,View dialog) {
        tvAccountType.setText("支出");
        accountType = "T-P";
        window.dismiss();
    }


    /**
     * Closes the popup without changing the type label or code.
     */
    private static void dismissPopup(CustomPopupWindow window,View dialog) {
        window.dismiss();
    }

}
