/*
 * Holds one city as a serializable triple of key, id and name.
 */
package com.braderex.app.demandcentre.bean;

import java.io.Serializable;

public class CityModel implements Serializable {
    private String dbkey;
    private String id;
    private String name;   //城市名
    public CityModel(String dbkey, String id, String name) {
        this.dbkey = dbkey;
        this.id = id;
        this.name = name;
    }

    public String getDbkey() {
        return dbkey;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setDbkey(String dbkey) {
        this.dbkey = dbkey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
    @Override
    public String toString() {
        // Views that render objects through toString show just the city name; a null name yields
        // null here.
        return name;
    }
}
