/*
 * Declares an androrm Model whose only constructor calls the base one.
 */
package com.qualenor.androidutils.views;

import com.orm.androrm.Model;

/**
 * 图片缓存表(androrm模型)，注册到应用数据库DINO_DB
 */
public class ImageCacheModel extends Model {

    public ImageCacheModel() {
        super();
    }
}
