/*
 * Landing page adding a list of MemberList groups.
 */
package com.braderex.android.core.net.api.bean;

import java.util.List;

public class MemBerServiceLand extends BaseLandingPage {
    public List<MemberList> member;
}
