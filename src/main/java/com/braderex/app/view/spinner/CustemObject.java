package com.braderex.app.view.spinner;

/**
 * 下拉选项，支持不是字符类型
 *
 */

public class CustemObject {
    /**
     * Text shown for this option. It starts as "", so toString returns "" until it is set.
     */
    public String data = "";

    /**
     * Method: toString 重载toString方法，返回显示内容
     *
     * @return String
     */
    @Override
    public String toString() {
        return data;
    }
}
