/*
 * Six parallel Orange lists, one per star level from one to five plus a separate orange list, held
 * in one serializable object.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class MemberServiceList implements Serializable {
    public List<Orange> fiveStar;
    public List<Orange> fourStar;
    public List<Orange> threeStar;
    public List<Orange> twoStar;
    public List<Orange> oneStar;
    public List<Orange> orange;
}
