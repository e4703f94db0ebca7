/*
 * Declares an empty settlement bean that has no fields or methods.
 */
package com.braderex.app.lib.common.module.mine.bean;

public class TransactionRecordSettlementBean {
}
