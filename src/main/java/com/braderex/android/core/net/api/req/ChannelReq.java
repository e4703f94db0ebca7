/*
 * Empty class that does not extend BaseReq, so it has no params list or appVersion.
 */
package com.braderex.android.core.net.api.req;

public class ChannelReq {
}
