package com.braderex.android.core.net.api.bean;

import java.util.List;

public class CopyrightLand extends BaseLandingPage {
    public List<CopyrightList> copyrightList;
}
