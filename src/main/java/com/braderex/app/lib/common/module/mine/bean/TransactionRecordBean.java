/*
 * Holds one page of transaction records from a paged listing: total, totalPage and pageNum
 * describe the paging, and rows carries the records on that page. Each RowsBean row carries the
 * fields used by every record kind its label methods handle (cash, settlement, refund, pay and
 * charge). Status and method codes are stored as numbers, and the text getters turn them into
 * display labels on each call through switch statements. Both classes implement Serializable, so a
 * whole page or a single row can be passed around as a serialized object.
 */
package com.braderex.app.lib.common.module.mine.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Paging wrapper. total, totalPage and pageNum are primitives, so they read 0 when no value was
 * set. rows stays null until setRows is called, so callers should check it before iterating.
 */
public class TransactionRecordBean implements Serializable {

    private int total;
    private int totalPage;
    private int pageNum;
    /**
     * Rows of the current page. The getter hands back this same list without copying it, so
     * changes made through the returned list show up here.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One transaction row. Status-like fields are boxed Integer, so an absent value stays null,
     * while payType is a primitive int that defaults to 0. That difference decides which label
     * getters can throw, as noted on each.
     */
    public static class RowsBean implements Serializable {

        /**
         * Amount fields use BigDecimal, so money values keep exact decimal places instead of
         * picking up binary floating-point rounding.
         */
        private BigDecimal applyAmount;
        private String createTime;
        private String settlementId;
        private String drawId;
        private Integer buyMemberId;
        /**
         * Shared status code whose meaning depends on the record kind passed to getStatusText. The
         * same value 3 maps to different labels in getCashText, getSettlementText and
         * getRefundText.
         */
        private Integer status;
        private String statusText;
        private String serialNo;
        private BigDecimal payAmt;
        private BigDecimal amt;
        private String accessChannelName;
        private String settleCycle;
        private String id;
        private BigDecimal payAmount;
        /**
         * Primitive int, so an unset payType is 0. getPayTypeText has no case for 0 and shows it
         * as "0".
         */
        private int payType;
        private String payTypeText;
        private String chgId;

        private String serviceNo;
        private String orderNo;
        private BigDecimal refundAmount;
        private Integer refundWay;
        private String refundWayText;

        private Integer acctItemId;
        private String goodsName;
        private String itemName;

        private Integer chgWay;

        private String payId;

        private Integer payStatus;
        private String payStatusText;
        private String subject;
        private BigDecimal chgAmt;
        private Integer chargeStatus;
        private String chargeStatusText;
        /**
         * The getStatusText method takes its own String parameter of the same name, which hides
         * this field inside that method.
         */
        private Integer type;


        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getChgId() {
            return chgId;
        }

        public void setChgId(String chgId) {
            this.chgId = chgId;
        }

        public String getServiceNo() {
            return serviceNo;
        }

        public void setServiceNo(String serviceNo) {
            this.serviceNo = serviceNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public BigDecimal getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(BigDecimal refundAmount) {
            this.refundAmount = refundAmount;
        }

        public Integer getAcctItemId() {
            return acctItemId;
        }

        public void setAcctItemId(Integer acctItemId) {
            this.acctItemId = acctItemId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getRefundWayText() {
            // This local variable hides the statusText field, and this method neither reads nor
            // writes that field.
            String statusText ="";
            // The switch unboxes refundWay, so a null refundWay throws NullPointerException. Any
            // code outside 1 to 7 falls to default and returns the empty string, unlike the other
            // label getters, which return the number.
            switch (refundWay) {
                case 1://银行
                    statusText = "返回银行账户";
                    break;
                case 2://余额
                    statusText = "退回余额";
                    break;
                case 3://微信
                    statusText = "退回微信";
                    break;
                case 4://支付宝
                    statusText = "退回支付宝";
                    break;
                case 5://银行
                    statusText = "退回银行账户";
                    break;

                // Codes 6 and 7 repeat the labels of codes 4 and 3, so two codes map to the same
                // text for each of those refund routes.
                case 6://支付宝
                    statusText = "退回支付宝";
                    break;
                case 7://微信
                    statusText = "退回微信";
                    break;
                default:
                    break;
            }
            return statusText;
        }

        public Integer getRefundWay() {
            return refundWay;
        }

        public void setRefundWay(Integer refundWay) {
            this.refundWay = refundWay;
        }

        // 按记录类型（提现、结算、退款）返回状态文字
        public String getStatusText(String type) {
            // Starts empty, so the default branch, which appends, yields exactly the type string;
            // for example, getStatusText("deposit") returns "deposit".
            String typeText = "";
            // A switch on a String calls hashCode on it, so a null type throws
            // NullPointerException. Matching is exact and case-sensitive.
            switch (type) {
                case "cash":
                    typeText = getCashText();
                    break;
                case "settlement":
                case "zhi_settlement":
                // zhi_settlement and withdraw fall through to the settlement labels. As a result,
                // withdraw rows use codes 1 to 3 from getSettlementText, not the cash labels.
                case "withdraw":
                    typeText = getSettlementText();
                    break;
                case "refund":
                    typeText = getRefundText();
                    break;
                default:
                    typeText += type;
                    break;
            }
            return typeText;
        }

        private String getRefundText() {
            // 退款状态 1：提交退款 2：取消退款 3：退款完成 4：确认退款 5：官方介入 6：退款审批完成 7：审批不通过
            String typeText = "";
            // The switch unboxes status, so a null status throws NullPointerException. Codes
            // outside 1 to 7 return their decimal text; for example, 8 gives "8".
            switch (status) {
                case 1:
                    typeText = "提交退款";
                    break;
                case 2:
                    typeText = "取消退款";
                    break;
                case 3:
                    typeText = "退款完成";
                    break;
                case 4:
                    typeText = "确认退款";
                    break;
                case 5:
                    typeText = "官方介入";
                    break;
                case 6:
                    typeText = "退款审批完成";
                    break;
                case 7:
                    typeText = "审批不通过";
                    break;
                default:
                    typeText = status + "";
                    break;
            }
            return typeText;
        }

        private String getSettlementText() {
            //结算  1：待结算 2：已结算 3：中止结算
            String typeText = "";
            // The same null rule as getRefundText applies here. Only codes 1 to 3 are known, so
            // status 4 returns "4".
            switch (status) {
                case 1:
                    typeText = "待结算";
                    break;
                case 2:
                    typeText = "已结算";
                    break;
                case 3:
                    typeText = "中止结算";
                    break;
                default:
                    typeText = status + "";
                    break;
            }
            return typeText;
        }

        private String getCashText() {
            String typeText = "";
            // 提现 1：申请中 2：提现取消 3：提现完成 4：提现失败
            switch (status) {
                case 1:
                    typeText = "申请中";
                    break;
                case 2:
                    typeText = "提现取消";
                    break;
                case 3:
                    typeText = "提现完成";
                    break;
                case 4:
                    typeText = "提现失败";
                    break;
                default:
                    typeText = status + "";
                    break;
            }
            return typeText;
        }


        // 支付状态 0：初始化 1：待支付 2：支付成功 3：支付失败 4：支付超时
        public String getPayStatusText() {
            // The label is rebuilt from payStatus on every call and is not read from the
            // payStatusText field. A null payStatus throws NullPointerException on unboxing, and
            // unknown codes such as 5 return "5".
            String typeText = "";
            switch (payStatus) {
                case 0:
                    typeText = "初始化";
                    break;
                case 1:
                    typeText = "待支付";
                    break;
                case 2:
                    typeText = "支付成功";
                    break;
                case 3:
                    typeText = "支付失败";
                    break;
                case 4:
                    typeText = "支付超时";
                    break;
                default:
                    typeText = payStatus + "";
                    break;
            }
            return typeText;
        }
        /**
         * Works like getPayStatusText but has no case for code 0, so a chargeStatus of 0 shows as
         * "0". A null chargeStatus throws NullPointerException when the switch unboxes it.
         */
        public String getChargeStatusText() {
            String typeText = "";
            switch (chargeStatus) {
                case 1:
                    typeText = "待支付";
                    break;
                case 2:
                    typeText = "支付成功";
                    break;
                case 3:
                    typeText = "支付失败";
                    break;
                default:
                    typeText = chargeStatus + "";
                    break;
            }
            return typeText;
        }

        // 支付方式 1：支付宝 2：微信 3：通联（个人） 4：兴业大额 5：招商 6：通联（企业） 7：微信APP 8：通联支付宝 9：通联微信 10：余额 20：线下汇款
        public String getPayTypeText() {
            String typeText = "";
            // payType is a primitive, so this switch cannot throw. Codes 11 to 19 have no label
            // and return their number (11 gives "11"), and 20 is the only code above 10 with a
            // label.
            switch (payType) {
                case 1:
                    typeText = "支付宝";
                    break;
                case 2:
                    typeText = "微信";
                    break;
                case 3:
                    typeText = "通联(个人)";
                    break;
                case 4:
                    typeText = "兴业大额";
                    break;
                case 5:
                    typeText = "招商";
                    break;
                case  6:
                    typeText = "通联(企业)";
                    break;
                case 7:
                    typeText = "微信APP";
                    break;
                case 8:
                    typeText = "通联支付宝";
                    break;
                case 9:
                    typeText = "通联微信";
                    break;
                case 10:
                    typeText = "余额";
                    break;
                case 20:
                    typeText = "线下汇款";
                    break;
                default:
                    typeText = payType + "";
                    break;
            }
            return typeText;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getAccessChannelName() {
            return accessChannelName;
        }

        public void setAccessChannelName(String accessChannelName) {
            this.accessChannelName = accessChannelName;
        }

        public BigDecimal getApplyAmount() {
            return applyAmount;
        }

        public void setApplyAmount(BigDecimal applyAmount) {
            this.applyAmount = applyAmount;
        }

        public String getSettlementId() {
            return settlementId;
        }

        public void setSettlementId(String settlementId) {
            this.settlementId = settlementId;
        }

        public Integer getBuyMemberId() {
            return buyMemberId;
        }

        public void setBuyMemberId(Integer buyMemberId) {
            this.buyMemberId = buyMemberId;
        }

        public BigDecimal getPayAmt() {
            return payAmt;
        }

        public void setPayAmt(BigDecimal payAmt) {
            this.payAmt = payAmt;
        }

        public BigDecimal getAmt() {
            return amt;
        }

        public void setAmt(BigDecimal amt) {
            this.amt = amt;
        }

        public String getDrawId() {
            return drawId;
        }

        public void setDrawId(String drawId) {
            this.drawId = drawId;
        }

        public String getSettleCycle() {
            return settleCycle;
        }

        public void setSettleCycle(String settleCycle) {
            this.settleCycle = settleCycle;
        }

        public Integer getStatus() {
            return status;
        }

        /**
         * status feeds all three kind-specific label methods. It must be non-null before
         * getStatusText is called with cash, settlement, zhi_settlement, withdraw or refund.
         */
        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(Integer payStatus) {
            this.payStatus = payStatus;
        }

        public BigDecimal getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(BigDecimal payAmount) {
            this.payAmount = payAmount;
        }

        public BigDecimal getChgAmt() {
            return chgAmt;
        }

        public void setChgAmt(BigDecimal chgAmt) {
            this.chgAmt = chgAmt;
        }

        public Integer getChgWay() {
            return chgWay;
        }

        public void setChgWay(Integer chgWay) {
            this.chgWay = chgWay;
        }

        public Integer getChargeStatus() {
            return chargeStatus;
        }

        public void setChargeStatus(Integer chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public String getPayId() {
            return payId;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }
}
