/*
 * Search field with a name, a key and a string map that may be null.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.HashMap;

public class SearchField implements Serializable{
    public String fieldName;
    public String fieldKey;
    public HashMap<String,String> searchValuePairs;
}
