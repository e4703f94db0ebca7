package com.braderex.app.demandcentre.event;

/**
 * 抢单成功，需求中心回到抢单页
 */
public class ReleaseSuccessEvent {
}
