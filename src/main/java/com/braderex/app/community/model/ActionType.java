/*
 * Holds int codes grouped by tens: 1x for INFO, 2x ENCYCLOPEDIA, 3x COMMUNITY, 4x MOOD, 5x MEMBER
 * and 6x WEB, with the units digit picking the variant within a group.
 */
package com.braderex.app.community.model;

/**
 * Interface fields are implicitly public static final, so each code is a compile-time constant.
 */
public interface ActionType {

    int INFO_INDEX               = 11;
    int INFO_DETAILS             = 12;
    int INFO_LIST                = 13;
    int INFO_CATE                = 14;
    int ENCYCLOPEDIA_DETAILS     = 21;
    int ENCYCLOPEDIA_LIST        = 22;
    int ENCYCLOPEDIA_CATE        = 23;
    int COMMUNITY_DETAILS        = 31;
    int COMMUNITY_LIST           = 32;
    int COMMUNITY_CATE           = 33;
    int MOOD_INDEX               = 41;
    int MOOD_CONTENT             = 42;
    int MOOD_DETAILS             = 43;
    int MOOD_FRIENDS             = 44;
    int MOOD_PUBLISH             = 45;
    int MOOD_TRANSMIT            = 46;
    int MEMBER_CHANNEL           = 51;
    int WEB_ADVERT               = 61;

}
