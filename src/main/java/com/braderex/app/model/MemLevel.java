/*
 * Lists the membership service kinds. Each constant pairs a code string, equal to its own constant
 * name, with a Chinese description.
 */
package com.braderex.app.model;

public enum  MemLevel{

	CON_MEM_SER("CON_MEM_SER","消费会员服务"),
	NOR_MEM_SER("NOR_MEM_SER","普通会员服务"),
	OUT_RES_MEM_SER("OUT_RES_MEM_SER","外部资源会员服务"),
	IN_RES_MEM_SER("IN_RES_MEM_SER","内部资源会员服务"),
	RES_MEM_TFB_SER("RES_MEM_TFB_SER","腾飞宝资源会员服务"),
	RES_MEM_SJB_SER("RES_MEM_SJB_SER","升级宝资源会员服务"),
	ZHISHANG_MEM_SER("ZHISHANG_MEM_SER","知商会员服务"),
	IBC_BLUE_SER("IBC_BLUE_SER","IBC蓝标认证服务");
	
	private MemLevel(String code, String des) {
		this.code = code;
		this.des = des;
	}
	private String code;
	private String des;
	public String getDes() {
		return des;
	}
	/**
	 * Enum constants are single shared instances, so setDes and setCode change the value for every
	 * user of that constant across the process.
	 */
	public void setDes(String des) {
		this.des = des;
	}
	public String getCode() {
		return code;
	};
	public void setCode(String code) {
		this.code = code;
	}
	
}
