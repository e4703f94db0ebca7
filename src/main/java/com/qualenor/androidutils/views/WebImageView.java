/*
 * Shows a single image inside a WebView by wrapping an img tag in a small HTML page and loading it
 * as data. setImage builds that page, inline or on a ThreadPool thread, and posts it to a Handler
 * that calls loadData. A touch listener turns short presses into messages for a caller's Handler.
 * A WebViewClient forwards page start and finish to an optional load listener.
 */
package com.qualenor.androidutils.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnodor.agent.app.mobile.delegate.CWWebView;
import com.ixnodor.agent.app.mobile.delegate.CWWebViewClient;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.equipment.DisplayUtil;
import com.qualenor.androidutils.pool.ThreadPool;

import java.util.ArrayList;
import java.util.List;

public class WebImageView extends CWWebView {

	private Context context;
	private Handler onClickHandler = null;
	private Message onClickHandlerMessage;
	private int imageWidth = 0;
	private int height = 0;
	private boolean useCache = false;
	private String charset = "UTF-8";
	/**
	 * setImage fills the {htmlCharset} and {htmlBody} placeholders. The zero body margin keeps the
	 * image flush with the view's edges.
	 */
	private String htmlBase = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html;charset={htmlCharset}\"></head><body style='margin:0px'>{htmlBody}</body></html>";

	private WebImageLoadListener webImageLoadListener;

	private int screenWidth = 0;
	private int screenHeight = 0;

	private WebSettings webSettings;

	@SuppressLint("NewApi")
	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public WebImageView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private OnTouchListener onTouchListener = new OnTouchListener() {
		// Time of the last ACTION_DOWN, compared against the following ACTION_UP.
		private long action_down_time = 0;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			List params_for_onTouch = new ArrayList();
			params_for_onTouch.add(v);
			params_for_onTouch.add(event);
			// Each touch is reported with its view and event to MobileDispatcher before it is
			// handled here.
			MobileDispatcher
					.monitorListener(params_for_onTouch,
							"com/qualenor/androidutils/views/WebImageView$1",
							"onTouch",
							"onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				action_down_time = System.currentTimeMillis();
				break;

			case MotionEvent.ACTION_UP:
				// a short press counts as a click
				long action_up_time = System.currentTimeMillis();
				// For example, down at 0 ms and up at 250 ms sends a click, while up at 500 ms
				// sends nothing. Movement in between is not checked.
				if (action_up_time - action_down_time < 400) {
					if (onClickHandler != null) {
						if (onClickHandlerMessage != null) {
							Message msg = new Message();
							// A Message can be sent only once, so the stored template is copied
							// and the same one serves every click. Without a template, an empty
							// message with what 0 is sent instead.
							msg.copyFrom(onClickHandlerMessage);
							onClickHandler.sendMessage(msg);
						} else {
							onClickHandler.sendEmptyMessage(0);
						}
					}
				}
				break;
			default:
				break;
			}
			// Returning false lets the WebView also handle the event.
			return false;
		}
	};

	/**
	 * Both constructors call this after the field initializers have run, so webViewClient and
	 * onTouchListener already exist when they are registered.
	 */
	private void init() {
		screenWidth = DisplayUtil.getInstance(context).getWidth();
		screenHeight = DisplayUtil.getInstance(context).getHeight();
		this.webSettings = this.getSettings();
		webSettings.setJavaScriptEnabled(false);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Colour 0 is fully transparent, letting the parent show around the image.
		setBackgroundColor(0);
		setWebViewClient(webViewClient);
		setOnTouchListener(onTouchListener);
	}

	public void setSupportZoom(boolean supportZoon) {
		// Overrides the zoom default that init turns off. It works any time after construction
		// because init has already set webSettings.
		webSettings.setSupportZoom(supportZoon);
	}

	public void setBuiltInZoomControls(boolean showZoomControls) {
		webSettings.setBuiltInZoomControls(showZoomControls);
	}

	public void setOnClickHandler(Handler onClickHandler,
			Message onClickHandlerMessage) {
		this.onClickHandler = onClickHandler;
		this.onClickHandlerMessage = onClickHandlerMessage;
	}

	/**
	 * Created during construction, so it handles messages on the constructing thread's Looper;
	 * this is how setImage's background path hands the page to the WebView there. what 0 loads
	 * with a null base URL, what 1 uses loadData, and a null obj is ignored.
	 */
	private Handler loadDataWithBaseURLHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Object imgCode = msg.obj;
			if (imgCode != null) {
				if (msg.what == 0) {
					loadDataWithBaseURL(null, imgCode.toString(),
							"text/html;charset=" + charset, charset, null);
				} else if (msg.what == 1) {
					loadData(imgCode.toString(), "text/html;charset=" + charset,
							charset);
				}
			}
		}
	};

	public void setImage( final String imgUrl ) {
		// A width of zero or less means unset and is replaced by the screen width. A width of 720,
		// for example, gives width='720' in the img tag.
		if (this.imageWidth <= 0) {
			this.imageWidth = DisplayUtil.getInstance(context).getWidth();
		}
		if (useCache) {
			// With useCache the page string is built on a pool thread and still delivered through
			// the handler.
			ThreadPool.threadPool(new Runnable() {
				@Override
				public void run() {
					String imgCode = htmlBase.replace("{htmlCharset}", charset)
							.replace("{htmlBody}", "<img src='" + imgUrl + "' width='" + imageWidth + "' />");
					Message msg = new Message();
					msg.obj = imgCode;
					msg.what = 1;
					loadDataWithBaseURLHandler.sendMessage(msg);
				}
			});
		} else {
			try {
				String imgCode = htmlBase.replace("{htmlCharset}", charset)
						.replace("{htmlBody}", "<img src='" + imgUrl + "' width='" + imageWidth + "' />");
				Message msg = new Message();
				msg.obj = imgCode;
				msg.what = 1;
				loadDataWithBaseURLHandler.sendMessage(msg);
			} catch (Exception e) {
			}
		}
		reload();
	}

	public void setUseCache(boolean useCache) {
		this.useCache = useCache;
	}

	public WebImageLoadListener getWebImageLoadListener() {
		return webImageLoadListener;
	}

	public void setWebImageLoadListener(
			WebImageLoadListener webImageLoadListener) {
		this.webImageLoadListener = webImageLoadListener;
	}

	public void setImageWidth(int width) {
		this.imageWidth = width;
	}

	public void setImageHeight(int height) {
		this.height = height;
	}

	private WebViewClient webViewClient = new CWWebViewClient() {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (webImageLoadListener != null) {
				webImageLoadListener.onLoad(url);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (webImageLoadListener != null) {
				webImageLoadListener.onLoaded(url);
			}
		}
	};

	public interface WebImageLoadListener {
		public void onLoad(String url);

		public void onLoaded(String url);
	}
}
