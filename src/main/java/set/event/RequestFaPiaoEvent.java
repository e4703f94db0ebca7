/*
 * Bundles the fields of an invoice request into one Serializable object: title, tax number,
 * address, phone, bank details, email, remark, order number, invoice type, content and id. Every
 * field is a String with package-private access, so code in set.event can also reach the fields
 * without the accessors. Because every field is a String, the whole object can be serialized as
 * one unit.
 */
package set.event;

import java.io.Serializable;

/**
 * 开发票请求的参数对象
 */
public class RequestFaPiaoEvent implements Serializable{
    /**
     *发票抬头
     */
    String title;

    /**
     *税号
     */
    String taxNumber;

    /**
     *公司地址
     */
    String address;

    /**
     *公司电话
     */
    String phone;

    /**
     *公司银行名称
     */
    String bankName;

    /**
     *开户行账号
     */
    String bankAccount;

    /**
     *电子邮箱
     */
    String email;

    /**
     * 备注
     */
    String remark;

    /**
     * 订单编号
     */
    String orderNo;

    /**
     * 发票类型
     */
    String invoiceType;

    /**
     * 发票内容
     */
    String invoiceContent;

    /**
     * 发票id
     */
    String invoiceId;

    /**
     * Each getter and setter passes the reference through unchanged. Nothing is validated, trimmed
     * or defaulted, so an unset field reads as null.
     */
    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
