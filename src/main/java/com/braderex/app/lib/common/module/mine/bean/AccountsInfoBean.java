/*
 * Holds account money data in plain fields behind getter and setter pairs. It mixes account-level
 * values (balance, pending settlement, expiry) with the fields of one ledger entry (ids, amounts,
 * status, times), so an instance may fill only one group and leave the rest at Java defaults. No
 * method computes or checks anything.
 */
package com.braderex.app.lib.common.module.mine.bean;

/**
 * No constructor is declared, so numeric fields start at 0 and Strings at null; an unset amount or
 * id cannot be told apart from a real zero.
 */
public class AccountsInfoBean {

    /**
     * 账户ID
     */
    private String acctId ;

    /**
     * 账户所属的网站的会员id
     */
    private int memberId ;

    /**
     * 账户的名称
     */
    private String custName ;

    /**
     * 是否专属零钱
     * 是专属零钱：值为1
     * 非专属零钱：值为0
     */
    private int isHave ;

    /**
     * 账户结余金额
     */
    private double balances;


    /**
     * 等待结算金额
     */
    private double waitSettlementAmt;

    /**
     * 账户余额过期时间戳
     */
    private long expTime;


    /**
     * 流水ID    PK
     */
    private int acctDetailId ;

    /**
     * 账户ID
     */
    private String userId ;

    /**
     * 账户的名称
     */
    private String userName ;

    /**
     * 子账户ID    FK
     */
    private int acctItemId ;

    /**
     * 创建时间时间戳
     */
    private long createTime;

    /**
     * 消费流水生效时间时间戳
     */
    private long effTime;

    /**
     * 流水总金额
     */
    private double initAmt ;

    /**
     * 流水ID
     */
    private String logId ;

    /**
     * 结单金额
     */
    private double amt ;

    /**
     * 状态 1:已结单（出账） -1:未结单
     */
    private int status ;

    /**
     * 备注
     */
    private String remark ;

    /**
     * 流水更新时间
     */
    private long updateTime;

    public double getBalances() {
        return balances;
    }

    public void setBalances(double balances) {
        this.balances = balances;
    }

    /**
     * Returns the raw int with no mapping to boolean. Because fields default to 0, an instance
     * never given a value reads as the non-exclusive case, and values other than 0 and 1 pass
     * through unchecked.
     */
    public int getIsHave() {
        return isHave;
    }

    public void setIsHave(int isHave) {
        this.isHave = isHave;
    }

    public double getWaitSettlementAmt() {
        return waitSettlementAmt;
    }

    public void setWaitSettlementAmt(double waitSettlementAmt) {
        this.waitSettlementAmt = waitSettlementAmt;
    }

    /**
     * Returned as stored, with no unit conversion; an unset value reads 0, which compares as
     * earlier than any real timestamp.
     */
    public long getExpTime() {
        return expTime;
    }

    public void setExpTime(long expTime) {
        this.expTime = expTime;
    }

    /**
     * acctId is a String while acctItemId and acctDetailId are ints, so ids in this bean cannot be
     * compared with one another without conversion.
     */
    public String getAcctId() {
        return acctId;
    }

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

    /**
     * amt is independent of initAmt here; neither is computed from the other or checked against
     * it.
     */
    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAcctItemId() {
        return acctItemId;
    }

    public void setAcctItemId(int acctItemId) {
        this.acctItemId = acctItemId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getAcctDetailId() {
        return acctDetailId;
    }

    public void setAcctDetailId(int acctDetailId) {
        this.acctDetailId = acctDetailId;
    }

    public double getInitAmt() {
        return initAmt;
    }

    public void setInitAmt(double initAmt) {
        this.initAmt = initAmt;
    }

    public long getEffTime() {
        return effTime;
    }

    public void setEffTime(long effTime) {
        this.effTime = effTime;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * Holds 1 or -1 per the field's note, but an instance whose status was never set reads 0,
     * which matches neither state, so checks should test each value explicitly instead of assuming
     * only two cases.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
