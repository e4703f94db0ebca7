package com.braderex.app.act;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.act.adapter.DetailsBannerAdapter;
import com.braderex.app.act.entry.SelectDetailsActivityEntry;
import com.braderex.app.act.entry.ShowPicturesActivityEntry;
import com.braderex.app.act.entry.WebActivityEntry;
import com.braderex.app.act.utils.ViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品有数据是知识产权
 * 
 */
public final class Type10ProductDetailActivity extends
		AbstractTradeProductDetailActivity {
	
	private boolean requireLogin = false;

	/* (non-Javadoc)
	 * @see com.braderex.app.act.AbstractTradeProductDetailActivity#canAddToCart()
	 */
	@Override
	protected boolean canAddToCart() {
		return false;
	}

	@Override
	public void setDetails(Product product) {
		super.setDetails(product);
		/*
		 * 商品名称
		 */
		textView_goodsName.setText(product.getProductName());

		/*
		 * 商品信息
		 */
		// i. 简介
		if (!TextUtils.isEmpty(product.getDescription())) {
			textView_goodDetails_registerNumber.setText("简介："
					+ product.getDescription());
		} else {
			textView_goodDetails_registerNumber.setText("简介：");
		}

		// Values under phone and authordesc are cast to CharSequence, so they must be strings or
		// null; a null or empty value leaves only the label.
		if (!TextUtils.isEmpty((CharSequence) product.getAddMap().get("phone"))) {
			textView_goodDetails_goodsClass.setText("联系方式："
					+ product.getAddMap().get("phone"));
		} else {
			textView_goodDetails_goodsClass.setText("联系方式：");
		}
		if (!TextUtils.isEmpty((CharSequence) product.getAddMap().get("authordesc"))) {
			textView_goodDetails_limitTime.setText("作者简介："
					+ product.getAddMap().get("authordesc"));
		} else {
			textView_goodDetails_limitTime.setText("作者简介：");
		}

		/*
		 * 适用服务
		 */
		ll_recommend_item.setVisibility(View.VISIBLE);
		drawing_recommend_item_from.setText(product.getTypeName());

		/*
		 * 当前价格
		 */
		if (product.getPrice() == 0.0f) {
			tv_buyCopyright.setText("在线咨询");
			tv_buyCopyright.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					List<Object> args = new ArrayList<>();
					args.add(v);
					MobileDispatcher.monitorListener(args, "com/braderex/app/act/Type10ProductDetailActivity$1",
							"onClick", "onClick(Landroid/view/View;)V");
					WebActivityEntry.toActivity(
							context, ApplicationContext.getOnlineConsultantUrl());
				}
			});
		} else {
			tv_buyCopyright.setText("购买版权");
		}

	}

	/* (non-Javadoc)
	 * @see com.braderex.app.act.AbstractTradeProductDetailActivity#showAppoint()
	 */
	@Override
	public void showAppoint() {
		// canAddToCart always returns false here, so this branch always runs.
		if(!canAddToCart()) {
			rl_serviceType.setVisibility(View.GONE);
			ll_bottomTab.setVisibility(View.GONE);
			tv_buyCopyright.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setOnClick() {
		super.setOnClick();
		tv_buyCopyright.setOnClickListener(this);
		// Also runs the superclass click handling once for the buy view right away, without a user
		// tap.
		super.onClick(tv_buyCopyright);
	}

	@Override
	protected boolean authRequired() {
		return requireLogin;
	}
	
	@Override
	public void onClick(View v) {
		// 点击就要验证登录
		super.onClick(v);
		// Formatting the tag with %s turns a null tag into the text null, so the case-insensitive
		// comparison never fails on a missing tag.
		if (String.format("%s", v.getTag()).equalsIgnoreCase("buyCopyright")) {
			// From the first buy click on, authRequired returns true for the rest of this
			// activity's life.
			requireLogin = true;
			if (checkLogin()) {
				// 执行购买流程
				String onClickTag = "buy";
				SelectDetailsActivityEntry.toActivity(this.context, product,
						onClickTag);
			}
		}
		
	}
	
    @Override
	public void setGoodsImages(final Product product) {
		images = product.getImageUrls();
		// The banner adapter is set only when there is at least one image URL; with null or no
		// URLs the banner is left untouched.
		if (images != null && images.size() > 0) {
			for (int i = 0; i < images.size(); i++) {
				ImageView imageView = ViewFactory.getImageView(context, images.get(i));
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						List<Object> args = new ArrayList<>();
						args.add(v);
						MobileDispatcher.monitorListener(args, "com/braderex/app/act/Type10ProductDetailActivity$2",
								"onClick", "onClick(Landroid/view/View;)V");
						// The URL list is cast to ArrayList, so getImageUrls must return one.
						ShowPicturesActivityEntry.toActivity(context, (ArrayList<String>) product.getImageUrls());
					}
				});
				views.add(imageView);
			}
			DetailsBannerAdapter cycleAdapter = new DetailsBannerAdapter(views);
			cycleViewPager_banner.setAdapter(cycleAdapter);
		}
	}

}
