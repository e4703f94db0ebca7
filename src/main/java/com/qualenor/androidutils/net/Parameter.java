/*
 * Holds request parameters as an ordered name-value list and renders them as a query string.
 */
package com.qualenor.androidutils.net;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Parameter {
	List<NameValuePair> paramList;
	
	public Parameter(){
		super();
		paramList = new ArrayList<NameValuePair>();
	}
	
	/**
	 * Null keys are ignored, null values become empty, and values are trimmed; replacing a name
	 * removes its old pair and appends the new one last, and break right after remove avoids a
	 * ConcurrentModificationException.
	 */
	public void put(String key,String value){
		if(key != null){
			if(value == null){
				value = "";
			}
			value = value.trim();
			NameValuePair param = new BasicNameValuePair(key, value);
			for(NameValuePair p : paramList){
				if(p.getName().equals(key)){
					paramList.remove(p);
					break;
				}
			}
			paramList.add(param);
		}
	}
	
	public void clear(){
		paramList.clear();
	}
	
	public Boolean contains(String key){
		if(key != null){
			for(NameValuePair p : paramList){
				if(p.getName().equals(key)){
					return true;
				}
			}
		}
		return false;
	}
	
	public void removeParam(String key){
		if(key != null){
			for(NameValuePair p : paramList){
				if(p.getName().equals(key)){
					paramList.remove(p);
					break;
				}
			}
		}
	}
	
	public String getParam(String key){
		String result = null;
		if(key != null){
			for(NameValuePair p : paramList){
				if(p.getName().equals(key)){
					result = p.getValue();
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns the list itself, so caller changes affect this object.
	 */
	public List<NameValuePair> getParameterList(){
		return this.paramList;
	}
	
	@Override
	public String toString(){
		// Each pair adds name=value& and the last character is cut: a=1 and b=2 give ?a=1&b=2, an
		// empty list gives an empty string.
		String result = "?";
		for(NameValuePair p : paramList){
			result += (p.getName()+"="+p.getValue()+"&");
		}
		result = result.substring(0, result.length()-1);
		return result;
	}

}
