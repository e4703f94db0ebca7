package com.braderex.app.demandcentre.bean;

import com.braderex.app.model.BaseBean;

/**
 * 删除我发布的需求的结果(openapi/V1/demandBuyers/deleteMyReleaseDemand)
 */
public class MyReleaseDeleteBean extends BaseBean {
}
