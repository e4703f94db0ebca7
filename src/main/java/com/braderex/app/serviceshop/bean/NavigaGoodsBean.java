/*
 * Holds one page of navigation goods records. The outer object extends BaseBean and wraps a
 * DataBean; its paging counters describe the page, and its record_list carries the rows as
 * RecordListBean objects. NavigaGoodsAdapter reads only title, price and thumb from each record;
 * every other field is simply stored and returned. All members are plain fields with a getter and
 * setter, so an unset number reads 0, an unset float reads 0.0, and an unset String or list reads
 * null.
 */
package com.braderex.app.serviceshop.bean;

import com.braderex.app.model.BaseBean;

import java.util.List;

public class NavigaGoodsBean extends BaseBean {

    /**
     * Null until setData is called, so getData().getRecord_list() can fail on the outer level
     * before the list itself is reached.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference given, with no check, so passing null clears the page.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging block. Its fields use snake case, and the getter and setter names copy them exactly,
     * for example getBegin_page_index.
     */
    public static class DataBean {
        /**
         * These six ints describe the page window. Nothing here checks them against each other or
         * against the list; for example, current_page 3 with num_per_page 10 does not guarantee
         * that record_list holds ten entries.
         */
        private int begin_page_index;
        private int current_page;
        private int end_page_index;
        private int num_per_page;
        private int page_count;
        /**
         * total_count and page_count are independent fields; nothing here derives one from the
         * other.
         */
        private int total_count;
        /**
         * Stays null when never set, which callers must tell apart from an empty list before
         * iterating.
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

        public void setPage_count(int page_count) {
            this.page_count = page_count;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        /**
         * Returns the stored list object itself, so adding or removing entries through it changes
         * this bean's contents.
         */
        public List<RecordListBean> getRecord_list() {
            return record_list;
        }

        /**
         * Keeps the caller's list reference as is, so later changes the caller makes to that list
         * show through getRecord_list.
         */
        public void setRecord_list(List<RecordListBean> record_list) {
            this.record_list = record_list;
        }

        /**
         * One navigation goods record. It mixes int, float and String fields, and a caller must
         * use the matching type for each: == for ints and floats, equals for Strings.
         */
        public static class RecordListBean {
            /**
             * The time values addhhmmss, addtime, operatetime, updatetime, reg_start and reg_end
             * are all kept as raw Strings. Nothing here parses or validates them, so any format
             * handling falls to whoever reads them.
             */
            private String addhhmmss;
            private String addtime;
            private String advertising;
            /**
             * Ids such as areaid, catid, check_id and domaintypeid read 0 when never set, so a
             * missing id cannot be told apart from a real id of 0.
             */
            private int areaid;
            private int authorized_years;
            private int catid;
            private int check_id;
            /**
             * check_status and sale_status are Strings, while product_check_status and status are
             * ints. All four are stored independently, and nothing here keeps them consistent.
             */
            private String check_status;
            private int costnumber;
            private String country;
            private int domaintypeid;
            private int earning_cycle;
            private int hits;
            private String introduce;
            private String ip;
            /**
             * All the is_ fields are ints except is_one_price, which is a float, whereas the
             * permit_is_ fields are Strings. A caller testing one of these flags has to compare it
             * in its own type.
             */
            private int is_areaid;
            private int is_baoyou;
            private int is_buy_back;
            private int is_confirm_saled;
            private float is_one_price;
            private int is_parth;
            private int is_patent;
            private int is_typeid;
            private int main_contain;
            private int maturity_level;
            /**
             * max_price_unit, min_price_unit, permit_price and price are floats, which keep about
             * seven significant digits. For example, 123456789 stored here reads back as
             * 123456792.
             */
            private float max_price_unit;
            private float min_price_unit;
            private String note;
            private String operatetime;
            /**
             * ownerid and userid are separate ints that default to 0. Nothing here links them.
             */
            private int ownerid;
            private String parth_company;
            private String patent_category;
            private String permit_is_baoyou;
            private String permit_is_one_price;
            private float permit_price;
            private int posids;
            /**
             * NavigaGoodsAdapter compares this with == 0, so both an unset price and an explicit
             * 0.0 select the negotiable label.
             */
            private float price;
            private int product_check_status;
            private String reg_end;
            private String reg_start;
            private String sale_status;
            private String send_id;
            private String serial_number;
            private int source;
            private int status;
            private int technical_level;
            /**
             * thumb is the image URL that NavigaGoodsAdapter loads into the row picture, and title
             * fills the row's name view.
             */
            private String thumb;
            private String title;
            private int trade_list;
            /**
             * type is a String, while typeid and is_typeid are ints. They are stored
             * independently, and nothing here keeps them in step.
             */
            private String type;
            private int typeid;
            private String updatetime;
            /**
             * url is held as a plain String, with no parsing or checks.
             */
            private String url;
            private int userid;
            private int zerotransfer_id;

            public String getAddhhmmss() {
                return addhhmmss;
            }

            public void setAddhhmmss(String addhhmmss) {
                this.addhhmmss = addhhmmss;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getAdvertising() {
                return advertising;
            }

            public void setAdvertising(String advertising) {
                this.advertising = advertising;
            }

            public int getAreaid() {
                return areaid;
            }

            public void setAreaid(int areaid) {
                this.areaid = areaid;
            }

            public int getAuthorized_years() {
                return authorized_years;
            }

            public void setAuthorized_years(int authorized_years) {
                this.authorized_years = authorized_years;
            }

            public int getCatid() {
                return catid;
            }

            public void setCatid(int catid) {
                this.catid = catid;
            }

            public int getCheck_id() {
                return check_id;
            }

            public void setCheck_id(int check_id) {
                this.check_id = check_id;
            }

            public String getCheck_status() {
                return check_status;
            }

            public void setCheck_status(String check_status) {
                this.check_status = check_status;
            }

            public int getCostnumber() {
                return costnumber;
            }

            public void setCostnumber(int costnumber) {
                this.costnumber = costnumber;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public int getDomaintypeid() {
                return domaintypeid;
            }

            public void setDomaintypeid(int domaintypeid) {
                this.domaintypeid = domaintypeid;
            }

            public int getEarning_cycle() {
                return earning_cycle;
            }

            public void setEarning_cycle(int earning_cycle) {
                this.earning_cycle = earning_cycle;
            }

            public int getHits() {
                return hits;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public int getIs_areaid() {
                return is_areaid;
            }

            public void setIs_areaid(int is_areaid) {
                this.is_areaid = is_areaid;
            }

            public int getIs_baoyou() {
                return is_baoyou;
            }

            public void setIs_baoyou(int is_baoyou) {
                this.is_baoyou = is_baoyou;
            }

            public int getIs_buy_back() {
                return is_buy_back;
            }

            public void setIs_buy_back(int is_buy_back) {
                this.is_buy_back = is_buy_back;
            }

            public int getIs_confirm_saled() {
                return is_confirm_saled;
            }

            public void setIs_confirm_saled(int is_confirm_saled) {
                this.is_confirm_saled = is_confirm_saled;
            }

            /**
             * Returns the float field as is, so a value set through setIs_one_price reads back
             * widened; for example, 1 comes back as 1.0.
             */
            public float getIs_one_price() {
                return is_one_price;
            }

            /**
             * Takes an int and assigns it to the float field, and Java widens it on assignment.
             * Values above 16777216 may come back rounded.
             */
            public void setIs_one_price(int is_one_price) {
                this.is_one_price = is_one_price;
            }

            public int getIs_parth() {
                return is_parth;
            }

            public void setIs_parth(int is_parth) {
                this.is_parth = is_parth;
            }

            public int getIs_patent() {
                return is_patent;
            }

            public void setIs_patent(int is_patent) {
                this.is_patent = is_patent;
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

            public int getMaturity_level() {
                return maturity_level;
            }

            public void setMaturity_level(int maturity_level) {
                this.maturity_level = maturity_level;
            }

            public float getMax_price_unit() {
                return max_price_unit;
            }

            public void setMax_price_unit(float max_price_unit) {
                this.max_price_unit = max_price_unit;
            }

            public float getMin_price_unit() {
                return min_price_unit;
            }

            public void setMin_price_unit(float min_price_unit) {
                this.min_price_unit = min_price_unit;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getOperatetime() {
                return operatetime;
            }

            public void setOperatetime(String operatetime) {
                this.operatetime = operatetime;
            }

            public int getOwnerid() {
                return ownerid;
            }

            public void setOwnerid(int ownerid) {
                this.ownerid = ownerid;
            }

            public String getParth_company() {
                return parth_company;
            }

            public void setParth_company(String parth_company) {
                this.parth_company = parth_company;
            }

            public String getPatent_category() {
                return patent_category;
            }

            public void setPatent_category(String patent_category) {
                this.patent_category = patent_category;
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

            public float getPermit_price() {
                return permit_price;
            }

            public void setPermit_price(float permit_price) {
                this.permit_price = permit_price;
            }

            public int getPosids() {
                return posids;
            }

            public void setPosids(int posids) {
                this.posids = posids;
            }

            /**
             * Returns the raw float; PriceUtil turns it into display text only in the adapter.
             */
            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public int getProduct_check_status() {
                return product_check_status;
            }

            public void setProduct_check_status(int product_check_status) {
                this.product_check_status = product_check_status;
            }

            public String getReg_end() {
                return reg_end;
            }

            public void setReg_end(String reg_end) {
                this.reg_end = reg_end;
            }

            public String getReg_start() {
                return reg_start;
            }

            public void setReg_start(String reg_start) {
                this.reg_start = reg_start;
            }

            public String getSale_status() {
                return sale_status;
            }

            public void setSale_status(String sale_status) {
                this.sale_status = sale_status;
            }

            public String getSend_id() {
                return send_id;
            }

            public void setSend_id(String send_id) {
                this.send_id = send_id;
            }

            public String getSerial_number() {
                return serial_number;
            }

            public void setSerial_number(String serial_number) {
                this.serial_number = serial_number;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTechnical_level() {
                return technical_level;
            }

            public void setTechnical_level(int technical_level) {
                this.technical_level = technical_level;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTrade_list() {
                return trade_list;
            }

            public void setTrade_list(int trade_list) {
                this.trade_list = trade_list;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getTypeid() {
                return typeid;
            }

            public void setTypeid(int typeid) {
                this.typeid = typeid;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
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

            public int getZerotransfer_id() {
                return zerotransfer_id;
            }

            public void setZerotransfer_id(int zerotransfer_id) {
                this.zerotransfer_id = zerotransfer_id;
            }
        }
    }
}
