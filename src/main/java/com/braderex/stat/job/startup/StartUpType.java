/*
 * Integer codes telling a cold app launch (0) from a hot one (1).
 */
package com.braderex.stat.job.startup;

/**
 * 类描述：启动类型
 */
public interface StartUpType {
    int COLD = 0;
    int HOT = 1;
}
