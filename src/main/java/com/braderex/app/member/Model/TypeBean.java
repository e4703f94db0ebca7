/*
 * Plain holder pairing a classid string with a dictName string, both null until set, with a getter
 * and setter for each.
 */
package com.braderex.app.member.Model;

public class TypeBean {
    private String classid;
    private String dictName;

    public String getClassid() {
        return classid;
    }
    public void setClassid(String classid) {
        this.classid = classid;
    }
    public String getDictName() {
        return dictName;
    }
    public void setDictName(String dictName) {
        this.dictName = dictName;
    }
}
