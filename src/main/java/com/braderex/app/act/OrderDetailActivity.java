/*
 * Shows one order's details and lets the user pay for it or cancel it. onCreate binds the views
 * and reads refId, orderId and orderTag from the launching Intent. initDatas then fetches the
 * order through OrderAPI, and its callback passes the result to setData, which stores it in
 * orderDetail and fills the header, price, product list and button states. Most click handlers
 * read orderDetail, so cancelling, API payment, the progress row and the add buttons do nothing
 * until that fetch has finished. Paying either opens PaymentActivity or calls multiplePay;
 * cancelling calls removeMyOrder and closes the screen with RESULT_OK.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.OrderAPI;
import com.braderex.android.core.net.api.bean.ContractAddress;
import com.braderex.android.core.net.api.bean.OrderDetail;
import com.braderex.android.core.net.api.bean.OrderItem;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.bean.Transferee;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.MultiplePayResp;
import com.braderex.android.core.net.api.resp.OrderDetailResp;
import com.braderex.android.core.net.api.resp.RemoveMyOrderResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.OrderDetailProductListAdapter;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.entry.CheckProductProgressActivityEntry;
import com.braderex.app.act.entry.PaymentSelectcWayActivityEntry;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.listener.NoDoubleClickListener;
import com.braderex.app.act.utils.TimeUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 *
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Back button inside the title-bar include; onClick finishes the activity when it is tapped.
	 */
	private ImageButton ibReturn;

	public TextView tvOrderNumber;
	public Button btnIspayment;//订单状态
	public TextView tvTypeName;//渠道
	public TextView tvTradingTime;//交易时间
	public Button btnAddContractAddress;//添加收件人
	public Button btnAddTransfereeAddress;//添加受让人
	public ImageView ivSelectContact;
	public ImageView ivSelectTransferee;
	public LinearLayout rlSelectContractAddress;
	public LinearLayout rlSelectTransfereeAddress;
	public LinearLayout llAddress;
	public Button btnSave;
	public Button btnCancelOrder;
	public Button btnImmidiatePayment;
	public TextView tvSubtotalPrice;
	/**
	 * Copied from each fetched order in initDatas just before setData runs.
	 */
	public ContractAddress contractAddress;
	public LinearLayout llDefaultContract;
	public LinearLayout llDefaultTransferee;
	public Transferee transferee;
	public MyListView lvContractAddress;
	public MyListView lvTransfereeAddress;
	public TextView tvDefaultContractName;//收件人
	public TextView tvDefaultContractPhone;//收件人电话
	public TextView tvDefaultTransfereeName;//受让人
	public TextView tvDefaultTransfereeNameTitle;
	public TextView tvDefaultTransfereeIdentitycardTitle;
	public TextView tvDefaultTransfereeIdentitycard;//受让人身份证
	OrderDetailProductListAdapter adapter;
	public RelativeLayout rlProductProgress;
	public ListView lvProduct;
	public TextView tvNoRecord;
	public RelativeLayout rlConfirmContract;
	public RelativeLayout rlConfirmTransferee;
	public TextView tvComfirmContractAddTitle;
	public TextView tvComfirmTransfereeAddTitle;
	/**
	 * Expand state of the recipient list, starting true. The first tap shows the list with the
	 * down arrow and flips this to false; the second tap hides the list again with the up arrow.
	 */
	public boolean isSelectContact = true;
	public boolean isSelectTransferee = true;
	/**
	 * Replaced by the fetched order's items in setData. The product row click indexes this list by
	 * position, so it must hold the same list the adapter shows.
	 */
	public List<OrderItem> items = new ArrayList<OrderItem>();
	/**
	 * Null until the first fetch returns data; the cancel, pay, progress and add handlers check
	 * for null before using it.
	 */
	public OrderDetail orderDetail;
	/**
	 * Taken from the "refId" Intent extra, defaulting to 0. It picks the pay path: 1 opens
	 * PaymentActivity, and any other value goes through toPayment.
	 */
	public int refId;
	public String orderId;
	public String orderTag;

	protected LinearLayout ll_userInfo;
	protected TextView tv_name;
	protected TextView tv_phone;
	protected TextView tv_content;
	public TextView tvInvoice;//是否有发票
	private LinearLayout include;
	private TextView tvTitle;
	List<ContractAddress> listContract = null;
	List<Transferee> listTransferee = null;
	int lastContractAddressIndex = 0;
	int lastTransfereeAddress = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initviews has to run before anything else, because every later step uses the fields it
		// looks up in this layout.
		setContentView(R.layout.activity_order_detail_huiju);
		initviews();
		goneSikuViews();
		tvTitle.setText("订单详情");
		// The extras are read before initDatas because the fetch request is built from refId,
		// orderId and orderTag.
		refId = getIntent().getIntExtra("refId", 0);
		orderId = getIntent().getStringExtra("orderId");
		orderTag = getIntent().getStringExtra("orderTag");

		// Runs asynchronously; the views are filled later, from the listener callback.
		initDatas();

		initSelectAddress();

		initevents();
	}

	/**
	 * Title-bar views are looked up inside the other_include layout; all other views are looked up
	 * in the whole content view.
	 */
	public void initviews(){
		include = (LinearLayout) findViewById(R.id.other_include);
		tvTitle = (TextView) include.findViewById(R.id.head_title_row_textview);
		ibReturn = (ImageButton) include.findViewById(R.id.head_title_row_iamgeview);

		tvOrderNumber = (TextView) findViewById(R.id.order_detail_order_number);
		btnIspayment = (Button) findViewById(R.id.order_detail_ispayment);
		tvTypeName = (TextView) findViewById(R.id.order_detail_type_name);
		tvTradingTime = (TextView)findViewById(R.id.order_detail_trading_time);
		btnAddContractAddress = (Button) findViewById(R.id.order_detail_add_contract_address_button);
		btnAddTransfereeAddress = (Button) findViewById(R.id.order_detail_add_transferee_address_button);
		rlSelectContractAddress = (LinearLayout) findViewById(R.id.order_detail_select_contractaddress);
		rlSelectTransfereeAddress = (LinearLayout) findViewById(R.id.order_detail_select_transfereeaddress);
		btnSave = (Button) findViewById(R.id.order_detail_save_button);
		tvSubtotalPrice = (TextView) findViewById(R.id.order_detail_subtotal_price);
		btnCancelOrder = (Button) findViewById(R.id.order_detail_cancel_payment);
		btnImmidiatePayment = (Button) findViewById(R.id.order_detail_immediate_payment);
		lvContractAddress = (MyListView) findViewById(R.id.order_detail_contract_address_listview);
		lvTransfereeAddress = (MyListView) findViewById(R.id.order_detail_transferee_address_listview);
		llDefaultContract = (LinearLayout)findViewById(R.id.order_detail_confirm_contractaddress);
		llDefaultTransferee = (LinearLayout)findViewById(R.id.order_detail_confirm_transfereeaddress);
		tvDefaultContractName = (TextView)findViewById(R.id.order_detail_contract_list_default_name);
		tvDefaultContractPhone = (TextView) findViewById(R.id.order_detail_contract_list_default_phone);
		tvDefaultTransfereeName = (TextView) findViewById(R.id.order_detail_transferee_list_default_name);
		tvDefaultTransfereeIdentitycard = (TextView) findViewById(R.id.order_detail_transferee_list_default_identitycard);
		rlProductProgress = (RelativeLayout) findViewById(R.id.product_progress_ll);
		lvProduct = (ListView) findViewById(R.id.order_detail_product_listview);
		tvDefaultTransfereeNameTitle = (TextView) findViewById(R.id.order_detail_transferee_name_title);
		tvDefaultTransfereeIdentitycardTitle = (TextView) findViewById(R.id.order_detail_transferee_contact_title);
		tvNoRecord = (TextView) findViewById(R.id.order_detail_no_record);
		rlConfirmContract = (RelativeLayout) findViewById(R.id.order_detail_contract_confirm);
		rlConfirmTransferee = (RelativeLayout) findViewById(R.id.order_detail_transferee_confirm);
		tvComfirmContractAddTitle = (TextView) findViewById(R.id.orderDetail_confirm_contract_name_title);
		tvComfirmTransfereeAddTitle = (TextView) findViewById(R.id.orderDetail_confirm_trasferee_name_title);
		llAddress = (LinearLayout) findViewById(R.id.order_detail_address_ll);
		tvInvoice = (TextView) findViewById(R.id.order_detail_textview_invoice);
		ll_userInfo = (LinearLayout) findViewById(R.id.ll_userInfo);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_content = (TextView) findViewById(R.id.tv_content);
		ivSelectContact = (ImageView) findViewById(R.id.image_down_up);
		ivSelectTransferee = (ImageView) findViewById(R.id.imageview8);
	}

    /**
     * 是否司库要把某些布局设置成不展示
     */
    public void goneSikuViews() {

    }

	/**
	 * 刚进来隐藏默认收件人和受让人布局
	 */
	public void initSelectAddress() {
		llDefaultContract.setVisibility(View.GONE);
		llDefaultTransferee.setVisibility(View.GONE);
	}

	/**
	 * 添加全部的事件监听
	 */
	public void initevents() {
		// The activity handles most clicks itself and tells them apart by view id in onClick.
		ibReturn.setOnClickListener(this);
		rlSelectContractAddress.setOnClickListener(this);
		rlSelectTransfereeAddress.setOnClickListener(this);
		btnImmidiatePayment.setOnClickListener(this);
		rlProductProgress.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		// The add buttons go through NoDoubleClickListener, whose onNoDoubleClick forwards to the
		// matching handler.
		btnAddContractAddress.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				doClickAddContractAddress();
			}
		});
		btnAddTransfereeAddress.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				doClickAddTransfereeAddress();
			}
		});
		btnCancelOrder.setOnClickListener(this);

		//listview的条目的点击
		lvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Packs the callback arguments in order (parent, view, boxed position, boxed id)
				// and passes them, with the class name and method descriptor, to
				// MobileDispatcher.monitorListener before the normal handling.
				List<Object> args = new ArrayList<Object>();
				args.add(parent);
				args.add(view);
				args.add(Integer.valueOf(position));
				args.add(Long.valueOf(id));
				MobileDispatcher.monitorListener(args, "com/braderex/app/act/OrderDetailActivity$3", "onItemClick",
						"onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
				// A product whose typeId is 9 opens nothing. Any other product opens
				// ProductDetailsActivity with its product id and type.
				Product product = items.get(position).getProduct();
				if (product.getTypeId() != 9) {
					ProductDetailsActivityEntry.toActivity(context,
							product.getProductId(), product.getTypeId());
				}
			}
		});

	}

	@Override
	public void onClick(View view) {
		// Same monitorListener call as the row click, with the single view argument, made before
		// the switch.
		List<Object> args = new ArrayList<Object>();
		args.add(view);
		MobileDispatcher.monitorListener(args, "com/braderex/app/act/OrderDetailActivity", "onClick",
				"onClick(Landroid/view/View;)V");
		switch (view.getId()) {
			case R.id.head_title_row_iamgeview:
				//返回键
				finish();
				break;
			case R.id.order_detail_cancel_payment:
				// Asks for confirmation first. Only onSure reaches cancelOrder; onCancel just
				// dismisses the dialog.
				final ConfirmTipsDialog deleteDialog=new ConfirmTipsDialog(this);
                deleteDialog.show();
				deleteDialog.setTipsInfo(R.string.order_cancle_confirm);
                deleteDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                    @Override
                    public void onSure() {
                        cancelOrder();
                    }

                    @Override
                    public void onCancel() {
                        deleteDialog.dismiss();
                    }
                });
				break;
			case R.id.order_detail_immediate_payment:
				Log.e("id",""+refId);
				// refId 1 opens PaymentActivity with isDetails set to true and the intent's
				// orderId. Every other refId pays through the multiplePay request in toPayment.
				if (refId == 1) {
					Intent intent = new Intent(context, PaymentActivity.class);
					intent.putExtra("isDetails", true);
					intent.putExtra("orderId", orderId);
					startActivity(intent);
				} else {
					toPayment();
				}
				break;
			case R.id.order_detail_save_button:
				saveOrderDetailInfo();
				break;
			case R.id.order_detail_select_contractaddress:
				// The icon and visibility are set from the old flag, and only then is the flag
				// flipped. setMyListview gets 1 for the recipient list here and 2 for the
				// transferee list below.
				if (isSelectContact) {
					ivSelectContact.setImageResource(R.mipmap.jiaotao_down);
					lvContractAddress.setVisibility(View.VISIBLE);
				} else {
					ivSelectContact.setImageResource(R.mipmap.jiaotao_up);
					lvContractAddress.setVisibility(View.GONE);
				}
				isSelectContact = !isSelectContact;
				this.setMyListview(1);
				break;
			case R.id.order_detail_select_transfereeaddress:
				if (isSelectTransferee) {
					ivSelectTransferee.setImageResource(R.mipmap.jiaotao_down);
					lvTransfereeAddress.setVisibility(View.VISIBLE);
				} else {
					ivSelectTransferee.setImageResource(R.mipmap.jiaotao_up);
					lvTransfereeAddress.setVisibility(View.GONE);
				}
				isSelectTransferee = !isSelectTransferee;
				this.setMyListview(2);
				break;
			case R.id.product_progress_ll:
				// Ignored until the order has loaded, since the progress screen needs its order
				// id.
				if (orderDetail != null) {
					CheckProductProgressActivityEntry.toActivity(context,
							orderDetail.getOrderId());
				}
				break;
			default:
				break;
		}
	}

    /**
     * @param type 类型 1为 收件人
     */
	public void setMyListview(int type){

	}

	/**
	 * 保存数据
	 */
	public void saveOrderDetailInfo() {

	}

	/**
	 * 添加受让人地址
	 */
	public void doClickAddTransfereeAddress() {
		// Returns at once when no order has been loaded.
		if (orderDetail == null) {
			return;
		}
	}

	/**
	 * 添加收件人地址
	 */
	public void doClickAddContractAddress() {
		if (orderDetail == null) {
			return;
		}
	}

	/**
	 * 订单取消接口
	 */
	private void cancelOrder() {
		// The request uses the loaded order's refId, orderId and orderTag, not the Intent values,
		// plus the current user's token. On success it shows a toast, sets RESULT_OK for the
		// caller and closes the screen.
		if (orderDetail != null) {
			OrderAPI.getInstance(this).removeMyOrder(orderDetail.getRefId(),
					orderDetail.getOrderId(), orderDetail.getOrderTag(),
					UserInfo.getUserInfo(this).getToken(),
					new APIListener<RemoveMyOrderResp>() {

						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(RemoveMyOrderResp resp) {

							ToastHelper.alert(OrderDetailActivity.this,"订单已取消");
							setResult(RESULT_OK);
							finish();
						}

						@Override
						public void onFail(ApiException e) {

						}
					});
		}
	}

	/**
	 * 去支付
	 */
	private void toPayment() {
		// multiplePay takes a list, so the single loaded order is wrapped in a one-element list.
		List<OrderDetail> orderDetails = new ArrayList<OrderDetail>();
		orderDetails.add(orderDetail);
		if (orderDetail != null) {
			OrderAPI.getInstance(this).multiplePay(orderDetails,
					new APIListener<MultiplePayResp>() {

						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(MultiplePayResp resp) {
							// Checks the loaded order's amount, not the response's. Below 0.01
							// (for example 0.00), no payment method is needed: the user sees a
							// success toast and initDatas fetches the order again to refresh its
							// status.
							if (Double.valueOf(orderDetail.getAmount()) < 0.01) {
								ToastHelper.alert(context, "支付成功");
								initDatas();
							}else{
								// This local shadows the field. The name, ids and amount passed
								// below come from the order returned by multiplePay.
								OrderDetail orderDetail = resp.getData();					
								String name=orderDetail.getItems().get(0).getName();//商品名称
								// A null or empty first-item name is passed on as an empty string.
								if(TextUtils.isEmpty(name)){name="";};
								
								PaymentSelectcWayActivityEntry.toPaymentSelectWayActivity(OrderDetailActivity.this, orderDetail.getRefId(), orderDetail.getOrderId(), orderDetail.getOrderTag(),
										name, orderDetail.getAmount());
							}
						}

						@Override
						public void onFail(ApiException e) {
							ToastHelper.alert(OrderDetailActivity.this, "支付失败");
						}
					});
		}
	}

	/**
	 * 数据的初始化
	 */
	private void initDatas() {
		// The request is built from the Intent values stored in onCreate. Both callbacks update
		// views, so they expect the activity's views to still be in place.
		OrderAPI.getInstance(this).getOrderDetail(refId, orderId, orderTag, new APIListener<OrderDetailResp>() {

					@Override
					public void onStart() {

					}

					@Override
					public void onComplete(OrderDetailResp resp) {
						// onDestroy sets lvProduct to null, so a response that arrives after the
						// screen is destroyed is dropped here.
						if (lvProduct == null) {
							return;
						}
						OrderDetail od = resp.getData();
						if (od != null) {
							contractAddress = od.getContractAddress();
							transferee = od.getTransferee();
							// The pay button text is white when the status label equals 未付款 and
							// black for any other label.
							if (od.getStatusLabel().equals("未付款")) {
								btnImmidiatePayment.setTextColor(getResources().getColor(R.color.white));
							} else {
								btnImmidiatePayment.setTextColor(getResources().getColor(R.color.black));
							}
							setData(od);
							tvNoRecord.setVisibility(View.GONE);
						} else {
                            // A response with no data is handled like a failure: the no-record
                            // text shows, and the save, cancel and pay buttons are hidden.
                            tvNoRecord.setVisibility(View.VISIBLE);
                            btnSave.setVisibility(View.GONE);
                            btnCancelOrder.setVisibility(View.GONE);
                            btnImmidiatePayment.setVisibility(View.GONE);
                        }
					}

					@Override
					public void onFail(ApiException e) {
						tvNoRecord.setVisibility(View.VISIBLE);
						btnSave.setVisibility(View.GONE);
						btnCancelOrder.setVisibility(View.GONE);
						btnImmidiatePayment.setVisibility(View.GONE);
					}
				});
	}

	public void setData(OrderDetail od) {
		// Stored first, because setProductProgress, setCanPay and setInvoice below read the field
		// rather than the parameter.
		this.orderDetail = od;
		if (orderDetail != null) {
			String orderNumber = orderDetail.getOrderTag();
			// Each value replaces its view's text only when it is non-empty; otherwise the
			// layout's existing text stays.
			if (!TextUtils.isEmpty(orderNumber)) {
				tvOrderNumber.setText("订单号：" + orderNumber);
			}

			String ispayment = orderDetail.getStatusLabel();
			if (!TextUtils.isEmpty(ispayment)) {
				btnIspayment.setText(ispayment);
			}

			// 渠道名称由启动方传入
			String typeName = getIntent().getStringExtra("channel");
			if (!TextUtils.isEmpty(typeName)) {
				tvTypeName.setText(typeName);
			}

			String tradingTime = orderDetail.getTransTime();
			if (!TextUtils.isEmpty(tradingTime)) {
				// transTime must be a numeric string; a non-numeric one makes Long.parseLong throw
				// NumberFormatException.
				tvTradingTime.setText(TimeUtil.getStandardTime2(Long
						.parseLong(tradingTime)));
			}

			/**
			 * 不应该使用double类型的，要使用BigDecimal类型的
			 */
			double temp = od.getAmount();
			// The "0.00" pattern always gives two decimals and uses DecimalFormat's default
			// half-even rounding, e.g. 12.5 becomes 12.50, 3 becomes 3.00 and 0.125 becomes 0.12.
			// The result is never empty, so the check below always passes.
			NumberFormat nf = new DecimalFormat("0.00");
			String price = nf.format(temp);
			if (!TextUtils.isEmpty(price)) {
				tvSubtotalPrice.setText("￥" + price);
			}

			//订单中商品
			items = orderDetail.getItems();
			// A new adapter is created only when the order has at least one item. It takes the
			// order's refId along with the items.
			if (items != null && items.size() > 0) {
				adapter = new OrderDetailProductListAdapter(this,orderDetail.getRefId());
				adapter.setDatas(items);
				lvProduct.setAdapter(adapter);
			}

			// Called after the text fields are set; all three depend on orderDetail already being
			// assigned.
			setProductProgress();
			setCanPay();
			setInvoice();
		}
	}

    public void showUserInfo(OrderDetail orderDetail){
    }

	/**
	 * 设置发票信息
	 */
	public void setInvoice() {

	}

	private void setCanPay() {
		// Status codes are compared as strings. Any code other than "0" hides pay and cancel. Code
		// "4" also hides the add buttons (kept invisible so their space stays), both selector rows
		// and save, plus each confirm row whose address or transferee is missing. For example, "2"
		// hides only pay and cancel.
		if(!"0".equalsIgnoreCase(orderDetail.getStatusCode())){
			btnImmidiatePayment.setVisibility(View.GONE);
			btnCancelOrder.setVisibility(View.GONE);
		}
		if("4".equalsIgnoreCase(orderDetail.getStatusCode())){
			btnImmidiatePayment.setVisibility(View.GONE);
			btnCancelOrder.setVisibility(View.GONE);
			btnAddTransfereeAddress.setVisibility(View.INVISIBLE);
			btnAddContractAddress.setVisibility(View.INVISIBLE);
			rlSelectTransfereeAddress.setVisibility(View.GONE);
			rlSelectContractAddress.setVisibility(View.GONE);
			btnSave.setVisibility(View.GONE);
			if(orderDetail.getContractAddress() == null){
				rlConfirmContract.setVisibility(View.GONE);
			}
			if(orderDetail.getTransferee() == null){
				rlConfirmTransferee.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 设置产品进度
	 */
	public void setProductProgress() {
		// The progress row is always hidden here, so its click handler cannot be reached from this
		// screen.
		rlProductProgress.setVisibility(View.GONE);
	}

	public void setAddress(){
		// Requires orderDetail to be set. It fills the recipient's contact and phone, and hands
		// the transferee, if present, to setTransferee.
		if(orderDetail.getContractAddress() != null){
			String name = orderDetail.getContractAddress().contact;
			String phone = orderDetail.getContractAddress().phone;
			tvDefaultContractName.setText(name);
			tvDefaultContractPhone.setText(phone);
		}

		if(orderDetail.getTransferee() != null){
			setTransferee(orderDetail.getTransferee());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Clearing lvProduct makes a late initDatas callback return early instead of touching
		// views.
		lvProduct = null;
		adapter = null;
	}

	public void setTransferee(Transferee transferee){
		// Type 1 shows the name and ID card under the labels 受让人 and 身份证. Any other type shows the
		// name as the company name and the contact field under 联系人.
		if(transferee.type ==1 ){
			String name = transferee.name;
			String identitycard = transferee.identityCard;
			tvDefaultTransfereeNameTitle.setText("受  让  人");
			tvDefaultTransfereeIdentitycardTitle.setText("身份证");
			tvDefaultTransfereeName.setText(name);
			tvDefaultTransfereeIdentitycard.setText(identitycard);
		}else{
			String name = transferee.name;
			String identitycard = transferee.contact;
			tvDefaultTransfereeNameTitle.setText("公司名称");
			tvDefaultTransfereeIdentitycardTitle.setText("联  系  人");
			tvDefaultTransfereeName.setText(name);
			tvDefaultTransfereeIdentitycard.setText(identitycard);
		}
	}
}
