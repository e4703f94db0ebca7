/*
 * Serializable holder for two counts plus the same isShengjibao and isTengfeibao flag strings that
 * MyReleaseListBean carries; being Serializable, it can be put into an Intent extra.
 */
package com.braderex.app.lib.common.module.demand.bean;

import java.io.Serializable;

public class SourceNumBean implements Serializable{

    /**
     * Both counts are ints and read 0 until set, so an unset count looks the same as a real zero.
     */
    private int matchCount;
    private int surplusGrapCount;

    /**
     * Raw flag strings that stay null until set.
     */
    private String isShengjibao;
    private String isTengfeibao;

    public int getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    public int getSurplusGrapCount() {
        return surplusGrapCount;
    }

    public void setSurplusGrapCount(int surplusGrapCount) {
        this.surplusGrapCount = surplusGrapCount;
    }


    public String getIsShengjibao() {
        return isShengjibao;
    }

    public String getIsTengfeibao() {
        return isTengfeibao;
    }

    public void setIsShengjibao(String isShengjibao) {
        this.isShengjibao = isShengjibao;
    }

    public void setIsTengfeibao(String isTengfeibao) {
        this.isTengfeibao = isTengfeibao;
    }

}
