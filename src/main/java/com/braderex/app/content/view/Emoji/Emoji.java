/*
 * Holds one emoji entry read from the asset XML: the code text that stands for it in messages and
 * the name of its mipmap image field.
 */
package com.braderex.app.content.view.Emoji;

public class Emoji {
    private String imageName;
    private String code;

    public Emoji() {
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
