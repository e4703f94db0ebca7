/*
 * Base link shape that many beans here extend: display text fields, an image URL and a redirect
 * action.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class ImageLink implements Serializable {

    public String titleOptionText;
    public String trademark;
    public String imageUrl;
    public String htmlTag;



    public RedirectAction action;
}
