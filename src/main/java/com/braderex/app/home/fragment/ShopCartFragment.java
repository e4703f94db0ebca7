/*
 * Shows the shopping cart. initData posts to the membercart endpoint, fills mData, and wraps it in
 * a ShoppingAdapter that shares mHandler, so the adapter can report new totals back as message 4.
 * Edit mode swaps the settle bar for add/subtract controls and a delete button. Leaving edit mode
 * posts every quantity, and deleting posts the selected ids, then removes them from mData once the
 * server succeeds. Settle opens OrderConfirmActivity for a logged-in user; a guest gets a
 * phone/code footer and a quick login that then commits. MainActivity's RefreshData callback and
 * SubmitOrderEvent both reload the whole cart.
 */
package com.braderex.app.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.helper.TypeHelper;
import com.braderex.app.home.act.MainActivity;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.loginandregister.model.LoginBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.shopcart.act.OrderConfirmActivity;
import com.braderex.app.shopcart.adapter.ShoppingAdapter;
import com.braderex.app.shopcart.callback.DeleteCallBack;
import com.braderex.app.shopcart.event.SubmitOrderEvent;
import com.braderex.app.shopcart.model.ShoppingModel;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.PreferenceUtils;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.LoadingHelp;
import com.braderex.app.view.SwipeListView;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.utils.CheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Cart screen: lists cart items with a select-all box and a running total. It has an edit mode for
 * quantities and deletion, and a phone-code login footer for guests who tap settle. Implements
 * MainActivity.RefreshData so the host activity can trigger a reload.
 */
public class ShopCartFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, DeleteCallBack, MainActivity.RefreshData {
    @BindView(R.id.back_shopping)
    ImageView backShopping;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.edit_btn)
    TextView editBtn;
    @BindView(R.id.edit_over_btn)
    TextView editOverBtn;
    @BindView(R.id.msg_shopping)
    ImageButton msgShopping;
    @BindView(R.id.all_price_tv)
    TextView allPriceTv;
    @BindView(R.id.settlement)
    RelativeLayout settlement;
    @BindView(R.id.shopcar_del_btn)
    Button shopcarDelBtn;
    @BindView(R.id.all_price_ll)
    LinearLayout allPriceLl;
    @BindView(R.id.shopping_title)
    View titleView;
    @BindView(R.id.settlement_btn)
    Button settlementBtn;
    @BindView(R.id.shopping_lv)
    SwipeListView listView;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.all_price_tv2)
    TextView allPrice;
    /*购物车列表数据*/
    private ArrayList<ShoppingModel.DataBean.CartBean> mData;
    /**
     * Built again on each successful load that has items, and null before that. Check-all, edit
     * and delete all call it, so they need a prior load that returned items.
     */
    private ShoppingAdapter adapter;
    private TextView shoppingTitle;
    private ImageButton msgBtn;
    private ShoppingModel.DataBean.CartBean model = new ShoppingModel.DataBean.CartBean();
    private boolean isLand = false;
    private static final String shopcartUrl = "membercart";
    private static final String editURL = "cartupdate";
    private static final String deleteURL = "cartDelect";
    /**
     * Cart items whose deletion is being posted. deleteShopCartData's success handler removes
     * exactly these from mData, so the list must be filled before that response is handled.
     */
    private List<ShoppingModel.DataBean.CartBean> deleteCartBeanList = new ArrayList<>();
    /**
     * Set false while the handler changes checkAll itself. onCheckedChanged then skips that change
     * instead of pushing all-checked or all-unchecked onto every item.
     */
    private boolean isTouch = true;

    /**
     * Created with no Looper argument, so messages run on the thread that built the fragment. The
     * adapter sends message 4 with the new total whenever a selection or quantity changes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4:
                    isTouch = false;
                    // The adapter must send a boxed Double in msg.obj; any other type fails this
                    // cast.
                    double prices = (double) (msg.obj);
                    allPrice.setText(StringUtils.getPrice(prices));
                    // Select-all is checked only when every item is checked. For example, 3 of 3
                    // checks it and 2 of 3 clears it. An empty list gives 0 == 0, which checks it.
                    int checkNum = 0;
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isCheck()) {
                            checkNum++;
                        }
                    }
                    if (checkNum == mData.size()) {
                        checkAll.setChecked(true);
                    } else {
                        checkAll.setChecked(false);
                    }
                    isTouch = true;
                    break;

                default:
                    break;
            }
        }

    };
    /**
     * Phone/code login footer. It is inflated once in init and added to listView only when a guest
     * first taps settle.
     */
    private View footView;
    private EditText etTel;
    private EditText etCap;
    private Button codeBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopcart;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // Binds the host refresh callback, wires the footer and listeners, and registers for
        // events. No data is loaded here.
        setDefaultViewBelowTitleBar();
        backShopping.setVisibility(View.VISIBLE);
        // Only MainActivity offers bindRefreshCallBack. Hosted anywhere else, this fragment
        // gets no refresh calls from its activity.
        if (getActivity() instanceof MainActivity) {//判断fragment所在的activity
            /*this 是fragment自身
             * interface会调用这个函数，等于call back
             * */
            ((MainActivity) getActivity()).bindRefreshCallBack(this);

        }
        shoppingTitle = (TextView) titleView.findViewById(R.id.title_tv);
        msgBtn = (ImageButton) titleView.findViewById(R.id.msg_shopping);

        /**
         * 购物车列表的子item的点击事件
         */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/ShopCartFragment$1", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Opens the detail page for the tapped row. position indexes mData directly, so
                // this only holds while no header row sits above it.
                TypeHelper.getInstance(getActivity()).gotoGoodsDetail(mData.get(position).getProductId(), mData.get(position).getType());
            }
        });

        // Inflated with a null parent, so it stays detached until addFooterView.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_land_view, null);
        etTel = (EditText) footView.findViewById(R.id.et_order_payment_tel);
        etCap = (EditText) footView.findViewById(R.id.et_order_payment_cap);
        codeBtn = (Button) footView.findViewById(R.id.order_get_code_btn);
        codeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/ShopCartFragment$2", "onClick", "onClick(Landroid/view/View;)V");
                getCapCode();
            }
        });

        /*
         *加载title
         */
        shoppingTitle.setText(R.string.shopcar);
        msgBtn.setOnClickListener(this);
        settlementBtn.setOnClickListener(this);
        checkAll.setOnCheckedChangeListener(this);
        // Registers for onSubmitOrder. The matching unregister is in onDestroy, so the
        // subscription lasts the fragment's whole life, not only while it is visible.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载数据
     */
    public void initData() {
        // Replaced with an empty list before the request. Until the response arrives, edit_btn
        // sees size 0 and does nothing.
        mData = new ArrayList<>();
        OkHttpUtil.postByTokenAndShowLoading(getContext(), "openapi/V1/orderapi/membercart").build().execute(new BeanCallback<ShoppingModel>(getActivity()) {
            @Override
            public void onError(int code, String message) {
                showEmpty();
                Log.e("jh", "购物车请求错误");
            }

            @Override
            public void onSuccess(ShoppingModel response) {
                // Resets select-all before the new list is shown. This passes through
                // onCheckedChanged, which applies to the adapter left from the previous load when
                // one exists.
                checkAll.setChecked(false);
                if (response.isSuccess()) {
                    // The cast needs getCart to return an ArrayList; another List type would throw
                    // here.
                    mData = (ArrayList<ShoppingModel.DataBean.CartBean>) (response.getData().getCart());
                    // A null cart and an empty cart both show the empty state.
                    if (mData == null || mData.size() <= 0) {
                        showEmpty();
                    } else {
                        hideDefaultView();
                        // A new adapter each load, given mHandler so its total updates reach
                        // message 4.
                        adapter = new ShoppingAdapter(getActivity(), mData, mHandler);
                        listView.setAdapter(adapter);
                        // Must follow the adapter swap: refreshPrice binds the delete callback to
                        // this new adapter and reads its total.
                        refreshPrice();
                        showShopcartView();
                    }
                } else {
                    showEmpty();
                }
            }
        });
    }

    /**
     * The empty-state button sends a guest to LoginActivity and a logged-in user back to
     * MainActivity.
     */
    private void showEmpty() {
        showEmpty(LoadingHelp.EmptyType.noShopCart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/ShopCartFragment$4", "onClick", "onClick(Landroid/view/View;)V");
                if (!UserInfo.getUserInfo(getContext()).getLogin()) {
                    gotoActivity(LoginActivity.class);
                } else {
                    gotoActivity(MainActivity.class);
                }
            }
        });
    }

    @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            List<Object> list = new ArrayList<>();
            list.add(buttonView);
            list.add(Boolean.valueOf(isChecked));
            MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/ShopCartFragment", "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
            // Only check_all is registered with this listener in init.
            switch (buttonView.getId()) {
                case R.id.check_all:
                    /*选中所有子条目的按钮*/

                    if (isTouch) {
                        if (isChecked) {
                            adapter.isAllChecked(true);
                        } else {
                            adapter.isAllChecked(false);
                        }
                    }

                    break;
        }
    }

    /**
     * 每个每个选中购物车条目后的所有计算
     */
    private void refreshPrice() {
        // Rebinds this fragment as the delete callback each time, since the adapter may have been
        // replaced.
        adapter.bindDeleteCallBack(this);
        // Reads the total straight from the adapter, without waiting for a handler message.
        double allpri = adapter.getTotalPrice();
        allPrice.setText(StringUtils.getPrice(allpri));
    }

    /**
     * 点击删除的回调函数,如果只选择一个进行删除，那么点击“删除”直接会删除此选项
     *
     * @param position
     */
    @Override
    public void deletePosition(int position) {
        // Called by the adapter through DeleteCallBack for a single row. It posts at once, with no
        // confirm dialog.
        Log.e("jh", "删除的位置是-->" + position);
        List<String> list = new ArrayList<>();
        list.add(mData.get(position).getId());
        Map<String, Object> params = new HashMap<>();
        params.put("cartidList", list);
        deleteShopCartData(params);
        deleteCartBeanList.clear();
        // Filled after the request is issued, but before its success handler can run on this
        // thread, so removeAll still finds this item.
        deleteCartBeanList.add(mData.get(position));
    }

    /**
     * 监听事件,包含：1.编辑，2.结算，3.完成编辑 4.删除按钮
     */
    @Override
    @OnClick({R.id.settlement_btn, R.id.shopcar_del_btn, R.id.back_shopping, R.id.edit_btn, R.id.msg_shopping, R.id.edit_over_btn})
    public void onClick(View v) {
        // Reached both through the @OnClick bindings and through setOnClickListener(this) in init
        // for msgBtn and settlementBtn.
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/ShopCartFragment", "onClick", "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.msg_shopping:
                selGoNotifyCenterActivity();
                break;
            case R.id.back_shopping:
                getActivity().finish();
                break;
            case R.id.settlement_btn:
                // A logged-in user settles directly. A guest is shown the login footer and an
                // attempt is made with whatever is typed in it.
                if (UserInfo.getUserInfo(getActivity()).getLogin()) {
                    commitOrder();
                } else {
                    // The count check keeps the footer from being added twice. On the first tap
                    // both fields are usually empty, so toLogin's checks stop there and the tap
                    // mostly reveals the footer.
                    if (listView.getFooterViewsCount() == 0) {
                        listView.addFooterView(footView);
                    }
                    toLogin();
                }

                break;
            case R.id.edit_btn:
                // Edit mode opens only when the cart has items.
                if (mData.size() != 0) {
                    toggleStatu(true);
                }
                break;
            case R.id.edit_over_btn:
                // Leaving edit mode posts the quantities of every item, changed or not.
                toggleStatu(false);
                editShopCartData();
                break;

            case R.id.shopcar_del_btn:
                // final so the dialog callback can read it. It is filled only with checked items.
                final Map<String, Object> deleteMap = new HashMap<>();
                deleteCartBeanList.clear();
                List<String> deleteList = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isCheck()) {
                        deleteCartBeanList.add(mData.get(i));
                        deleteList.add(mData.get(i).getId());
                    }
                }
                // With nothing checked, no request or dialog appears, only a prompt.
                if (deleteList.size() > 0) {
                    deleteMap.put("cartidList", deleteList);
                    final ConfirmTipsDialog delDialog = new ConfirmTipsDialog(getActivity());
                    delDialog.show();
                    delDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                        @Override
                        public void onSure() {
                            deleteShopCartData(deleteMap);
                        }

                        @Override
                        public void onCancel() {
                            delDialog.dismiss();
                        }
                    });
                } else {
                    com.braderex.kdlibrary.utils.T.showShort(getActivity(), "请选择需要删除的商品");
                }

                break;
        }
    }

    /**
     * true shows the done button, the delete button and the adapter's add/subtract controls. It
     * hides edit, settle and the total; false reverses each of these.
     */
    private void toggleStatu(boolean isEdit) {

        editBtn.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        editOverBtn.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        shopcarDelBtn.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        settlementBtn.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        allPriceLl.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        if (isEdit) {
            adapter.showAddSubView();
        } else {
            adapter.dismissAddSubView();
        }
        // Redraws rows so the add/subtract controls appear or vanish at once.
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread and reloads the cart after an order is submitted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitOrder(SubmitOrderEvent event) {
        refreshData();
    }

    /**
     * 显示界面的具体内容
     */
    private void showShopcartView() {
        // Shown only after a non-empty load; the edit button stays hidden until then.
        settlement.setVisibility(View.VISIBLE);
        editBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 提交编辑后的商品数量
     */
    private void editShopCartData() {
        // One map per cart item, holding its cartid and its quantity as a string. For example,
        // quantity 2 is sent as "2".
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            Map<String, String> cartMap = new HashMap<>();
            cartMap.put("cartid", mData.get(i).getId());
            cartMap.put("goodsQuantity", String.valueOf(mData.get(i).getGoodsQuantity()));
            list.add(cartMap);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cartidList", list);
        // The response is not used; the local quantities are already what was sent.
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/orderapi/cartupdate", params).build().execute(new BeanCallback<BaseBean>(getActivity()) {
            @Override
            public void onSuccess(BaseBean response) {

            }
        });

    }

    /**
     * 删除数据
     *
     * @param deleteList
     */
    private void deleteShopCartData(Map<String, Object> deleteList) {
        // Local removal happens only in onSuccess; a failed request leaves mData unchanged.
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/orderapi/cartDelect", deleteList).build().execute(new BeanCallback<BaseBean>(getActivity()) {
            @Override
            public void onSuccess(BaseBean response) {
                // removeAll matches by CartBean.equals, so it drops the exact objects collected in
                // deleteCartBeanList.
                mData.removeAll(deleteCartBeanList);
                checkAll.setChecked(false);
                adapter.refresh(mData);
                checkAll.setChecked(false);
                // The total is read again from the adapter after the removal.
                refreshPrice();
                // Once the last item is gone, it leaves edit mode, hides the edit button again,
                // and shows the empty state with the same login-or-home action as showEmpty.
                if (mData.size() == 0) {
                    toggleStatu(false);
                    editBtn.setVisibility(View.GONE);
                    showEmpty(LoadingHelp.EmptyType.noShopCart, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/ShopCartFragment$8$1", "onClick", "onClick(Landroid/view/View;)V");
                            if (!UserInfo.getUserInfo(getContext()).getLogin()) {
                                gotoActivity(LoginActivity.class);
                            } else {
                                gotoActivity(MainActivity.class);
                            }
                        }
                    });
                }
            }
        });
    }

    private void getCapCode() {
        String tel = etTel.getText().toString().trim();
        // Sends a code only when CheckUtil accepts the trimmed phone number.
        if (CheckUtil.checkTel(getActivity(), tel)) {
            getCapCode(tel);
        }
    }

    private void getCapCode(String tel) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", tel);
        // Uses postNoToken because a guest has no token yet.
        OkHttpUtil.postNoToken(getActivity(), "openapi/V1/login/quickAuthCodeSend", params).build().execute(new BeanCallback<BaseBean>(getActivity()) {
            @Override
            public void onSuccess(BaseBean response) {
                com.braderex.kdlibrary.utils.T.showShort(getActivity(), R.string.send_cap_code_success);
            }
        });
    }

    private void toLogin() {
        String tel = etTel.getText().toString().trim();
        String capCode = etCap.getText().toString().trim();
        // Both the phone and the code must pass CheckUtil before the login request is sent.
        if (CheckUtil.checkTel(getActivity(), tel) && CheckUtil.checkCapCode(getActivity(), capCode)) {
            toLogin(tel, capCode);
        }
    }

    private void toLogin(String tel, String capCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", tel);
        params.put("authCode", capCode);
        OkHttpUtil.postNoToken(getActivity(), "openapi/V1/login/quick", params).build().execute(new BeanCallback<LoginBean>(getActivity()) {
            @Override
            public void onSuccess(LoginBean response) {
                // Stores the logged-in user before commitOrder runs, and clears search_history.
                // LoginEvent(true) notifies other subscribers of the login.
                UserInfo.getUserInfo(getActivity()).setUserBean(response.getData());
                PreferenceUtils.setString(getActivity(), "search_history", "");
                EventBus.getDefault().post(new LoginEvent(true));
                commitOrder();
            }
        });
    }

    //提交订单
    private void commitOrder() {
        //判断是否有被选中的商品，如果有，先跳到订单确定页面，如果没有就吐司，请选择商品
        int count = 0;
        // Counts checked items; a count of zero shows a prompt instead of opening the confirm
        // screen.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isCheck()) {
                count++;
            }
        }
        if (count > 0) {
            Intent intent1 = new Intent(getActivity(), OrderConfirmActivity.class);
            // Passes the whole list, checked and unchecked, as a Serializable extra, so every
            // CartBean must be serializable when the intent is written.
            intent1.putExtra("data", mData);
            // Type 1 goes to OrderConfirmActivity alongside the list.
            intent1.putExtra("type", 1);
            startActivity(intent1);
        } else {
            Toast.makeText(getActivity(), R.string.shopcar_prompt, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refreshData() {
        // Called by MainActivity through RefreshData and by onSubmitOrder; reloads the whole
        // cart from the server.
        initData();
    }

}
