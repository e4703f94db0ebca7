/*
 * Gathers home page sections in one object: a middle banner, channels, editors' choices, best
 * sellers, promotions, innovations and a further image-link list.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class HomePromotion implements Serializable {
    public  MiddleBanner middleBanner;
    public List<Channel> channels;
    public  List<ImageLink> editorsChoices;
    public List<ImageLink> bestSellers;

    public  Promotion promotions;
    public List<Innovation> innovations;

    //你可能还喜欢
    public List<ImageLink> alsoLikes;

}
