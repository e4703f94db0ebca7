/*
 * Holds the route path strings for the screens of the mine module, one String constant per screen,
 * each written as "/group/Name". The strings have the same shape as the patent paths that
 * PatentModuleManager hands to ARouter, so a screen's registered path and every call that opens it
 * must use identical text. Most entries sit in the "mine" group, but companyInformationActivity
 * and opinionFeedBackActivity use "set". The interface has no methods and no state, and its
 * comments name the screen each path reaches.
 */
package com.braderex.app.lib.common.module.mine.router;

/**
 * Every field here is implicitly public, static and final, and each value is a compile-time
 * constant. Java therefore copies the string into each class that reads it, so code compiled
 * against an old value keeps the old path until it is rebuilt. Matching is by exact text, case
 * included: aboutUsActivity holds "/mine/AboutUSActivity", with a capital S that the constant name
 * lacks. Some labels repeat, as for realNameAuthPerActivity and realNameAuthPerTwoActivity, or
 * changePayPassWordActivity and changePayPassWordActivity2. Their paths still differ, so each pair
 * is two separate routes.
 */
public interface MineModuleUriList {
    /**
     * 商家信息
     */
    String companyInformationActivity = "/set/CompanyInformationActivity";
    /**
     * 设置
     */
    String setActivity = "/mine/SetActivity";
    /**
     * 个人信息
     */
    String persionInforMationActivity = "/mine/PersionInforMationActivity";
    //    个人信息
    String personFragment = "/mine/PersonFragment";
    //    产品收藏（公司+人）
    String collectionActivity = "/mine/CollectionActivity";
    //    优惠券
    String couponActivity = "/mine/CouponActivity";
    //    折扣
    String discountCouponActivity = "/mine/DiscountCouponActivity";
    //    意见反馈
    String opinionFeedBackActivity = "/set/OpinionFeedBackActivity";
    //    我的订单
    String newOrderListActivity = "/mine/NewOrderListActivity";
    //    我的评价
    String myEvaluateActivity = "/mine/MyEvaluateActivity";
    //    实名认证
    String realNameAuthActivity = "/mine/RealNameAuthActivity";
    //    实名认证（企业）
    String realNameAuthComActivity = "/mine/RealNameAuthComActivity";
    //    实名认证（个人）
    String realNameAuthPerActivity = "/mine/RealNameAuthPerActivity";
    //    实名认证（个人）
    String realNameAuthPerTwoActivity = "/mine/RealNameAuthPerTwoActivity";
    //    合同信息填写(选择所属行业)
    String chooseIndustryActivity = "/mine/ChooseIndustryActivity";
    //    使用模板合同第一步
    String contractBodyListActivity = "/mine/ContractBodyListActivity";
    //    使用模板合同第二步
    String contractTypeActivity = "/mine/ContractTypeActivity";
    //    使用模板合同第三步
    String editContractDetailActivity = "/mine/EditContractDetailActivity";
    //    关于我们
    String aboutUsActivity = "/mine/AboutUSActivity";
    //    我的订单详情
    String newOrderDetailActivity = "/mine/NewOrderDetailActivity";
    //    合同编辑第一步
    String submitMainBodyActivity = "/mine/SubmitMainBodyActivity";
    //    代办人信息
    String entrustPersonActivity = "/mine/EntrustPersonActivity";
    //    使用协议
    String agreementActivity = "/mine/AgreementActivity";
    //    服务进程
    String serviceScheduleActivity = "/mine/ServiceScheduleActivity";
    /**
     * 联行号选择
     */
    String labelItemActivity = "/mine/LabelItemActivity";
    /**
     * 向商家服务描述
     */
    String shopServiceDetailActivity = "/mine/ShopServiceDetailActivity";
    /**
     * 确认退款
     */
    String confirmRefundActivity = "/mine/ConfirmRefundActivity";
    /**
     * 添加评价
     */
    String addEvaluateActivity = "/mine/AddEvaluateActivity";
    /**
     * 添加回复
     */
    String replyEvaluateActivity = "/mine/ReplyEvaluateActivity";
    /**
     * 设置昵称
     */
    String setNickNameActivity = "/mine/SetNickNameActivity";
    /**
     * 修改/添加地址
     */
    String editAddressActivity = "/mine/EditAddressActivity";
    /**
     * 获取邮寄地址
     */
    String receiveAddressActivity = "/mine/ReceiveAddressActivity";

    /**
     * 选择类型
     */
    String chooseTypeActivity = "/mine/ChooseTypeActivity";

    /**
     * 行业类型
     */
    String industryTypeActivity = "/mine/IndustryTypeActivity";

    /**
     * 消息推送设置
     */
    String pushSettingActivity = "/mine/PushSettingActivity";

    /**
     * 个人实名认证成功
     */
    String certificateActivity = "/mine/CertificateActivity";

    /**
     * 个人修改支付密码
     */
    String changePayPassWordActivity = "/mine/ChangePayPassWordActivity";

    /**
     * 会员开通
     */
    String memberWebActivity = "/mine/MemberWebActivity";

    /**
     * 合同评价详情展示界面
     */
    String evaluateDetailsActivity = "/mine/EvaluateDetailsActivity";

    /**
     * 个人修改支付密码
     */
    String changePayPassWordActivity2 = "/mine/ChangePayPassWordActivity2";

    /**
     * 商家私信通知
     */
    String notifyPriLetterContactsActivity = "/mine/NotifyPriLetterContactsActivity";

    /**
     * 确定公司名称
     */
    String companyNameActivity = "/mine/CompanyNameActivity";

    /**
     * 确定公司行业
     */
    String hangYeActivity = "/mine/HangYeActivity";
    /**
     * 公司简单介绍
     */
    String jianJieActivity = "/mine/JianJieActivity";
    /**
     * 公司上传logo或名片
     */
    String upLoadPhotoActivity = "/mine/UpLoadPhotoActivity";
    /**
     * 新建合同主体
     */
    String newContractBodyActivity = "/mine/NewContractBodyActivity";
    /**
     * 编辑合同主体
     */
    String newEditContractBodyActivity = "/mine/NewEditContractBodyActivity";
    /**
     * 撰写合同-选择甲方重新实名认证
     */
    String realNameCertificationActivity = "/mine/RealNameCertificationActivity";
    /**
     * 代办人实名认证-上传照片
     */
    String personRealNameUpdatePicActivity = "/mine/PersonRealNameUpdatePicActivity";
    /**
     * 代办人实名认证-填写个人信息
     */
    String personRealNameInfoActivity = "/mine/PersonRealNameInfoActivity";

    /** 修改公司实名认证中的工商主体类型。 */
    String companyRealNameActivity = "/mine/CompanyRealNameActivity";

    /**填写发票信息*/
    String fillInInvoiceInfoActivity = "/mine/FillInInvoiceInfoActivity";

    /**支付成功*/
    String paySuccessActivity = "/mine/PaySuccessActivity";

    /**完善合同推荐类型*/
    String perfectContractActivity = "/mine/PerfectContractActivity";

    /**快捷支付成功*/
    String quickPaySuccessActivity = "/mine/QuickPaySuccessActivity";

    /**修改手机号*/
    String replacePhoneActivity = "/mine/ReplacePhoneActivity";

    /** 校验代办人身份证 */
    String checkIdCardActivity = "/mine/CheckIdCardActivity";
    /** 工商主体更换法人-上传照片 */
    String companyRealNameUpdatePicActivity = "/mine/CompanyRealNameUpdatePicActivity";
    /** 工商主体更换法人-确认信息 */
    String confirmLegalIdCardActivity = "/mine/ConfirmLegalIdCardActivity";
    /** 校验公司代办人身份证 */
    String checkCompanyIdCardActivity = "/mine/CheckCompanyIdCardActivity";
    /** 校验公司法人身份证 */
    String checkCompanyLegalIdCardActivity = "/mine/CheckCompanyLegalIdCardActivity";

    /** 合同管理 */
    String contractManageActivity = "/mine/ContractManageActivity";

    /** 个人 发票管理 */
    String receiptManageActivity = "/mine/ReceiptManageActivity";
    /** 商家 钱包 */
    String huijuWalletActivity = "/mine/HuijuWalletActivity";
    /** 设置支付密码 */
    String setPayPasswordActivity = "/mine/SetPayPasswordActivity";
    /** 绑定银行卡 */
    String bindBankInfoActivity = "/mine/BindBankInfoActivity";

    /** 认证审核结果 */
    String auditResultActivity = "/mine/AuditResultActivity";
    /** 提交审核 */
    String companyAuditSubmitActivity = "/mine/CompanyAuditSubmitActivity";
    /** 帐户管理 */
    String accountManagerActivity = "/mine/AccountManagerActivity";
    /** 安全中心 */
    String securityCenterActivity = "/mine/SecurityCenterActivity";
    /** 变更安全手机号 */
    String modifySecurityPhoneActivity = "/mine/ModifySecurityPhoneActivity";
    /** 设置新手机号 */
    String modifyNewPhoneActivity = "/mine/ModifyNewPhoneActivity";
    /** 更换手机号码成功 */
    String modifyPhoneSuccessActivity = "/mine/ModifyPhoneSuccessActivity";
    /** 更换手机号码 选择验证方式 */
    String chooseVerifyTypeActivity = "/mine/ChooseVerifyTypeActivity";
    /** 验证上一个手机号码 */
    String verifyPhoneActivity = "/mine/VerifyPhoneActivity";
    /** 重置密码 */
    String resetPasswordActivity = "/mine/ResetPasswordActivity";
    /** 设置新密码 */
    String resetNewPassWordActivity = "/mine/ResetNewPassWordActivity";
    /** 修改支付密码 */
    String modifyPayPasswordActivity = "/mine/ModifyPayPasswordActivity";
    /**申请退款*/
    String applyRefundActivity = "/mine/ApplyRefundActivity";

    /**申请退款详情*/
    String applyRefundDetailActivity = "/mine/ApplyRefundDetailActivity";

    /**退款管理*/
    String refundManageActivity = "/mine/RefundManageActivity";

    /**退款详情*/
    String refundDetailActivity = "/mine/RefundDetailActivity";

    /**流水账单*/
    String transactionRecordActivity = "/mine/TransactionRecordActivity";

    /**流水详情*/
    String transactionRecordDetailActivity = "/mine/TransactionRecordDetailActivity";

    /**我的钱包*/
    String mineWalletActivity = "/mine/MineWalletActivity";
    /** 提现页面 */
    String withdrawalActivity = "/mine/WithdrawalActivity";
    /** 提现结果 */
    String withdrawalResultActivity = "/mine/WithdrawalResultActivity";
    /** 资产*/
    String assetActivity = "/mine/AssetActivity";
    /** 退款预览*/
    String refundPreviewActivity = "/mine/RefundPreviewActivity";
    /**申请官方介入*/
    String requestOfficeInterventionActivity = "/mine/RequestOfficeInterventionActivity";
    /**资金管理*/
    String fundsManagementActivity = "/mine/FundsManagementActivity";
    /**
     * mineTongActivity carries no label, and its value is a path in the mine group like the
     * others. ARouter resolves a route only when this text equals the path the screen is
     * registered under, so the string has to stay exactly as written.
     */
    String mineTongActivity = "/mine/MineTongActivity";
    /**账户明细*/
    String accountDetailsActivity = "/mine/AccountDetailsActivity";
}
