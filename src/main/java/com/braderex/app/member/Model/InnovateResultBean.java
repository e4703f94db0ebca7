/*
 * Holds a server response whose data part carries two lists: hot services as SuperTypeBean items
 * and industries as MemberTypeBean items, next to whatever fields BaseBean declares.
 */
package com.braderex.app.member.Model;

import com.braderex.app.model.BaseBean;

import java.util.List;

/**
 *创新
 */

public class InnovateResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;

    }
    /**
     * Plain holder with no defaults, so both lists start null until set.
     */
    public static class DataBean {
        private List<SuperTypeBean> hotService;
        private List<MemberTypeBean> industries;

        public List<SuperTypeBean> getHotService() {
            return hotService;
        }

        public void setHotService(List<SuperTypeBean> hotService) {
            this.hotService = hotService;
        }

        public List<MemberTypeBean> getIndustries() {
            return industries;
        }

        public void setIndustries(List<MemberTypeBean> industries) {
            this.industries = industries;
        }
    }

}
