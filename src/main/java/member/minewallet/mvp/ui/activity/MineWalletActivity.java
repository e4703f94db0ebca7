/*
 * Shows the wallet as a horizontal row of account cards with a two-tab indicator, plus a list of
 * recent transaction records. initData asks the presenter for accounts and records. The results
 * are shown through showAccounts and showTransactionRecords, and each call builds a new layout
 * manager and adapter. The indicator stays in step both when the cards are scrolled and when a tab
 * is tapped. A RefreshMineWalletDataEvent, handled on the main thread, reruns initData and reloads
 * both lists.
 */
package member.minewallet.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.AccountsInfoBean;
import com.braderex.app.lib.common.module.mine.bean.WalletTransactionRecordBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.DeviceUtil;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.util.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

import member.minewallet.di.component.DaggerMineWalletComponent;
import member.minewallet.di.module.MineWalletModule;
import member.minewallet.event.RefreshMineWalletDataEvent;
import member.minewallet.mvp.contract.MineWalletContract;
import member.minewallet.mvp.presenter.MineWalletPresenter;
import member.minewallet.mvp.ui.adapter.MineWalletAccountAdapter;
import member.minewallet.mvp.ui.adapter.WalletTransactionRecordAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/MineWalletActivity")
public class MineWalletActivity extends BaseMvpActivity<MineWalletPresenter> implements MineWalletContract.View {

    @BindView(R2.id.rv_wallet_account)
    RecyclerView rvWalletAccount;
    @BindView(R2.id.v_wallet_tag_zhi)
    View         vWalletTagZhi;
    @BindView(R2.id.v_wallet_tag_zi)
    View         vWalletTagZi;
    @BindView(R2.id.rv_mine_wallet_tr)
    RecyclerView rvMineWalletTr;
    @BindView(R2.id.text_mine_wallet_more)
    TextView     textMineWalletMore;

    @Override
    public int getContentView() {
        return R.layout.mine_activity_mine_wallet;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Picks the indicator from how far the first laid-out card has moved left: past half the
        // screen width shows the second tab. For example, on a 1080-px screen x = -600 is below
        // -540, so the second indicator shows.
        rvWalletAccount.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no children yet there is no card position to read.
                if (recyclerView.getChildCount() < 1) {
                    return;
                }
                double cardX = recyclerView.getChildAt(0).getX();
                if (cardX < -DeviceUtil.getScreenWidth() * 0.5) {
                    vWalletTagZhi.setVisibility(View.GONE);
                    vWalletTagZi.setVisibility(View.VISIBLE);
                } else {
                    vWalletTagZhi.setVisibility(View.VISIBLE);
                    vWalletTagZi.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ThemeUtil.setImmersiveStausBar(this, false, true);
        // Without an injected presenter nothing loads.
        if (mPresenter!=null){
            mPresenter.loadAccounts();
            mPresenter.loadTransactionRecords();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMineWalletComponent.builder()
                .appComponent(appComponent)
                .mineWalletModule(new MineWalletModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showAccounts(List<AccountsInfoBean> accounts) {
        // Only ids 1 and 4 become cards, in the order the list gives them; ids 12 and 13 only
        // supply the pending settlement amounts.
        List<AccountsInfoBean> allAccounts = new ArrayList<>();
        for (AccountsInfoBean account : accounts) {
            if (account.getAcctItemId() == 1) {
                allAccounts.add(account);
            }
            if (account.getAcctItemId() == 4) {
                allAccounts.add(account);
            }
        }
        //没有结算，添加一个结算账户空数据
        if (allAccounts.size() == 1) {
            // With exactly one card, a placeholder id-4 card with isHave 1 is appended so the row
            // still has two cards, and only the id-13 amount is copied to the first card. For
            // example, [1, 13 with amt 50] gives [account 1, placeholder], and account 1's
            // waitSettlementAmt becomes 50.
            AccountsInfoBean account = new AccountsInfoBean();
            account.setAcctItemId(4);
            account.setIsHave(1);
            allAccounts.add(account);
            for (AccountsInfoBean infoBean : accounts) {
                if (infoBean.getAcctItemId() == 13) {
                    allAccounts.get(0).setWaitSettlementAmt(infoBean.getAmt());
                }
            }
        } else {//有结算账户
            // With two cards, id 12's amount goes to the second card and id 13's to the first; the
            // indexes follow list order, not id.
            for (AccountsInfoBean infoBean : accounts) {
                if (infoBean.getAcctItemId() == 12) {
                    allAccounts.get(1).setWaitSettlementAmt(infoBean.getAmt());
                }
                if (infoBean.getAcctItemId() == 13) {
                    allAccounts.get(0).setWaitSettlementAmt(infoBean.getAmt());
                }
            }
        }
        // The horizontal orientation is what the scroll listener's x-offset check assumes.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        manager.setAutoMeasureEnabled(true);
        rvWalletAccount.setLayoutManager(manager);
        MineWalletAccountAdapter accountAdapter = new MineWalletAccountAdapter(this, allAccounts);
        rvWalletAccount.setAdapter(accountAdapter);
    }

    @Override
    public void showTransactionRecords(final List<WalletTransactionRecordBean> payFlows) {
        rvMineWalletTr.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so this list does not take part in nested scroll with a
        // scrolling parent.
        rvMineWalletTr.setNestedScrollingEnabled(false);
        WalletTransactionRecordAdapter adapter = new WalletTransactionRecordAdapter(payFlows);
        rvMineWalletTr.setAdapter(adapter);
        // The more link appears only when there is at least one record.
        if (!EmptyUtils.isEmpty(payFlows)) {
            textMineWalletMore.setVisibility(View.VISIBLE);
        } else {
            textMineWalletMore.setVisibility(View.GONE);
        }
        adapter.setOnItemClickListener((quickAdapter, v, position) -> {
            onTransactionRecordClicked(payFlows, quickAdapter, v, position);
        });
    }

    /**
     * The clicked position indexes payFlows, the same list given to the adapter. That record's
     * type and payId, with source "wallet", open its detail.
     */
    private void onTransactionRecordClicked(List payFlows, BaseQuickAdapter adapter, View view, int position) {
        MineModuleManager.openTransactionRecordDetail(this, "wallet", ((WalletTransactionRecordBean) payFlows.get(position))
                .getType(), ((WalletTransactionRecordBean) payFlows.get(position)).getPayId());
    }

    @OnClick(value = {R2.id.iv_wallet_back, R2.id.tv_wallet_tag_zhi, R2.id.tv_wallet_tag_zi, R2.id.tv_wallet_tr_more
            , R2.id.text_mine_wallet_more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_wallet_back) {
            finish();
        } else if (id == R.id.tv_wallet_tag_zhi) {
            // Each tab scrolls straight to its card and sets the indicator directly.
            rvWalletAccount.scrollToPosition(0);
            vWalletTagZhi.setVisibility(View.VISIBLE);
            vWalletTagZi.setVisibility(View.GONE);
        } else if (id == R.id.tv_wallet_tag_zi) {
            rvWalletAccount.scrollToPosition(1);
            vWalletTagZhi.setVisibility(View.GONE);
            vWalletTagZi.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_wallet_tr_more) {
            // Both more links open the same record list with source "payRecord".
            MineModuleManager.openTransactionRecord(this, "payRecord");
        } else if (id == R.id.text_mine_wallet_more) {
            MineModuleManager.openTransactionRecord(this, "payRecord");
        }
    }

    @Override
    public boolean useEventBus() {
        // Opting into EventBus here is what lets the subscriber below receive refresh events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMineWalletDataEvent(RefreshMineWalletDataEvent event) {
        // Passes null as the saved state, which initData does not read.
        initData(null);
    }
}
