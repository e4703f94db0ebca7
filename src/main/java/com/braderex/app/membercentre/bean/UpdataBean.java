package com.braderex.app.membercentre.bean;

import com.braderex.app.model.BaseBean;

/**
 * 只看 code/message 的返回(删除合同主体、设为默认主体)
 */
public class UpdataBean extends BaseBean {
}
