/*
 * Shows the shopping cart screen and keeps it in step with the server. Every cart change (select,
 * quantity, removal, gifts, value-added items, discount choice) sends a signed parameter map
 * through the mall module and gets back a full CartListBean. That bean replaces cartListBean, then
 * buildItems flattens it into the row list shared with ShopCartAdapter and refreshPrices redraws
 * the bottom bar. The adapter and the two dialogs call back into this activity through the
 * listener interfaces it implements. An EventBus event or a pull-down refresh reloads both the
 * cart and the item count.
 */
package com.braderex.app.mall.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mall.bean.CartActivityListBean;
import com.braderex.app.lib.common.module.mall.bean.CartCountBean;
import com.braderex.app.lib.common.module.mall.bean.CartListBean;
import com.braderex.app.lib.common.module.mall.bean.CartSkuListBean;
import com.braderex.app.lib.common.module.mall.bean.FavouredGroupsBean;
import com.braderex.app.lib.common.module.mall.bean.GroupsBean;
import com.braderex.app.lib.common.module.mall.bean.InvalidSkuListBean;
import com.braderex.app.lib.common.module.mall.bean.ValueAddedGoodsListBean;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.recyclerview.RecyclerViewEmptySupport;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.mall.R;
import com.braderex.app.mall.adapter.ShopCartAdapter;
import com.braderex.app.servicemall.event.RefreshShopCartEvent;
import com.braderex.app.mall.views.AddValueDialog;
import com.braderex.app.mall.views.ConfirmTipsDialog;
import com.braderex.app.mall.views.PreferentialWayDialog;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall/ShopCartActivity")
public class ShopCartActivity extends BaseTitleActivity implements View.OnClickListener,
		ShopCartAdapter.AddValueListener, ShopCartAdapter.CancelAddValueListener, ShopCartAdapter.CheckedGiftListener,
		ShopCartAdapter.CheckedListener, ShopCartAdapter.ClearInvalidListener, ShopCartAdapter.MoreDiscountListener,
		ShopCartAdapter.RemoveGoodsListener, ShopCartAdapter.UpdateQuantityListener, AddValueDialog.AddValueListener,
		PreferentialWayDialog.SwitchGoodsFavouredListener {

	/**
	 * Built in setupRecyclerView, so any call that reaches buildItems before that point would fail
	 * on the notifyDataSetChanged call.
	 */
	private ShopCartAdapter adapter;

	/**
	 * The same list instance is handed to the adapter, so buildItems clears and refills it in
	 * place rather than replacing it; a new list would leave the adapter showing stale rows.
	 */
	private ArrayList<Map<String, Object>> items = new ArrayList<>();

	private TextView rightTitleView;
	private TextView amountPriceView, totalPriceView, discountsPriceView;
	private RecyclerViewEmptySupport recyclerView;

	private BGARefreshLayout refreshLayout;
	private CheckBox selectAllCheckBox;
	private RelativeLayout bottomLayout, priceLayout;
	private LinearLayout noDataLayout;
	private TextView balanceView, deleteView;

	/**
	 * True only until the first successful cart load; it chooses between full-page loading tips
	 * and ending the pull-down refresh animation.
	 */
	private boolean firstLoad = true;
	/**
	 * Mirrored into adapter.editMode whenever it changes, because the adapter reads its own copy
	 * when drawing rows.
	 */
	private boolean editMode;
	/**
	 * Last cart snapshot returned by the server; every price, selection and row shown is derived
	 * from it.
	 */
	private CartListBean cartListBean;
	/**
	 * Selected and all ids are rebuilt on every buildItems call and cover only regular cart SKUs,
	 * never gift rows; invalidSkuIds is replaced only when the cart has invalid items.
	 */
	private HashSet<Integer> selectedSkuIds, allSkuIds, invalidSkuIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views are found before listeners and adapters are wired, because those steps read the
		// view fields; the adapter is created before the first load so buildItems can notify it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_shop_cart);
		setTitle("");
		findViews();
		bindClickListeners();
		setupRefreshLayout();
		setupRecyclerView();
		loadCartCount();
		loadCartData();
		rightTitleView.setVisibility(View.VISIBLE);
		rightTitleView.setText(R.string.edit);
		// Paired with the unregister in onDestroy so the activity stops receiving refresh events
		// once destroyed.
		EventBus.getDefault().register(this);
	}

	/**
	 * Fetches the whole cart; used for the first load, pull-down refresh and the refresh event.
	 */
	private void loadCartData() {
		if (firstLoad) {
			showLoadingTips();
		}
		ServiceManager.getMallModule().getCart()
				.compose(bindToLifecycle())
				.compose(ResultTransformer.<CartListBean>unwrapResult())
				.subscribe(new CommonObserver<CartListBean>() {
					@Override
					public void onSuccess(CartListBean cartListResult) {
						// The snapshot is stored before buildItems and refreshPrices run, since
						// both read the field rather than the callback argument.
						cartListBean = cartListResult;
						if (firstLoad) {
							firstLoad = !firstLoad;
							hideTips();
						} else {
							refreshLayout.endRefreshing();
						}
						// With no groups and no invalid items, the bottom bar and edit button are
						// hidden and the empty layout shown; buildItems still runs so old rows are
						// cleared, but prices are not redrawn.
						if (EmptyUtils.isEmpty(cartListResult.getGroups()) && EmptyUtils.isEmpty(cartListResult.getInvalidSkuList())) {
							bottomLayout.setVisibility(View.GONE);
							rightTitleView.setVisibility(View.GONE);
							noDataLayout.setVisibility(View.VISIBLE);
							buildItems();
						} else {
							bottomLayout.setVisibility(View.VISIBLE);
							rightTitleView.setVisibility(View.VISIBLE);
							noDataLayout.setVisibility(View.GONE);
							buildItems();
							refreshPrices();
						}
					}

					@Override
					public void onFailure(HttpRespException ex) {
						super.onFailure(ex);
						showErrorTips();
					}
				});
	}

	//计算价格
	private void refreshPrices() {
		// The total shown is the real price plus the discount; for a real price of 80 and a
		// discount of 20 the total field shows 100 and the discount field 20.
		amountPriceView.setText(PriceUtil.formatYuan(cartListBean.getTotalRealPrice()));
		discountsPriceView.setText(PriceUtil.formatYuan(cartListBean.getTotalDiscount()));
		totalPriceView.setText(PriceUtil.formatYuan(cartListBean.getTotalRealPrice() + cartListBean.getTotalDiscount()));
		selectAllCheckBox.setChecked(cartListBean.isSelected());
		// Checkout is enabled only when the real price is non-zero, so a cart with nothing
		// selected (or only free items) cannot be checked out.
		if (cartListBean.getTotalRealPrice() != 0) {
			 balanceView.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg_right_angle));
			balanceView.setEnabled(true);
		} else {
			balanceView.setBackgroundColor(getResources().getColor(R.color.gray_9a));
			balanceView.setEnabled(false);
		}

	}

	//重新构建数据
	// type: 0 活动组, 1 优惠组, 2 商品, 3 失效商品标题, 4 失效商品
	private void buildItems() {
		// Flattens the cart into typed row maps. Example: one group of type 1 holding one favoured
		// group with non-zero category, two SKUs (one selected) and one gift yields rows of types
		// 0, 1, 2, 2, 2, with allSkuIds holding two ids and selectedSkuIds one.
		items.clear();
		selectedSkuIds = new HashSet<>();
		allSkuIds = new HashSet<>();

		if (!EmptyUtils.isEmpty(cartListBean.getGroups())) {
			for (GroupsBean group : cartListBean.getGroups()) {
				if (group != null) {
					// Only groups whose type is 1 get their own header row; other groups show
					// their favoured groups directly.
					if (group.getGroupType() == 1) {
						Map<String, Object> groupData = new HashMap<>();
						groupData.put("type", 0);
						groupData.put("data", group);
						items.add(groupData);
					}
					if (group.getFavouredGroups() != null) {
						for (FavouredGroupsBean favouredGroup : group.getFavouredGroups()) {
							// A favoured category of 0 gets no header row, but its SKUs and gifts
							// are still listed.
							if (favouredGroup.getFavouredCategory() != 0) {
								Map<String, Object> favoured = new HashMap<>();
								favoured.put("type", 1);
								favoured.put("data", favouredGroup);
								// The parent group's type travels with the favoured row so the
								// adapter can tell which kind of group it belongs to.
								favoured.put("activityType", group.getGroupType());
								items.add(favoured);
							}
							if (favouredGroup.getCartSkuList() != null) {
								for (CartSkuListBean cartSku : favouredGroup.getCartSkuList()) {
									Map<String, Object> sku = new HashMap<>();
									sku.put("type", 2);
									sku.put("data", cartSku);
									allSkuIds.add(cartSku.getSkuId());
									if (cartSku.isSelected()) {
										selectedSkuIds.add(cartSku.getSkuId());
									}
									items.add(sku);
								}
							}
							if (!EmptyUtils.isEmpty(favouredGroup.getGiftSkuList())) {
								for (CartSkuListBean cartSku : favouredGroup.getGiftSkuList()) {
									Map<String, Object> sku = new HashMap<>();
									sku.put("type", 2);
									sku.put("data", cartSku);
									// Gift rows reuse the SKU row type and are marked by this
									// extra key; they are left out of the id sets, so select-all
									// and delete never send gift ids.
									sku.put("gift", "gift");
									items.add(sku);
								}
							}
						}
					}
				}
			}
		}
		if (!EmptyUtils.isEmpty(cartListBean.getInvalidSkuList())) {
			invalidSkuIds = new HashSet<>();
			// A single title row precedes the invalid items, so the section appears only when at
			// least one invalid SKU exists.
			Map<String, Object> invalidSkuTitle = new HashMap<>();
			invalidSkuTitle.put("type", 3);
			items.add(invalidSkuTitle);

			for (InvalidSkuListBean invalidSku : cartListBean.getInvalidSkuList()) {
				Map<String, Object> invalidSkuItem = new HashMap<>();
				invalidSkuItem.put("type", 4);
				invalidSkuItem.put("data", invalidSku);
				invalidSkuIds.add(invalidSku.getSkuId());
				items.add(invalidSkuItem);
			}
		}
		adapter.notifyDataSetChanged();
	}

	//获取购物车的商品数量，显示在标题
	private void loadCartCount() {
		ServiceManager.getMallModule().getCartCount()
				.compose(bindToLifecycle())
				.compose(ResultTransformer.<CartCountBean>unwrapResult())
				.subscribe(new CommonObserver<CartCountBean>() {
					@Override
					public void onSuccess(CartCountBean cartCountResult) {
						// Runs independently of the cart load, so the title can update before or
						// after the list.
						setTitle("" + cartCountResult.getCartCount() + ")");
					}
				});
	}

	//点击事件
	private void bindClickListeners() {
		rightTitleView.setOnClickListener(this);
		selectAllCheckBox.setOnClickListener(this);
		balanceView.setOnClickListener(this);
		deleteView.setOnClickListener(this);
	}

	private void findViews() {

		refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
		recyclerView = (RecyclerViewEmptySupport) findViewById(R.id.recycler_view);
		bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom_shop_cart);
		selectAllCheckBox = (CheckBox) findViewById(R.id.cb_shop_cart_all);
		amountPriceView = (TextView) findViewById(R.id.tv_amount_price);
		totalPriceView = (TextView) findViewById(R.id.tv_total_price);
		discountsPriceView = (TextView) findViewById(R.id.tv_discounts_price);
		balanceView = (TextView) findViewById(R.id.tv_balance);
		priceLayout = (RelativeLayout) findViewById(R.id.rl_price);
		deleteView = (TextView) findViewById(R.id.tv_delete);
		// The edit/done button lives in the inherited title bar rather than in this layout.
		rightTitleView = titleBar.getTvRight();
		noDataLayout = (LinearLayout) findViewById(R.id.ll_no_data);
	}

	//填充数据
	private void setupRecyclerView() {

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// The empty view is added to the list's parent so it can occupy the same area when the
		// adapter has no rows.
		View emptyView = bindViews();
		final ViewGroup parent = (ViewGroup) recyclerView.getParent();
		parent.addView(emptyView);
		recyclerView.setEmptyView(emptyView);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		adapter = new ShopCartAdapter(this, items);
		adapter.editMode = editMode;
		// Each listener is this activity, so every row action ends in one of the request methods
		// below.
		adapter.setCheckedListener(this);
		adapter.setMoreDiscountListener(this);
		adapter.setUpdateQuantityListener(this);
		adapter.setRemoveGoodsListener(this);
		adapter.setAddValueListener(this);
		adapter.setCancelAddValueListener(this);
		adapter.setCheckedGiftListener(this);
		adapter.setClearInvalidListener(this);
		recyclerView.setAdapter(adapter);
	}

	// 刷新控件
	private void setupRefreshLayout() {
		refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
			@Override
			public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
				// Pull-down refresh reuses the normal cart load; because firstLoad is false by
				// then, success ends the refresh animation.
				onRefresh();
			}

			@Override
			public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
				// Returning false turns off load-more, since the cart arrives in a single
				// response.
				return false;
			}
		});

		//使用 BGA 里面封装的普通下拉头部
		BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
		refreshLayout.setRefreshViewHolder(refreshViewHolder);
	}

	private void onRefresh() {
		loadCartData();
	}

	protected View bindViews() {
		return tipsViewFactory.getEmptyView();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Edit mode swaps the price area and checkout button for the delete button and turns off
		// pull-down refresh so a reload cannot rebuild the rows mid-edit; leaving edit mode
		// restores them.
		if (id == R.id.tv_title_bar_right) {
			//编辑or完成
			if (editMode) {
				editMode = false;
				adapter.editMode = editMode;
				adapter.notifyDataSetChanged();
				priceLayout.setVisibility(View.VISIBLE);
				balanceView.setVisibility(View.VISIBLE);
				deleteView.setVisibility(View.GONE);
				refreshLayout.setPullDownRefreshEnable(true);
				rightTitleView.setText("");
			} else {
				editMode = true;
				adapter.editMode = editMode;
				adapter.notifyDataSetChanged();
				priceLayout.setVisibility(View.GONE);
				balanceView.setVisibility(View.GONE);
				deleteView.setVisibility(View.VISIBLE);
				refreshLayout.setPullDownRefreshEnable(false);
				rightTitleView.setText("");
			}
		} else if (id == R.id.cb_shop_cart_all) {
			//全选
			HashSet<Integer> hashSet = new HashSet<>();
			// The checkbox has already toggled when the click arrives: unchecked sends an empty
			// selection, checked sends every regular SKU id, and the server's reply then drives
			// the redraw.
			if (!selectAllCheckBox.isChecked()) {
				updateSelectedSkus(hashSet);
			} else {
				hashSet.addAll(allSkuIds);
				updateSelectedSkus(hashSet);
			}
		} else if (id == R.id.tv_balance) {
			//结算
			MallModuleManager.openConfirmOrderByBuyType("2");
		} else if (id == R.id.tv_delete) {
			//删除
			final ConfirmTipsDialog dialog = new ConfirmTipsDialog(ShopCartActivity.this);
			dialog.setInfo("");
			dialog.setCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
				@Override
				public void onConfirm() {
					// When select-all is ticked the whole regular SKU set is deleted, otherwise
					// only the currently selected ids; both sets come from the last buildItems
					// call.
					if (selectAllCheckBox.isChecked()) {
						deleteSkus(allSkuIds);
					} else {
						deleteSkus(selectedSkuIds);
					}
				}

				@Override
				public void onCancel() {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}

	//删除sku商品
	private void deleteSkus(HashSet<Integer> skuIds) {
		// The server answers a removal with the updated cart, so no separate reload is needed; the
		// count request refreshes the title.
		Map<String, Object> params = new ParamsBuilder().add("", skuIds).toSignedMap();
		ServiceManager.getMallModule().removeGoods(params)
				.compose(bindToLifecycle())
				.compose(ResultTransformer.<CartListBean>unwrapResult())
				.compose(new DialogTransformer(ShopCartActivity.this).<CartListBean>withLoadingDialog())
				.subscribe(new CommonObserver<CartListBean>() {
					@Override
					public void onSuccess(CartListBean cartList) {
						cartListBean = cartList;
						loadCartCount();
						// Removal can empty the cart, so the same empty check as the initial load
						// decides between the empty layout and a price redraw.
						if (EmptyUtils.isEmpty(cartList.getGroups()) && EmptyUtils.isEmpty(cartList.getInvalidSkuList())) {
							bottomLayout.setVisibility(View.GONE);
							rightTitleView.setVisibility(View.GONE);
							noDataLayout.setVisibility(View.VISIBLE);
							buildItems();
						} else {
							bottomLayout.setVisibility(View.VISIBLE);
							rightTitleView.setVisibility(View.VISIBLE);
							buildItems();
							refreshPrices();
						}
					}
				});
	}

	//刷新选中的商品
	private void updateSelectedSkus(HashSet<Integer> skuIds) {
		// Sends the full set of ids that should be selected, not a difference, and redraws from
		// the cart the server returns.
		Map<String, Object> params = new ParamsBuilder().add("", skuIds).toSignedMap();
		ServiceManager.getMallModule().checkGoods(params)
				.compose(bindToLifecycle())
				.compose(ResultTransformer.<CartListBean>unwrapResult())
				.compose(new DialogTransformer(ShopCartActivity.this).<CartListBean>withLoadingDialog())
				.subscribe(new CommonObserver<CartListBean>() {
					@Override
					public void onSuccess(CartListBean cartList) {
						cartListBean = cartList;
						buildItems();
						refreshPrices();
					}
				});
	}

	@Override
	public void onChecked(HashSet<Integer> skuIds, boolean checked) {
		// Works on a copy so selectedSkuIds changes only when the server's reply is rebuilt; the
		// checked flag decides whether the given ids are taken out of or added to the copy.
		HashSet<Integer> checkedSkuIds = new HashSet<>(selectedSkuIds);
		if (checked) {
			checkedSkuIds.removeAll(skuIds);
		} else {
			checkedSkuIds.addAll(skuIds);
		}
		Map<String, Object> params = new ParamsBuilder().add("", checkedSkuIds).toSignedMap();
		ServiceManager.getMallModule().checkGoods(params)
				.compose(bindToLifecycle())
				.compose(ResultTransformer.<CartListBean>unwrapResult())
				.compose(new DialogTransformer(ShopCartActivity.this).<CartListBean>withLoadingDialog())
				.subscribe(new CommonObserver<CartListBean>() {
					@Override
					public void onSuccess(CartListBean cartList) {
						cartListBean = cartList;
						buildItems();
						refreshPrices();
					}
				});
	}

	@Override
	public void onMoreDiscount(List<CartActivityListBean> moreDiscounts, int skuId) {
		// The dialog reports the chosen discount back through onFavouredSelected because this
		// activity is its listener.
		PreferentialWayDialog dialog = new PreferentialWayDialog(this, moreDiscounts, skuId);
		dialog.setSwitchGoodsFavouredListener(this);
		dialog.show();
	}

	@Override
	public void onUpdateQuantity(int count, int skuId) {
		// Sends the new quantity for one SKU; the returned cart carries the recalculated prices.
		Map<String, Object> params = new ParamsBuilder().add("quantity", count).add("", skuId).toSignedMap();
		ServiceManager.getMallModule().updateGoodsQuantity(params)
				.compose(bindToLifecycle())
				.compose(ResultTransformer.<CartListBean>unwrapResult())
				.compose(new DialogTransformer(ShopCartActivity.this).<CartListBean>withLoadingDialog())
				.subscribe(new CommonObserver<CartListBean>() {
					@Override
					public void onSuccess(CartListBean cartList) {
						cartListBean = cartList;
						buildItems();
						refreshPrices();
					}
				});
	}

	@Override
	public void onRemoveGoods(int skuId) {
		// A list with one element is sent so the request has the same shape as the bulk delete.
		ArrayList<Integer> skuIds = new ArrayList<Integer>();
		skuIds.add(skuId);
		Map<String, Object> params = new ParamsBuilder().add("", skuIds).toSignedMap();
		ServiceManager.getMallModule().removeGoods(params)
				.compose(bindToLifecycle())
				.compose(ResultTransformer.<CartListBean>unwrapResult())
				.compose(new DialogTransformer(ShopCartActivity.this).<CartListBean>withLoadingDialog())
				.subscribe(new CommonObserver<CartListBean>() {
					@Override
					public void onSuccess(CartListBean cartList) {
						cartListBean = cartList;
						loadCartCount();
						if (EmptyUtils.isEmpty(cartList.getGroups()) && EmptyUtils.isEmpty(cartList.getInvalidSkuList())) {
							bottomLayout.setVisibility(View.GONE);
							rightTitleView.setVisibility(View.GONE);
							noDataLayout.setVisibility(View.VISIBLE);
							buildItems();
						} else {
							bottomLayout.setVisibility(View.VISIBLE);
							rightTitleView.setVisibility(View.VISIBLE);
							buildItems();
							refreshPrices();
						}
					}
				});
	}

	@Override
	public void onAddValue(List<ValueAddedGoodsListBean> skus, int skuId) {
		// The dialog's confirm comes back through onValueAddedConfirm with the chosen value-added
		// ids and the same SKU id.
		AddValueDialog dialog = new AddValueDialog(this, skus, skuId);
		dialog.setAddValueListener(this);
		dialog.show();
	}

	@Override
	public void onCancelAddValue(int skuId, int vasSkuId) {
		// Removes a single value-added item from the given SKU, identified by both ids.
		Map<String, Object> params = new ParamsBuilder().add("additionSkuId", vasSkuId).add("", skuId).toSignedMap();
		ServiceManager.getMallModule().cancelGoodsAddition(params)
				.compose(bindToLifecycle())
				.compose(ResultTransformer.<CartListBean>unwrapResult())
				.compose(new DialogTransformer(ShopCartActivity.this).<CartListBean>withLoadingDialog())
				.subscribe(new CommonObserver<CartListBean>() {
					@Override
					public void onSuccess(CartListBean cartList) {
						cartListBean = cartList;
						buildItems();
						refreshPrices();
					}
				});
	}

	@Override
	public void onCheckedGift(int giftSkuId, int activityId, boolean cancel) {
		// The cancel flag is not sent; the same request is made whether the gift is being chosen
		// or dropped.
		Map<String, Object> params = new ParamsBuilder().add("", giftSkuId).add("activityId", activityId).toSignedMap();
		ServiceManager.getMallModule().checkGift(params)
				.compose(bindToLifecycle())
				.compose(ResultTransformer.<CartListBean>unwrapResult())
				.compose(new DialogTransformer(ShopCartActivity.this).<CartListBean>withLoadingDialog())
				.subscribe(new CommonObserver<CartListBean>() {
					@Override
					public void onSuccess(CartListBean cartList) {
						cartListBean = cartList;
						buildItems();
						refreshPrices();
					}
				});
	}

	@Override
	public void onClearInvalid() {
		// Sends the invalid ids gathered by the last buildItems call that found invalid items.
		Map<String, Object> params = new ParamsBuilder().add("", invalidSkuIds).toSignedMap();
		ServiceManager.getMallModule().removeGoods(params)
				.compose(bindToLifecycle())
				.compose(ResultTransformer.<CartListBean>unwrapResult())
				.compose(new DialogTransformer(ShopCartActivity.this).<CartListBean>withLoadingDialog())
				.subscribe(new CommonObserver<CartListBean>() {
					@Override
					public void onSuccess(CartListBean cartList) {
						cartListBean = cartList;
						loadCartCount();
						if (EmptyUtils.isEmpty(cartList.getGroups()) && EmptyUtils.isEmpty(cartList.getInvalidSkuList())) {
							bottomLayout.setVisibility(View.GONE);
							rightTitleView.setVisibility(View.GONE);
							noDataLayout.setVisibility(View.VISIBLE);
							buildItems();
						} else {
							bottomLayout.setVisibility(View.VISIBLE);
							rightTitleView.setVisibility(View.VISIBLE);
							buildItems();
							refreshPrices();
						}
					}
				});
	}

	@Override
	public void onFavouredSelected(int favouredCategory, int activityId, String rightTypeId, String rightValueId, int skuId) {
		ParamsBuilder paramsBuilder = new ParamsBuilder();
		paramsBuilder.add("", skuId);
		paramsBuilder.add("favouredCategory", favouredCategory);
		// Extra parameters depend on the category: 2 adds the activity id, 1 adds the right type
		// and value ids, and any other category sends only the SKU and the category.
		if (favouredCategory == 2) {
			paramsBuilder.add("activityId", activityId);
		} else if (favouredCategory == 1) {
			paramsBuilder.add("rightTypeId", rightTypeId);
			paramsBuilder.add("rightValueId", rightValueId);
		}

		Map<String, Object> params = paramsBuilder.toSignedMap();
		ServiceManager.getMallModule().switchGoodsFavoured(params)
				.compose(bindToLifecycle())
				.compose(ResultTransformer.<CartListBean>unwrapResult())
				.compose(new DialogTransformer(ShopCartActivity.this).<CartListBean>withLoadingDialog())
				.subscribe(new CommonObserver<CartListBean>() {
					@Override
					public void onSuccess(CartListBean cartList) {
						cartListBean = cartList;
						buildItems();
						refreshPrices();
					}
				});
	}

	@Override
	public void onValueAddedConfirm(List<Integer> vasSkuIds, int skuId) {
		// The whole chosen list of value-added ids is sent at once with the SKU it attaches to.
		Map<String, Object> params = new ParamsBuilder().add("additionSkuIds", vasSkuIds).add("", skuId).toSignedMap();
		ServiceManager.getMallModule().checkGoodsAddition(params)
				.compose(bindToLifecycle())
				.compose(ResultTransformer.<CartListBean>unwrapResult())
				.compose(new DialogTransformer(ShopCartActivity.this).<CartListBean>withLoadingDialog())
				.subscribe(new CommonObserver<CartListBean>() {
					@Override
					public void onSuccess(CartListBean cartList) {
						cartListBean = cartList;
						buildItems();
						refreshPrices();
					}
				});
	}


	/**
	 * Runs on the main thread, so the loads it starts may update views from their callbacks; it
	 * reloads the count as well as the cart.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refresh(RefreshShopCartEvent event) {
		loadCartCount();
		loadCartData();
	}

	@Override
	protected void onDestroy() {
		// Unregistering here matches the registration in onCreate, so events posted after
		// destruction do not reach this activity.
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
