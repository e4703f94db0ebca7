package com.braderex.app.demandcentre.event;

/**
 * 删除了我发布的需求，列表重新加载
 */
public class MyReleaseDeleteEvent {
}
