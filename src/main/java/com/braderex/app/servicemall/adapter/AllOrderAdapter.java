/*
 * Binds a list of sub-orders to rows of an order list, building each row from a recycled layout
 * plus one nested row per good that is not a package item, then choosing the action panel from the
 * status label CommonUtiles.getOrderType returns. Rows labelled 待支付 get a countdown to a deadline
 * 24 hours after creation. Those timers live in mapDown, keyed by the row's time TextView, so
 * rebinding a row cancels its old timer and cancelAllTimers stops them all. Action buttons either
 * call server endpoints through OkHttpUtil or open other activities. A successful delete or cancel
 * removes the item from the list given to the constructor and refreshes the adapter.
 */
package com.braderex.app.servicemall.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.servicemall.act.AgreementActivity;
import com.braderex.app.servicemall.act.ApplyRefundActivity;
import com.braderex.app.servicemall.act.FaPiaoInfActivity;
import com.braderex.app.servicemall.act.PayOrderActivity;
import com.braderex.app.servicemall.act.ShopCartActivity;
import com.braderex.app.servicemall.bean.NewOrderListBean;
import com.braderex.app.servicemall.bean.RefundFaPiaoBean;
import com.braderex.app.servicemall.event.RefundSuccessEvent;
import com.braderex.app.servicemall.utils.CommonUtiles;
import member.view.AutoNextLineLinearlayout;
import com.braderex.app.utils.CommonUtil;
import com.braderex.app.utils.DensityUtil;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * The hosting list calls getCount and getView, and each bound row attaches click handlers that
 * capture the row's position and the shared list.
 */
public class AllOrderAdapter extends BaseAdapter{
	private CountDownTimer timer;
	/**
	 * Maps each row's nopay_time TextView to the countdown currently writing into it. A recycled
	 * row keeps the same TextView, so the entry found there on rebind is the timer to cancel.
	 */
	private Map<TextView, CountDownUtil> mapDown = new HashMap<>();
	private Context mContext;
	/**
	 * This is the same list object the caller passed in, with no copy made, so removals done after
	 * a delete or cancel also change the caller's list. getCount needs it to be non-null.
	 */
	private ArrayList<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean> shopList;

	public AllOrderAdapter(Context context,
			ArrayList<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean> shopList) {
		mContext = context;
		this.shopList = shopList;
	}

	@Override
	public int getCount() {
		return shopList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so row data is read from shopList by index rather than
		// through this method.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHold viewHold;
		// A new row is inflated and its child views are looked up once, then cached in a ViewHold
		// stored as the row's tag. A recycled row reuses those references instead of looking them
		// up again.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.adapter_buyer_orderlist, null);
			viewHold = new ViewHold();
			viewHold.select_shape = (TextView) convertView
					.findViewById(R.id.select_shape);
			viewHold.source_type = (TextView) convertView
					.findViewById(R.id.source_type);
			viewHold.orderlist_type = (TextView) convertView
					.findViewById(R.id.orderlist_type);
			viewHold.orderlist_shop = (TextView) convertView
					.findViewById(R.id.orderlist_shop);
			viewHold.orderlist_price = (TextView) convertView
					.findViewById(R.id.orderlist_price);
			viewHold.fapiao_shengqing = (TextView) convertView
					.findViewById(R.id.fapiao_shengqing);
			viewHold.look_contract = (TextView) convertView
					.findViewById(R.id.look_contract);
			viewHold.shengqing_tuiqian = (TextView) convertView
					.findViewById(R.id.shengqing_tuiqian);
			viewHold.nopay_time = (TextView) convertView
					.findViewById(R.id.nopay_time);
			viewHold.pay_money = (TextView) convertView
					.findViewById(R.id.pay_money);
			viewHold.chongqing_pay = (TextView) convertView
					.findViewById(R.id.chongqing_pay);
			viewHold.delete_order = (TextView) convertView
					.findViewById(R.id.delete_order);
			viewHold.orderlist_shop_list = (LinearLayout) convertView
					.findViewById(R.id.orderlist_shop_list);
			viewHold.orderlis_type = (LinearLayout) convertView
					.findViewById(R.id.orderlis_type);
			viewHold.orderlist_type_ing = (LinearLayout) convertView
					.findViewById(R.id.orderlist_type_ing);
			viewHold.orderlist_type_nopay = (LinearLayout) convertView
					.findViewById(R.id.orderlist_type_nopay);
			viewHold.orderlist_type_cancle = (LinearLayout) convertView
					.findViewById(R.id.orderlist_type_cancle);
			viewHold.nopay_delete = (TextView) convertView
					.findViewById(R.id.nopay_delete);
			viewHold.orderlist_item_line = convertView
					.findViewById(R.id.orderlist_item_line);
			viewHold.iv_more = (ImageView) convertView
					.findViewById(R.id.iv_more);
			convertView.setTag(viewHold);
		} else {
			viewHold = (ViewHold) convertView.getTag();
		}

		// Every visibility and text below must be set on each bind, because a recycled row still
		// shows whatever its previous position left behind.
		final NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean subOrderDTOSBean = shopList
				.get(position);
			
				// Shop type "0" shows the contract link. The status branches further down may
				// override this for 进行中 and 待确认 rows.
				if (subOrderDTOSBean.getShopType().equals("0")){
					viewHold.look_contract.setVisibility(View.VISIBLE);
				}else{
					viewHold.look_contract.setVisibility(View.GONE);
				}
				
				// Status 1 or 5 hides the more icon and blanks the shop name. Any other status
				// shows getShopName and the icon.
				if (subOrderDTOSBean.getStatus() == 1 ||
						subOrderDTOSBean.getStatus() == 5){
					viewHold.iv_more.setVisibility(View.GONE);
					viewHold.source_type.setText("");
				}else{
					viewHold.source_type.setText(subOrderDTOSBean.getShopName());
					viewHold.iv_more.setVisibility(View.VISIBLE);
				}
				viewHold.orderlist_type.setText(CommonUtiles.getOrderType(Integer.valueOf(subOrderDTOSBean.getStatus()), mContext));
				// Sums the counts of the goods, skipping package items. For example, goods with
				// counts 2 and 3 plus a package item with count 1 give 5, shown as "共5件商品 合计：".
				int count = 0;
				for ( int j = 0;j<subOrderDTOSBean.getGoodInsts().size();j++){
				if (subOrderDTOSBean.getGoodInsts().get(j)
							.getIstaocan()) {
						continue;
					}
					count += subOrderDTOSBean.getGoodInsts().get(j)
							.getCount();
				}

				viewHold.orderlist_shop.setText("共" + count + "件商品 合计：");
				viewHold.orderlist_price.setText("¥"
						+ subOrderDTOSBean.getPayAmount());

				// Visibility of select_shape is only decided when shopType is non-null. With a
				// null type, the recycled row keeps its earlier setting.
				if (subOrderDTOSBean.getShopType() != null) {
					// The badge shows only when all three checks hold: getPerfectOrder returns
					// true for isDoubleAdvance, shopType is not "1", and orderType is not 2.
					if (CommonUtiles.getPerfectOrder(subOrderDTOSBean
							.getIsDoubleAdvance())
							&& !subOrderDTOSBean.getShopType().equals(
									"1"
							) && subOrderDTOSBean.getOrderType()!=2 ) {
						viewHold.select_shape.setVisibility(View.VISIBLE);
					} else {
						viewHold.select_shape.setVisibility(View.GONE);
					}
				}

				// Clears the goods rows added by the previous bind. Without this, a recycled row
				// would stack new goods under the old ones.
				viewHold.orderlist_shop_list.removeAllViews();
				if (subOrderDTOSBean.getGoodInsts() != null
						&& subOrderDTOSBean.getGoodInsts().size() != 0) {
					for (int j = 0; j < subOrderDTOSBean
							.getGoodInsts().size(); j++) {
						NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean goodInstsBean = subOrderDTOSBean
								.getGoodInsts().get(j);
						// Package items are left out of the nested list, matching how the total
						// count above skips them.
						if (goodInstsBean.getIstaocan()) {
							continue;
						}
						View view = View.inflate(mContext,
								R.layout.adapter_orderlist_item, null);
						ImageView orderlist_item_icon = (ImageView) view
								.findViewById(R.id.orderlist_item_icon);
						TextView orderlist_item_title = (TextView) view
								.findViewById(R.id.orderlist_item_title);
						TextView orderlist_item_price = (TextView) view
								.findViewById(R.id.orderlist_item_price);
						TextView orderlist_item_before_price = (TextView) view
								.findViewById(R.id.orderlist_item_before_price);
						TextView orderlist_item_number = (TextView) view
								.findViewById(R.id.orderlist_item_number);
						LinearLayout all_content = (LinearLayout) view
								.findViewById(R.id.all_content);
						View view_line = view.findViewById(R.id.item_line);
						AutoNextLineLinearlayout all_label = (AutoNextLineLinearlayout) view
								.findViewById(R.id.all_label);

						// Each tag becomes a coloured chip from newTextView. With no tags, the
						// label area turns INVISIBLE, which keeps its space, rather than GONE.
						if (goodInstsBean.getTags() != null
								&& goodInstsBean.getTags().size() != 0) {
							for (int i = 0; i < goodInstsBean
									.getTags().size(); i++) {
								all_label
										.addView(newTextView(goodInstsBean
												.getTags().get(i).getName()));
							}
						} else {
							all_label.setVisibility(View.INVISIBLE);
						}
						if (goodInstsBean.getPropertys() != null
								&& goodInstsBean.getPropertys().size() != 0) {
							for (int i = 0; i < goodInstsBean
									.getPropertys().size(); i++) {
								String keyName = goodInstsBean
										.getPropertys().get(i).getName();
								String valueName = goodInstsBean
										.getPropertys().get(i).getValue();
								// A property is only shown when its name is non-null; a null value
								// still appears as the text "null" after the colon. all_content
								// becomes visible on the first named property.
								if (keyName != null) {
									all_content
											.setVisibility(View.VISIBLE);
									all_content
											.addView(newTextViewContent(keyName
													+ " : "
													+ valueName));
								}
							}
						} else {
							all_content.setVisibility(View.INVISIBLE);
						}

						// 特价模块
						NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.ExtInfosBean extInfos = goodInstsBean.getExtInfos();
						// With no ext info, or with both special prices null, only goodsPrice is
						// shown and the original-price text and its line are hidden.
						if (null != extInfos) {
							if (null == extInfos.getMemberPrice() && null == extInfos.getActivityPrice()) {
								orderlist_item_price.setText("¥"
										+ goodInstsBean.getGoodsPrice());
								orderlist_item_before_price.setVisibility(View.INVISIBLE);
								view_line.setVisibility(View.INVISIBLE);
							} else {
								view_line.setVisibility(View.VISIBLE);
								orderlist_item_before_price.setText("¥"
										+ goodInstsBean.getGoodsPrice());
								// When both prices are present, the activity price is written
								// second and wins. For example, goodsPrice 100, memberPrice 90 and
								// activityPrice 80 show ¥80, with ¥100 as the original price.
								if (null != extInfos.getMemberPrice()) {
									orderlist_item_price.setText(
											"¥" + extInfos.getMemberPrice()
									);
								}
								if (null != extInfos.getActivityPrice()) {
									orderlist_item_price.setText(
											"¥" + extInfos.getActivityPrice()
									);
								}
							}
						} else {
							orderlist_item_price.setText("¥"
									+ goodInstsBean.getGoodsPrice());
							orderlist_item_before_price.setVisibility(View.INVISIBLE);
							view_line.setVisibility(View.INVISIBLE);
						}

						ImageUtil.loadPicByIv(mContext, goodInstsBean
								.getGoodsPic(), orderlist_item_icon);

						orderlist_item_title.setText(goodInstsBean
								.getGoodsName());
						orderlist_item_number.setText("×"
								+ goodInstsBean.getCount());
						// 调整价格下方的线长短
						int PriceWidth = CommonUtil
								.getWidth(orderlist_item_before_price);
						// The 1dp line takes the width CommonUtil.getWidth reports for the
						// original-price text and sits at the parent's right edge, centred
						// vertically, so it matches that text's length.
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
								PriceWidth,
								DensityUtil.dip2px(mContext, 1));
						params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						params.addRule(RelativeLayout.CENTER_VERTICAL);
						view_line.setLayoutParams(params);

						viewHold.orderlist_shop_list.addView(view);
					}
				}

				// Chooses the action panel from the localized label rather than the raw status. A
				// label matching none of the branches changes none of the panels, so a recycled
				// row keeps its previous panel state.
				String orderType = CommonUtiles.getOrderType(subOrderDTOSBean.getStatus(), mContext);
				// Completed orders hide the whole action area, including the orderlis_type
				// container.
				if ("已完成".equals(orderType)) {
					viewHold.orderlist_type_ing.setVisibility(View.GONE);
					viewHold.orderlist_type_nopay.setVisibility(View.GONE);
					viewHold.orderlist_type_cancle.setVisibility(View.GONE);
					viewHold.orderlis_type.setVisibility(View.GONE);
				} else if (("进行中").equals(orderType)) {
					// 进行中状态,显示退款状态
					viewHold.orderlist_type_ing.setVisibility(View.VISIBLE);
					viewHold.orderlist_type_cancle.setVisibility(View.GONE);
					viewHold.orderlist_type_nopay.setVisibility(View.GONE);
						viewHold.fapiao_shengqing.setVisibility(View.GONE);
					// Both outcomes hide the refund button; the refundStatus check below is what
					// can make it visible again.
					if(!subOrderDTOSBean.getShopType().equals("3")){
						viewHold.shengqing_tuiqian.setVisibility(View.GONE);
					}else{
						viewHold.shengqing_tuiqian.setVisibility(View.GONE);
					}
					// The shop type is trimmed before the empty check, so a blank type such as " "
					// hides both the invoice and contract links. In the other cases, only type "0"
					// shows the contract link.
					if (TextUtils.isEmpty(subOrderDTOSBean.getShopType().trim())){
						viewHold.fapiao_shengqing.setVisibility(View.GONE);
						viewHold.look_contract.setVisibility(View.GONE);
					}else{
						if (subOrderDTOSBean.getShopType().equals("0")){
							viewHold.fapiao_shengqing.setVisibility(View.GONE);
							viewHold.look_contract.setVisibility(View.VISIBLE);
						}else{
							viewHold.fapiao_shengqing.setVisibility(View.GONE);
							viewHold.look_contract.setVisibility(View.GONE);
						}
					}
					// 退款状态：1:可申请，2：退款进行中，3：退款完成
					int refundStatus = subOrderDTOSBean.getRefundStatus();
					// Refund status 2 shows 退款中 and status 3 shows 退款完成. Status 1 sets the 申请退款
					// text but keeps the button hidden, and any other value keeps it hidden.
					if (refundStatus == 2) {
						viewHold.shengqing_tuiqian.setText("退款中");
						viewHold.shengqing_tuiqian.setVisibility(View.VISIBLE);
					} else if (refundStatus == 3) {
						viewHold.shengqing_tuiqian.setText("退款完成");
						viewHold.shengqing_tuiqian.setVisibility(View.VISIBLE);
					} else if (refundStatus == 1) {
						viewHold.shengqing_tuiqian.setText("申请退款");
						viewHold.shengqing_tuiqian.setVisibility(View.GONE);
					}
					// The 进行中 and 待确认 branches both share the same handlers for the invoice,
					// contract and refund buttons.
					orderListIngClick(viewHold, shopList, position);
				} else if (("待支付").equals(orderType)) {
					// 待支付状态,显示支付按钮,删除按钮
					viewHold.orderlist_type_nopay.setVisibility(View.VISIBLE);
					viewHold.orderlist_type_ing.setVisibility(View.GONE);
					viewHold.orderlist_type_cancle.setVisibility(View.GONE);
					// The deadline is 24 hours after creation (1000*60*60*24 = 86,400,000 ms). For
					// an order created 23 hours ago, restTime is 3,600,000 ms, so the first tick
					// shows 3600 seconds formatted.
					long createTime = subOrderDTOSBean.getCreateTime();
					long endTime = createTime + 1000*60*60*24;
					long currentTimeMillis = System.currentTimeMillis();
					// 剩余时间,单位毫秒
					long restTime = endTime - currentTimeMillis;
					// Cancels the timer left on this TextView by a previous bind, so that two
					// timers never write to the same row at once.
					CountDownUtil countDownUtil = mapDown
							.get(viewHold.nopay_time);
					if (countDownUtil != null) {
						countDownUtil.cancel();
					}

					// Ticks once per second. If restTime is zero or negative, CountDownTimer.start
					// calls onFinish at once, so the row shows 订单已过期 and the pay button becomes
					// invisible.
					CountDownUtil countdown = new CountDownUtil(restTime, 1000, viewHold.nopay_time,viewHold.pay_money);

					countdown.start();
					// Replaces any earlier map entry for this TextView, keeping at most one timer
					// per row view in mapDown.
					mapDown.put(viewHold.nopay_time, countdown);
					orderListWaitPayClick(viewHold, shopList, position);
				} else if (("已取消").equals(orderType)) {
					// Cancelled orders show the panel with the reorder and delete buttons.
					viewHold.orderlist_type_cancle.setVisibility(View.VISIBLE);
					viewHold.orderlist_type_nopay.setVisibility(View.GONE);
					viewHold.orderlist_type_ing.setVisibility(View.GONE);
					orderListCancleClick(viewHold, shopList, position);
				} else if (("待确认").equals(orderType)) {
					// Awaiting-confirmation rows reuse the in-progress panel, with the invoice,
					// refund and contract buttons all hidden.
					viewHold.orderlist_type_ing.setVisibility(View.VISIBLE);
					viewHold.orderlist_type_cancle.setVisibility(View.GONE);
					viewHold.orderlist_type_nopay.setVisibility(View.GONE);
					viewHold.fapiao_shengqing.setVisibility(View.GONE);
					viewHold.shengqing_tuiqian.setVisibility(View.GONE);
					viewHold.look_contract.setVisibility(View.GONE);
					orderListIngClick(viewHold, shopList, position);
					
				}
				
				// Hides the separator under the last row only.
				if (shopList.size() - 1 == position) {
					viewHold.orderlist_item_line.setVisibility(View.GONE);
				} else {
					viewHold.orderlist_item_line.setVisibility(View.VISIBLE);
				}
			

		return convertView;
	}

	/**
	 * Holds the child views looked up once per inflated row. It is stored as the row's tag and
	 * reused on every later bind of that view.
	 */
	private class ViewHold {
		TextView source_type;
		ImageView iv_more;
		TextView orderlist_type;
		TextView orderlist_shop;
		TextView orderlist_price;
		TextView fapiao_shengqing;
		TextView look_contract;
		TextView shengqing_tuiqian;
		TextView pay_money;
		
		TextView nopay_time;
		TextView chongqing_pay;
		TextView delete_order;
		LinearLayout orderlist_shop_list;
		TextView select_shape;
		LinearLayout orderlis_type;
		LinearLayout orderlist_type_ing;
		LinearLayout orderlist_type_nopay;
		LinearLayout orderlist_type_cancle;
		View orderlist_item_line;
		TextView nopay_delete;

	}
	// 已取消状态点击事件
	private void orderListCancleClick(final ViewHold viewHold,
			final ArrayList<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean>  shopList,
			final int position) {
		// Reorder posts the sub-order id as mainOrderId to addOrderToCart, and opens the cart
		// screen only after a successful response.
		viewHold.chongqing_pay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				List<Object> args = new ArrayList<Object>();
				args.add(v);
				// Each click handler here first passes its clicked view to
				// MobileDispatcher.monitorListener, together with a fixed handler identifier and
				// method signature, before doing its own work.
				MobileDispatcher.monitorListener(args, "com/braderex/app/servicemall/adapter/AllOrderAdapter$1", "onClick",
						"onClick(Landroid/view/View;)V");
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("mainOrderId", shopList.get(position).getId());
				OkHttpUtil.postByTokenAndShowLoading(mContext,
						"openapi/V1/cart/addOrderToCart", map).build()
						.execute(new BeanCallback<BaseBean>(mContext) {

							@Override
							public void onSuccess(BaseBean response) {
								Intent intent = new Intent(mContext,
										ShopCartActivity.class);
								mContext.startActivity(intent);
							}
						});
			}
		});

		// Delete first asks for confirmation in a custom dialog. The confirm button hands that
		// dialog to orderListItemDelete, which dismisses it once the request ends.
		viewHold.delete_order.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				List<Object> args = new ArrayList<Object>();
				args.add(v);
				MobileDispatcher.monitorListener(args, "com/braderex/app/servicemall/adapter/AllOrderAdapter$2", "onClick",
						"onClick(Landroid/view/View;)V");
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
						R.style.dialog);
				View view = View.inflate(mContext, R.layout.my_release_dialog,
						null);
				builder.setView(view);
				final AlertDialog alertDialog = builder.create();
				TextView dialog_cancle = (TextView) view
						.findViewById(R.id.dialog_cancle);
				TextView dialog_delete = (TextView) view
						.findViewById(R.id.dialog_delete);
				TextView text_title = (TextView) view
						.findViewById(R.id.text_title);
				dialog_cancle.setTextColor(mContext.getResources().getColor(
						R.color.set_head));
				dialog_delete.setTextColor(mContext.getResources().getColor(
						R.color.set_head));
				text_title.setText("确定要删除这个订单？");
				dialog_cancle.setText("取消");
				dialog_delete.setText("确定");
				dialog_cancle.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						List<Object> args = new ArrayList<Object>();
						args.add(v);
						MobileDispatcher.monitorListener(args, "com/braderex/app/servicemall/adapter/AllOrderAdapter$2$1",
								"onClick", "onClick(Landroid/view/View;)V");
						alertDialog.dismiss();
					}
				});
				dialog_delete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						List<Object> args = new ArrayList<Object>();
						args.add(v);
						MobileDispatcher.monitorListener(args, "com/braderex/app/servicemall/adapter/AllOrderAdapter$2$2",
								"onClick", "onClick(Landroid/view/View;)V");
						String mainOrderNo = shopList.get(position)
								.getMainOrderNo();
						orderListItemDelete(mainOrderNo, shopList, position,
								alertDialog);
					}
				});
				alertDialog.show();
			}
		});
	}
	/**
	 * Posts mainOrderNo to delOrder. Only a successful response changes local state: the item at
	 * position is removed, the list refreshes, and a RefundSuccessEvent is posted on the default
	 * EventBus.
	 */
	private void orderListItemDelete(String mainOrderNo,
                                     final ArrayList<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean> shopList, final int position, final Dialog dialog) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mainOrderNo", mainOrderNo);
		OkHttpUtil.postByTokenAndShowLoading(mContext,
				"openapi/V1/orderapi/delOrder", map).build()
				.execute(new BeanCallback<BaseBean>(mContext) {

					@Override
					public void onSuccess(BaseBean response) {
						// The position was captured when the row was bound, so it must still point
						// at the same item in shopList when the response arrives.
						shopList.remove(position);
						AllOrderAdapter.this.notifyDataSetChanged();
						dialog.dismiss();
						ToastUtil.showToast("删除成功");
						EventBus.getDefault().post(new RefundSuccessEvent());
					}

					@Override
					public void onError(int code, String message) {
						// On error, the dialog is dismissed and a failure toast shown, with the
						// list left unchanged.
						super.onError(code, message);
						dialog.dismiss();
						ToastUtil.showToast("删除失败");
					}
				});
	}

	// 立即付款和取消订单点击事件
	private void orderListWaitPayClick(ViewHold viewHold,
			final ArrayList<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean>  shopList,
			final int position) {
		viewHold.pay_money.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Object> args = new ArrayList<Object>();
				args.add(v);
				MobileDispatcher.monitorListener(args, "com/braderex/app/servicemall/adapter/AllOrderAdapter$4", "onClick",
						"onClick(Landroid/view/View;)V");
				// Reads the item at click time and passes its mainOrderNo as a string. payAmount
				// must parse as a double, or Double.parseDouble throws before the payment screen
				// opens.
				NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean subOrderDTOSBean = shopList
						.get(position);
				// 跳对应页面
				Intent intent = new Intent(mContext, PayOrderActivity.class);
				intent.putExtra("orderId", subOrderDTOSBean.getMainOrderNo()+"");
				intent.putExtra("payAmount",
						Double.parseDouble(subOrderDTOSBean.getPayAmount()));
				mContext.startActivity(intent);
			}
		});
		// Cancelling an unpaid order uses the same confirmation dialog layout, but posts to
		// cancelOrder instead.
		viewHold.nopay_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				List<Object> args = new ArrayList<Object>();
				args.add(v);
				MobileDispatcher.monitorListener(args, "com/braderex/app/servicemall/adapter/AllOrderAdapter$5", "onClick",
						"onClick(Landroid/view/View;)V");
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
						R.style.dialog);
				View view = View.inflate(mContext, R.layout.my_release_dialog,
						null);
				builder.setView(view);
				final AlertDialog alertDialog = builder.create();
				TextView dialog_cancle = (TextView) view
						.findViewById(R.id.dialog_cancle);
				TextView dialog_delete = (TextView) view
						.findViewById(R.id.dialog_delete);
				TextView text_title = (TextView) view
						.findViewById(R.id.text_title);
				dialog_cancle.setTextColor(mContext.getResources().getColor(
						R.color.set_head));
				dialog_delete.setTextColor(mContext.getResources().getColor(
						R.color.set_head));
				text_title.setText("确定要取消这个订单？");
				dialog_cancle.setText("取消");
				dialog_delete.setText("确定");
				dialog_cancle.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						List<Object> args = new ArrayList<Object>();
						args.add(v);
						MobileDispatcher.monitorListener(args, "com/braderex/app/servicemall/adapter/AllOrderAdapter$5$1",
								"onClick", "onClick(Landroid/view/View;)V");
						alertDialog.dismiss();
					}
				});
				dialog_delete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						List<Object> args = new ArrayList<Object>();
						args.add(v);
						MobileDispatcher.monitorListener(args, "com/braderex/app/servicemall/adapter/AllOrderAdapter$5$2",
								"onClick", "onClick(Landroid/view/View;)V");
						NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean subOrderDTOSBean = shopList
								.get(position);
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("mainOrderNo", subOrderDTOSBean.getMainOrderNo()+"");
						OkHttpUtil.postByTokenAndShowLoading(mContext,
								"openapi/V1/orderapi/cancelOrder", map).build()
								.execute(new BeanCallback<BaseBean>(mContext) {

									@Override
									public void onSuccess(BaseBean response) {
										ToastUtil.showToast("取消成功");
										// Only the success callback is handled here. It removes
										// the cancelled item and refreshes, so the row and its
										// timer key are rebound to whichever item now sits at that
										// position.
										shopList.remove(position);
										AllOrderAdapter.this
												.notifyDataSetChanged();
										alertDialog.dismiss();
									}
								});
					}
				});
				alertDialog.show();
			}
		});

		}
	// 进行中点击事件
	private void orderListIngClick(ViewHold viewHold,
			final ArrayList<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean>  list, final int position) {
		// Requests invoice info for the sub-order id, and opens the invoice screen only when the
		// response carries non-null data. The screen receives the whole response, the pay amount
		// and the id.
		viewHold.fapiao_shengqing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Object> args = new ArrayList<Object>();
				args.add(v);
				MobileDispatcher.monitorListener(args, "com/braderex/app/servicemall/adapter/AllOrderAdapter$6", "onClick",
						"onClick(Landroid/view/View;)V");

				Map<String, Object> map = new HashMap<String, Object>();
				map.put("subOrderId", list.get(position).getId());
				OkHttpUtil.postByTokenAndShowLoading(mContext,
						"openapi/V1/orderapi/getInvoiceInfo", map).build().execute(
								new BeanCallback<RefundFaPiaoBean>(mContext) {

									@Override
									public void onSuccess(
											RefundFaPiaoBean response) {
										if (response.getData() != null) {
											Intent intent = new Intent(mContext,
													FaPiaoInfActivity.class);
											intent.putExtra("fapiaoDetail",
													response);
											intent.putExtra("fapiaoprice",
													list.get(position)
															.getPayAmount()
															+ "");
											intent.putExtra("subOrderId",list.get(position).getId()+"");
											mContext.startActivity(intent);
										}
									}
								});
			}
		});
		viewHold.look_contract.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Object> args = new ArrayList<Object>();
				args.add(v);
				MobileDispatcher.monitorListener(args, "com/braderex/app/servicemall/adapter/AllOrderAdapter$7", "onClick",
						"onClick(Landroid/view/View;)V");
				// The contract screen receives the sub-order id as heTongId, appended to an empty
				// string to pass it as a String.
				String id = list.get(position).getId();
				Intent intent = new Intent(mContext, AgreementActivity.class);
				intent.putExtra("heTongId", id+"");
				mContext.startActivity(intent);
			}
		});

		// The action depends on the refundStatus read when the button is clicked. Statuses 2 and 3
		// only show a toast, status 1 opens the refund form, and any other value does nothing.
		viewHold.shengqing_tuiqian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Object> args = new ArrayList<Object>();
				args.add(v);
				MobileDispatcher.monitorListener(args, "com/braderex/app/servicemall/adapter/AllOrderAdapter$8", "onClick",
						"onClick(Landroid/view/View;)V");
				NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean subOrderDTOSBean = list
						.get(position);
				int refundStatus = subOrderDTOSBean.getRefundStatus();
				if (refundStatus == 2) {
					ToastUtil.showToast("退款进行中");
				} else if (refundStatus == 3) {
					ToastUtil.showToast("退款已完成");
				} else if (refundStatus == 1) {
					Intent intent = new Intent(mContext,
							ApplyRefundActivity.class);
					intent.putExtra("refundGoodsList_id", subOrderDTOSBean.getId()+"");
					mContext.startActivity(intent);
				}
			}
		});
		}
	

	/**
	 * A per-row countdown that writes the remaining time into nopay_time and shows or hides the
	 * pay button. It keeps running until it finishes or is cancelled.
	 */
	public class CountDownUtil extends CountDownTimer {
		private TextView nopay_time;
		private TextView nopay_money;//支付金额

		/**
		 * @param millisInFuture
		 *            The number of millis in the future from the call to
		 *            {@link #start()} until the countdown is done and
		 *            {@link #onFinish()} is called.
		 * @param countDownInterval
		 *            The interval along the way to receive
		 *            {@link #onTick(long)} callbacks.
		 */
		public CountDownUtil(long millisInFuture, long countDownInterval,
				TextView view, TextView money) {
			// millisInFuture is the time left until the deadline, computed in getView, and
			// countDownInterval is 1000 ms.
			super(millisInFuture, countDownInterval);
			this.nopay_time = view;
			this.nopay_money=money;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Converts the remaining time to whole seconds before formatting, so 3,599,500 ms
			// shows as 3599 seconds. A value of 0 is treated the same way as finishing.
			if (millisUntilFinished != 0) {
				// 毫秒转换为秒
				String hms = CommonUtiles
						.formatTimeBySecond(millisUntilFinished / 1000);
				nopay_time.setText("支付剩余时间：" + hms);
				nopay_money.setVisibility(View.VISIBLE);
			} else {
				nopay_time.setText("订单已过期");
				nopay_money.setVisibility(View.INVISIBLE);
			}
		}

		// 倒计时完成后回调
		@Override
		public void onFinish() {
			// When the countdown ends, the row is marked expired and the pay button becomes
			// invisible, keeping its space.
			nopay_time.setText("订单已过期");
			nopay_money.setVisibility(View.INVISIBLE);
		}
	}
	
	// 取消所有倒计时
		public void cancelAllTimers() {
			// Cancels every timer still held in mapDown and then empties the map. Apart from the
			// cancel on rebind, this is the only place that stops timers.
			Set<Map.Entry<TextView, CountDownUtil>> entrySet = mapDown.entrySet();
			Iterator<Map.Entry<TextView, CountDownUtil>> iterator = entrySet
					.iterator();
			while (iterator.hasNext()) {
				// Each entry is cancelled inside its own try, so an exception from one timer is
				// logged and the loop moves on to the rest.
				try {
					Map.Entry<TextView, CountDownUtil> next = iterator.next();
					CountDownUtil value = next.getValue();
					value.cancel();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mapDown.clear();
		}

		/**
		 * 创建一个textview
		 */
		
		private TextView newTextView(String name) {
			// Builds a tag chip whose 1px border and text both take the colour resource that
			// CommonUtiles.getTagType returns for the tag name. It uses 4dp/2dp padding, 10sp text
			// and a 15dp right margin.
			TextView tv = new TextView(mContext);
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			tv.setText(name);
			tv.setPadding(DensityUtil.dip2px(mContext, 4),
					DensityUtil.dip2px(mContext, 2),
					DensityUtil.dip2px(mContext, 4),
					DensityUtil.dip2px(mContext, 2));
			GradientDrawable myGrad = new GradientDrawable();
			myGrad.setStroke(1,mContext.getResources()
					.getColor(CommonUtiles.getTagType(name,mContext)));
			tv.setBackgroundDrawable(myGrad);
			tv.setTextColor(mContext.getResources().getColor(CommonUtiles.getTagType(name,mContext)));
			tv.setTextSize(10);
			p.setMargins(0, 0, DensityUtil.dip2px(mContext, 15), 0);
			tv.setLayoutParams(p);
			return tv;
		}

		/**
		 * Builds a full-width property line with a 3dp top margin and 11sp text, which stays on
		 * one line and ends with an ellipsis when the text is too long.
		 */
		private TextView newTextViewContent(String name) {
			TextView tv = new TextView(mContext);
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			tv.setText(name);
			tv.setMaxLines(1);
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv
					.setTextColor(mContext.getResources().getColor(
							R.color.new_text_bg));
			tv.setTextSize(11);
			p.setMargins(0, DensityUtil.dip2px(mContext, 3), 0, 0);
			tv.setLayoutParams(p);
			return tv;
		}


}
