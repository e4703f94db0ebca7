/*
 * Shows one order's detail screen and drives the user actions on it through OrderDetailPresenter.
 * initWidget reads the sale type, sub-order id and sync status from the launching intent, and
 * initData asks the presenter for the order. The presenter answers through showOrderDetail, which
 * stores the bean in orderDetail and fills the header, goods list, status, payment, contract list
 * and contract-info block. Taps on goods, popups and buttons either call the presenter or open
 * other module screens. The presenter's show* callbacks report results, and most of them reload
 * the order. Reloads also come from pull-to-refresh, a RefreshEvent of type 3 and certain activity
 * results, so most handlers expect orderDetail to hold a loaded order.
 */
package member.mine.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.mine.bean.BaseInvoiceInfo;
import com.braderex.app.lib.common.module.mine.bean.OrderDetailBean;
import com.braderex.app.lib.common.module.mine.bean.ServiceProgressBean;
import com.braderex.app.lib.common.module.mine.bean.WalletStatusBean;
import com.braderex.app.lib.common.module.mine.provider.MineProviderManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.http.HJHttpManager;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.lib.pub.utils.SimpleDateTime;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.DebugUtils;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.dialog.LoadingDialog;
import com.braderex.common.ui.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import member.adapter.ContractDetailAdapter;
import member.adapter.NewOrderDetailAdapter;
import member.adapter.NewOrderDetailSaleAdapter;
import member.mine.di.component.DaggerOrderDetailComponent;
import member.mine.di.module.OrderDetailModule;
import member.mine.mvp.contract.OrderDetailContract;
import member.mine.mvp.presenter.OrderDetailPresenter;
import member.mine.mvp.ui.adapter.AddValueOptionAdapter;
import member.utils.CommonUtil;
import set.utils.FormatUtil;
import member.utils.SendCodeUtils;
import member.utils.StringUtils;
import member.view.ToastDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.RefreshEvent;
import set.view.NoScrollListView;

/**
 * Reachable through the router at this path. The class is the MVP view for the order-detail
 * contract and also serves as the click, item-click, refresh and adapter-callback listener, so
 * adapters and widgets call straight back into it.
 */
@Route(path = "/mine/NewOrderDetailActivity")
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements View.OnClickListener,
        AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, NewOrderDetailAdapter.OnSureClickListener,
        NewOrderDetailSaleAdapter.OnApplyClickListener, OrderDetailContract.View {

    /**
     * The three contract URL templates are used only by openContractWeb. It fills %s with the text
     * currently shown in tvOrderId and picks a template from the debug flag and
     * HJHttpManager.production.
     */
    public static final String CONTRACT_URL_TEST_MARKETING = "https://marketing-test.example/contract-wap/index?searchKey=%s&from=app";
    public static final String CONTRACT_URL_TEST = "https://test-marketing.example/contract-wap/index?searchKey=%s&from=app";
    public static final String CONTRACT_URL = "https://marketing.example/contract-wap/index?searchKey=%s&from=app";
    public static final int REQUEST_CODE_SUBJECT = 1001;
    /**
     * Request code used when the user must choose a subject first. onActivityResult reads the
     * returned "subjectId" extra for this code and binds it to mainOrderNo.
     */
    public static final int REQUEST_CODE_SELECT_SUBJECT = 1002;
    public static final int REQUEST_CODE_OTHER = 1003;

    @BindView(R2.id.bar_common)
    CommonTitleBar barCommon;

    /**
     * Goods list. Its adapter is swapped between shopAdapter and saleAdapter depending on saleType
     * on every load, and row taps go to onItemClick.
     */
    @BindView(R2.id.mListView)
    NoScrollListView mListView;

    /**
     * Visible for shop orders (saleType 1) and hidden for sale orders (saleType 2).
     */
    @BindView(R2.id.iv_more)
    ImageView ivMore;

    @BindView(R2.id.ll_goods)
    LinearLayout llGoods;

    @BindView(R2.id.ll_coupon)
    LinearLayout llCoupon;

    @BindView(R2.id.ll_shop_price)
    RelativeLayout llShopPrice;

    /**
     * Holds the "look" buttons. It is made visible on every load and then hidden again when the
     * order status is 2.
     */
    @BindView(R2.id.ll_look)
    LinearLayout llLook;

    @BindView(R2.id.ll_order_num)
    RelativeLayout llOrderNum;

    @BindView(R2.id.tv_look_invoice)
    TextView tvLookInvoice;

    @BindView(R2.id.tv_look_refund)
    TextView tvLookRefund;

    /**
     * Shown only for shopType 0 orders that already have contracts. A tap opens the agreement or,
     * with no contracts, the subject picker.
     */
    @BindView(R2.id.tv_look_body)
    TextView tvLookBody;

    /**
     * Shows the formatted creation date followed by a "  |  " separator.
     */
    @BindView(R2.id.tv_order_creattime)
    TextView tvOrderCreattime;

    /**
     * Shows the sub-order number. openContractWeb reads this view's text as its search key, so the
     * business query uses whatever text is currently displayed.
     */
    @BindView(R2.id.tv_order_id)
    TextView tvOrderId;

    /**
     * Marker for double-advance orders, toggled in showOrderStatus.
     */
    @BindView(R2.id.tv_first_char)
    TextView tvFirstChar;

    @BindView(R2.id.tv_status)
    TextView tvStatus;

    @BindView(R2.id.tv_create_time)
    TextView tvCreateTime;

    @BindView(R2.id.tv_payType)
    TextView tvPayType;

    @BindView(R2.id.tv_pay_complete_time)
    TextView tvPayCompleteTime;

    @BindView(R2.id.lvContract)
    NoScrollListView lvContract;

    @BindView(R2.id.tv_shop_price)
    TextView tvShopPrice;

    @BindView(R2.id.tv_coupon)
    TextView tvCoupon;

    @BindView(R2.id.tv_memberCoupon)
    TextView tvMemberCoupon;

    @BindView(R2.id.tv_actionCoupon)
    TextView tvActionCoupon;

    /**
     * Holds the formatted pay amount. showInvoiceInfo passes this text on as the invoice amount,
     * so it must be filled by showPayment before the invoice screen opens.
     */
    @BindView(R2.id.tv_true_price)
    TextView tvTruePrice;

    /**
     * Relabelled with a take-tips string at 14sp for sale orders. Shop orders keep the layout
     * text.
     */
    @BindView(R2.id.tv_trur_price_name)
    TextView tvTruePriceName;
    /**
     * The prepay, cash-gift and bounty rows are shown only when their amount is above zero, and
     * only after all three amounts arrive non-null.
     */
    @BindView(R2.id.rl_prepay)
    RelativeLayout rl_prepay;
    @BindView(R2.id.tv_prepay)
    TextView tv_prepay;
    @BindView(R2.id.rl_cashGift)
    RelativeLayout rl_cashGift;
    @BindView(R2.id.tv_cashGift)
    TextView tv_cashGift;
    @BindView(R2.id.rl_bounty)
    RelativeLayout rl_bounty;
    @BindView(R2.id.tv_bounty)
    TextView tv_bounty;
    /**
     * Pull-to-refresh container. A refresh reloads the order, and showLoadingState or showError
     * end the spinner.
     */
    @BindView(R2.id.refreshView)
    BGARefreshLayout refreshView;
    /**
     * Order source label. Its text comes from the shop name or the seller's user name, depending
     * on sale type and shop type.
     */
    @BindView(R2.id.tv_source)
    TextView tvSource;

    /**
     * Both goods adapters are created lazily on their first load and then reused, so later loads
     * only push new data into the same instance.
     */
    private NewOrderDetailAdapter shopAdapter;
    private NewOrderDetailSaleAdapter saleAdapter;
    /**
     * Read from the "syncStatus" intent extra.
     */
    private String syncStatus;
    /**
     * Quantity sent with an add-value order. It resets to 1 when the popup is built and when a tag
     * is picked, and it changes only through the option list's number callback.
     */
    private int skuNumber;
    /**
     * Null until the first showOrderDetail. Click and adapter callbacks dereference it without a
     * check, so they depend on a load having completed.
     */
    private OrderDetailBean orderDetail;//订单信息
    /**
     * Defaults to 1 when the intent lacks the "sale" extra. Any value other than 1 or 2 leaves the
     * goods list without a new adapter.
     */
    private int saleType;//订单类型 1 电商 2 销售单
    private OrderDetailBean.PayMentBean payment;
    /**
     * addValueType and the two params are stored by onBuyService and forwarded unchanged to the
     * confirm-order screen on submit.
     */
    private int addValueType;
    private String addValueParam1, addValueParam2;
    /**
     * Zero means no add-value option is chosen, and submitAddValue refuses to continue in that
     * case.
     */
    private int selectedSkuId;//选中的skuId
    private SendCodeUtils sendCodeUtils;
    /**
     * Sub-order id from the intent. It is sent with every reload and with most presenter actions.
     */
    private String subOrderId;
    /**
     * Index of the chosen row in the option list, or -1 for none. A second tap on the same row
     * compares against this value to clear the choice.
     */
    private int selectedOptionIndex = -1;
    /**
     * Main order number taken from the last load. onActivityResult needs it to bind a chosen
     * subject.
     */
    private String mainOrderNo;
    
    /**
     * The two editing flags record whether the phone or email field was unlocked in the update
     * popup. They are sent with the update request and reset on cancel or success.
     */
    private boolean isEditingPhone;
    private boolean isEditingEmail;
    /**
     * Contract name, email, phone and WeChat values cached from the last matching load. They
     * prefill the update popup and restore a field when editing is cancelled.
     */
    private String contractName;
    private String contractEmail;
    private String contractPhone;
    private String contractWeChat;
    private LoadingDialog loadingDialog;
    /**
     * Handle for the 120-second email-code countdown. It is disposed on cancel, on update success
     * and in onDestroy so the countdown stops touching the popup's views.
     */
    private Disposable countdownDisposable;
    
    // 签约信息相关控件
    @BindView(R2.id.ll_orderContract_info)
    LinearLayout llOrderContractInfo;
    @BindView(R2.id.text_order_contractName)
    TextView textOrderContractName;
    @BindView(R2.id.text_order_contractEmail)
    TextView textOrderContractEmail;
    @BindView(R2.id.text_order_contractPhone)
    TextView textOrderContractPhone;
    @BindView(R2.id.text_order_contractWeChat)
    TextView textOrderContractWeChat;
    /**
     * Shown only when the order status is 3 and a contract-info item exists.
     */
    @BindView(R2.id.text_order_contractModify)
    TextView textOrderContractModify;
    /**
     * Business query button, shown for statuses 3 and 4 with certain trade types of the first
     * goods item.
     */
    @BindView(R2.id.text_order_businessQuery)
    TextView textOrderBusinessQuery;
    /**
     * Rebuilt on every tap of the modify button. The update success and cancel paths dismiss
     * whichever instance was built last.
     */
    private CustomPopupWindow updateInfoPopup;
    /**
     * Created once and reused. showContractList hands it the contract and trader lists from the
     * latest load.
     */
    private ContractDetailAdapter contractAdapter;
    private List<OrderDetailBean.OrderDetailContractListBean> contractList;
    private List<OrderDetailBean.TraderInfoDTOListBean> traderList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and an OrderDetailModule bound
        // to this view, then injects this activity.
        DaggerOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .injectOrderDetailActivity(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_order_detail;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        // Intent extras are read before the listeners are set. The first load in initData needs
        // subOrderId and saleType.
        super.initWidget(savedInstanceState);
        if(getIntent() != null) {
            saleType = getIntent().getIntExtra("sale", 1);
            subOrderId = getIntent().getStringExtra("subOrderId");
            syncStatus = getIntent().getStringExtra("syncStatus");
        }
        // These four views get this activity as their click listener here, and onClick dispatches
        // on their ids.
        findViewById(R.id.tv_look_service).setOnClickListener(this);
        tvLookBody.setOnClickListener(this);
        // 初始化业务查询按钮点击事件
        textOrderBusinessQuery.setOnClickListener(this);
        // 初始化修改信息按钮点击事件
        textOrderContractModify.setOnClickListener(this);
        // The false argument disables load-more in the holder. This matches
        // onBGARefreshLayoutBeginLoadingMore returning false.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshView.setRefreshViewHolder(refreshViewHolder);
        refreshView.setDelegate(this);
        // One SendCodeUtils and one LoadingDialog are created here for the activity's lifetime and
        // reused by later popups and loading callbacks.
        sendCodeUtils = new SendCodeUtils(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // First load. The screen stays mostly empty until the presenter calls showOrderDetail with
        // the result.
        mPresenter.getOrderDetail(this, subOrderId, saleType);
    }

    @Override
    public void onSureService(int position) {
        // For shopType 0 with no contracts, confirmation waits: the subject picker opens instead,
        // and its result is bound to the main order in onActivityResult. Every other case confirms
        // the goods item at once.
        if (orderDetail.getStatusDto().getShopType() == 0) {
            if (EmptyUtils.isEmpty(orderDetail.getOrderDetailContractList())) {
                //请选择专题
                MineModuleManager.openNewContractBodyForResult(this, 1, REQUEST_CODE_SELECT_SUBJECT);
            } else {
                // The empty-string prefix turns the numeric goodsInstId into the String the
                // presenter expects.
                mPresenter.confirmGoods(this, "" + orderDetail.getOrderDetailGoodsList().get(position).getGoodsInstId(), subOrderId);
            }
        } else {
            mPresenter.confirmGoods(this, "" + orderDetail.getOrderDetailGoodsList().get(position).getGoodsInstId(), subOrderId);
        }
        // The reload is sent at once and does not wait for confirmGoods. showActionSuccess sends
        // another reload once confirmation succeeds.
        mPresenter.getOrderDetail(this, subOrderId, saleType);
    }

    @Override
    public void onBuyService(int position, String param1, String param2, int addValueType) {//添加增值服务
        // A new bottom popup, 332dp tall, is built on every tap. Its content views are bound
        // through createListener when the popup creates its view.
        addValuePopup = new CustomPopupWindow.Builder(this)
                .layout(R.layout.dialog_orderdetail_addvalue)
                .height(DensityUtils.dip2px(332))
                .gravity(CustomPopupWindow.POSITION_BOTTOM)
                .createListener((popupWindow, view) -> bindAddValueView(position, popupWindow, view))
                .build();
        // The params are stored before show, so submitAddValue forwards the values of the latest
        // tap.
        this.addValueParam1 = param1;
        this.addValueParam2 = param2;
        this.addValueType = addValueType;
        addValuePopup.show();
    }

    //绑定添加增值服务弹窗view
    private void bindAddValueView(int position, CustomPopupWindow popupWindow, View contentView) {
        initAddValueViews(contentView, position);
    }

    @SuppressLint("SetTextI18n")
    private void initAddValueViews(View contentView, int position) {
        // The views are looked up from the newly inflated popup. tagFlowLayout and
        // otherRecyclerView are fields, so they then point into the current popup.
        TextView text_addValue_serviceName = contentView.findViewById(R.id.text_addValue_serviceName);
        TextView text_addValue_otherName = contentView.findViewById(R.id.text_addValue_otherName);
        tagFlowLayout = contentView.findViewById(R.id.fl_addValue_select);
        otherRecyclerView = contentView.findViewById(R.id.rv_addValue_other);
        TextView text_addValue_cancel = contentView.findViewById(R.id.text_addValue_cancel);
        TextView text_addValue_submit = contentView.findViewById(R.id.text_addValue_submit);
        text_addValue_cancel.setOnClickListener(this::dismissAddValueDialog);
        // Selection starts empty on every build, with quantity 1. A submit without picking
        // anything then hits the "choose a service" toast.
        selectedSkuId = 0;
        skuNumber = 1;
        // All four option views start hidden, and only addition entries with a non-null name and
        // processType 6 or 7 reveal them.
        tagFlowLayout.setVisibility(View.GONE);
        otherRecyclerView.setVisibility(View.GONE);
        text_addValue_serviceName.setVisibility(View.GONE);
        text_addValue_otherName.setVisibility(View.GONE);
        // Addition options come from the goods item at the tapped position.
        if(!EmptyUtils.isEmpty(orderDetail.getOrderDetailGoodsList())) {
            List<OrderDetailBean.OrderDetailGoodsListBean.AdditionGoodsDTOListBean> additionGoodsDTOList = orderDetail
                    .getOrderDetailGoodsList().get(position).getAdditionGoodsDTOList();
            if(!EmptyUtils.isEmpty(additionGoodsDTOList)) {
                // Entries are applied in list order, and any entry whose processType is neither 6
                // nor 7 hides all four views again. Example: entries [processType 6, processType
                // 5] first show the tag group, then hide it, so nothing is visible.
                for (int i = 0; i < additionGoodsDTOList.size(); i++) {
                    List<OrderDetailBean.OrderDetailGoodsListBean.AdditionGoodsDTOListBean.SkuListBean> skuList = additionGoodsDTOList.get(i).getSkuList();
                    // processType 6 shows the single-choice tag group.
                    if(additionGoodsDTOList.get(i).getProcessType() == 6) {
                        if(additionGoodsDTOList.get(i).getName() != null) {
                            tagFlowLayout.setVisibility(View.VISIBLE);
                            text_addValue_serviceName.setVisibility(View.VISIBLE);
                            text_addValue_serviceName.setText("选择" + additionGoodsDTOList.get(i).getName());
                            if(skuList != null) {
                                setupTagOptions(skuList);//TagFlowLayout 类型
                            }
                        }
                    } else if(additionGoodsDTOList.get(i).getProcessType() == 7) {
                        if(additionGoodsDTOList.get(i).getName() != null) {
                            otherRecyclerView.setVisibility(View.VISIBLE);
                            text_addValue_otherName.setVisibility(View.VISIBLE);
                            text_addValue_otherName.setText("选择" + additionGoodsDTOList.get(i).getName());
                            if(skuList != null) {
                                setupOtherOptions(skuList);// RecyclerView 类型
                            }
                        }
                    } else {
                        text_addValue_serviceName.setVisibility(View.GONE);
                        text_addValue_otherName.setVisibility(View.GONE);
                        tagFlowLayout.setVisibility(View.GONE);
                        otherRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Submit is wired last, after the option views are set up.
        text_addValue_submit.setOnClickListener(this::submitAddValue);
    }

    /**
     * addValuePopup is replaced on every onBuyService, and refundPopup on every failed wallet
     * check.
     */
    private CustomPopupWindow addValuePopup, refundPopup;
    private AddValueOptionAdapter otherOptionAdapter;

    //关闭添加增值服务弹窗
    private void dismissAddValueDialog(View view) {
        // dismiss is called before cancel, the same order used by the other close paths of this
        // popup.
        addValuePopup.dismiss();
        addValuePopup.cancel();
    }

    //确认添加增值服务
    private void submitAddValue(View view) {
        // Logs the chosen sku id and quantity before the check.
        AppContext.logger().e("skuId:" + selectedSkuId + "skuNumber:" + skuNumber);
        // Zero is the "no option chosen" value set by the resets and by deselection.
        if(selectedSkuId != 0) {
            addValuePopup.dismiss();
            addValuePopup.cancel();
            // Opens confirm-order with a fixed first argument "1" and zero for the other numeric
            // slots. It passes the quantity, chosen sku, addValueType and the two stored params.
            MallModuleManager.openConfirmOrderWithDetails(this, "1", 0, 0, skuNumber, 0,
                    0, selectedSkuId, addValueType, addValueParam1, addValueParam2, 0.0);
        } else {
            SimpleToast.showToast("请选择增值服务");
        }
    }

    //使用其他选项方式选择增值服务
    private void setupOtherOptions(List<OrderDetailBean.OrderDetailGoodsListBean.AdditionGoodsDTOListBean.SkuListBean> options) {
        // The layout manager is set and nested scrolling is disabled. A new adapter wraps the
        // options, and any previous selection is cleared before the listener is attached.
        otherRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        otherRecyclerView.setNestedScrollingEnabled(false);
        otherOptionAdapter = new AddValueOptionAdapter(options);
        otherRecyclerView.setAdapter(otherOptionAdapter);
        otherOptionAdapter.clearSelection();
        otherOptionAdapter.setListener(new AddValueOptionAdapter.OnSelectAdditionListener() {
            @Override
            public void onSelect(int skuId, int position) {
                // Every option is unchecked first, and then only the tapped index is considered.
                // Tapping the already selected index clears the choice, otherwise it selects.
                // Example: tap 2 gives index 2 and its skuId, and a second tap on 2 gives -1 and
                // 0.
                for (int i = 0; i < options.size(); i++) {
                    OrderDetailBean.OrderDetailGoodsListBean.AdditionGoodsDTOListBean.SkuListBean option = options.get(i);
                    option.setCheck(false);
                    if (i == position) {
                        if (selectedOptionIndex == position) {
                            option.setCheck(false);
                            selectedOptionIndex = -1;
                            selectedSkuId = 0;
                        } else {
                            option.setCheck(true);
                            selectedSkuId = skuId;
                            // The sku id is taken from the option bean, replacing the value the
                            // adapter passed in the line above.
                            selectedSkuId = options.get(position).getSkuId();
                            // When a tag group exists, its views are redrawn after a list pick.
                            if (tagFlowLayout.getAdapter() != null) {
                                tagFlowLayout.getAdapter().notifyDataChanged();
                                tagFlowLayout.onChanged();
                            }
                            selectedOptionIndex = position;
                        }
                    }
                }
                // Redraws the list so the check flags set above become visible.
                otherOptionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNumberChange(int num, int position) {
                // With tags present and a tag selected, quantity is forced to 1. Otherwise a
                // quantity change counts only for the currently selected row. Example: row 1
                // selected, change on row 1 to 3 gives skuNumber 3, while a change on row 0 leaves
                // it unchanged.
                if (tagAdapter != null) {//标签有选中项时数量固定为1
                    if(tagFlowLayout.getSelectedList().size() == 0) {
                        for (int i = 0; i < options.size(); i++) {
                            if (i == position) {//选中时才替换数量
                                if (selectedOptionIndex == position) {
                                    skuNumber = num;
                                }
                            }
                        }
                    } else {
                        skuNumber = 1;
                    }
                } else {//没有标签时切换数量替换
                    for (int i = 0; i < options.size(); i++) {
                        if (i == position) {//选中时才替换数量
                            if (selectedOptionIndex == position) {
                                skuNumber = num;
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * These three fields point into the most recently built add-value popup. tagAdapter stays
     * non-null after any popup that had a processType 6 entry.
     */
    private TagFlowLayout tagFlowLayout;
    private TagAdapter<OrderDetailBean.OrderDetailGoodsListBean.AdditionGoodsDTOListBean.SkuListBean> tagAdapter;
    private RecyclerView otherRecyclerView;

    //标签方式选择增值服务
    private void setupTagOptions(List<OrderDetailBean.OrderDetailGoodsListBean.AdditionGoodsDTOListBean.SkuListBean> options) {
        // Only one tag can be selected at a time.
        tagFlowLayout.setMaxSelectCount(1);
        tagAdapter = new TagAdapter<OrderDetailBean.OrderDetailGoodsListBean.AdditionGoodsDTOListBean.SkuListBean>(options) {
            @Override
            public View getView(FlowLayout parent, int position, OrderDetailBean.OrderDetailGoodsListBean.AdditionGoodsDTOListBean.SkuListBean s) {
                // Each tag is a TextView inflated from the item layout into the flow layout
                // without attaching, and labelled with the sku name.
                TextView tvTag = (TextView) LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.item_order_urgent, tagFlowLayout, false);
                tvTag.setText(s.getSkuName());
                return tvTag;
            }
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Picking a tag clears any list selection, and the tag's sku becomes the choice
                // with quantity 1.
                if (otherOptionAdapter != null) {
                    otherOptionAdapter.clearSelection();
                }
                selectedSkuId = options.get(position).getSkuId();
                skuNumber = 1;
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // Deselecting a tag returns to "nothing chosen" with quantity 1.
                selectedSkuId = 0;
                skuNumber = 1;
            }
        };
        // Preselects the tag whose skuId equals selectedSkuId, skipping index 0. The adapter is
        // attached after this so the preselection applies.
        for (int i = 0; i < options.size(); i++) {
            if (selectedSkuId == options.get(i).getSkuId() && i != 0) {
                tagAdapter.setSelectedList(new int[]{i});
            }
        }
        tagFlowLayout.setAdapter(tagAdapter);
    }

    @Override
    public void onApplyClick(int position) {
        // Sale-order callback for the tapped goods item. The goods instance id is sent as a string
        // along with the sub-order.
        mPresenter.applyGoods(this, "" + orderDetail.getOrderDetailGoodsList().get(position).getGoodsInstId(), subOrderId);
    }

    @Override
    public void showCancelSuccess() {
        // Shows the success toast dialog and reloads the order.
        ToastDialog dialog = new ToastDialog(this, R.layout.layout_module_mine_toast_pictrue_item, getString(R.string.submit_success));
        dialog.show();
        mPresenter.getOrderDetail(this, subOrderId, saleType);
    }

    @Override
    public void showActionSuccess() {
        // Besides the toast and reload, this asks the mine-module provider to refresh its own
        // data.
        ToastDialog dialog = new ToastDialog(this, R.layout.layout_module_mine_toast_pictrue_item, getString(R.string.submit_success));
        dialog.show();
        MineProviderManager.getProvider().refreshData();
        mPresenter.getOrderDetail(this, subOrderId, saleType);
    }

    @Override
    public void showPaySuccess() {
        // Opens the agreement for this sub-order.
        MineModuleManager.openAgreement(subOrderId);
    }

    @Override
    public void showRefundSuccess() {//邮箱验证码倒计时
        // interval(0, 1s).take(120) emits 0 to 119, one per second starting at once, so the button
        // text runs from "120s" down to "1s". onComplete then re-enables it and restores the
        // label. The popup must already exist, since tvGetEmailCode is bound only in
        // initUpdateInfoViews.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(120)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept so cancel, update success and onDestroy can stop
                        // the countdown early.
                        countdownDisposable = d;
                        tvGetEmailCode.setEnabled(false);
                        tvGetEmailCode.setTextColor(getResources().getColor(R.color.textColor));
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(Long aLong) {
                        // Example: aLong 0 gives "120s", and aLong 119 gives "1s".
                        tvGetEmailCode.setText(120 - aLong + "s");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onComplete() {
                        tvGetEmailCode.setEnabled(true);
                        tvGetEmailCode.setText("获取验证码");
                        tvGetEmailCode.setTextColor(getResources().getColor(R.color.dark_orange));
                    }
                });
    }
    
    @Override
    public void showApplyRefundSuccess() {//邮箱验证码请求结束
        // the countdown started in showRefundSuccess, before the request: nothing more to show
    }

    @Override
    public void showReceiptSuccess() {//邮箱验证码已发送
        // Toast telling the user the code was sent.
        SimpleToast.showToast("验证码已发送");
    }

    @Override
    public void showDeleteSuccess() {//修改签约信息成功
        // Closes the update popup, stops any email countdown, clears both editing flags and then
        // reloads the order so the new contract values show.
        updateInfoPopup.dismiss();
        updateInfoPopup.cancel();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        isEditingEmail = false;
        isEditingPhone = false;
        SimpleToast.showToast("提交成功");
        // 提交成功后刷新内容
        if(mPresenter != null) {
            mPresenter.getOrderDetail(this, subOrderId, saleType);
        }
    }

    @Override
    public void showWalletStatus(WalletStatusBean walletStatusBean) {//超级钱包状态
        // Code 200 goes straight to the apply-refund screen. Any other code shows a centred popup
        // whose confirm button opens the wallet screen.
        if (walletStatusBean.getCode() == 200) {
            MineModuleManager.openApplyRefund(this, subOrderId);
        } else {
            refundPopup = new CustomPopupWindow.Builder(this)
                    .layout(R.layout.dialog_refund_order)
                    .gravity(CustomPopupWindow.POSITION_CENTER)
                    .createListener((popupWindow, view) -> bindRefundView(popupWindow, view))
                    .build();
            refundPopup.show();
        }
    }

    private void bindRefundView(CustomPopupWindow popupWindow, View contentView) {
        // Both buttons close the popup, and only the confirm button then opens the wallet through
        // MineModuleManager.
        TextView text_refund_sure = contentView.findViewById(R.id.text_refund_sure);
        TextView text_refund_cancel = contentView.findViewById(R.id.text_refund_cancel);

        text_refund_sure.setOnClickListener(this::onRefundSure);
        text_refund_cancel.setOnClickListener(this::onRefundCancel);
    }

    private void onRefundSure(View view) {
        refundPopup.cancel();
        refundPopup.dismiss();
        MineModuleManager.openHuijuWallet(this);
    }

    private void onRefundCancel(View view) {
        refundPopup.cancel();
        refundPopup.dismiss();
    }

    /**
     * Nothing opens unless both the info and its DTO wrapper are present. Title type 0 passes "0"
     * and any other type passes "1", together with the sub-order id and the displayed pay amount.
     */
    @Override
    public void showInvoiceInfo(BaseInvoiceInfo info) {//发票信息
        if (info != null) {
            if(info.getRpcInvoiceInfoDTOVo() != null) {
                if (info.getRpcInvoiceInfoDTOVo().getRpcInvoiceInfoDTO().getTitleType() == 0) {
                    MallModuleManager.openNewInvoice(info.getRpcInvoiceInfoDTOVo(), "0", subOrderId, tvTruePrice.getText().toString().trim());
                } else {
                    MallModuleManager.openNewInvoice(info.getRpcInvoiceInfoDTOVo(), "1", subOrderId, tvTruePrice.getText().toString().trim());
                }
            }
        }
    }

    @Override
    public void showLoading() {//加载提示
        // The isShowing checks keep repeated calls from stacking dialogs or dismissing one that is
        // not shown.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {//关闭提示
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(OrderDetailBean detail) {//返回订单信息
        // The bean is stored before the statusDto check, so with a null statusDto the new detail
        // is kept but every view keeps its previous content.
        orderDetail = detail;
        if(orderDetail.getStatusDto() == null) {
            return;
        }
        // createTime must be a decimal number string, because Long.parseLong throws
        // NumberFormatException otherwise.
        if(!TextUtils.isEmpty(orderDetail.getStatusDto().getCreateTime())) {
            tvOrderCreattime.setText(SimpleDateTime.formatDate(Long.parseLong(orderDetail.getStatusDto().getCreateTime())) + "  |  ");
        }
        // These four sections are shown on every load. llLook may be hidden again below depending
        // on status.
        llLook.setVisibility(View.VISIBLE);
        llGoods.setVisibility(View.VISIBLE);
        llCoupon.setVisibility(View.VISIBLE);
        llOrderNum.setVisibility(View.VISIBLE);
        // saleType 1 renders as a shop order and 2 as a sale order.
        if(saleType == 1) {
            showShopOrder(orderDetail);
        } else if(saleType == 2) {
            showSaleOrder(orderDetail);
        }
        // The item-click listener is set again on every load, after the adapter is in place.
        mListView.setOnItemClickListener(this);
        if(orderDetail.getStatusDto().getStatus() == 2) {
            llLook.setVisibility(View.GONE);
        } else {
            llLook.setVisibility(View.VISIBLE);
        }
        // The contract button appears only for shopType 0 orders that already have contracts.
        if(orderDetail.getStatusDto().getShopType() == 0) {
            if(!EmptyUtils.isEmpty(orderDetail.getOrderDetailContractList())) {
                tvLookBody.setVisibility(View.VISIBLE);
            } else {
                tvLookBody.setVisibility(View.GONE);
            }
        } else {
            tvLookBody.setVisibility(View.GONE);
        }
        mainOrderNo = orderDetail.getStatusDto().getMainOrderNo();
        // The helpers run after the goods adapter is set. showPayment fills tvTruePrice, which the
        // invoice path reads later.
        showOrderStatus(orderDetail);
        showPayment(orderDetail);
        showContractList(orderDetail);
        
        // 检查是否需要显示业务查询按钮
        if (orderDetail.getStatusDto().getStatus() == 3 || orderDetail.getStatusDto().getStatus() == 4) {
            // 检查首个订单商品的交易类型，4，6，7，9，10才显示业务查询按钮
            if (orderDetail.getOrderDetailGoodsList().get(0).getTradeType() == 4 
                || orderDetail.getOrderDetailGoodsList().get(0).getTradeType() == 6 
                || orderDetail.getOrderDetailGoodsList().get(0).getTradeType() == 7
                || orderDetail.getOrderDetailGoodsList().get(0).getTradeType() == 9
                || orderDetail.getOrderDetailGoodsList().get(0).getTradeType() == 10) {
                // Reached for status 3 or 4 when the first goods item has tradeType 4, 6, 7, 9 or
                // 10. The get(0) checks above need a non-empty goods list whenever the status is 3
                // or 4.
                textOrderBusinessQuery.setVisibility(View.VISIBLE);
            } else {
                textOrderBusinessQuery.setVisibility(View.GONE);
            }
        } else {
            textOrderBusinessQuery.setVisibility(View.GONE);
        }
        
        // 检查是否需要显示签约信息
        for(int i = 0; i < orderDetail.getOrderDetailGoodsList().size(); i++) {
            // The loop stops at the first matching item, so any match shows the block. Items
            // [fastOrder 1, fastOrder 2] end up VISIBLE. The contract fields are filled whenever any
            // item matches.
            if(orderDetail.getOrderDetailGoodsList().get(i).getFastOrder() == 1 || orderDetail.getOrderDetailGoodsList().get(i).getFastOrder() == 3) {
                // The values cached here are the ones that prefill the update popup and restore
                // its phone and email fields.
                llOrderContractInfo.setVisibility(View.VISIBLE);
                if (orderDetail.getStatusDto() != null) {
                    // 获取签约信息
                    contractName = orderDetail.getStatusDto().getName();
                    // 设置签约人姓名
                    textOrderContractName.setText(EmptyUtils.isEmpty(contractName) ? "" : orderDetail.getStatusDto().getName());
                    // 获取并设置签约邮箱
                    contractEmail = orderDetail.getStatusDto().getEmail();
                    textOrderContractEmail.setText(EmptyUtils.isEmpty(contractEmail) ? "" : orderDetail.getStatusDto().getEmail());
                    // 获取并设置签约手机号
                    contractPhone = orderDetail.getStatusDto().getPhone();
                    textOrderContractPhone.setText(EmptyUtils.isEmpty(contractPhone) ? "" : orderDetail.getStatusDto().getPhone());
                    // 获取并设置签约微信号
                    contractWeChat = orderDetail.getStatusDto().getWeixinNo();
                    textOrderContractWeChat.setText(EmptyUtils.isEmpty(contractWeChat) ? "" : orderDetail.getStatusDto().getWeixinNo());
                    // 如果订单状态为3，则显示修改信息按钮，否则隐藏
                    if (orderDetail.getStatusDto().getStatus() == 3) {
                        // Contract details can be edited only at status 3.
                        textOrderContractModify.setVisibility(View.VISIBLE);
                    } else {
                        textOrderContractModify.setVisibility(View.GONE);
                    }
                }
                break;
            } else {
                llOrderContractInfo.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showSaleOrder(OrderDetailBean orderDetail) {
        // Sale orders hide the "more" icon and relabel the price caption.
        ivMore.setVisibility(View.GONE);
        tvTruePriceName.setText(getString(R.string.tv_take_tips));
        tvTruePriceName.setTextSize(14f);
        if(orderDetail.getStatusDto().getShopType() == 0) {
            // For shopType 0 an empty shop name falls back to the fixed label. Other shop types
            // show the seller name after StringUtils.truncateShort.
            tvSource.setText(EmptyUtils.isEmpty(orderDetail.getStatusDto().getShopName()) ? "示例自营" : orderDetail.getStatusDto().getShopName());
        } else {
            if(!TextUtils.isEmpty(orderDetail.getStatusDto().getUserName())) {
                // Other shop types show a prefix string followed by the truncated user name, or
                // just the prefix when the name is empty.
                tvSource.setText(getString(R.string.tv_slae) + StringUtils.truncateShort(orderDetail.getStatusDto().getUserName()));
            } else {
                tvSource.setText(getString(R.string.tv_slae));
            }
        }
        // The adapter is created once and then given the sub-order id and new detail. It is set on
        // the list again on every load.
        if(saleAdapter == null) {
            saleAdapter = new NewOrderDetailSaleAdapter(this, this);
        }
        saleAdapter.setSourceTag(subOrderId);
        saleAdapter.updateOrderDetail(orderDetail);
        mListView.setAdapter(saleAdapter);
    }

    private void showShopOrder(OrderDetailBean orderDetail) {
        // Shop orders show the "more" icon.
        ivMore.setVisibility(View.VISIBLE);
        if(orderDetail.getStatusDto().getShopType() == 0) {
            tvSource.setText(EmptyUtils.isEmpty(orderDetail.getStatusDto().getShopName()) ? "示例自营" : orderDetail.getStatusDto().getShopName());
        } else {
            // For shop types other than 0 with an empty shop name, tvSource keeps whatever text it
            // had.
            if(!TextUtils.isEmpty(orderDetail.getStatusDto().getShopName())) {
                tvSource.setText(StringUtils.truncateShort(orderDetail.getStatusDto().getShopName()));
            }
        }
        // Reused adapter. It gets the new order number and detail, is notified, and is then set on
        // the list.
        if(shopAdapter == null) {
            shopAdapter = new NewOrderDetailAdapter(this, this);
        }
        shopAdapter.setOrderNo(subOrderId);
        shopAdapter.setOrderDetail(orderDetail);
        shopAdapter.notifyDataSetChanged();
        mListView.setAdapter(shopAdapter);
    }

    private void showOrderStatus(OrderDetailBean orderDetail) {
        OrderDetailBean.StatusDtoBean statusDto = orderDetail.getStatusDto();
        // getIsDoubleAdvance is called with equals on its result, so that value must be non-null.
        // The marker shows for "1" unless shopType is 1 or orderType is 2.
        if (statusDto.getIsDoubleAdvance().equals("1") && statusDto.getShopType()!=1 && statusDto.getOrderType()!=2){
            //双倍加单
            tvFirstChar.setVisibility(View.VISIBLE);
        } else {
            tvFirstChar.setVisibility(View.GONE);
        }
        // An empty sub-order number leaves the previous text in tvOrderId, which also feeds the
        // business-query search key.
        if(!TextUtils.isEmpty(statusDto.getSubOrderNo())){
            tvOrderId.setText(statusDto.getSubOrderNo());
        }
        if(!TextUtils.isEmpty(statusDto.getCreateTime())) {
            // This uses the same numeric-string rule as createTime in showOrderDetail.
            long createTime = Long.parseLong(statusDto.getCreateTime());
            tvCreateTime.setText(FormatUtil.formatTime(createTime));
        }
        // payType arrives as a string and Integer.valueOf parses it, so a non-numeric value throws
        // NumberFormatException.
        tvPayType.setText(CommonUtil.getPayTypeName(Integer.valueOf(statusDto.getPayType()), this));
        tvStatus.setText(CommonUtil.getOrderStatusText(statusDto.getStatus(), this));
        if(!TextUtils.isEmpty(statusDto.getPayTime())) {
            // payTime is shown as received, unlike createTime, which is parsed and formatted.
            tvPayCompleteTime.setText(statusDto.getPayTime());
        }
    }
    
    private void showContractList(OrderDetailBean orderDetail) {
        // shopType is read before the lists are taken from the bean.
        int shopType = orderDetail.getStatusDto().getShopType();
        if(orderDetail != null) {
            this.contractList = orderDetail.getOrderDetailContractList();
            this.traderList = orderDetail.getTraderInfoDTOList();
        }
        if(contractAdapter == null) {
            contractAdapter = new ContractDetailAdapter(this);
        }
        // shopType 0 needs a non-null contract list and shopType 1 needs a non-null trader list.
        // Any other case leaves lvContract's adapter as it was.
        if( shopType== 0 && contractList != null && orderDetail.getStatusDto() != null) {
            contractAdapter.setData(contractList, traderList, orderDetail.getStatusDto());//合同
            lvContract.setAdapter(contractAdapter);
        } else if(shopType == 1 && traderList != null && orderDetail.getStatusDto() != null) {
            contractAdapter.setData(contractList, traderList, orderDetail.getStatusDto());//客户
            lvContract.setAdapter(contractAdapter);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showPayment(OrderDetailBean orderDetail) {
        if(orderDetail != null) {
            // payment is replaced from the new bean. The five amounts below must be non-null,
            // since they are unboxed with doubleValue.
            payment = orderDetail.getPayMent();
        }
        // Total, the three discounts and the paid amount are formatted by PriceUtil. The discounts
        // get a leading "-", so a ticket discount of 5 shows as "-" followed by the formatted 5.0.
        tvShopPrice.setText(PriceUtil.formatPrice(payment.getTotalAmount().doubleValue()));//商品总价
        tvCoupon.setText("-" + PriceUtil.formatPrice(payment.getTicketDisc().doubleValue()));//优惠券
        tvMemberCoupon.setText("-" + PriceUtil.formatPrice(payment.getActivityDisc().doubleValue()));//活动优惠
        tvActionCoupon.setText("-" + PriceUtil.formatPrice(payment.getStrategyDisc().doubleValue()));//策略优惠
        tvTruePrice.setText(PriceUtil.formatPrice(payment.getPayAmount().doubleValue()));//实际付款
        //奖励金、现金奖、预付款展示
        if (payment.getRewardAmount()!=null&&payment.getPrepaidAmount()!=null&&payment.getGiftAmount()!=null){
            //预付款
            if (payment.getPrepaidAmount() > 0.0) {
                rl_prepay.setVisibility(View.VISIBLE);
                tv_prepay.setText(PriceUtil.formatPrice(payment.getPrepaidAmount().doubleValue()));
            }else {
                rl_prepay.setVisibility(View.GONE);
            }
            //现金奖
            if (payment.getGiftAmount() > 0.0) {
                rl_cashGift.setVisibility(View.VISIBLE);
                tv_cashGift.setText(PriceUtil.formatPrice(payment.getGiftAmount().doubleValue()));
            }else {
                rl_cashGift.setVisibility(View.GONE);
            }
            //奖励金
            if (payment.getRewardAmount() > 0.0) {
                rl_bounty.setVisibility(View.VISIBLE);
                tv_bounty.setText(PriceUtil.formatPrice(payment.getRewardAmount().doubleValue()));
            }else {
                rl_bounty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view id. The contract, service and business branches read
        // orderDetail or the displayed order id, so they need a loaded order.
        int id = view.getId();
        if(id == R.id.tv_look_body) {//查看合同
            // With no contracts the user is sent to choose a subject, and with contracts the
            // agreement opens.
            if(EmptyUtils.isEmpty(orderDetail.getOrderDetailContractList())) {//请选择专题
                MineModuleManager.openNewContractBodyForResult(this, 1, REQUEST_CODE_SELECT_SUBJECT);
            } else {
                MineModuleManager.openAgreement(subOrderId);
            }
        } else if(id == R.id.tv_look_service) {//查看服务进度
            // Opens the service schedule with the order's operation log and a progress bean tagged
            // "OrderService".
            ServiceProgressBean progress = new ServiceProgressBean("OrderService");
            MineModuleManager.openServiceSchedule(orderDetail.getOperationlogList(), progress);
        } else if(id == R.id.text_order_businessQuery) {//业务查询
            openContractWeb();
        } else if(id == R.id.text_order_contractModify) {//修改信息
            showUpdateInfoPopup();
        } else if(id != R.id.tv_look_invoice && id == R.id.tv_look_refund) {//退款信息
            onLookRefund();
        }
    }

    private void showUpdateInfoPopup() {
        // A new centred popup, 280dp wide with wrapped height, is built on every tap. Its views
        // are bound in initUpdateInfoViews when it is created.
        updateInfoPopup = new CustomPopupWindow.Builder(this)
                .layout(R.layout.dialog_orderdetail_update_info)
                .gravity(CustomPopupWindow.POSITION_CENTER)
                .width(DensityUtils.dip2px(280))
                .height(WindowManager.LayoutParams.WRAP_CONTENT)
                .createListener((popupWindow, view) -> bindUpdateInfoView(popupWindow, view))
                .build();
        updateInfoPopup.show();
    }

    /**
     * These views point into the most recently built update popup and stay null until it is first
     * shown. The email countdown writes to tvGetEmailCode.
     */
    private TextView tvModifyPhone, tvModifyEmail, tvGetCode, tvGetEmailCode, tvSubmitInfo, tvCancelInfo;
    private LinearLayout llPhoneCode, llEmailCode;
    private EditText etName, etWeChat, etPhone, etEmail, etPhoneCode, etEmailCode;

    private void bindUpdateInfoView(CustomPopupWindow popupWindow, View contentView) {
        initUpdateInfoViews(contentView);
    }

    private void initUpdateInfoViews(View contentView) {
        // 初始化视图组件
        etName = contentView.findViewById(R.id.edit_updateInfo_name);
        etWeChat = contentView.findViewById(R.id.edit_updateInfo_wechat);
        etPhone = contentView.findViewById(R.id.edit_updateInfo_phone);
        etEmail = contentView.findViewById(R.id.edit_updateInfo_email);
        etPhoneCode = contentView.findViewById(R.id.edit_updateInfo_phoneCode);
        etEmailCode = contentView.findViewById(R.id.edit_updateInfo_emailCode);
        tvModifyPhone = contentView.findViewById(R.id.text_updateInfo_modifyPhone);
        tvModifyEmail = contentView.findViewById(R.id.text_updateInfo_modifyEmail);
        llPhoneCode = contentView.findViewById(R.id.ll_updateInfo_phoneCode);
        llEmailCode = contentView.findViewById(R.id.ll_updateInfo_emailCode);
        tvGetCode = contentView.findViewById(R.id.text_updateInfo_getCode);
        tvGetEmailCode = contentView.findViewById(R.id.text_updateInfo_getEmailCode);
        tvSubmitInfo = contentView.findViewById(R.id.text_updateInfo_submit);
        tvCancelInfo = contentView.findViewById(R.id.text_updateInfo_cancel);
        
        // 设置默认状态
        llPhoneCode.setVisibility(View.GONE);
        llEmailCode.setVisibility(View.GONE);
        
        // 设置默认文本内容
        etName.setText(contractName == null ? "" : contractName);
        etWeChat.setText(contractWeChat == null ? "" : contractWeChat);
        etPhone.setText(contractPhone == null ? "" : contractPhone);
        etEmail.setText(contractEmail == null ? "" : contractEmail);
        
        // 电话和邮箱默认不可编辑
        etPhone.setEnabled(false);
        etEmail.setEnabled(false);
        
        // 设置点击事件
        bindUpdateInfoActions();
    }


    private void bindUpdateInfoActions() {
        // Each popup button is wired to its handler by method reference.
        tvModifyPhone.setOnClickListener(this::togglePhoneEdit);
        tvGetCode.setOnClickListener(this::sendPhoneCode);
        tvModifyEmail.setOnClickListener(this::toggleEmailEdit);
        tvGetEmailCode.setOnClickListener(this::sendEmailCode);
        tvSubmitInfo.setOnClickListener(this::submitUpdateInfo);
        tvCancelInfo.setOnClickListener(this::cancelUpdateInfo);
    }
    
    private void togglePhoneEdit(View view) {
        // The first tap unlocks the phone, clears and shows the code row and relabels the button.
        // The second tap hides the row, restores the cached phone and locks the field again.
        if (!isEditingPhone) {
            // 进入编辑模式
            etPhoneCode.getText().clear();
            llPhoneCode.setVisibility(View.VISIBLE);
            tvModifyPhone.setText("取消");
            etPhone.setEnabled(true);
            isEditingPhone = true;
        } else {
            // 退出编辑模式
            etPhoneCode.getText().clear();
            llPhoneCode.setVisibility(View.GONE);
            tvModifyPhone.setText("修改");
            etPhone.getText().clear();
            etPhone.setText(contractPhone == null ? "" : contractPhone);
            etPhone.setEnabled(false);
            isEditingPhone = false;
        }
    }
    
    private void sendPhoneCode(View view) {
        if(mPresenter != null) {
            // Runs only with a presenter present and a number that SimpleTextCheck accepts as a
            // mobile number. SendCodeUtils then sends the code, bound to tvGetCode and
            // etPhoneCode.
            if(SimpleTextCheck.isMobile(etPhone.getText().toString().trim())) {
                sendCodeUtils.startVerification(this, tvGetCode, etPhoneCode, etPhone.getText().toString().trim(), 100, null);
            } else {
                SimpleToast.showToast("请输入正确的手机号码");
            }
        }
    }
    
    private void toggleEmailEdit(View view) {
        // Mirrors togglePhoneEdit for the email field and its code row, restoring the cached email
        // when editing is cancelled.
        if (!isEditingEmail) {
            // 进入编辑模式
            etEmailCode.getText().clear();
            llEmailCode.setVisibility(View.VISIBLE);
            tvModifyEmail.setText("取消");
            etEmail.setEnabled(true);
            isEditingEmail = true;
        } else {
            // 退出编辑模式
            etEmailCode.getText().clear();
            llEmailCode.setVisibility(View.GONE);
            tvModifyEmail.setText("修改");
            etEmail.getText().clear();
            etEmail.setText(contractEmail == null ? "" : contractEmail);
            etEmail.setEnabled(false);
            isEditingEmail = false;
        }
    }

    private void sendEmailCode(View view) {
        if(mPresenter != null) {
            if(SimpleTextCheck.isEmail(etEmail.getText().toString().trim())) {
                // The email countdown starts only when the presenter reports showRefundSuccess, not
                // on this tap.
                mPresenter.getEmailCode(etEmail.getText().toString().trim());
            } else {
                SimpleToast.showToast("请输入正确的邮箱");
            }
        }
    }

    private void submitUpdateInfo(View view) {//提交修改信息
        if(mPresenter != null) {
            // Sends both editing flags and every trimmed field, including empty code fields. The
            // popup stays open until showDeleteSuccess closes it.
            mPresenter.updateContractInfo(isEditingPhone, isEditingEmail, subOrderId,
                    etName.getText().toString().trim(),
                    etWeChat.getText().toString().trim(),
                    etPhone.getText().toString().trim(),
                    etPhoneCode.getText().toString().trim(),
                    etEmail.getText().toString().trim(),
                    etEmailCode.getText().toString().trim());
        }
    }

    private void cancelUpdateInfo(View view) {//取消修改信息
        // Closes the popup, clears both editing flags and stops any email countdown, so the next
        // popup starts locked.
        updateInfoPopup.dismiss();
        updateInfoPopup.cancel();
        isEditingEmail = false;
        isEditingPhone = false;
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }
    
    private void onLookRefund() {
    }
    
    private void openContractWeb() {
        // Debug builds pick between the two test templates by HJHttpManager.production, and
        // non-debug builds use CONTRACT_URL. Example: with "X1" displayed, the URL ends in
        // searchKey=X1&from=app.
        if (DebugUtils.isDebug()) {
            if (HJHttpManager.production) {
                ContentModuleManager.openWebViewByUrl(String.format(CONTRACT_URL_TEST_MARKETING, 
                    tvOrderId.getText().toString().trim()));
            } else {
                ContentModuleManager.openWebViewByUrl(String.format(CONTRACT_URL_TEST, 
                    tvOrderId.getText().toString().trim()));
            }
        }else {
            ContentModuleManager.openWebViewByUrl(String.format(CONTRACT_URL, 
                tvOrderId.getText().toString().trim()));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into the goods list. Only trade types 3, 4, 5, 10
        // and 13 at statuses 2, 3 or 4 open the service detail, and other taps do nothing.
        if(orderDetail.getOrderDetailGoodsList().get(position).getTradeType() == 3 ||
                orderDetail.getOrderDetailGoodsList().get(position).getTradeType() == 4 ||
                orderDetail.getOrderDetailGoodsList().get(position).getTradeType() == 5 ||
                orderDetail.getOrderDetailGoodsList().get(position).getTradeType() == 10||
                orderDetail.getOrderDetailGoodsList().get(position).getTradeType() == 13) {
            if (orderDetail.getStatusDto().getStatus() == 2 || orderDetail.getStatusDto().getStatus() == 3
                    || orderDetail.getStatusDto().getStatus() == 4) {
                // Comment state, status, goods instance id and sale type are passed as strings,
                // and the trade type as an int.
                MineModuleManager.openShopServiceDetail(orderDetail.getOrderDetailGoodsList().get(position).getTradeType()
                        , "" + orderDetail.getOrderDetailGoodsList().get(position).getIsCommented()
                        , "" + orderDetail.getStatusDto().getStatus()
                        , "" + orderDetail.getOrderDetailGoodsList().get(position).getGoodsInstId(), "" + saleType);
            }
        }
    }

    /**
     * Request code whose result asks for a reload.
     */
    public static final int REQUEST_CODE_REFRESH = 200;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. For REQUEST_CODE_REFRESH the "code" extra defaults
        // to 1, and only 200 triggers a reload.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUEST_CODE_REFRESH) {
                if(data != null) {
                    int code = data.getIntExtra("code", 1);
                    if(code == 200) {//刷新
                        mPresenter.getOrderDetail(this, subOrderId, saleType);
                    }
                }
            } else if(requestCode == REQUEST_CODE_SELECT_SUBJECT) {//选择专题
                if(data != null) {
                    String subject = data.getStringExtra("subjectId");
                    // Binding needs a presenter, a main order number from a prior load and a
                    // non-empty subject id, and otherwise the result is dropped.
                    if(mPresenter != null && !EmptyUtils.isEmpty(mainOrderNo)
                            && !EmptyUtils.isEmpty(subject)) {
                        mPresenter.bindSubject(mainOrderNo, subject);
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread. Only TYPE_3 refresh events reload this order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEvent refreshEvent) {
        if(refreshEvent.getRefreshType() == RefreshEvent.TYPE_3) {
            mPresenter.getOrderDetail(this, subOrderId, saleType);
        }
    }

    /**
     * Enables the EventBus handling that onEventRefresh relies on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, in line with the holder created with load-more off.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {//刷新
        // A pull reloads the order, and the spinner stops in showLoadingState or showError.
        mPresenter.getOrderDetail(this, subOrderId, saleType);
    }

    @Override
    public void showLoadingState(boolean flag) {
        // The flag is ignored, and any call just ends the pull-to-refresh spinner.
        refreshView.endRefreshing();
    }

    @Override
    public void showError(String tips) {
        // The tips text is not shown, and the call only stops the spinner.
        refreshView.endRefreshing();
    }

    @Override
    protected void onDestroy() {
        // The countdown is disposed before super.onDestroy, so no further ticks update the popup's
        // button after the activity goes away.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }
}
