package com.braderex.app.lib.common.module.mine.bean;

import com.braderex.app.membercentre.bean.AddressBean;

/**
 * A place of a qualification record: the same place the member centre's map picker keeps
 * (region names, the detailed address, also title, and its coordinate as text).
 */
public class Address extends AddressBean {
}
