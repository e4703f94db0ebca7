/*
 * Adds no fields or methods, so it carries only what BaseBean declares.
 */
package com.braderex.app.demandcentre.bean;

import com.braderex.app.model.BaseBean;

public class PublicDemand extends BaseBean{
}
