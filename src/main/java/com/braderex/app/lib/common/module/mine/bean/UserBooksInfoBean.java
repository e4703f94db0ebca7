/*
 * Lists a user's balance books, each holding a type string and three BigDecimal amounts: the
 * current balance, the part about to expire and the expired part.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.math.BigDecimal;
import java.util.List;

public class UserBooksInfoBean {
    private List<UserBooksBean> books;

    public List<UserBooksBean> getBooks() {
        return books;
    }

    public static class UserBooksBean {
        /**
         * BigDecimal keeps the amounts exact with no double rounding. Any of the three is null if
         * absent, so arithmetic on them needs a null check first.
         */
        private BigDecimal aboutToExpireBalance;
        private BigDecimal balance;
        private String bookType;
        private BigDecimal expiredBalance;

        public BigDecimal getAboutToExpireBalance() {
            return aboutToExpireBalance;
        }

        public BigDecimal getBalance() {
            return balance;
        }

        public String getBookType() {
            return bookType;
        }

        public BigDecimal getExpiredBalance() {
            return expiredBalance;
        }
    }
}
