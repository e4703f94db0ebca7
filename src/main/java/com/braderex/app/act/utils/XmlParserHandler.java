/*
 * A SAX handler that builds a map from each province name to its list of city names. getHashMap
 * runs the parse with this handler as callback and returns the filled map. City elements are added
 * to the list of the most recent province element.
 */
package com.braderex.app.act.utils;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * 解析省市数据(资源 arrays.xml：&lt;province name="…"&gt;&lt;city name="…"/&gt;…&lt;/province&gt;)，得到 省 -> 市列表
 */
public class XmlParserHandler extends DefaultHandler {
    /**
     * The map lives as long as the handler, so parsing twice with one instance adds to the same
     * map. A repeated province name replaces the earlier list.
     */
    private final HashMap<String, List<String>> hashMap = new HashMap<>();
    /**
     * This is null until the first province element, so city elements that come before any
     * province are skipped.
     */
    private List<String> cities;

    public HashMap<String, List<String>> getHashMap(InputStream inputStream) throws Exception {
        SAXParserFactory.newInstance().newSAXParser().parse(inputStream, this);
        return hashMap;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("province".equals(qName)) {
            cities = new ArrayList<>();
            // The list is put into the map before its cities are read. Later city elements fill it
            // through this shared reference.
            hashMap.put(attributes.getValue("name"), cities);
        } else if ("city".equals(qName) && cities != null) {
            cities.add(attributes.getValue("name"));
        }
    }
}
