/*
 * Converts a message's msgType string into a numeric row view type, from 200 for "text" up to 900
 * for "trip_query" in steps of 100.
 */
package com.braderex.app.im.chat.chatrow;

import com.moor.imkf.model.entity.FromToMessage;

/**
 * Chat 布局公用类
 */

public class ChatRowUtils {

    //获得每一项的类型
    public static int getChattingMessageType(FromToMessage msg){
        // Stays 0 when msgType is null or matches none of the eight names, because equals is
        // called on the literal rather than on the field.
        int type = 0;
        if ("text".equals(msg.msgType)) {
            type = 200;
        } else if ("image".equals(msg.msgType)) {
            type = 300;
        } else if ("voice".equals(msg.msgType)) {
            type = 400;
        } else if ("investigate".equals(msg.msgType)) {
            type = 500;
        } else if ("file".equals(msg.msgType)) {
            type = 600;
        } else if ("iframe".equals(msg.msgType)) {
            type = 700;
        } else if ("breaktips".equals(msg.msgType)){
            type = 800;
        } else if ("trip_query".equals(msg.msgType)){
            type = 900;
        }
        return  type;
    }

}
