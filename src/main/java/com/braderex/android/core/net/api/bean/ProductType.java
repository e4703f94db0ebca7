/*
 * Product categories, each holding the numeric code that intValue returns.
 */
package com.braderex.android.core.net.api.bean;

public enum ProductType {

    Unknown(0),
    HuijuPatent(1),
    HuijuBrand(2),
    HuijuDomain(4),
    Technology(5),
    HuijuMember(6),
    LianruiService(7),
    Expert(8),
    Business(9),
    Drawing(10),
    Equipment(11),
    LianruiBrand(12),
    LianruiPatent(13),
    LianruiCopyright(14),
    ;

    ProductType(int type) {
        context = type;
    }

    private int context;

    /**
     * Looks a constant up by its declaration position, not by its code. For example, valueOf(3)
     * returns HuijuDomain, whose code is 4. Any index outside 0 to 13 throws.
     */
    public static ProductType valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("Invalid ordinal");
        }
        return values()[ordinal];
    }

    public int intValue() {
        return context;
    }
}
