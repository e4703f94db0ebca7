package com.braderex.app.search.bean;

/**
 * A row of a goods category of the keyword search (trademark, patent, technology).
 */
public class SearchCategoryBaseBean extends SearchBaseBean {
}
