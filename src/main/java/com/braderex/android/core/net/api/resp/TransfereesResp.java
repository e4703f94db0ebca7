package com.braderex.android.core.net.api.resp;

import com.braderex.android.core.net.api.bean.Transferee;

import java.util.List;

/**
 * 受让人列表
 */
public class TransfereesResp extends BaseResp<List<Transferee>> {
}
