/*
 * One member tag group: id, title, images, brief text and its list of Orange service entries.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class MemberList implements Serializable {

    public int id;
    public String tagTitle;
    public String tagImg;
    public String detailDescImg;
    public String brief;
    public List<Orange> memberServiceList;

}
