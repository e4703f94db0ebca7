/*
 * Response type whose data payload is a single Boolean result.
 */
package com.braderex.android.core.net.api.resp;

public class VerifyCodeResp extends BaseResp<Boolean> {
}
