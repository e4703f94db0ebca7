/*
 * Shows a recommended-technology product on the technology detail layout: its name, its type name
 * as the industry, the trade_type value from addMap as the cooperation mode, and the price. It
 * then loads the introduce value as an https address in a WebView that keeps clicked links inside
 * itself. initViews swaps the cart-and-buy bar for an online-consultation view. A click on a view
 * tagged online opens the consultant URL in a web activity.
 */
package com.braderex.app.act;

import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.braderex.app.act.entry.WebActivityEntry;

import java.math.BigDecimal;

/**
 * 推荐技术
 * 
 */
public final class Type5ProductDetailActivity extends
		AbstractTechnolegyDetailActivity {
	/**
	 * Looked up and wired to this activity's onClick in initViews.
	 */
	private TextView textView_online;// 在线咨询
	
	@Override
	public void setDetail(double price, Product product) {
		tv_detail_title.setText(product.getProductName());
		if (!TextUtils.isEmpty(product.getTypeName())) {
			tv_detail_paraphrase.setText("所属行业: "
					+ product.getTypeName());
		} else {
			tv_detail_paraphrase.setText("所属行业: ");
		}
		// The trade_type value is cast to CharSequence, so it must be a string or null.
		if (!TextUtils.isEmpty((CharSequence) product.getAddMap().get("trade_type"))) {
			tv_detail_register.setText("合作方式: "
					+ product.getAddMap().get("trade_type"));
		} else {
			tv_detail_register.setText("合作方式: ");
		}
		// The price is compared with 0f exactly. 0.0 shows the negotiable text, while 19.999 shows
		// ￥20.00 after half-up rounding to two decimals.
		if (price == 0f) {
			tv_detail_price.setText("价格面议");
		} else {
			tv_detail_price.setText("￥"
					+ (BigDecimal.valueOf(price)).setScale(2,
							BigDecimal.ROUND_HALF_UP).toString());
		}
		
		WebSettings ws = wb_introduce_technolegy.getSettings();
		setWebView(ws);
		wb_introduce_technolegy.loadUrl("https://"
				+ product.getIntroduce());
		wb_introduce_technolegy.setWebViewClient(new CWWebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
					String url) {
				wb_introduce_technolegy.loadUrl(url);
				return true;
			}
		});
	}
	
	//设置WebView样式及兼容性问题。
	private void setWebView(WebSettings ws) {
		ws.setJavaScriptEnabled(true);
		ws.setUserAgentString("braderex-app " + ws.getUserAgentString());
		ws.setJavaScriptEnabled(true); // 设置WebView属性,运行执行js脚本
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setUseWideViewPort(true);// 扩大比例的缩放
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 自适应屏幕
		ws.setDisplayZoomControls(false);
		ws.setJavaScriptEnabled(true);// 设置js可用
		ws.setAllowFileAccess(false); // 禁止访问文件
		ws.setBuiltInZoomControls(true); // 设置显示缩放按钮
		ws.setSupportZoom(true); // 支持缩放
		ws.setLoadWithOverviewMode(true);
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int mDensity = metrics.densityDpi;
		// Density buckets: 120 dpi gives CLOSE, 160 gives MEDIUM, 213, 240 and 320 give FAR, and
		// anything else gives MEDIUM.
		if (mDensity == 240) {
			ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else if (mDensity == 160) {
			ws.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		} else if (mDensity == 120) {
			ws.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		} else if (mDensity == 320) {
			ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else if (mDensity == 213) {
			ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else {
			ws.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		}
		
		// Overrides the SINGLE_COLUMN set above, so NARROW_COLUMNS is what stays in effect.
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		// 对于5.0以上的版本支持混合模式
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
	}
	
	@Override
	public void initViews() {
		// super.initViews runs before the extra view is looked up and the inherited cart-and-buy
		// bar is hidden.
		super.initViews();
		textView_online = (TextView) findViewById(R.id.online);
		textView_online.setVisibility(View.VISIBLE);
		ll_cartAndBuy.setVisibility(View.GONE);
		textView_online.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Superclass handling runs first for every click. Formatting with %s makes a null tag the
		// text null, so the comparison with online cannot throw.
		if (String.format("%s", v.getTag()).equalsIgnoreCase("online")) {
			WebActivityEntry.toActivity(
					this.context, ApplicationContext.getOnlineConsultantUrl());
		}
	}
}
