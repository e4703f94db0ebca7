/*
 * Holds a count and a list of message entries; each entry declares nothing of its own, so it
 * carries only what NotifyListBean provides.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.util.List;

public class SiXinBean {
    private int count;
    private List<SysMessagePosBean> sysMessagePos;

    public int getCount() {
        return count;
    }

    public List<SysMessagePosBean> getSysMessagePos() {
        return sysMessagePos;
    }

    /** 一条未读私信：即私信会话的一项（sendId 为对方，点开进入会话） */
    public static class SysMessagePosBean extends NotifyListBean {
    }
}
