/*
 * Shows the signed-in user's orders as one flat list. Each order becomes a header row, then one
 * row per product, then a footer row. The first load, pull-down, activity results, cancellation
 * and the refresh broadcast all ask OrderAPI for page 1 and rebuild the rows through iniListview.
 * Pull-up instead appends the next page to list and rebuilds every row. The callbacks share page,
 * list, datas and adapter, and the broadcast receiver is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.braderex.app.act;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.OrderAPI;
import com.braderex.android.core.net.api.bean.Order;
import com.braderex.android.core.net.api.bean.OrderDetail;
import com.braderex.android.core.net.api.bean.OrderItem;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.MultiplePayResp;
import com.braderex.android.core.net.api.resp.OrderResp;
import com.braderex.android.core.net.api.resp.RemoveMyOrderResp;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.act.adapter.OrderAdapter;
import com.braderex.app.act.custom.MyListViewDomain;
import com.braderex.app.act.custom.PullToRefreshLayout;
import com.braderex.app.act.entry.OrderDetailActivityEntry;
import com.braderex.app.act.entry.PaymentSelectcWayActivityEntry;
import com.braderex.app.utils.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener,
		OrderAdapter.OnClickOrderDelete, PullToRefreshLayout.OnRefreshListener, OrderAdapter.OnClickToPay {
	/**
	 * Request codes checked in onActivityResult; a RESULT_OK for either of them reloads the list
	 * from page 1.
	 */
	public static final int REFRESH_ORDER = 1000;
	public static final int SUCCESS_PAYMENT = 1001;
	private LinearLayout llInclude;
	private TextView tvTitle;
	private ImageButton ibReturn;
	private MyListViewDomain myListView;
	private PullToRefreshLayout pullToRefreshLayout;
	/**
	 * Orders loaded so far across all pages; load-more appends to it and iniListview rebuilds
	 * every row from it.
	 */
	private List<Order> list = new ArrayList<Order>();
	/**
	 * Null while no rows are shown, because the empty-result paths clear it; iniListview then
	 * creates and wires a new one.
	 */
	OrderAdapter adapter;
	/**
	 * Each entry holds a type and a parent_position, which is the index in this list of its
	 * order's header row.
	 */
	private List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();// 数据集合
	/**
	 * Current 1-based page, reset to 1 by every full reload and stepped by load-more; size is the
	 * number of orders asked for per page.
	 */
	private int page = 1;
	private int size = 9;
	private TextView tvNoRecord;
	/**
	 * Kept in a field so onDestroy unregisters the same instance that onCreate registered.
	 */
	RefreshOrderReceiver refreshOrderReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_orders);

		iniViews();
		inievents();
		OnRefreshListener();

		// The first load runs only when checkLogin passes; otherwise the list stays empty until a
		// later reload.
		if (checkLogin()) {
			refreshData(page, size);
		}

		refreshOrderReceiver = new RefreshOrderReceiver();
		BroadcastReceiverManager.registerReceiver(context, BroadcastReceiverManager.Action.ACTION_REFRESH_ORDERS,
				refreshOrderReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BroadcastReceiverManager.unRegisterReceiver(context, refreshOrderReceiver);
	}

	@Override
	protected boolean authRequired() {
		return true;
	}

	private void OnRefreshListener() {
		pullToRefreshLayout.setIsCanPullUp(true);
		pullToRefreshLayout.setOnRefreshListener(this);
	}

	/**
	 * Replaces list with the returned page instead of appending to it, so the shown callers pass
	 * page 1. A null or empty result drops the adapter and shows the no-record text.
	 */
	protected void refreshData(int page, final int size_) {
		OrderAPI.getInstance(this).getOrder(page, size_, 0, new APIListener<OrderResp>() {
			@Override
			public void onStart() {
				loading(true);
			}

			@Override
			public void onComplete(OrderResp o) {
				loading(false);
				list = o.getData();
				if (list == null || list.size() == 0) {
					myListView.setAdapter(null);
					adapter = null;
					tvNoRecord.setVisibility(View.VISIBLE);
					return;
				}
				iniListview(list);
				adapter.notifyDataSetChanged();
				tvNoRecord.setVisibility(View.GONE);
				// The list starts again from page 1, so later pages can be pulled up again.
				pullToRefreshLayout.setIsCanPullUp(true);
			}

			@Override
			public void onFail(ApiException e) {
				loading(false);
				tvNoRecord.setVisibility(View.VISIBLE);
			}
		});
	}

	private void iniViews() {
		llInclude = (LinearLayout) findViewById(R.id.my_orders_include);
		tvTitle = (TextView) llInclude.findViewById(R.id.head_title_row_textview);
		ibReturn = (ImageButton) llInclude.findViewById(R.id.head_title_row_iamgeview);
		myListView = (MyListViewDomain) findViewById(R.id.my_orders_listview);
		pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		tvNoRecord = (TextView) findViewById(R.id.order_list_no_record);
	}

	/**
	 * Flattens orders into rows. Example: order A with 2 products and order B with 1 give A's
	 * header at 0, its products at 1-2 and its footer at 3. B's header is then at 4 (0 + 2 + 2),
	 * its product at 5 and its footer at 6, and every row of B stores parent_position 4.
	 */
	private void iniListview(List<Order> list) {
		datas = new ArrayList<Map<String, Object>>();
		int position = 0;
		for (int i = 0; i < list.size(); ++i) {
			Map<String, Object> group = new HashMap<String, Object>();
			Order order = list.get(i);
			// type 0: order header, 1: product row, 2: order footer
			group.put("type", 0);
			group.put("data", order);
			group.put("parent_position", position);
			datas.add(group);
			List<OrderItem> orderItems = list.get(i).getItems();
			// Product rows copy the order's id, tag, ref id and status fields so the adapter can
			// act on a row without reaching its header.
			int setions = orderItems.size();
			for (int j = 0; j < setions; ++j) {
				// 此对象因为没有定义新类，因此暂时用Map来保存
				Map<String, Object> item = new HashMap<String, Object>();
				// 取出产品
				Product product = orderItems.get(j).getProduct();
				// 将产品信息保存到item对象中
				item.put("parent_id", "" + order.getOrderId());
				item.put("parent_position", position);
				item.put("type", 1);
				item.put("data", product);
				item.put(OrderAdapter.Order_TAG, order.getOrderTag());
				item.put(OrderAdapter.Order_ID, order.getOrderId());
				item.put(OrderAdapter.Order_REFID, order.getRefId());
				// Order_Is_Pay is true only when the status code equals the string "0".
				item.put(OrderAdapter.Order_Is_Pay, order.getStatusCode().equals("0"));
				item.put(OrderAdapter.Order_Status_Code, order.getStatusCode());
				item.put(OrderAdapter.Order_Is_Submit_Data, order.getIsSubmitData());
				item.put("price", orderItems.get(j).getPrice());
				datas.add(item);
			}
			// 将总价保存到footer对象中并且保存标志位
			group = new HashMap<String, Object>();
			group.put("type", 2);
			// The footer's data is the order amount turned into a string, unlike the Order or
			// Product object stored in the other rows.
			group.put("data", list.get(i).getAmount() + "");
			group.put("parent_position", position);
			group.put(OrderAdapter.Order_TAG, order.getOrderTag());
			group.put(OrderAdapter.Order_ID, order.getOrderId());
			group.put(OrderAdapter.Order_REFID, order.getRefId());
			group.put(OrderAdapter.Order_Is_Pay, order.getStatusCode().equals("0"));
			group.put(OrderAdapter.Order_Status_Code, order.getStatusCode());
			group.put(OrderAdapter.Order_Is_Submit_Data, order.getIsSubmitData());
			group.put(OrderAdapter.Order_Label_Value, order.getOrderLabelValue());
			datas.add(group);
			position += (orderItems.size() + 2);
		}

		// The adapter is created and wired when there is none (at first or after an empty load);
		// later calls only hand it the new row list.
		if (adapter == null) {
			adapter = new OrderAdapter(this);
			adapter.setOnClickOrderDelete(this);
			adapter.setOnClickToPay(this);
			myListView.setAdapter(adapter);
			adapter.setDatas(datas);
		} else {
			adapter.setDatas(datas);
		}
	}

	private void inievents() {
		myListView.setOnItemClickListener(this);
		ibReturn.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		List<Object> args = new ArrayList<Object>();
		args.add(parent);
		args.add(view);
		args.add(Integer.valueOf(position));
		args.add(Long.valueOf(id));
		// The click arguments, the class path and the method descriptor are passed to
		// MobileDispatcher.monitorListener before the activity's own handling.
		MobileDispatcher.monitorListener(args, "com/braderex/app/act/OrderActivity", "onItemClick",
				"onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
		// Any row leads to its order's header through parent_position. With the iniListview
		// example, a click on row 5 reads 4 and takes the Order stored there.
		int pos = (int) datas.get(position).get("parent_position");
		Map<String, Object> item = datas.get(pos);
		Order o = (Order) item.get("data");
		OrderDetailActivityEntry.toActivity(this, o.getRefId(), o.getOrderId(), o.getOrderTag(),
				o.getOrderLabelValue());
	}

	@Override
	public void onClick(View view) {
		List<Object> args = new ArrayList<Object>();
		args.add(view);
		MobileDispatcher.monitorListener(args, "com/braderex/app/act/OrderActivity", "onClick",
				"onClick(Landroid/view/View;)V");
		// Only the title bar's return button is handled, and it closes the screen.
		switch (view.getId()) {
		case R.id.head_title_row_iamgeview:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClickDelete(int refId, String orderId, String orderTag) {
		// Cancels the order through the API with the user's token. On success a toast is shown and
		// the list reloads from page 1; on failure only the busy indicator is hidden.
		OrderAPI.getInstance(context).removeMyOrder(refId, orderId, orderTag,
				UserInfo.getUserInfo(this).getToken(), new APIListener<RemoveMyOrderResp>() {
					@Override
					public void onStart() {
						loading(true);
					}

					@Override
					public void onComplete(RemoveMyOrderResp resp) {
						ToastHelper.alert(context, "取消成功");
						// Reloads from page 1.
						page = 1;
						refreshData(page, size);
						loading(false);
					}

					@Override
					public void onFail(ApiException e) {
						loading(false);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REFRESH_ORDER && resultCode == Activity.RESULT_OK) {
			page = 1;
			refreshData(page, size);
		}
		if (requestCode == SUCCESS_PAYMENT && resultCode == Activity.RESULT_OK) {
			page = 1;
			refreshData(page, size);
		}
	}

	/**
	 * Pull-down runs without the busy indicator and always ends the pull through refreshFinish,
	 * with 0 after a completed load and 1 after a failure. A non-empty result also turns pulling
	 * up back on.
	 */
	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// 下拉刷新操作
		page = 1;
		OrderAPI.getInstance(this).getOrder(page, size, 0, new APIListener<OrderResp>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(OrderResp response) {
				list = response.getData();
				if (response.getData() == null || response.getData().size() <= 0) {
					myListView.setAdapter(null);
					adapter = null;
					tvNoRecord.setVisibility(View.VISIBLE);
					pullToRefreshLayout.refreshFinish(0);
				} else {
					pullToRefreshLayout.setIsCanPullUp(true);
					iniListview(list);
					adapter.notifyDataSetChanged();
					pullToRefreshLayout.refreshFinish(0);
					tvNoRecord.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFail(ApiException e) {
				tvNoRecord.setVisibility(View.VISIBLE);
				pullToRefreshLayout.refreshFinish(1);
			}
		});
	}

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
		// 加载操作
		++page;
		// Requests the next page; the third argument is 1 here, where every full reload passes 0.
		OrderAPI.getInstance(this).getOrder(page, size, 1, new APIListener<OrderResp>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(OrderResp response) {
				// An empty page means everything is loaded, so pulling up is turned off until a
				// pull-down refresh turns it back on.
				if (response.getData() == null || response.getData().size() == 0) {
					pullToRefreshLayout.refreshFinish(0);
					ToastHelper.alert(context, "已加载全部数据");
					pullToRefreshLayout.setIsCanPullUp(false);
				} else {
					pullToRefreshLayout.refreshFinish(0);
					// Appends the new page and rebuilds all rows from the whole list, so
					// parent_position values stay consistent across pages.
					list.addAll(response.getData());
					iniListview(list);
				}
			}

			@Override
			public void onFail(ApiException e) {
				// Steps page back so the next pull-up asks for the same page again; for example, a
				// failed page 3 leaves page at 2.
				--page;
				pullToRefreshLayout.refreshFinish(1);
			}
		});
	}

	@Override
	public void onClickToPay(final int refId, final String orderId, final String orderTag, final String subtotalPrice,
			final String orderLabelValue) {
		// The single order is wrapped in a one-item list because multiplePay takes a list of
		// details.
		List<OrderDetail> details = new ArrayList<OrderDetail>();
		OrderDetail detail = new OrderDetail();
		detail.setRefId(refId);
		detail.setOrderId(orderId);
		detail.setOrderTag(orderTag);
		details.add(detail);
		OrderAPI.getInstance(context).multiplePay(details, new APIListener<MultiplePayResp>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(MultiplePayResp multiplePayResp) {
				// A subtotal below 0.01, such as "0.00", needs no payment screen: the order detail
				// opens and the list reloads from page 1. Otherwise the payment-way screen
				// receives the ref id, order id, tag, amount and first item name returned by
				// multiplePay.
				if (Double.valueOf(subtotalPrice) < 0.01) {
					ToastHelper.alert(context, "支付成功");
					OrderDetailActivityEntry.toActivity(context, refId, orderId, orderTag, orderLabelValue);
					page = 1;
					refreshData(page, size);
				} else {
					OrderDetail d = multiplePayResp.getData();
					String name = d.getItems().get(0).getName();
					// isEmpty is also true for null, so a missing name is passed on as an empty
					// string.
					if (TextUtils.isEmpty(name))
						name = "";
					PaymentSelectcWayActivityEntry.toActivityForResult(context, d.getRefId(), d.getOrderId(),
							d.getOrderTag(), name, d.getAmount());
				}
			}

			@Override
			public void onFail(ApiException e) {
			}
		});
	}

	/**
	 * Reloads page 1 whenever ACTION_REFRESH_ORDERS is broadcast, until onDestroy unregisters it.
	 * It uses the context passed to onReceive for the API call.
	 */
	class RefreshOrderReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			page = 1;
			OrderAPI.getInstance(context).getOrder(page, size, 0, new APIListener<OrderResp>() {
				@Override
				public void onStart() {
				}

				@Override
				public void onComplete(OrderResp response) {
					list = response.getData();
					if (response.getData() == null || response.getData().size() <= 0) {
						myListView.setAdapter(null);
						tvNoRecord.setVisibility(View.VISIBLE);
					} else {
						iniListview(list);
						adapter.notifyDataSetChanged();
						pullToRefreshLayout.refreshFinish(0);
						tvNoRecord.setVisibility(View.GONE);
					}
				}

				@Override
				public void onFail(ApiException e) {
					tvNoRecord.setVisibility(View.VISIBLE);
					pullToRefreshLayout.refreshFinish(1);
				}
			});
		}
	}
}
