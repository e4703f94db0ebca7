/*
 * Holds one page of a paged listing: the outer object carries page numbers, the page size, counts
 * and the list of records, and the nested RecordListBean holds the fields of one listed item. Both
 * classes only store values. No method computes, checks or relates one field to another, so
 * page_count, total_count and record_list agree only if whoever fills them keeps them so. Values
 * are written through the setters and read back through the getters, with no required order of
 * calls. Until a setter runs, int and float fields read as 0, and String and List fields read as
 * null.
 */
package com.braderex.app.lib.common.module.mall.bean;

import java.util.List;

/**
 * Field names keep their underscores and the accessor names mirror them, so a JavaBeans-style
 * introspector sees properties such as begin_page_index and total_count. Renaming a field's
 * accessors changes that property name.
 */
public class NavigaGoodsBean {

    /**
     * begin_page_index, current_page and end_page_index are independent ints. Nothing here
     * requires begin to be at most end, or current_page to fall between them.
     */
    private int begin_page_index;
    private int current_page;
    private int end_page_index;
    /**
     * The class accepts 0 or a negative value here. Any caller that divides total_count by
     * num_per_page must handle the zero case itself.
     */
    private int num_per_page;
    private int page_count;
    private int total_count;
    /**
     * record_list starts as null, not as an empty list, so code that iterates it before
     * setRecord_list has run must check for null first.
     */
    private List<RecordListBean> record_list;

    public int getBegin_page_index() {
        return begin_page_index;
    }

    public void setBegin_page_index(int begin_page_index) {
        this.begin_page_index = begin_page_index;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getEnd_page_index() {
        return end_page_index;
    }

    public void setEnd_page_index(int end_page_index) {
        this.end_page_index = end_page_index;
    }

    public int getNum_per_page() {
        return num_per_page;
    }

    public void setNum_per_page(int num_per_page) {
        this.num_per_page = num_per_page;
    }

    public int getPage_count() {
        return page_count;
    }

    /**
     * Stores the value as given without checking it against total_count and num_per_page. With
     * total_count 45 and num_per_page 10, a page_count set to 3 is still returned as 3, not 5.
     */
    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    /**
     * total_count is never compared with the size of record_list, so a total of 45 can sit beside
     * a list holding 10 records.
     */
    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * the list held by this object.
     */
    public List<RecordListBean> getRecord_list() {
        return record_list;
    }

    /**
     * Keeps the passed list by reference rather than copying it. Later changes the caller makes
     * through that list show up in getRecord_list, and passing null puts the field back to null.
     */
    public void setRecord_list(List<RecordListBean> record_list) {
        this.record_list = record_list;
    }

    /**
     * Declared static, so a record can be created and used without an enclosing NavigaGoodsBean
     * instance and keeps no link to the page that lists it.
     */
    public static class RecordListBean {

        private String title;
        private String url;
        private int userid;
        private int catid;
        private int typeid;
        private int domaintypeid;
        private int areaid;
        private int costnumber;
        private String parth_company;
        private int status;
        private int hits;
        private int posids;
        /**
         * product_check_status is an int while check_status further down is a String. The two need
         * different comparisons: == for the int and equals for the String.
         */
        private int product_check_status;
        private String serial_number;
        private String ip;
        /**
         * updatetime, addtime, addhhmmss and operatetime are plain Strings, and nothing here
         * parses them. Their format, and any ordering by time, depend entirely on the text that
         * was stored.
         */
        private String updatetime;
        private String addtime;
        private String addhhmmss;
        private String operatetime;
        private String send_id;
        private String check_status;
        private int check_id;
        private String type;
        private String advertising;
        private String thumb;
        private int authorized_years;
        private int zerotransfer_id;
        private String patent_category;
        private int source;
        /**
         * is_patent, is_baoyou, is_typeid, is_buy_back, is_confirm_saled, is_parth and is_areaid
         * are ints rather than booleans. The class places no limit on the values they may hold, so
         * callers test them against numbers.
         */
        private int is_patent;
        private int trade_list;
        private int earning_cycle;
        /**
         * permit_price and price are separate floats that no code here relates to each other.
         * min_price_unit and max_price_unit are likewise not checked against each other or against
         * price, so a minimum above the maximum is accepted.
         */
        private float permit_price;
        /**
         * permit_is_baoyou and permit_is_one_price are Strings, whereas is_baoyou is an int and
         * is_one_price a float. The permit_ form and the plain form of a value cannot be compared
         * directly.
         */
        private String permit_is_baoyou;
        private String permit_is_one_price;
        private String sale_status;
        private String reg_start;
        private String reg_end;
        private int maturity_level;
        private int technical_level;
        private int is_baoyou;
        private float is_one_price;
        private float min_price_unit;
        private float max_price_unit;
        private int is_typeid;
        private int main_contain;
        private int is_buy_back;
        private String note;
        private int ownerid;
        private int is_confirm_saled;
        private String country;
        private int is_parth;
        private int is_areaid;
        private float price;
        private String introduce;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getCatid() {
            return catid;
        }

        public void setCatid(int catid) {
            this.catid = catid;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public int getDomaintypeid() {
            return domaintypeid;
        }

        public void setDomaintypeid(int domaintypeid) {
            this.domaintypeid = domaintypeid;
        }

        public int getAreaid() {
            return areaid;
        }

        public void setAreaid(int areaid) {
            this.areaid = areaid;
        }

        public int getCostnumber() {
            return costnumber;
        }

        public void setCostnumber(int costnumber) {
            this.costnumber = costnumber;
        }

        public String getParth_company() {
            return parth_company;
        }

        public void setParth_company(String parth_company) {
            this.parth_company = parth_company;
        }

        /**
         * status here is an int, while sale_status is a String. Each is stored exactly as given.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public int getPosids() {
            return posids;
        }

        public void setPosids(int posids) {
            this.posids = posids;
        }

        public int getProduct_check_status() {
            return product_check_status;
        }

        public void setProduct_check_status(int product_check_status) {
            this.product_check_status = product_check_status;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAddhhmmss() {
            return addhhmmss;
        }

        public void setAddhhmmss(String addhhmmss) {
            this.addhhmmss = addhhmmss;
        }

        public String getOperatetime() {
            return operatetime;
        }

        public void setOperatetime(String operatetime) {
            this.operatetime = operatetime;
        }

        public String getSend_id() {
            return send_id;
        }

        public void setSend_id(String send_id) {
            this.send_id = send_id;
        }

        public String getCheck_status() {
            return check_status;
        }

        public void setCheck_status(String check_status) {
            this.check_status = check_status;
        }

        public int getCheck_id() {
            return check_id;
        }

        public void setCheck_id(int check_id) {
            this.check_id = check_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAdvertising() {
            return advertising;
        }

        public void setAdvertising(String advertising) {
            this.advertising = advertising;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getAuthorized_years() {
            return authorized_years;
        }

        public void setAuthorized_years(int authorized_years) {
            this.authorized_years = authorized_years;
        }

        public int getZerotransfer_id() {
            return zerotransfer_id;
        }

        public void setZerotransfer_id(int zerotransfer_id) {
            this.zerotransfer_id = zerotransfer_id;
        }

        public String getPatent_category() {
            return patent_category;
        }

        public void setPatent_category(String patent_category) {
            this.patent_category = patent_category;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getIs_patent() {
            return is_patent;
        }

        public void setIs_patent(int is_patent) {
            this.is_patent = is_patent;
        }

        public int getTrade_list() {
            return trade_list;
        }

        public void setTrade_list(int trade_list) {
            this.trade_list = trade_list;
        }

        public int getEarning_cycle() {
            return earning_cycle;
        }

        public void setEarning_cycle(int earning_cycle) {
            this.earning_cycle = earning_cycle;
        }

        public float getPermit_price() {
            return permit_price;
        }

        public void setPermit_price(float permit_price) {
            this.permit_price = permit_price;
        }

        public String getPermit_is_baoyou() {
            return permit_is_baoyou;
        }

        public void setPermit_is_baoyou(String permit_is_baoyou) {
            this.permit_is_baoyou = permit_is_baoyou;
        }

        public String getPermit_is_one_price() {
            return permit_is_one_price;
        }

        public void setPermit_is_one_price(String permit_is_one_price) {
            this.permit_is_one_price = permit_is_one_price;
        }

        public String getSale_status() {
            return sale_status;
        }

        public void setSale_status(String sale_status) {
            this.sale_status = sale_status;
        }

        public String getReg_start() {
            return reg_start;
        }

        public void setReg_start(String reg_start) {
            this.reg_start = reg_start;
        }

        public String getReg_end() {
            return reg_end;
        }

        public void setReg_end(String reg_end) {
            this.reg_end = reg_end;
        }

        public int getMaturity_level() {
            return maturity_level;
        }

        public void setMaturity_level(int maturity_level) {
            this.maturity_level = maturity_level;
        }

        public int getTechnical_level() {
            return technical_level;
        }

        public void setTechnical_level(int technical_level) {
            this.technical_level = technical_level;
        }

        public int getIs_baoyou() {
            return is_baoyou;
        }

        public void setIs_baoyou(int is_baoyou) {
            this.is_baoyou = is_baoyou;
        }

        public float getIs_one_price() {
            return is_one_price;
        }

        public void setIs_one_price(int is_one_price) {
            this.is_one_price = is_one_price;
        }

        public float getMin_price_unit() {
            return min_price_unit;
        }

        public void setMin_price_unit(float min_price_unit) {
            this.min_price_unit = min_price_unit;
        }

        public float getMax_price_unit() {
            return max_price_unit;
        }

        public void setMax_price_unit(float max_price_unit) {
            this.max_price_unit = max_price_unit;
        }

        public int getIs_typeid() {
            return is_typeid;
        }

        public void setIs_typeid(int is_typeid) {
            this.is_typeid = is_typeid;
        }

        public int getMain_contain() {
            return main_contain;
        }

        public void setMain_contain(int main_contain) {
            this.main_contain = main_contain;
        }

        public int getIs_buy_back() {
            return is_buy_back;
        }

        public void setIs_buy_back(int is_buy_back) {
            this.is_buy_back = is_buy_back;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * ownerid and userid are separate ints, and setting one never changes the other.
         */
        public int getOwnerid() {
            return ownerid;
        }

        public void setOwnerid(int ownerid) {
            this.ownerid = ownerid;
        }

        public int getIs_confirm_saled() {
            return is_confirm_saled;
        }

        public void setIs_confirm_saled(int is_confirm_saled) {
            this.is_confirm_saled = is_confirm_saled;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public int getIs_parth() {
            return is_parth;
        }

        public void setIs_parth(int is_parth) {
            this.is_parth = is_parth;
        }

        public int getIs_areaid() {
            return is_areaid;
        }

        public void setIs_areaid(int is_areaid) {
            this.is_areaid = is_areaid;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getIntroduce() {
            return introduce;
        }

        /**
         * Stores the text as given. Passing null is allowed, and getIntroduce then returns null.
         */
        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
