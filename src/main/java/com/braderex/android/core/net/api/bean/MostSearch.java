/*
 * Pairs a frequently searched keyword with the redirect action to follow when it is chosen.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class MostSearch implements Serializable {
    public String keyword;
    public RedirectAction action;
}
