/*
 * Serializable holder for a city's dbkey, id and name; all three are set by the constructor and
 * each can be changed later through its setter.
 */
package com.braderex.app.lib.common.module.demand.bean;

import java.io.Serializable;

public class CityModel implements Serializable{
    private String dbkey;
    private String name;
    private String id;

    /**
     * Arguments come in dbkey, id, name order, which differs from the field order.
     */
    public CityModel(String dbkey,String id,String name){
        this.dbkey=dbkey;
        this.id=id;
        this.name=name;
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
        // Printing the object gives only its name, or null while name is unset.
        return name;
    }
}
