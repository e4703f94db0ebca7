/*
 * Common landing-page shape of a banner list plus two redirect actions, which the Land classes
 * extend.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class BaseLandingPage implements Serializable{

    public List<Banner> banners;


    public RedirectAction firstLink;


    public  RedirectAction secondLink;

}
