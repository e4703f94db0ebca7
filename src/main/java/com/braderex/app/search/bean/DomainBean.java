package com.braderex.app.search.bean;

/**
 * 域名
 */
public class DomainBean extends SearchBaseBean {
}
