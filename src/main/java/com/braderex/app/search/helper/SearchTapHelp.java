/*
 * Holds fixed search tab labels, their matching type codes and per-tab filter option lists as
 * static arrays; the int constants are indexes into the two tab arrays.
 */
package com.braderex.app.search.helper;

public class SearchTapHelp {
    /**
     * Each constant is its tab's index in both searchTaps and searchTapType, so the three must
     * change together; ALL is 0 and COMMUNITY is 13.
     */
    public static final int ALL = 0;
    public static final int TRADEMARK = 1;
    public static final int PATENT = 2;
    public static final int DOMAIN = 3;
    public static final int SHOP = 4;
    public static final int ENCYCLOPEDIA = 5;
    public static final int PARK = 6;
    public static final int UNIVERSITY = 7;
    public static final int INNOVATION = 8;
    public static final int EXPERT = 9;
    public static final int EQUIPMENT = 10;
    public static final int GALLERY = 11;
    public static final int INFORMATION = 12;
    public static final int COMMUNITY = 13;

    /**
     * Fourteen display labels, one per index constant above.
     */
    public static final String[] searchTaps = {"全部", "商标", "专利", "域名", "店铺", "百科", "园区", "高校科研所", "创新技术", "行家", "设备", "图库", "资讯", "社区"};
    /**
     * Type code for the tab at the same index; the ALL tab's code is the empty string.
     */
    public static final String[] searchTapType = {"", "BRAND", "PATENT", "DOMAIN", "SHOP", "ENCYCLOPEDIA", "PARK", "ACAKEMY", "TECHNOLOGY", "EXPERT", "EQUIPMENT", "GALLERY", "INFORMATION", "COMMUNITY"};
    //商标
    public static final String[] trademarkSorts = {"不限", "01类-化学原料", "02类-颜料油漆", "03类-日化用品", "04类-燃料油脂", "05类-医用药品", "06类-金属材料", ""};
    /**
     * Index 0 of this and most filter lists is the "no limit" option. Some lists, including this
     * one, also end with an empty string that counts toward their length, so applyYears has 8
     * entries.
     */
    public static final String[] applyYears = {"不限", "2016", "2015", "2014", "2013", "2012", "2011", ""};
    public static final String[] legalStatus = {"不限", "初审公告", "已注册", ""};
    //专利
    public static final String[] patentFilters = {"不限", "发明专利", "实用新型专利", "外观设计专利"};
    //域名
    public static final String[] domainSuffix = {"不限", "COM", "CN", "NET", "CC", "COM.CN"};
    /**
     * Holds only the "no limit" option and an empty string.
     */
    public static final String[] domainSorts = {"不限", ""};
    //园区
    public static final String[] parkFilters = {"不限", "高新技术创业服务中心", "孵化器", "大学科技园", "行业协会", ""};
    //高校科研
    public static final String[] universityFilters = {"不限", "知识产权", "分析报告", "政策应用", "顾问服务", ""};
    //创新技术
    public static final String[] innovationFilters = {"不限", "汽车后市场", "军民融合", "机器人和智能设备", "节能环保/新能源和电力",
                                                       "生物医药及大健康", "信息通信技术和VR虚拟", "航天航空和无人机",
                                                       "新农业和农机装备", "海洋工程装备和船舶"};
    //行家
    public static final String[] expertFilters = {"不限", "教育优先", "电气自动化", "航空航天", "新型材料", "仪器仪表", "海洋开发", ""};
    //设备
    public static final String[] equipmentFilters = {"不限", "电子测量仪器", "计量仪器", "工程试验设备", "分析仪器", "物理性能测试", "特种检测仪", "其他仪器设备"};
    //图库
    public static final String[] galleryFilters = {"不限", "平面设计图", "工业设计图", "建筑图纸", "装修图纸", ""};
    //资讯
    public static final String[] informationFilters = {"不限", "热点事件", "知商热点", "机器智能", "新能源环保", "大健康"};
}
