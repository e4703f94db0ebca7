/*
 * A filter type string with its list of SearchField entries.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;
import java.util.List;

public class FilterCondition implements Serializable {

    public String type;
    public List<SearchField> searchFields;

}
