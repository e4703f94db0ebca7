/*
 * Declares IndustryHelper, which holds a single private int field named deep.
 */
package com.braderex.app.mine.helper;

public class IndustryHelper {
    private int deep;
}
