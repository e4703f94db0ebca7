/*
 * Holds a list of account books, each with a type code, description, balance and expiry-related
 * amounts, plus one cashgift ratio for the whole set. The nested AccountBook classifies itself by
 * comparing its raw type code against three fixed codes, which gives three boolean checks for
 * picking a book out of the list. Everything else is plain getters and setters with no validation.
 */
package com.braderex.app.lib.common.module.mall.bean;

import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;

public class KnowBusinessBean {

    /**
     * bookList : [{"bookId":"10010","balance":900},{"bookId":"10018","balance":47557},{"bookId":"10011","balance":4536},{"bookId":"10012","balance":1000},{"bookId":"10013","balance":1000},{"bookId":"10014","balance":900},{"bookId":"10015","balance":900},{"bookId":"10016","balance":900},{"bookId":"10017","balance":900}]
     */

    private List<AccountBook> bookList;
    /**
     * cashgiftRatio is a single double for the whole bean, not one per book, and is 0.0 until set.
     */
    private double cashgiftRatio;

    public List<AccountBook> getBookList() {
        return bookList;
    }

    public void setBookList(List<AccountBook> bookList) {
        this.bookList = bookList;
    }


    public double getCashgiftRatio() {
        return cashgiftRatio;
    }

    public void setCashgiftRatio(double cashgiftRatio) {
        this.cashgiftRatio = cashgiftRatio;
    }

    /**
     * AccountBook is an inner, non-static class, so each instance needs an enclosing
     * KnowBusinessBean, for example outer.new AccountBook(); code that builds one without an outer
     * instance will not compile.
     */
    public class AccountBook {


        /**
         * "bookId": "10010",
         * "bookType":"B-GBP-STATEMENT",
         * "bookTypeDesc":"会计主簿",
         * "balance": 900,
         * "aboutToExpireBalance"
         * "expiredBalance"
         * "unActivedBalance"
         * "createTime"
         * "updateTime"
         */

        private String bookId; // '账目ID',
        private String bookType;  //'账目类型',
        private String bookTypeDesc; // '账目类型描述',
        /**
         * balance is a double while the three expiry amounts below are boxed Integer; those can be
         * null, and unboxing a null one into int throws NullPointerException.
         */
        private double balance; //账目余额,
        private Integer aboutToExpireBalance; // 即将到期额度
        private Integer expiredBalance; // 过期额度
        private Integer unActivedBalance; // 未激活额度
        private String createTime; //'创建时间',
        private String updateTime; //'上一次更新时间'
        /**
         * The three type constants are distinct strings, so for any bookType at most one of isYFJ,
         * isLJ and isJLJ returns true.
         */
        private static final String TYPE_YFJ = "T-ZST-PREPAYMENT"; //预付金
        private static final String TYPE_LJ = "T-ZST-CASHGIFT"; //礼金
        private static final String TYPE_JLJ = "T-ZST-SUBSIDY";  //激励金


        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getBookType() {
            // Maps a null type to an empty string so callers can call String methods on the result
            // without a null check; a non-null value is returned as stored.
            return bookType  == null ? "" : bookType;
        }

        public void setBookType(String bookType) {
            this.bookType = bookType;
        }

        public String getBookTypeDesc() {
            return bookTypeDesc;
        }

        public void setBookTypeDesc(String bookTypeDesc) {
            this.bookTypeDesc = bookTypeDesc;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public Integer getAboutToExpireBalance() {
            return aboutToExpireBalance;
        }

        public void setAboutToExpireBalance(Integer aboutToExpireBalance) {
            this.aboutToExpireBalance = aboutToExpireBalance;
        }

        public Integer getExpiredBalance() {
            return expiredBalance;
        }

        public void setExpiredBalance(Integer expiredBalance) {
            this.expiredBalance = expiredBalance;
        }

        public Integer getUnActivedBalance() {
            return unActivedBalance;
        }

        public void setUnActivedBalance(Integer unActivedBalance) {
            this.unActivedBalance = unActivedBalance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }


        /**
         * Reads the raw field, not getBookType, so the empty-string mapping does not apply;
         * because && short-circuits, equals runs only when the emptiness check reports the field
         * as non-empty. The match is exact and case-sensitive.
         */
        public boolean isYFJ() {
            return !EmptyUtils.isEmpty(bookType) && bookType.equals(TYPE_YFJ);
        }

        /**
         * Uses the same pattern as isYFJ, compared against TYPE_LJ.
         */
        public boolean isLJ() {
            return !EmptyUtils.isEmpty(bookType) && bookType.equals(TYPE_LJ);
        }

        /**
         * Uses the same pattern as isYFJ, compared against TYPE_JLJ.
         */
        public boolean isJLJ() {
            return !EmptyUtils.isEmpty(bookType) && bookType.equals(TYPE_JLJ);
        }

    }
}
