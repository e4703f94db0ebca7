/*
 * Renders a shopping cart as one flat RecyclerView list whose items are maps: the "type" entry
 * picks one of five row kinds, and the "data" entry holds that row's bean. Discount rows also need
 * an "activityType" entry, and goods rows may carry a "gift" flag. getItemViewType reads the type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it and wires its
 * clicks. Apart from tagging member rights with a category, the adapter changes no cart data
 * itself. Each user action (selection, quantity, removal, add-on services, clearing invalid goods,
 * viewing offers) goes to a listener the host sets, and navigation to detail, similar-goods and
 * activity pages goes through MallModuleManager.
 */
package com.braderex.app.mall.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.app.lib.common.module.mall.bean.CartActivityListBean;
import com.braderex.app.lib.common.module.mall.bean.CartSkuListBean;
import com.braderex.app.lib.common.module.mall.bean.FavouredGroupsBean;
import com.braderex.app.lib.common.module.mall.bean.GroupsBean;
import com.braderex.app.lib.common.module.mall.bean.InvalidSkuListBean;
import com.braderex.app.lib.common.module.mall.bean.PropertyListBean;
import com.braderex.app.lib.common.module.mall.bean.SkuListBean;
import com.braderex.app.lib.common.module.mall.bean.ValueAddedGoodsListBean;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.mall.R;
import com.braderex.app.mall.activity.ShopCartActivity;
import com.braderex.app.mall.adapter.holder.CartDiscountItemHolder;
import com.braderex.app.mall.adapter.holder.CartGoodsItemHolder;
import com.braderex.app.mall.adapter.holder.CartInvalidGoodItemHolder;
import com.braderex.app.mall.adapter.holder.CartInvalidItemholder;
import com.braderex.app.mall.adapter.holder.CartShopItemHolder;
import com.braderex.app.mall.views.ConfirmTipsDialog;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShopCartAdapter extends BaseRecyclerViewAdapter<Map<String, Object>, RecyclerView.ViewHolder> {
	/**
	 * These view-type values are what each item map must store under KEY_TYPE; the numbering is
	 * only used to pick a holder and a bind branch.
	 */
	public static final int TYPE_SHOP = 0;//店铺信息
	public static final int TYPE_DISCOUNT = 1;//活动信息
	public static final int TYPE_GOODS = 2;//商品信息
	public static final int TYPE_INVALID = 3;//失效商品
	public static final int TYPE_INVALID_GOOD = 4;//失效商品详情

	/**
	 * Every item map uses these two keys: KEY_TYPE for the row kind as an Integer, and KEY_DATA
	 * for the bean that row kind casts it to.
	 */
	public static final String KEY_TYPE = "type";
	public static final String KEY_DATA = "data";
	/**
	 * The listeners are only read inside click handlers, so each must be set before the matching
	 * control can be tapped.
	 */
	private CheckedListener checkedListener;//选择回调
	private CheckedGiftListener checkedGiftListener;//赠品选择回调
	private MoreDiscountListener moreDiscountListener;//查看更多优惠或者赠品
	private UpdateQuantityListener updateQuantityListener;//更新数量回调
	private RemoveGoodsListener removeGoodsListener;//删除商品回调
	private AddValueListener addValueListener;//增值服务回调
	private CancelAddValueListener cancelAddValueListener;//取消增值服务回调
	private ClearInvalidListener clearInvalidListener;//清除失效商品回调
	/**
	 * Read only while binding, so a change shows on screen only for rows bound again afterwards,
	 * for example after the host notifies the adapter.
	 */
	public boolean editMode;
	/**
	 * Used as the context for image loading, colour resources, inflating, dialogs and every
	 * MallModuleManager navigation.
	 */
	private Activity activity;

	/**
	 * The list goes to the base adapter, which exposes it as items; this adapter reads it but
	 * never adds or removes entries.
	 */
	public ShopCartAdapter(ShopCartActivity activity, List<Map<String, Object>> list) {
		super(list);
		this.activity = activity;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// A view type outside the five constants matches no case, so null is returned.
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case TYPE_SHOP:
				holder = new CartShopItemHolder(LayoutInflater.from(parent.getContext()), parent);
				break;
			case TYPE_DISCOUNT:
				holder = new CartDiscountItemHolder(LayoutInflater.from(parent.getContext()), parent);
				break;
			case TYPE_GOODS:
				holder = new CartGoodsItemHolder(LayoutInflater.from(parent.getContext()), parent);
				break;
			case TYPE_INVALID:
				holder = new CartInvalidItemholder(LayoutInflater.from(parent.getContext()), parent);
				break;
			case TYPE_INVALID_GOOD:
				holder = new CartInvalidGoodItemHolder(LayoutInflater.from(parent.getContext()), parent);
				break;
		}
		return holder;
	}

	@Override
	public int getItemViewType(int position) {
		// The stored value is unboxed, so every map must hold a non-null Integer under KEY_TYPE.
		return (Integer) items.get(position).get(KEY_TYPE);
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		final Map<String, Object> map = items.get(position);
		// Each branch trusts that the holder's class matches the bean stored under KEY_DATA, since
		// both come from the same KEY_TYPE value.
		if (holder instanceof CartShopItemHolder) {
			final GroupsBean shopGroup = (GroupsBean) map.get(KEY_DATA);
			if (shopGroup != null) {
				// Only groups of type 1 show the shop header; for other groups the row stays in
				// the list, but its header block is hidden.
				if (shopGroup.getGroupType() == 1) {
					// The first row drops its top divider so the list does not open with a gap;
					// every later shop header keeps one to separate shops.
					if (position == 0) {
						((CartShopItemHolder) holder).getDividerView().setVisibility(View.GONE);
					} else {
						((CartShopItemHolder) holder).getDividerView().setVisibility(View.VISIBLE);
					}
					((CartShopItemHolder) holder).getLlShop().setVisibility(View.VISIBLE);
					((CartShopItemHolder) holder).getTvShopName().setText(shopGroup.getShopName());//店铺名字
					((CartShopItemHolder) holder).getCbShopCartAll().setChecked(shopGroup.isSelected());//店铺选中状态
					ImageLoader.loadImage3(activity
							, shopGroup.getShopIcon()//店铺图标
							, R.mipmap.shop_icon
							, ((CartShopItemHolder) holder).getIvShopIcon());
					((CartShopItemHolder) holder).getCbShopCartAll().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {//选中或取消选中
							// Gathers the skuId of every cart SKU in every favoured group of this
							// shop, so one tap selects or deselects the whole shop; duplicate ids
							// collapse in the set.
							HashSet<Integer> set = new HashSet<Integer>();

							Iterator<FavouredGroupsBean> iterator = shopGroup.getFavouredGroups().iterator();
							FavouredGroupsBean favouredGroupsBean = null;
							while (iterator.hasNext()) {
								favouredGroupsBean = iterator.next();
								for (CartSkuListBean bean : favouredGroupsBean.getCartSkuList()) {
									set.add(bean.getSkuId());
								}
							}
							// The shop's current isSelected is passed, which is the state before
							// the tap; the listener decides the new state from it.
							checkedListener.onChecked(set, shopGroup.isSelected());
						}
					});
				} else {
					((CartShopItemHolder) holder).getLlShop().setVisibility(View.GONE);
				}
			}

		} else if (holder instanceof CartDiscountItemHolder) {
			final FavouredGroupsBean favouredGroup = (FavouredGroupsBean) map.get(KEY_DATA);
			// Unboxed directly, so discount rows must carry a non-null Integer under
			// "activityType".
			final int activityType = (Integer) map.get("activityType");
			if (favouredGroup != null) {
				// Category 0 hides the whole row, 1 shows the member rights tip, and 2 shows an
				// activity; any other value leaves the row's views unchanged.
				switch (favouredGroup.getFavouredCategory()) {//活动类型
					case 0:
						((CartDiscountItemHolder) holder).getRootView().setVisibility(View.GONE);
						((CartDiscountItemHolder) holder).getTvDiscountType().setVisibility(View.GONE);
						((CartDiscountItemHolder) holder).getTvDiscountDescription().setVisibility(View.GONE);
						((CartDiscountItemHolder) holder).getTvSeeMore().setVisibility(View.GONE);
						((CartDiscountItemHolder) holder).getRootView().setBackgroundColor(activity.getResources().getColor(R.color.white));
						break;
					case 1://会员优惠
						((CartDiscountItemHolder) holder).getRootView().setVisibility(View.VISIBLE);
						((CartDiscountItemHolder) holder).getTvDiscountType().setVisibility(View.VISIBLE);
						((CartDiscountItemHolder) holder).getTvDiscountDescription().setVisibility(View.VISIBLE);
						((CartDiscountItemHolder) holder).getTvDiscountType().setText("会员优惠");
						((CartDiscountItemHolder) holder).getTvDiscountDescription().setText(favouredGroup.getSkuRights().getTips());
						((CartDiscountItemHolder) holder).getTvSeeMore().setVisibility(View.GONE);
						((CartDiscountItemHolder) holder).getRootView().setBackgroundColor(activity.getResources().getColor(R.color.white));
						((CartDiscountItemHolder) holder).getRootView().setEnabled(false);
						break;
					case 2://活动优惠
						((CartDiscountItemHolder) holder).getRootView().setVisibility(View.VISIBLE);
						((CartDiscountItemHolder) holder).getTvDiscountType().setVisibility(View.VISIBLE);
						((CartDiscountItemHolder) holder).getTvDiscountDescription().setVisibility(View.VISIBLE);
						// Example: activityType 2 labels the row as a cross-store activity on the
						// tinted background; 1 or any other value gives the promotion label on
						// white.
						if (activityType == 2) {
							((CartDiscountItemHolder) holder).getTvDiscountType().setText("跨店活动");
							((CartDiscountItemHolder) holder).getRootView().setBackgroundColor(activity.getResources().getColor(R.color.shop_cart_discount));
						} else {
							((CartDiscountItemHolder) holder).getTvDiscountType().setText("促销活动");
							((CartDiscountItemHolder) holder).getRootView().setBackgroundColor(activity.getResources().getColor(R.color.white));
						}
						((CartDiscountItemHolder) holder).getTvDiscountDescription().setText(favouredGroup.getCartActivity().getActivityName());
						// In edit mode the row is disabled and the "see more" link hidden, so it
						// cannot open the activity page while goods are being edited.
						if (editMode) {
							((CartDiscountItemHolder) holder).getTvSeeMore().setVisibility(View.GONE);
							((CartDiscountItemHolder) holder).getRootView().setEnabled(false);
						} else {
							((CartDiscountItemHolder) holder).getTvSeeMore().setVisibility(View.VISIBLE);//查看更多
							((CartDiscountItemHolder) holder).getRootView().setEnabled(true);
							((CartDiscountItemHolder) holder).getRootView().setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									//点击活动区域,会有跳转动作
									MallModuleManager.openPutTogetherCard(activity,
											String.valueOf(favouredGroup.getCartActivity().getActivityId()),
											favouredGroup.getCartActivity().getActivityName(),
											getActivityTypeText(activityType));
								}
							});
						}
						break;
				}
			}

		} else if (holder instanceof CartGoodsItemHolder) {

			// A null bean leaves the holder exactly as it was last bound.
			final CartSkuListBean sku = (CartSkuListBean) map.get(KEY_DATA);
			// A row is a gift only when this entry equals "gift"; a missing entry counts as a
			// normal goods row.
			final String giftFlag = (String) map.get("gift");
			if (sku != null) {
				// Only non-gift rows switch to the editing layout; gift rows keep the normal
				// layout even in edit mode.
				if (editMode && !"gift".equals(giftFlag)) {
					((CartGoodsItemHolder) holder).getRlNormal().setVisibility(View.GONE);
					((CartGoodsItemHolder) holder).getRlEdit().setVisibility(View.VISIBLE);
					ImageLoader.loadImage2(sku.getIcon(), ((CartGoodsItemHolder) holder).getIvGoodsIcon());//商品图标
					if ("gift".equals(giftFlag)) {
						((CartGoodsItemHolder) holder).getIvGift().setVisibility(View.VISIBLE);
					} else {
						((CartGoodsItemHolder) holder).getIvGift().setVisibility(View.GONE);
					}
					((CartGoodsItemHolder) holder).getCbShopCartAll().setChecked(sku.isSelected());
					((CartGoodsItemHolder) holder).getCbShopCartAll().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if ("gift".equals(giftFlag)) {
								// Gift selection also carries the activityId, so the listener can
								// tell which activity the gift belongs to.
								checkedGiftListener.onCheckedGift(sku.getSkuId(), sku.getActivityId(), sku.isSelected());
							} else {
								HashSet<Integer> set = new HashSet<Integer>();
								set.add(sku.getSkuId());
								checkedListener.onChecked(set, sku.isSelected());
							}
						}
					});
					((CartGoodsItemHolder) holder).getTvBuyNumber().setText(String.valueOf(sku.getQuantity()));
					((CartGoodsItemHolder) holder).getIvMinus().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Each tap starts from the bean's quantity, not from the displayed
							// text, so the new value is always one step from the stored quantity.
							int number = sku.getQuantity();
							// Quantity never goes below 1 here: at 1, the tap does nothing, and
							// removal goes through the delete action instead.
							if (number > 1) {
								number = number - 1;
								((CartGoodsItemHolder) holder).getTvBuyNumber().setText(String.valueOf(number));
								updateQuantityListener.onUpdateQuantity(number, sku.getSkuId());
							}
						}
					});
					((CartGoodsItemHolder) holder).getIvAdd().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Single-stock goods only show a message; for others the quantity
							// rises by one, with no upper limit checked here.
							if (sku.isUniqueStock()) {
								SimpleToast.showToast("该商品只能购买一件");
							} else {
								int number = sku.getQuantity();
								number = number + 1;
								((CartGoodsItemHolder) holder).getTvBuyNumber().setText(String.valueOf(number));
								updateQuantityListener.onUpdateQuantity(number, sku.getSkuId());
							}
						}
					});

					((CartGoodsItemHolder) holder).getTvDelete().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Removal happens only after the user confirms in this dialog;
							// cancelling just closes it.
							final ConfirmTipsDialog dialog = new ConfirmTipsDialog(activity);
							dialog.setInfo("确认删除商品吗");
							dialog.setCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
								@Override
								public void onConfirm() {
									removeGoodsListener.onRemoveGoods(sku.getSkuId());
								}

								@Override
								public void onCancel() {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					});
				} else {
					((CartGoodsItemHolder) holder).getRlNormal().setVisibility(View.VISIBLE);
					((CartGoodsItemHolder) holder).getRlEdit().setVisibility(View.GONE);
					((CartGoodsItemHolder) holder).getCbShopCartAll().setChecked(sku.isSelected());
					((CartGoodsItemHolder) holder).getTvGoodName().setText(sku.getGoodsName());//商品名称
					ImageLoader.loadImage2(sku.getIcon(), ((CartGoodsItemHolder) holder).getIvGoodsIcon());//商品图标
					if ("gift".equals(giftFlag)) {
						((CartGoodsItemHolder) holder).getIvGift().setVisibility(View.VISIBLE);
					} else {
						((CartGoodsItemHolder) holder).getIvGift().setVisibility(View.GONE);
					}
					((CartGoodsItemHolder) holder).getTvGoodsNum().setText(String.valueOf(sku.getQuantity()));

					// Each property with both a non-empty name and value adds "name:value" plus a
					// newline; for example, Color/Red and Size/L give "Color:Red\nSize:L\n".
					StringBuffer buffer = new StringBuffer();
					// If the list has entries but every one lacks a name or value, the text view
					// is still shown, just with empty text.
					if (!EmptyUtils.isEmpty(sku.getPropertyList())) {
						((CartGoodsItemHolder) holder).getTvProperty().setVisibility(View.VISIBLE);
						for (PropertyListBean propertyListBean : sku.getPropertyList()) {
							if (!EmptyUtils.isEmpty(propertyListBean.getPropertyName())
									&& !EmptyUtils.isEmpty(propertyListBean.getValue())) {
								buffer.append(propertyListBean.getPropertyName());
								buffer.append(":");
								buffer.append(propertyListBean.getValue());
								buffer.append("\n");
							}
						}
						((CartGoodsItemHolder) holder).getTvProperty().setText(buffer);
					} else {
						((CartGoodsItemHolder) holder).getTvProperty().setVisibility(View.GONE);
					}

					// There are three states: chosen add-on services are listed with a cancel link
					// each; if none is chosen but some are offered, an "add service" entry shows;
					// otherwise both areas are hidden.
					if (!EmptyUtils.isEmpty(sku.getSelectedValueAddedSkuList())) {
						((CartGoodsItemHolder) holder).getLlNoValueAddedServices().setVisibility(View.GONE);
						((CartGoodsItemHolder) holder).getLlAddValue().setVisibility(View.VISIBLE);
						((CartGoodsItemHolder) holder).getLlAddValue().removeAllViews();
						for (final SkuListBean addSku : sku.getSelectedValueAddedSkuList()) {
							View view = LayoutInflater.from(activity).inflate(R.layout.add_value_item, null);
							TextView catagoryname = (TextView) view.findViewById(R.id.tv_category_ame);
							TextView skuName = (TextView) view.findViewById(R.id.tv_sku_name);
							TextView addPrice = (TextView) view.findViewById(R.id.tv_add_price);
							TextView cancel = (TextView) view.findViewById(R.id.tv_cancel_service);

							catagoryname.setText(addSku.getSkuName());
							skuName.setText(addSku.getSkuName());
							// The yen sign is prefixed to the raw price here, while goods prices
							// below go through PriceUtil.formatYuan.
							addPrice.setText("\u00a5" + addSku.getPrice());
							cancel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Reports both the parent goods skuId and the add-on service's
									// skuId, so the host knows which service to drop from which
									// goods.
									cancelAddValueListener.onCancelAddValue(sku.getSkuId(), addSku.getSkuId());
								}
							});
							((CartGoodsItemHolder) holder).getLlAddValue().addView(view);
						}
					} else if (EmptyUtils.isEmpty(sku.getSelectedValueAddedSkuList()) && !EmptyUtils.isEmpty(sku.getValueAddedGoodsList())) {
						((CartGoodsItemHolder) holder).getLlNoValueAddedServices().setVisibility(View.VISIBLE);
						((CartGoodsItemHolder) holder).getLlAddValue().setVisibility(View.GONE);
						((CartGoodsItemHolder) holder).getLlNoValueAddedServices().setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								addValueListener.onAddValue(sku.getValueAddedGoodsList(), sku.getSkuId());
							}
						});
					} else {
						((CartGoodsItemHolder) holder).getLlNoValueAddedServices().setVisibility(View.GONE);
						((CartGoodsItemHolder) holder).getLlAddValue().setVisibility(View.GONE);
					}

					// When the discounted price differs from the list price, the discounted price
					// is the main figure and the list price appears struck through; otherwise only
					// the discounted price shows.
					if (sku.getPrice() != sku.getDiscountPrice()) {//实际价格和原价不同,需要显示原价
						((CartGoodsItemHolder) holder).getTvPrice().setText(PriceUtil.formatYuan(sku.getDiscountPrice()));
						((CartGoodsItemHolder) holder).getTvOriginalPrice().setVisibility(View.VISIBLE);
						((CartGoodsItemHolder) holder).getTvOriginalPrice().setText(PriceUtil.formatYuan(sku.getPrice()));
						((CartGoodsItemHolder) holder).getTvOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
					} else {
						((CartGoodsItemHolder) holder).getTvPrice().setText(PriceUtil.formatYuan(sku.getDiscountPrice()));
						((CartGoodsItemHolder) holder).getTvOriginalPrice().setVisibility(View.GONE);
					}

					// A fresh list is built on each bind: the SKU's activities first, then its
					// member rights last, tagged with category 1 (the same value the discount row
					// uses for member offers).
					List<CartActivityListBean> cartActivityList = new ArrayList<CartActivityListBean>();
					if (!EmptyUtils.isEmpty(sku.getCartActivityList())) {
						cartActivityList.addAll(sku.getCartActivityList());
					}
					if (sku.getSkuRights() != null) {
						sku.getSkuRights().setFavouredCategory(1);
						cartActivityList.add(sku.getSkuRights());
					}
					// The "more offers" icon appears only if at least one activity or rights entry
					// exists.
					if (EmptyUtils.isEmpty(cartActivityList)) {
						((CartGoodsItemHolder) holder).getIvMoreDiscount().setVisibility(View.GONE);
					} else {
						((CartGoodsItemHolder) holder).getIvMoreDiscount().setVisibility(View.VISIBLE);
						((CartGoodsItemHolder) holder).getIvMoreDiscount().setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								moreDiscountListener.onMoreDiscount(cartActivityList, sku.getSkuId());
							}
						});
					}

					((CartGoodsItemHolder) holder).getCbShopCartAll().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if ("gift".equals(giftFlag)) {
								checkedGiftListener.onCheckedGift(sku.getSkuId(), sku.getActivityId(), sku.isSelected());
							} else {
								HashSet<Integer> set = new HashSet<Integer>();
								set.add(sku.getSkuId());
								checkedListener.onChecked(set, sku.isSelected());
							}
						}
					});
					((CartGoodsItemHolder) holder).getRootView().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MallModuleManager.openGoodsDetail(activity, String.valueOf(sku.getGoodsId()));
						}
					});
					((CartGoodsItemHolder) holder).getRootView().setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View v) {
							// A long press opens a small menu for delete or find-similar; the
							// content view is set after show() because the dialog installs its own
							// layout when first shown, which would replace an earlier one.
							final Dialog menuDialog = new AlertDialog.Builder(activity).create();
							View longClickView = LayoutInflater.from(activity).inflate(R.layout.shop_cart_long_click_layout, null);
							menuDialog.show();
							menuDialog.getWindow().setContentView(longClickView);
							TextView tvDelete = (TextView) longClickView.findViewById(R.id.tv_delete);
							TextView tvFindSame = (TextView) longClickView.findViewById(R.id.tv_find_same);
							tvDelete.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									final ConfirmTipsDialog dialog = new ConfirmTipsDialog(activity);
									dialog.setInfo("确认删除商品吗");
									dialog.setCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
										@Override
										public void onConfirm() {
											removeGoodsListener.onRemoveGoods(sku.getSkuId());
										}

										@Override
										public void onCancel() {
											dialog.dismiss();
										}
									});
									dialog.show();
									// The menu closes at once, while the confirm dialog stays open
									// until the user answers it.
									menuDialog.dismiss();
								}
							});
							tvFindSame.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									MallModuleManager.openSimilarGoodsList(activity,
											String.valueOf(sku.getGoodsId()),
											sku.getIcon(),
											sku.getGoodsName(),
											sku.getPrice());
									menuDialog.dismiss();
								}
							});
							// Returning true consumes the long press, so the row's normal click
							// does not also open the goods detail.
							return true;
						}
					});
				}
			}

		} else if (holder instanceof CartInvalidItemholder) {
			((CartInvalidItemholder) holder).getTvClearInvalid().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only reports the tap; the host is expected to drop the invalid rows and
					// refresh the list.
					clearInvalidListener.onClearInvalid();
				}
			});
		} else if (holder instanceof CartInvalidGoodItemHolder) {
			// The bean is used directly, so invalid-goods rows must always carry a non-null
			// InvalidSkuListBean.
			final InvalidSkuListBean invalidSku = (InvalidSkuListBean) map.get(KEY_DATA);
			((CartInvalidGoodItemHolder) holder).getTvGoodName().setText(invalidSku.getGoodsName());
			ImageLoader.loadImage3(activity, invalidSku.getIcon()
					, R.mipmap.default_icon
					, ((CartInvalidGoodItemHolder) holder).getIvGoodsIcon());
			((CartInvalidGoodItemHolder) holder).getTvFindSame().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MallModuleManager.openSimilarGoodsList(activity,
							String.valueOf(invalidSku.getGoodsId()),
							invalidSku.getIcon(),
							invalidSku.getGoodsName(),
							invalidSku.getPrice());
				}
			});
			((CartInvalidGoodItemHolder) holder).getRootView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MallModuleManager.openGoodsDetail(activity, String.valueOf(invalidSku.getGoodsId()));
				}
			});
		}
	}

	/**
	 * skuIdSet holds one id for a goods checkbox or all of a shop's ids for a shop checkbox, and
	 * isSelected is the state before the tap.
	 */
	public interface CheckedListener {
		void onChecked(HashSet<Integer> skuIdSet,//选中商品的skuId
		               boolean isSelected//选中状态
		);
	}

	public void setCheckedListener(CheckedListener checkedListener) {
		this.checkedListener = checkedListener;
	}

	public interface CheckedGiftListener {
		void onCheckedGift(int skuId, int activityId, boolean isSelected);
	}

	public void setCheckedGiftListener(CheckedGiftListener checkedGiftListener) {
		this.checkedGiftListener = checkedGiftListener;
	}

	/**
	 * The list ends with the member rights entry when the SKU has one.
	 */
	public interface MoreDiscountListener {
		void onMoreDiscount(List<CartActivityListBean> cartActivityListBean, int skuId);
	}

	public void setMoreDiscountListener(MoreDiscountListener moreDiscountListener) {
		this.moreDiscountListener = moreDiscountListener;
	}

	public interface UpdateQuantityListener {
		/**
		 * Values from the minus button are always at least 1.
		 */
		void onUpdateQuantity(int quantity,//修改后的数量
		                      int skuId//商品的skuId
		);
	}

	public void setUpdateQuantityListener(UpdateQuantityListener updateQuantityListener) {
		this.updateQuantityListener = updateQuantityListener;
	}

	public interface RemoveGoodsListener {
		void onRemoveGoods(int skuId);
	}

	public void setRemoveGoodsListener(RemoveGoodsListener removeGoodsListener) {

		this.removeGoodsListener = removeGoodsListener;
	}

	public interface AddValueListener {
		void onAddValue(List<ValueAddedGoodsListBean> valueAddedGoodsListBeen, int skuId);
	}

	public void setAddValueListener(AddValueListener addValueListener) {
		this.addValueListener = addValueListener;
	}

	public interface CancelAddValueListener {
		/**
		 * value is the skuId of the add-on service to cancel, and skuId is the goods it is
		 * attached to.
		 */
		void onCancelAddValue(int skuId, int value);
	}

	public void setCancelAddValueListener(CancelAddValueListener cancelAddValueListener) {
		this.cancelAddValueListener = cancelAddValueListener;
	}

	public interface ClearInvalidListener {
		void onClearInvalid();
	}

	public void setClearInvalidListener(ClearInvalidListener clearInvalidListener) {
		this.clearInvalidListener = clearInvalidListener;
	}
	/**
	 * Example: 2 gives the cross-store label; 1, 0 or any other value gives the promotion label.
	 */
	private String getActivityTypeText(int activityType) {
		return activityType == 2 ? "跨店活动" : "促销活动";
	}

}
