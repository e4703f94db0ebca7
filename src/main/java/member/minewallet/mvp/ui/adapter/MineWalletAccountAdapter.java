/*
 * Renders each wallet account as a fixed-width card and connects its taps to navigation, popups or
 * a withdrawal screen. convert picks a layout by account item id (1, 4 or other), then by isHave
 * and status, and sets colours, visibility, labels and click listeners. After that it styles the
 * withdraw button from the withdrawable amount. Taps on the reason view of a disabled or
 * not-opened card go to handlers that set tipsType and open a popup. The adapter is that popup's
 * create listener, so initView reads tipsType to choose the dialog text and buttons.
 */
package member.minewallet.mvp.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.AccountsInfoBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.DeviceUtil;
import com.braderex.common.ui.dialog.CustomPopupWindow;

import java.util.List;

import set.utils.FormatUtil;

/**
 *  description：我的钱包账户Adapter
 *
 *
 */

public class MineWalletAccountAdapter extends BaseQuickAdapter<AccountsInfoBean,BaseViewHolder> implements CustomPopupWindow.OnDialogCreateListener {

    /**
     * Starts the asset and record screens and the dialer, and hosts the popup; the withdraw
     * handler uses mContext instead.
     */
    private Activity activity;
    /**
     * Shared by the click handlers and initView: each handler writes it just before
     * showTipsDialog, and initView reads it to choose between the disabled-account text and the
     * upgrade prompt.
     */
    private int tipsType = 0;//0-资金账户已停用,1-未开通资源商认证

    public MineWalletAccountAdapter(Activity activity,@Nullable List<AccountsInfoBean> data) {
        super(R.layout.mine_wallet_account_item, data);
        this.activity = activity;
    }

    /**
     * May run on a recycled row, so each branch sets its own colours, visibility and listeners
     * instead of relying on layout defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, AccountsInfoBean item, int position) {
        RelativeLayout rlAccount = helper.getView(R.id.rl_wallet_account);
        ViewGroup.LayoutParams layoutParam = rlAccount.getLayoutParams();
        // The card takes 83% of the screen width, truncated to int; on a screen 1080 px wide that
        // is (int) 896.4 = 896 px.
        layoutParam.width = (int)(DeviceUtil.getScreenWidth()*0.83);
        rlAccount.setLayoutParams(layoutParam);
        ImageView ivAccountBg = helper.getView(R.id.iv_wallet_account_bg);
        TextView tvAccountReason = helper.getView(R.id.tv_wallet_account_reason);
        TextView tvAccountBalanceNum = helper.getView(R.id.tv_wallet_account_balance_num);
        TextView tvAccountWaitSettlementNum = helper.getView(R.id.tv_wallet_account_wait_settlement_num);
        TextView tvAccountWithdrawalNum = helper.getView(R.id.tv_wallet_account_withdrawal_num);
        // These four views are made visible on every bind because the not-opened and
        // unknown-account branches hide them; without this reset a recycled row would keep them
        // hidden.
        helper.setVisible(R.id.tv_wallet_account_wait_settlement, true);
        helper.setVisible(R.id.tv_wallet_account_wait_settlement_num, true);
        helper.setVisible(R.id.tv_wallet_account_withdrawal, true);
        helper.setVisible(R.id.tv_wallet_account_withdrawal_num, true);
        if (item.getAcctItemId() == 1) {
            helper.setText(R.id.tv_wallet_account_name, "知商账户");
            // The balance is the withdrawable amount plus the pending amount: amt 100 and
            // waitSettlementAmt 50 show a balance of 150, pending 50 and withdrawable 100.
            helper.setText(R.id.tv_wallet_account_balance_num, FormatUtil.formatMoney(item.getAmt()+item.getWaitSettlementAmt()));
            helper.setText(R.id.tv_wallet_account_wait_settlement_num, FormatUtil.formatMoney(item.getWaitSettlementAmt()));
            helper.setText(R.id.tv_wallet_account_withdrawal_num, FormatUtil.formatMoney(item.getAmt()));
            // Status 1 marks the account disabled: all text turns gray_9, the status tag shows the
            // disabled label, the withdraw button is hidden, and only the reason view gets a tap
            // handler.
            if (item.getStatus() == 1){
                // 账户停用
                ivAccountBg.setImageResource(R.mipmap.mine_wallet_account_unnormal);
                helper.setTextColor(R.id.tv_wallet_account_name,mContext.getResources().getColor(R.color.gray_9));
                helper.setTextColor(R.id.tv_wallet_account_balance_num,mContext.getResources().getColor(R.color.gray_9));
                helper.setTextColor(R.id.tv_wallet_account_wait_settlement,mContext.getResources().getColor(R.color.gray_9));
                helper.setTextColor(R.id.tv_wallet_account_wait_settlement_num,mContext.getResources().getColor(R.color.gray_9));
                helper.setTextColor(R.id.tv_wallet_account_withdrawal,mContext.getResources().getColor(R.color.gray_9));
                helper.setTextColor(R.id.tv_wallet_account_withdrawal_num,mContext.getResources().getColor(R.color.gray_9));
                helper.setVisible(R.id.tv_wallet_account_reason,true);
                helper.setVisible(R.id.tv_wallet_account_status, true);
                helper.setVisible(R.id.tv_wallet_account_withdrawal_confirm, false);
                helper.setText(R.id.tv_wallet_account_status,"已停用");

                //账户停用弹窗提示
                tvAccountBalanceNum.setOnClickListener(null);
                // These listeners are cleared because a recycled view may still carry the handlers
                // it got as an active card.
                tvAccountWaitSettlementNum.setOnClickListener(null);
                tvAccountWithdrawalNum.setOnClickListener(null);
                // Opens the disabled-account popup through tipsType 0.
                tvAccountReason.setOnClickListener((v) -> {
                    onKnowledgeFrozenClick(v);

                });
            } else {
                // Active account: normal colours, the reason and status tags hidden, and the
                // withdraw button shown.
                helper.setTextColor(R.id.tv_wallet_account_name,mContext.getResources().getColor(R.color.gray_6));
                helper.setTextColor(R.id.tv_wallet_account_balance_num,mContext.getResources().getColor(R.color.gray_3));
                helper.setTextColor(R.id.tv_wallet_account_wait_settlement,mContext.getResources().getColor(R.color.gray_9));
                helper.setTextColor(R.id.tv_wallet_account_wait_settlement_num,mContext.getResources().getColor(R.color.gray_3));
                helper.setTextColor(R.id.tv_wallet_account_withdrawal,mContext.getResources().getColor(R.color.gray_9));
                helper.setTextColor(R.id.tv_wallet_account_withdrawal_num,mContext.getResources().getColor(R.color.gray_3));
                helper.setVisible(R.id.tv_wallet_account_reason, false);
                helper.setVisible(R.id.tv_wallet_account_status, false);
                helper.setVisible(R.id.tv_wallet_account_withdrawal_confirm, true);
                ivAccountBg.setImageResource(R.mipmap.mine_wallet_account_normal);

                //知商账户余额
                helper.getView(R.id.tv_wallet_account_balance_num).setOnClickListener((v) -> {
                    // Opens the asset list for this account's item id.
                    onKnowledgeAccountClick(item,v);

                });
                //点击待结算
                helper.getView(R.id.tv_wallet_account_wait_settlement_num).setOnClickListener((v) -> {
                    // Pending settlement for id 1 opens the record screen with key
                    // "zhi_settlement", while id 4 uses "settlement".
                    onKnowledgeSettlementClick(v);

                });
                //点击提现
                helper.getView(R.id.tv_wallet_account_withdrawal_num).setOnClickListener((v) -> {
                    onKnowledgeWithdrawalClick(v);

                });

            }
        } else if (item.getAcctItemId() == 4) {
            // Account item id 4 has three states, not opened (isHave 1), disabled (status 1) and
            // active, each laid out like id 1 but with its own handlers.
            helper.setText(R.id.tv_wallet_account_name, "资源商账户");
            // isHave == 1 means the account is not opened. The settlement and withdrawal figures
            // are hidden, and only the name, balance, balance colour and "not opened" tag are set.
            if (item.getIsHave() == 1) {
                // 未开通
                helper.setVisible(R.id.tv_wallet_account_wait_settlement, false);
                helper.setVisible(R.id.tv_wallet_account_wait_settlement_num, false);
                helper.setVisible(R.id.tv_wallet_account_withdrawal, false);
                helper.setVisible(R.id.tv_wallet_account_withdrawal_num, false);
                ivAccountBg.setImageResource(R.mipmap.mine_wallet_account_unnormal);
                helper.setVisible(R.id.tv_wallet_account_reason,true);
                helper.setTextColor(R.id.tv_wallet_account_name,mContext.getResources().getColor(R.color.gray_9));
                helper.setTextColor(R.id.tv_wallet_account_balance_num,mContext.getResources().getColor(R.color.gray_9));
                helper.setVisible(R.id.tv_wallet_account_status,true);
                helper.setText(R.id.tv_wallet_account_status,"未开通");
                // The balance is still amt plus waitSettlementAmt, although the pending and
                // withdrawable figures are hidden.
                helper.setText(R.id.tv_wallet_account_balance_num, FormatUtil.formatMoney(item.getAmt()+item.getWaitSettlementAmt()));
                helper.setVisible(R.id.tv_wallet_account_withdrawal_confirm, false);
                //资源商未开通弹窗提示
                tvAccountReason.setOnClickListener((v) -> {
                    // Sets tipsType 1, so the popup shows the upgrade prompt instead of the
                    // disabled text.
                    onResourceUnopenedClick(v);

                });
            } else {
                // These are the same figures as for id 1: balance = amt + waitSettlementAmt, then
                // pending and withdrawable on their own.
                helper.setText(R.id.tv_wallet_account_balance_num, FormatUtil.formatMoney(item.getAmt()+item.getWaitSettlementAmt()));
                helper.setText(R.id.tv_wallet_account_wait_settlement_num, FormatUtil.formatMoney(item.getWaitSettlementAmt()));
                helper.setText(R.id.tv_wallet_account_withdrawal_num, FormatUtil.formatMoney(item.getAmt()));
                if (item.getStatus() == 1){
                    //账户停用
                    helper.setTextColor(R.id.tv_wallet_account_name,mContext.getResources().getColor(R.color.gray_9));
                    helper.setTextColor(R.id.tv_wallet_account_balance_num,mContext.getResources().getColor(R.color.gray_9));
                    helper.setTextColor(R.id.tv_wallet_account_wait_settlement,mContext.getResources().getColor(R.color.gray_9));
                    helper.setTextColor(R.id.tv_wallet_account_wait_settlement_num,mContext.getResources().getColor(R.color.gray_9));
                    helper.setTextColor(R.id.tv_wallet_account_withdrawal,mContext.getResources().getColor(R.color.gray_9));
                    helper.setTextColor(R.id.tv_wallet_account_withdrawal_num,mContext.getResources().getColor(R.color.gray_9));
                    ivAccountBg.setImageResource(R.mipmap.mine_wallet_account_unnormal);
                    helper.setVisible(R.id.tv_wallet_account_reason, true);
                    helper.setVisible(R.id.tv_wallet_account_status, true);
                    helper.setVisible(R.id.tv_wallet_account_withdrawal_confirm, false);
                    helper.setText(R.id.tv_wallet_account_status,"已停用");
                    //账户停用弹窗提示
                    tvAccountBalanceNum.setOnClickListener(null);
                    tvAccountWaitSettlementNum.setOnClickListener(null);
                    tvAccountWithdrawalNum.setOnClickListener(null);
                    tvAccountReason.setOnClickListener((v) -> {
                        // Reuses the disabled-account popup shared with id 1.
                        onResourceFrozenClick(v);

                    });
                } else {
                    helper.setTextColor(R.id.tv_wallet_account_name,mContext.getResources().getColor(R.color.gray_6));
                    helper.setTextColor(R.id.tv_wallet_account_balance_num,mContext.getResources().getColor(R.color.gray_3));
                    helper.setTextColor(R.id.tv_wallet_account_wait_settlement,mContext.getResources().getColor(R.color.gray_9));
                    helper.setTextColor(R.id.tv_wallet_account_wait_settlement_num,mContext.getResources().getColor(R.color.gray_3));
                    helper.setTextColor(R.id.tv_wallet_account_withdrawal,mContext.getResources().getColor(R.color.gray_9));
                    helper.setTextColor(R.id.tv_wallet_account_withdrawal_num,mContext.getResources().getColor(R.color.gray_3));
                    ivAccountBg.setImageResource(R.mipmap.mine_wallet_account_normal);
                    helper.setVisible(R.id.tv_wallet_account_withdrawal_confirm, true);
                    helper.setVisible(R.id.tv_wallet_account_reason, false);
                    helper.setVisible(R.id.tv_wallet_account_status, false);

                    //资源商账户余额
                    helper.getView(R.id.tv_wallet_account_balance_num).setOnClickListener((v) -> {
                        // Opens the asset list for this account's item id, as for id 1.
                        onResourceAccountClick(item,v);

                    });

                    //点击待结算
                    helper.getView(R.id.tv_wallet_account_wait_settlement_num).setOnClickListener((v) -> {
                        onResourceSettlementClick(v);

                    });
                    //点击提现
                    helper.getView(R.id.tv_wallet_account_withdrawal_num).setOnClickListener((v) -> {
                        // Withdrawal records open with the same "withdraw" key for both account
                        // ids.
                        onResourceWithdrawClick(v);

                    });
                }
            }
        } else {
            // Any other account id gets an empty name and no settlement or withdrawal figures;
            // this branch sets no balance text, colours, tags or listeners.
            helper.setText(R.id.tv_wallet_account_name, "");
            helper.setVisible(R.id.tv_wallet_account_wait_settlement, false);
            helper.setVisible(R.id.tv_wallet_account_wait_settlement_num, false);
            helper.setVisible(R.id.tv_wallet_account_withdrawal, false);
            helper.setVisible(R.id.tv_wallet_account_withdrawal_num, false);
        }

        //提现
        if (item.getAmt() > 0){
            // Runs for every account after the branches above. A positive amt turns the withdraw
            // button orange and makes it tappable; zero or less turns it gray_6 and clears its
            // listener, so amt 0 leaves the button inert.
            helper.setTextColor(R.id.tv_wallet_account_withdrawal_confirm,mContext.getResources().getColor(R.color.new_orange));
            //提现立即进行提现操作
            helper.getView(R.id.tv_wallet_account_withdrawal_confirm).setOnClickListener((v) -> {
                onWithdrawConfirmClick(item,v);

            });
        } else {
            helper.setTextColor(R.id.tv_wallet_account_withdrawal_confirm,mContext.getResources().getColor(R.color.gray_6));
            helper.getView(R.id.tv_wallet_account_withdrawal_confirm).setOnClickListener(null);
        }
    }

    /**
     * 知商账户停用点击事件
     * @param v
     */
    private void onKnowledgeFrozenClick(View v) {
        // Reached from the id 1 disabled card; tipsType must be set before the popup is shown
        // because initView reads it.
        tipsType = 0;
        showTipsDialog();
    }

    /**
     * 知商账户余额点击事件
     * @param v
     */
    private void onKnowledgeAccountClick(AccountsInfoBean item,View v) {
        // The account item id selects which account the asset screen lists.
        MineModuleManager.openAsset(activity, item.getAcctItemId());
    }

    /**
     * 知商待结算点击事件
     */
    private void onKnowledgeSettlementClick(View v) {
        // The string key selects which records the transaction record screen shows.
        MineModuleManager.openTransactionRecord(activity,"zhi_settlement");
    }

    /**
     * 知商提现点击事件
     */
    private void onKnowledgeWithdrawalClick(View v) {
        MineModuleManager.openTransactionRecord(activity,"withdraw");
    }

    /**
     *资源商账户未开通点击事件
     * @param v
     */
    private void onResourceUnopenedClick(View v) {
        // Value 1 makes initView show the upgrade prompt and its upgrade button.
        tipsType = 1;
        showTipsDialog();
    }

    /**
     * 资源商账户停用点击事件
     * @param v
     */
    private void onResourceFrozenClick(View v) {
        // Same dialog state as the id 1 disabled card.
        tipsType = 0;
        showTipsDialog();
    }

    /**
     * 资源商账户余额点击事件
     */
    private void onResourceAccountClick(AccountsInfoBean item,View v) {
        MineModuleManager.openAsset(activity, item.getAcctItemId());
    }

    /**
     * 资源商待结算点击事件
     */
    private void onResourceSettlementClick(View v) {
        MineModuleManager.openTransactionRecord(activity,"settlement");
    }

    /**
     * 资源商提现点击事件
     */
    private void onResourceWithdrawClick(View v) {
        MineModuleManager.openTransactionRecord(activity,"withdraw");
    }

    /**
     * 提现按钮立即进行提现操作
     */
    private void onWithdrawConfirmClick(AccountsInfoBean item,View v){
        // Passes the withdrawable amount (amt, not the displayed balance) and the account item id
        // to the withdrawal screen.
        MineModuleManager.openWithdrawal(mContext,item.getAmt(),item.getAcctItemId());
    }


    /**
     * 弹窗
     */
    private void showTipsDialog(){
        // Builds a centred popup 280 dp wide with wrap-content height; the adapter is passed as
        // the create listener, so its initView fills the layout.
        CustomPopupWindow.builder(activity)
                .layout(R.layout.mine_wallet_tips_dialog)
                .createListener(MineWalletAccountAdapter.this)
                .width(DensityUtils.dip2px(280))
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .gravity(CustomPopupWindow.POSITION_CENTER)
                .build()
                .show();

    }

    /**
     * Fills the popup inflated from mine_wallet_tips_dialog. The right button always dismisses;
     * the content and the left button depend on tipsType.
     */
    @Override
    public void initView(CustomPopupWindow dialog, View dialogView) {
        TextView tvContent = (TextView)dialogView.findViewById(R.id.tv_wallet_dialog_content);
        TextView tvTipsLeft = (TextView)dialogView.findViewById(R.id.tv_dialog_confirm_tips_left);
        TextView tvTipsRight = (TextView)dialogView.findViewById(R.id.tv_dialog_confirm_tips_right);
        tvTipsRight.setOnClickListener((v) -> {
            dismissDialog(dialog,v);

        });
        if (tipsType == 0){//账户停用
            tvContent.setText("您的资金账户因为某些原因\n已被停用，请联系客服重新开通，\n客服电话 400-0000-000");
            SpannableString sp = new SpannableString(tvContent.getText());
            // Colours the last 12 characters, which is exactly the 12-character number
            // "400-0000-000" at the end of the message; a message or number of another length
            // needs a matching offset.
            sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.new_orange)), tvContent.getText().length() - 12,tvContent.getText().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置末尾电话号码的文字颜色
            tvContent.setText(sp);
            // Tapping the message opens the dialer and closes the popup.
            tvContent.setOnClickListener((v) -> {
                callCustomerService(dialog,v);

            });
            tvTipsLeft.setText("确定");
            tvTipsLeft.setOnClickListener((v) -> {
                closeDialog(dialog,v);

            });
        } else {//资源商未开通
            // Any tipsType other than 0 shows the upgrade prompt; its left button only shows a
            // toast and closes the popup.
            tvContent.setText("您暂未开通资源商认证\n立即升级成为资源商？");
            tvTipsLeft.setText("立即升级");
            tvTipsLeft.setOnClickListener((v) -> {
                showPcOnlyToast(dialog,v);

            });
        }


    }

    /**
     * 关闭弹窗
     */
    private static void dismissDialog(CustomPopupWindow dialog, View v){
        // Static because it only needs the popup it is given.
        dialog.dismiss();
    }


    /**
     * 拨打客服电话
     */
    private void callCustomerService(CustomPopupWindow dialog, View v){
        // ACTION_DIAL only fills in the number in the dialer and does not place the call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        activity.startActivity(intent);
        dialog.dismiss();
    }

    /**
     * 确定关闭弹窗
     * @param dialog
     * @param v
     */
    private static void closeDialog(CustomPopupWindow dialog,View v){
        dialog.dismiss();
    }

    /**
     * 立即升级
     */
    private static void showPcOnlyToast(CustomPopupWindow dialog,View v){
        // Upgrading is not offered in the app: the toast tells the user to use the PC, then the
        // popup closes.
        SimpleToast.showToast("暂未开通此功能，请您去pc操作");
        dialog.dismiss();
    }

}
