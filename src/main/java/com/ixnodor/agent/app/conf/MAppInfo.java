/*
 * Reads the agent's account id and app key from an XML configuration node and builds the
 * user-info, data-collection and config URLs, each joined from a domain part and a path part that
 * fall back to the constants when absent or empty. parse fills the two ids and logs an error when
 * the app key is missing, then calls multiParse to assemble the URLs. An exception anywhere in
 * parse is discarded, leaving fields as far as they were set.
 */
package com.ixnodor.agent.app.conf;

import com.ixnodor.agent.app.log.CLog;

import org.w3c.dom.Node;

public class MAppInfo extends MModel {
	public String accountId;//账号Id
	public String appKey;//应用唯一标识Key
	
	/**
	 * 用户信息收集服务地址
	 */
	public String userInfo = null;
	/**
	 * 数据收集服务地址
	 */
	public String dataURL = null;
	/**
	 * 配置请求地址
	 */
	public String configUrl = null;
	
	/**用户信息收集服务地址 和 Collector服务地址  拼凑**/
	public static final String USER_DOMAIN_DEF="http://portal.apm-vendor.example";
	public static final String USER_PARAM_DEF="/sdk/tsb/modify_user_info";
	public static final String DATA_DOMAIN_DEF="/mobile_rum/agentApi?version=v2";
	public static final String DATA_PARAM_DEF="http://data.apm-vendor.example";
	public static final String CONFIG_DOMAIN_DEF="/api/v1/getMobileSetting";
	
	@Override
	public void parse(Node nodeParent) {
		try{
			accountId = getContent(nodeParent, "accountId");
			appKey = getContent(nodeParent, "appKey");
			// A missing app key is only logged; parsing goes on and the URLs are still built.
			if(appKey == null || appKey.equals("")){
				CLog.e("[APM_AGENT]", "Agent Appkey is null.");
				
			}
			//组成URL形式
			multiParse(nodeParent);
		}
		catch(Exception e){
		}
	}
	
	//组成URL形式
	private void multiParse(Node nodeParent){
		String userDomain = getContent(nodeParent, "userdomain");
		String userParam = getContent(nodeParent, "userparam");
		
		// Each part falls back on its own, so a configured userdomain with no userparam gives that
		// domain followed by USER_PARAM_DEF.
		if(userDomain==null||userDomain.equals(""))
			userDomain=USER_DOMAIN_DEF;
		if(userParam==null||userParam.equals(""))
			userParam=USER_PARAM_DEF;
		
		// userInfo and dataURL are assigned only while still null, so values set before parse
		// survive, whereas configUrl is overwritten on every call.
		if(userInfo == null)
			userInfo = userDomain+userParam;
			
		String dataDomain = getContent(nodeParent, "datadomain");
		String dataParam = getContent(nodeParent, "dataparam");
		
		// DATA_PARAM_DEF 保存的是域名，DATA_DOMAIN_DEF 保存的是路径
		if(dataDomain==null||dataDomain.equals(""))
			dataDomain=DATA_PARAM_DEF;
		
		if(dataParam==null||dataParam.equals(""))
			dataParam=DATA_DOMAIN_DEF;
		
		if(dataURL == null)
			dataURL = dataDomain + dataParam;
		
		//配置形式
		configUrl = getContent(nodeParent, "config");
		// The fallback appends CONFIG_DOMAIN_DEF to the already resolved user domain, so a
		// configured userdomain also moves the config endpoint.
		if(configUrl == null || configUrl.trim().equals(""))
			configUrl = userDomain + CONFIG_DOMAIN_DEF;
	}
	
	//配置文件中直接配置URL形式
	private void singleParse(Node nodeParent){
		// Reads whole URLs from userInfo and collectors elements; only a missing element falls
		// back, so an empty one yields an empty URL.
		userInfo = getContent(nodeParent, "userInfo");
		if(userInfo == null)
			userInfo = USER_DOMAIN_DEF+USER_PARAM_DEF;
			
		dataURL = getContent(nodeParent, "collectors");
		if(dataURL == null)
			dataURL = DATA_PARAM_DEF+DATA_DOMAIN_DEF;
	}
}
