/*
 * Holds a pair of positions, basePosition and childPosition, with setters that return this so
 * calls can be chained.
 */
package com.braderex.app.servicemall.bean;

public class ShopDetailAllSpec {

    private int basePosition;
    /**
     * Starts at -1 under the no-argument constructor, while basePosition starts at 0. The
     * two-argument constructor overwrites both.
     */
    private int childPosition =  -1;

    public ShopDetailAllSpec(){}

    public ShopDetailAllSpec(int basePosition, int childPosition) {
        this.basePosition = basePosition;
        this.childPosition = childPosition;
    }

    @Override
    public String toString() {
        // For example, positions 2 and -1 print as ShopDetailAllSpec{basePosition=2,
        // childPosition=-1}.
        return "ShopDetailAllSpec{" +
                "basePosition=" + basePosition +
                ", childPosition=" + childPosition +
                '}';
    }

    public int getBasePosition() {
        return basePosition;
    }

    public ShopDetailAllSpec setBasePosition(int basePosition) {
        this.basePosition = basePosition;
        return this;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public ShopDetailAllSpec setChildPosition(int childPosition) {
        this.childPosition = childPosition;
        return this;
    }

}
