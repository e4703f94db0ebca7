/*
 * Fills a list of "put together" cards, each row showing a card's icon, name and price, with a
 * button that asks the host to add the card's SKU to the cart. Row views are reused through a
 * ViewHold kept in the view's tag, and the last row hides its bottom divider.
 */
package com.braderex.app.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.lib.common.module.main.bean.PutTogetherCardBean;
import com.braderex.app.mall.R;
import member.utils.ImageUtil;

import java.util.ArrayList;

public class TogetherAdapter extends BaseAdapter {

	private ArrayList<PutTogetherCardBean> cardList;
	private Context context;
	/**
	 * Handed back unchanged as the first argument of every add-to-cart callback.
	 */
	private String sourceId;
	private AddShopCartListener addShopCartListener;

	public TogetherAdapter(Context context, ArrayList<PutTogetherCardBean> cardList, String sourceId) {
		this.context = context;
		this.cardList = cardList;
		this.sourceId = sourceId;
	}

	@Override
	public int getCount() {
		return cardList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHold viewHold;
		// A new row is inflated and its views cached only when there is no view to recycle; a
		// recycled view reuses the cached holder from its tag.
		if (convertView == null) {
			viewHold = new ViewHold();
			view = View.inflate(context, R.layout.adapter_puttogether_card, null);
			viewHold.icon = (ImageView) view.findViewById(R.id.together_icon);
			viewHold.title = (TextView) view.findViewById(R.id.together_item_title);
			viewHold.priceText = (TextView) view.findViewById(R.id.together_item_content);
			viewHold.addCartButton = (ImageView) view.findViewById(R.id.together_item_shop);
			viewHold.bottomView = view.findViewById(R.id.bottom_view);
			view.setTag(viewHold);
		} else {
			view = convertView;
			viewHold = (ViewHold) view.getTag();
		}

		final PutTogetherCardBean card = cardList.get(position);
		ImageUtil.loadImage(context, card.getIcon(), viewHold.icon);
		viewHold.title.setText(card.getName());
		// The price falls back in steps: price if present, else the order-by price, else 0; for
		// example, an empty price with an order-by price of "12" shows ¥12.
		if (TextUtils.isEmpty(card.getPrice()) && TextUtils.isEmpty(card.getPriceForOrderBy())) {
			viewHold.priceText.setText("\u00a50");
		} else if (TextUtils.isEmpty(card.getPrice())) {
			viewHold.priceText.setText("\u00a5" + card.getPriceForOrderBy());
		} else {
			viewHold.priceText.setText("\u00a5" + card.getPrice());
		}

		// The last row hides its divider so the list does not end with a separator line.
		if (position == cardList.size() - 1) {
			viewHold.bottomView.setVisibility(View.GONE);
		} else {
			viewHold.bottomView.setVisibility(View.VISIBLE);
		}

		viewHold.addCartButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener must be set before a button is tapped, since it is dereferenced
				// here.
				addShopCartListener.onAddShopCart(sourceId, String.valueOf(card.getSkuId()));
			}
		});

		return view;
	}

	public void setAddShopCartListener(AddShopCartListener addShopCartListener) {
		this.addShopCartListener = addShopCartListener;
	}

	private class ViewHold {
		ImageView icon;
		TextView title;
		TextView priceText;
		ImageView addCartButton;
		View bottomView;
	}

	public interface AddShopCartListener {
		void onAddShopCart(String goodsId,
		                   String skuId
		);
	}
}
