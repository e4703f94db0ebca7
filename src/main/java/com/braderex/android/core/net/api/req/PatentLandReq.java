/*
 * Carries no fields of its own, only the inherited params list and appVersion.
 */
package com.braderex.android.core.net.api.req;

public class PatentLandReq extends BaseReq {

}
