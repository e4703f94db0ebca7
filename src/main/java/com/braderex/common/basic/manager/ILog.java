package com.braderex.common.basic.manager;

/**
 * Logging facade; setLogEnabled turns output on or off, and setDefaultTag sets the tag used when
 * none is passed.
 */
public interface ILog {
    void e(String s);

    void e(String tag, String s);

    void e(String tag, String s, Throwable e);

    void e(String tag, Throwable e);

    void e(Throwable e);

    /**
     * Send a DEBUG log message.
     *
     * @param s the message you would like logged.
     */
    void d(String s);

    /**
     * Send a DEBUG log message.
     *
     * @param tag the tag you would like logged.
     * @param s   the message you would like logged.
     */
    void d(String tag, String s);

    /**
     * 设置log显示状态，true显示log false 隐藏log
     */
    void setLogEnabled(boolean bflag);

    /**
     * 设置log默认tag
     */
    void setDefaultTag(String defaultLogTag);

}
