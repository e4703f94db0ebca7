/*
 * Shows a domain-name product on the technology detail layout: its name, the domainRemark and
 * domainWhois values from addMap, the price, and an icon chosen by the text after the name's last
 * dot. Its introduce value is loaded as an https address in a WebView whose client opens every
 * clicked link in the same view. setWebView configures that view's settings before the first load.
 */
package com.braderex.app.act;

import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;

import java.math.BigDecimal;

/**
 * 英文域名
 * 
 */
public final class Type4ProductDetailActivity extends AbstractTechnolegyDetailActivity {
	
	@Override
	public void setDetail(double price, Product product) {
		tv_detail_title.setText(product.getProductName());
		// domainRemark or domainWhois may be missing or null, which leaves its label empty. Their
		// values go through toString, so any value type is accepted.
		Object domainRemark = product.getAddMap().get("domainRemark");
		if (domainRemark != null && !TextUtils.isEmpty(domainRemark
				.toString())) {
			tv_detail_paraphrase.setText("相关释义: "
					+ domainRemark.toString());
		} else {
			tv_detail_paraphrase.setText("相关释义: ");
		}
		Object domainWhois = product.getAddMap().get("domainWhois");
		if (domainWhois != null && !TextUtils.isEmpty(domainWhois
				.toString())) {
			tv_detail_register.setText("注册商: "
					+ domainWhois.toString());
		} else {
			tv_detail_register.setText("注册商: ");
		}
		// Zero shows the negotiable-price text; otherwise the price gets two decimals rounded half
		// up, so 88 becomes ￥88.00.
		if (price == 0) {
			tv_detail_price.setText("价格面议");
		} else {
			tv_detail_price.setText("￥"
					+ (BigDecimal.valueOf(price)).setScale(2,
							BigDecimal.ROUND_HALF_UP).toString());
		}
		iv_domain.setVisibility(View.VISIBLE);
		String domainName = product.getProductName();
		// The suffix is whatever follows the last dot, lowercased, so abc.COM gives com. A name
		// without a dot gives the whole name, since -1 + 1 is 0, and a trailing dot gives an empty
		// string; both reach the default icon unless they equal a listed suffix. The product name
		// must not be null.
		int dotLast = domainName.lastIndexOf(".");
		String domainType = domainName.substring(dotLast + 1, domainName.length()).toLowerCase();
		switch (domainType) {
		case "com":
			iv_domain.setImageResource(R.mipmap.com_details);
			break;
		case "cn":
			iv_domain.setImageResource(R.mipmap.cn_details);
			break;
		case "uk":
			iv_domain.setImageResource(R.mipmap.uk_details);
			break;
		case "net":
			iv_domain.setImageResource(R.mipmap.net_details);
			break;
		case "de":
			iv_domain.setImageResource(R.mipmap.de_details);
			break;
		default:
			iv_domain.setImageResource(R.mipmap.domain_details);
			break;
		}
		WebSettings ws = wb_introduce_technolegy.getSettings();
		setWebView(ws);
		wb_introduce_technolegy.loadUrl("https://"
				+ product.getIntroduce());
		wb_introduce_technolegy.setWebViewClient(new CWWebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
					String url) {
				// Loading the URL here and returning true keeps each clicked link inside this
				// WebView instead of handing it to another app.
				wb_introduce_technolegy.loadUrl(url);
				return true;
			}
		});
	}
	
	
	private void setWebView(WebSettings ws) {
		ws.setJavaScriptEnabled(true);
		// The app name is put in front of the WebView's current agent string.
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
		// any other value, such as 480, gives MEDIUM.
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

		// This later call overrides the SINGLE_COLUMN set above, so NARROW_COLUMNS is the layout
		// in effect.
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		// 对于5.0以上的版本支持混合模式
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// setMixedContentMode exists only from API 21, hence the version check.
			ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
	}

}
