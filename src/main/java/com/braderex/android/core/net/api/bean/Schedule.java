/*
 * Read-only progress record holding a process id, description, time and user, all as strings with
 * getters only.
 */
package com.braderex.android.core.net.api.bean;

import java.io.Serializable;

public class Schedule implements Serializable
{
    private String procId;
    private String procInfo;
    /**
     * The time is a plain string, so any parsing or sorting by time has to happen in callers.
     */
    private String procTime;
    private String procUser;

    public String getProcId()
    {
        return procId;
    }

    public String getProcInfo()
    {
        return procInfo;
    }

    public String getProcTime()
    {
        return procTime;
    }

    public String getProcUser()
    {
        return procUser;
    }
}
