/*
 * Holds a serializable tree of dictionary entries, each with a name, a code, a class id, a
 * selection flag and a child list. The top node is a TypeBean with setters for all of these, while
 * every lower level is a ChildBean whose only mutable value is its selection flag. Because
 * ChildBean lists ChildBean again, the tree can nest to any depth.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;
import java.util.List;

public class TypeBean implements Serializable {
    private String dictName;
    private String dict_code;
    private String classid;
    /**
     * Selection flag with an isSelect getter and a setIsSelect setter; it defaults to false.
     */
    private boolean isSelect;
    private List<ChildBean> child;

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public String getDict_code() {
        return dict_code;
    }

    public void setDict_code(String dict_code) {
        this.dict_code = dict_code;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * Implements Serializable as well, because Java serialization of a TypeBean also writes every
     * ChildBean reachable through child; a non-serializable child type would make that fail.
     */
    public static class ChildBean implements Serializable {
        private String dictName;
        private String dict_code;
        private String classid;
        private boolean isSelect;
        private List<ChildBean> child;

        public String getDictName() {
            return dictName;
        }

        public String getDict_code() {
            return dict_code;
        }

        public String getClassid() {
            return classid;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The only setter on a child, so selection can be toggled at any level while names, codes
         * and children stay as filled.
         */
        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public List<ChildBean> getChild() {
            return child;
        }
    }
}
