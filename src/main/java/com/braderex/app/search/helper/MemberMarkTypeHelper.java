/*
 * Maps member mark levels to small icon resources, looking a level up either by its display name
 * or by its numeric id; a lookup that finds no match returns MARK_TYPE_ORANGE_BABY's icon.
 */
package com.braderex.app.search.helper;

import com.braderex.app.R;
import com.braderex.kdlibrary.utils.EmptyUtils;

public enum MemberMarkTypeHelper{
    MARK_TYPE_ORANGE_BABY("小桔宝",1, R.mipmap.member_orange_baby_small),
    MARK_TYPE_LV_2("二星知商宝",2,R.mipmap.member_star2_small),
    MARK_TYPE_LV_3("三星知商宝",3,R.mipmap.member_star3_small),
    MARK_TYPE_LV_4("四星知商宝",4,R.mipmap.member_star4_small),
    MARK_TYPE_LV_5("五星知商宝",5,R.mipmap.member_star5_small);

    private String markType;
    private int iconId;
    private int markId;
    MemberMarkTypeHelper(String markType,int markId, int iconId) {
        this.markType = markType;
        this.markId = markId;
        this.iconId = iconId;
    }

    /**
     * Matches the exact, case-sensitive name; an empty or unknown name yields the
     * MARK_TYPE_ORANGE_BABY icon.
     */
    public static int getMarkIconId(String markType){
        if(!EmptyUtils.isEmpty(markType)){
            for( MemberMarkTypeHelper shopMarType :  MemberMarkTypeHelper.values()){//循环比较
                if(markType.equals(shopMarType.markType)){
                    return shopMarType.iconId;
                }
            }
            return MARK_TYPE_ORANGE_BABY.iconId;
        }
        return MARK_TYPE_ORANGE_BABY.iconId;
    }

    /**
     * Ids run from 1 to 5, so 3 returns the three-star icon, while 0 or 6 fall back to the
     * MARK_TYPE_ORANGE_BABY icon.
     */
    public static int getMarkIconId(int markId){
        for( MemberMarkTypeHelper shopMarType :  MemberMarkTypeHelper.values()){//循环比较
            if(markId == shopMarType.markId){
                return shopMarType.iconId;
            }
        }
        return MARK_TYPE_ORANGE_BABY.iconId;
    }
}
