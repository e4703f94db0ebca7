/*
 * String helpers for logging and URL handling: flatten errors into '#'-separated text, replace or
 * split without regular expressions, build a UUID string, and pull hosts out of URLs.
 */
package com.ixnodor.agent.app.util;

import com.ixnodor.agent.app.mobile.EventsHolder;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
	
	public static String printStrackTrace(StackTraceElement[] stes){
		StringBuilder sb = new StringBuilder();
		for(StackTraceElement ste:stes){
			sb.append(ste.toString());
			sb.append("#");
		}
		return sb.toString();
	}
	
	/**
	 * Produces the message with tabs, CR and LF turned into spaces, then '#', then each stack
	 * frame followed by '#'. A null message gives "No messages.#" in its place.
	 */
	public static String printError(Throwable e){
		StringBuilder sb = new StringBuilder();
		String msg = e.getMessage();
		if(msg!=null){
			msg = StringUtil.replace(msg, "\t", " ");
			msg = StringUtil.replace(msg, "\r", " ");
			msg = StringUtil.replace(msg, "\n", " ");
			sb.append(msg);
			sb.append("#");
		}else{
			sb.append("No messages.").append("#");
		}
		StackTraceElement[] stes = e.getStackTrace();
		sb.append(printStrackTrace(stes));
		return sb.toString();
	}


    /**
     * Buffers characters until it holds target.length() of them, then either emits rep or releases
     * the oldest one. For example, ("aab", "ab", "X"): "aa" fails to match, so 'a' is emitted;
     * then "ab" matches and gives "aX". Matches do not overlap. With an empty target the window
     * never fills, so the input comes back unchanged.
     */
    public static String replace(String ori, String target,String rep) {
        if(ori==null || rep==null || target==null)
            return ori;
        if(ori.indexOf(target) < 0) return ori;
        StringBuilder sb = new StringBuilder();
        int cc = 0;
        StringBuilder sb2 = new StringBuilder();
        int len = target.length();
        for(int i=0;i<ori.length();i++){
            char c = ori.charAt(i);
            sb2.append(c);
            int l2 = sb2.length();
            if(l2==len){
                if(sb2.toString().equals(target)){
                    sb.append(rep);
                    sb2.delete(0, sb2.length());
                }else{
                    sb.append(sb2.charAt(0));
                    sb2.delete(0, 1);
                }
            }
            cc++;
        }
        // Flushes the trailing characters that were too few to form a match.
        sb.append(sb2);
        return sb.toString();
    }

    public static String replace(String ori, char delimiter, String rep){
		if(ori==null || rep==null)
			return ori;
		if(ori.indexOf(String.valueOf(delimiter))<0)return ori;
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<ori.length();i++){
			char c = ori.charAt(i);
			if(c==delimiter){
				sb.append(rep);
			}else{
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Runs of the separator yield no empty pieces, so split(',', "a,,b,") gives [a, b]. A null
	 * input gives an empty list.
	 */
	public static List<String> split(char c,String ori){
		List<String> rtn = new ArrayList<String>();
		int i=0;
		if(ori!=null){
			StringBuilder sb = new StringBuilder();
			for(i=0;i<ori.length();i++){
				char c1 = ori.charAt(i);
				if(c1==c){
					if(sb.length()>0){
						if(sb.length()>0){
							rtn.add(sb.toString());
							sb.delete(0, sb.length());
						}
					}
				}else{
					sb.append(c1);
				}
			}
			if(sb.length()>0){
				rtn.add(sb.toString());
			}
		}
		return rtn;
	}
	
	public static String getUniqueID(){
		String devicesID = EventsHolder.deviceId2();
		String guid;
		if(devicesID==null){
			UUID uuid = new UUID(System.currentTimeMillis(),System.nanoTime());
			guid = uuid.toString();
		}else{
			// Both halves come from int hash codes, so the two UUID longs carry only 32 bits of
			// entropy each, sign-extended.
			UUID uuid = new UUID((String.valueOf(System.nanoTime())+String.valueOf(System.currentTimeMillis())).hashCode(),(devicesID+System.currentTimeMillis()).hashCode());
			guid = uuid.toString();
		}
		String timeStamp = String.valueOf(System.currentTimeMillis())+String.valueOf(System.nanoTime());
		UUID uuid = new UUID(guid.hashCode(),guid.hashCode() | timeStamp.hashCode());
		return uuid.toString();
	}
	
	/**
	 * Returns true when msg contains any non-blank value of the map as a substring. The keys are
	 * never compared.
	 */
	public static boolean isExist(HashMap<String, String> hm, String msg) {
		boolean exist = false;
		if ((hm == null) || (msg == null) || (hm.isEmpty()) || (msg.equals(""))) {
			return exist;
		}
		try {
			Iterator<String> entriesKeys = hm.keySet().iterator();
			
			while (entriesKeys.hasNext()) {
				String key = entriesKeys.next();
				String val = hm.get(key).toString().trim();
				if (val.equals(""))
					continue;
				if(msg.indexOf(val)>=0) {
					exist = true;
					break;
				}
			}
		
		} catch (Exception localException) {
		}
		return exist;
	}

	public static boolean isAddHeader(boolean inner, String url, HashMap<String, String> backlist){
		if( inner && isExist(backlist, url)){
			return true;
		}else{
			return false;
		}
	}

	public static boolean hasDomain(String server, String backurl){
		try{
			URL u = new URL(server);
			
			String oriHost = u.getHost();
			// This is a substring test on the host, so "example.com" matches both
			// "api.example.com" and "myexample.com". An unparseable server gives false.
			if(oriHost.contains(backurl)){
				return true;
			}
			return false;
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * Input without a known protocol makes new URL throw, and then the input is returned
	 * unchanged.
	 */
	public static String getDomain(String server){
		String oriHost = server;
		
		try{   
			URL u = new URL(server);
			oriHost = u.getHost();
		}catch(Exception e){
			
		}
		return oriHost;
	}
	/**
	 * The text after "://" up to the first '/' is kept, then cut at '?'. For example,
	 * "example.com:8080?x=1" gives "example.com:8080", so the port is kept.
	 */
	public static String parseUrlDomain(String url) {
        String domain ="";
        if(url==null)return domain;
         if (!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")) {
             url = "http://" + url;
        }
          Matcher m = Pattern.compile("://[^/]+").matcher(url);
        if(m.find()){
		     domain =m.group().substring(3);
         }
          if(domain.trim().indexOf("?")>-1){
              domain =  domain.substring(0,domain.indexOf("?"));
          }
        return domain;
    }
}
