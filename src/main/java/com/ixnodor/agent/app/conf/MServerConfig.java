/*
 * Holds the agent's on/off switches for crash, ANR, WebView, socket, libcurl and POST-parameter
 * collection plus a whitelist of domains, loaded either from a server JSON response by parse or
 * from Android SharedPreferences by getSharedPreference. An accepted server response is written
 * straight back through saveSharedPreference, so the stored copy mirrors the last accepted server
 * config and can be restored on a later start. isAddHttpHeader is recomputed after each load and
 * is true only when the whitelist holds at least one entry. Until either load runs, the field
 * defaults apply.
 */
package com.ixnodor.agent.app.conf;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnodor.agent.app.log.CLog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MServerConfig
{
	//Config
	public boolean isOpenCrash = true;
	public boolean isOpenAnr = true;
	public boolean isOpenWebview = true;
	public boolean isOpenSocket = false;
	public boolean isOpenCurl = false;
	public boolean isOpenPostParams = false;
	
	//非用户可以配置部分
	public boolean isAddHttpHeader = false;		//白名单非空时为true
								//用于SDK内部使用（要监控的域名）
	public HashMap<String, String> httpDomainMap = new HashMap<String, String>();
	
	/**
	 * Created lazily by initSP under the SDK_CONFIG name; each switch is stored there as int 1 or
	 * 0 under its own key.
	 */
	private SharedPreferences sp = null;
	private static final String SDK_CONFIG = "com.ixnodor.sdk.mobile.sdk_config";
	private static final String SDK_CONFIG_WEBVIEW = "com.ixnodor.sdk.mobile.sdk_config_webview";
	private static final String SDK_CONFIG_CRASH = "com.ixnodor.sdk.mobile.sdk_config_crash";
	private static final String SDK_CONFIG_ANR = "com.ixnodor.sdk.mobile.sdk_config_anr";
	private static final String SDK_CONFIG_SOCKET = "com.ixnodor.sdk.mobile.sdk_config_socket";
	private static final String SDK_CONFIG_CURL = "com.ixnodor.sdk.mobile.sdk_config_curl";
	private static final String SDK_CONFIG_PARAMS = "com.ixnodor.sdk.mobile.sdk_config_params";
	private static final String SDK_CONFIG_WHITELIST = "com.ixnodor.sdk.mobile.sdk_config_whitedomainlist";
	private Context mContext = null;
	
	/**
	 * The whitelist is stored as one string with each domain followed by this separator, e.g.
	 * "a.com<br>b.com<br>".
	 */
	private static final String DOMAIN_SPLIT = "<br>";
	
	public MServerConfig(Context c) {
		mContext = c;
		
		initSP(c);
	}
	
	/**
	 * Called from the constructor and again before each preferences access, so sp is set before it
	 * is read.
	 */
	private void initSP(Context c) {
		if (sp == null)
			sp = c.getSharedPreferences(SDK_CONFIG, Context.MODE_PRIVATE);
	}
	
	public void parse(String strJSON) {
		try {
			JSONObject obj = new JSONObject(strJSON);
			int code = obj.optInt("code", 0);
			// Only code 1000 with a non-empty data object changes anything; any other response
			// leaves all fields as they are and saves nothing.
			if (code == 1000) {
				JSONObject subObj = obj.optJSONObject("data");
				if(subObj!=null && subObj.length()>0){
					// collectList
					JSONObject objList = subObj.optJSONObject("collectList");
					// A missing or empty collectList keeps the current switches.
					if(objList!=null && objList.length()>0){
						// 0=false , 1=true
						isOpenWebview = (objList.optInt("webview", 1) == 1);
						isOpenCrash = (objList.optInt("crash", 1) == 1);
						isOpenAnr = (objList.optInt("anr", 1) == 1);
						isOpenSocket = (objList.optInt("socket", 0) == 1);
						isOpenPostParams = (objList.optInt("params", 0) == 1);
						isOpenCurl = (objList.optInt("libcurl", 0) == 1);
					}
					
					// whiteList
					JSONArray arrayList = subObj.optJSONArray("whiteList");
					// The whitelist is replaced only when whiteList is present: an absent key
					// keeps the old domains, while an empty array clears them. Each domain maps to
					// itself, so the map works as a set.
					if(arrayList!=null){
						httpDomainMap.clear();
						for(int i=0; i<arrayList.length(); i++) {
							String url = arrayList.getString(i);
							if(url!=null && !url.equals(""))
								httpDomainMap.put(url, url);
						}
					}
					
					if (httpDomainMap != null 
							&& !httpDomainMap.isEmpty() 
							&& httpDomainMap.size()>0
							) {
						isAddHttpHeader = true;
					} else {
						isAddHttpHeader = false;
					}
					
					// save config sp
					saveSharedPreference();
				}
			}
		} catch (Exception e) {
			// Switches assigned before the failure stay changed in memory but are not persisted.
			e.printStackTrace();
			
			// 配置失败
			CLog.e("[APM_AGENT]", "parse Error Data : " + e.toString());
		}
	}
	
	public void getSharedPreference() {
		try {
			initSP(mContext);
			
			// Defaults match the field defaults, so a first start with nothing stored behaves like
			// a fresh object.
			isOpenWebview = (sp.getInt(SDK_CONFIG_WEBVIEW, 1) == 1);
			isOpenCrash = (sp.getInt(SDK_CONFIG_CRASH, 1) == 1);
			isOpenAnr = (sp.getInt(SDK_CONFIG_ANR, 1) == 1);
			isOpenSocket = (sp.getInt(SDK_CONFIG_SOCKET, 0) == 1);
			isOpenCurl = (sp.getInt(SDK_CONFIG_CURL, 0) == 1);
			isOpenPostParams = (sp.getInt(SDK_CONFIG_PARAMS, 0) == 1);
			
			// Cleared before rebuilding, so an empty stored string leaves an empty whitelist.
			httpDomainMap.clear();
			String value = sp.getString(SDK_CONFIG_WHITELIST, "");
			if (value != null && !value.isEmpty()) {
				// String.split drops trailing empty strings, so "a<br>b<br>" gives [a, b].
				String[] arr = value.split(DOMAIN_SPLIT);
				if (arr != null && arr.length > 0) {
					for(int i = 0; i < arr.length; i++) {
						String line = arr[i].toString();
						httpDomainMap.put(line, line);
					}
				}
			}
			
			if (httpDomainMap != null 
					&& !httpDomainMap.isEmpty() 
					&& httpDomainMap.size()>0
					) {
				isAddHttpHeader = true;
			} else {
				isAddHttpHeader = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			
			// 配置失败
			CLog.e("[APM_AGENT]", "getSharedPreference Error Data : " + e.toString());
		}
	}
	
	public void saveSharedPreference() {
		try {
			initSP(mContext);
			
			SharedPreferences.Editor editor = sp.edit();
			
			editor.putInt(SDK_CONFIG_WEBVIEW, isOpenWebview ? 1 : 0);
			editor.putInt(SDK_CONFIG_CRASH, isOpenCrash ? 1 : 0);
			editor.putInt(SDK_CONFIG_ANR, isOpenAnr ? 1 : 0);
			editor.putInt(SDK_CONFIG_SOCKET, isOpenSocket ? 1 : 0);
			editor.putInt(SDK_CONFIG_PARAMS, isOpenPostParams ? 1 : 0);
			editor.putInt(SDK_CONFIG_CURL, isOpenCurl ? 1 : 0);
			
			// 白名单以分隔符拼接保存
			String writeStr = "";
			// Keys follow HashMap iteration order, so the stored order may differ from the
			// server's list.
			if (!httpDomainMap.isEmpty()) {
				for (String key : httpDomainMap.keySet()) {
					if (!key.equals("")) {
						writeStr += key + DOMAIN_SPLIT;
					}
				}
			}
			editor.putString(SDK_CONFIG_WHITELIST, writeStr);
			
			// commit writes synchronously on the calling thread before returning.
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
			
			// 配置失败
			CLog.e("[APM_AGENT]", "saveSharedPreference Error Data : " + e.toString());
		}
	}
	
	@Override
	public String toString() {
		// Lists every switch and the whitelist on one line for logging.
		return "isOpenWebview : " + isOpenWebview 
				+ " ---- isOpenCrash : " + isOpenCrash 
				+ " ---- isOpenAnr : " + isOpenAnr 
				+ " ---- isOpenSocket : " + isOpenSocket 
				+ " ---- isOpenPostParams : " + isOpenPostParams 
				+ " ---- isOpenCurl : " + isOpenCurl 
				+ " ---- white_list : " + httpDomainMap.toString();
	}
}
