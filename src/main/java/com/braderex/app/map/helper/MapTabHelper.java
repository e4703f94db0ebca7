/*
 * Holds the category labels and keys used by the map screen: tab titles, consecutive int type
 * indexes and the string keys for each category.
 */
package com.braderex.app.map.helper;

public class MapTabHelper {
    /**
     * 13 tab labels whose indexes match the type_ constants, from type_periphery = 0 up to
     * type_gallery = 12.
     */
    public static String[] mapTitles = {"周边", "商标", "专利", "域名", "版权", "科技项目", "店铺", "园区服务", "高校/科研所", "创新技术", "专家行家", "设备", "图库"};
    /**
     * 12 labels without the leading nearby entry, so a category sits one index lower here than in
     * mapTitles; type_trademark = 1 gives index 0.
     */
    public static String[] searchTitles = {"商标", "专利", "域名", "版权", "科技项目", "店铺", "园区服务", "高校/科研所", "创新技术", "专家", "设备", "图库"};

    public static final int type_periphery = 0;
    /**
     * Each type is the previous one plus one, so inserting a category shifts every type after it.
     */
    public static final int type_trademark = type_periphery + 1;
    public static final int type_patent = type_trademark + 1;
    public static final int type_domain = type_patent + 1;
    public static final int type_copyright = type_domain + 1;
    public static final int type_science = type_copyright + 1;
    public static final int type_company = type_science + 1;
    public static final int type_park_Service = type_company + 1;
    public static final int type_school = type_park_Service + 1;
    public static final int type_innovation = type_school + 1;
    public static final int type_expert = type_innovation + 1;
    public static final int type_equipment = type_expert + 1;
    public static final int type_gallery = type_equipment + 1;

    // 商标	专利	域名	版权	科技项目	店铺	园区服务	高校	创新技术	专家	设备	图库
    public static final String per_trademark = "trademark";
    public static final String per_patent = "patent";
    public static final String per_domain = "domain";
    public static final String per_copyright = "copyright";
    public static final String per_science = "science";
    public static final String per_company = "store";
    public static final String per_park_Service = "park";
    public static final String per_school = "colleges";
    public static final String per_innovation = "innovation";
    public static final String per_expert = "expert";
    public static final String per_equipment = "equipment";
    public static final String per_gallery = "gallery";
}
