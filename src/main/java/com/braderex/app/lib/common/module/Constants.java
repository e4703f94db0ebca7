/*
 * Holds the server request paths and a few absolute URLs for the app as string constants on one
 * interface, grouped by feature under short comments. Most values start with openapi/, some with
 * /openapi/ or /app/, and three (qimoIdUrl, logSpecifyUrl, invoiceManageDetailUrl) are full https
 * URLs. Some values are templates the caller must finish. getCodePath and invoiceManageDetailUrl
 * end in a query key with no value, qimoIdUrl ends in a slash for a value to follow, and
 * getRecordsPath holds a {name} placeholder. Several names hold the same string, so each copy has
 * to be edited on its own.
 */
package com.braderex.app.lib.common.module;

/**
 * Interface fields are implicitly public, static and final, and every initializer here is a string
 * literal, so each field is a compile-time constant. That lets the fields be used as annotation
 * values. It also means javac copies the literal into each class that reads it, so a changed value
 * reaches only the classes that are recompiled.
 */
public interface Constants {

    //需求中心
    String releaseDemandPath="openapi/V1/demandBuyers/releaseDemand";
    //需求中心-获取需求服务标签
    String serviceLabelPath="openapi/V1/demandCenter/getSerLab";
    //需求中心-未读消息
    String demandNoReadMessageV2Path="openapi/V1/memberapi/noReadMessageV2";
    //需求中心-删除我发布的需求
    String deleteMyReleaseDemandPath="openapi/V1/demandBuyers/deleteMyReleaseDemand";
    //需求中心-我发布的需求列表
    String myReleaseDemandListPath="openapi/V1/demandBuyers/myReleaseDemandList";

    //需求抢单radio4大厅(商家版)
    String sellerDemandReleasePath="openapi/V1/demand/seller/demandRelease";

    //需求抢单-我的抢单列表
    String sellerGrabListPath="openapi/V1/demand/seller/grabList";

    //取消我的收藏
    String sellerDeCollectionPath="openapi/V1/demand/seller/deCollection";

    //我的收藏-已收藏
    String sellerMyCollectionPath="openapi/V1/demand/seller/myCollection";


    //获取用户信息
    String qimoIdUrl="https://search.company.example/api/m/qimo/id/";

    //其他模块
    String appConfigPath="openapi/V1/appConfig";
    //登录模块
    String newLoginPath="openapi/V1/memberapi/newlogin";
    /**
     * Under standard URL resolution, a path with no leading slash, like this one, is merged after
     * the last slash of the base URL's path. A base ending in /api/ gives
     * /api/openapi/V1/memberapi/loginOrRegByPhone. A base ending in /api loses that segment and
     * gives /openapi/V1/memberapi/loginOrRegByPhone.
     */
    String loginOrRegByPhonePath="openapi/V1/memberapi/loginOrRegByPhone";
    String getRegisterAuthCodesPath="openapi/V1/memberapi/getRegisterAuthCodes";
    String newRegisterPath="openapi/V1/memberapi/newRegister";
    String sendSmsCodePath="openapi/V1/memberapi/sendSmsCode";
    String vailAuthCodePath="openapi/V1/memberapi/vailAuthCode";
    String forgetPasswordPath="openapi/V1/memberapi/forgetPassword";
    String updateUserNamePath="openapi/V1/memberapi/updateUserName";
    /**
     * The OAuth segment keeps its mixed case. URL paths are case-sensitive, so spellings here such
     * as V1 versus v1 are not interchangeable and must stay exactly as written.
     */
    String oauthLoginPath="openapi/V1/memberapi/OAuth/login";
    String isRegisterPath="openapi/V1/memberapi/isRegister";
    /**
     * The final path segment differs from the constant's name, so match this route to the server
     * by its string value, not by its name.
     */
    String thirdAuthCodePath="openapi/V1/memberapi/third/getDYNAuthCode";
    String thirdBoundPhonePath="openapi/V1/memberapi/third/boundPhone";
    String updateUserNameByThirdPath="openapi/V1/memberapi/third/updateUserNameByThird";
    /**
     * The two quick-login routes sit under openapi/V1/login/ rather than memberapi/. Moving them
     * into another comment group changes nothing, but editing the prefix changes the URL.
     */
    String quickAuthCodeSendPath="openapi/V1/login/quickAuthCodeSend";
    String quickLoginPath="openapi/V1/login/quick";
    //APP广告
    String splashPath="openapi/app/v1/splash";
    //检查版本更新
    String checkVersionPath="openapi/app/v1/checkVersion";
    //授权类型列表
    String getCategoryByCertPath="openapi/v1/category/getCategoryByCert";
    //用户详情及认证信息
    String userDetailV2Path="openapi/V1/memberapi/userDetailV2";
    String fetchMemberCertificationPath="openapi/V1/memberapi/fetchMemberCertification";
    String getNewAuthInfoPath="openapi/V1/memberapi/getNewAuthInfo";
    String saveRealAuthInfoPath="openapi/V1/memberapi/saveRealAuthInfo";
    String saveAptitudeRealAuthInfoPath="openapi/V1/memberapi/saveAptitudeRealAuthInfo";
    //文件上传
    String batchConfirmPath="openapi/V1/upload/batchConfirm";
    /**
     * These routes share openapi/V1/upload/ with batchConfirmPath. The OSS segments keep
     * upper-case letters in the value, while the constant names spell Oss.
     */
    String fileDeletePath="openapi/V1/upload/fileDelete";
    String applyForOssCredentialsPath="openapi/V1/upload/applyForOSSCredentials";
    String applyForOssUploadPath="openapi/V1/upload/applyForOSSUpload";
    //抬头管理
    String getSubjectListPath="openapi/V1/memberapi/getSubjectList";
    /**
     * This is a separate route from getSubjectListPath. getSubjectListAltPath further down holds
     * the same string as getSubjectListPath, not this one.
     */
    String getPropertySubjectListPath="openapi/V1/memberapi/getPropertySubjectList";
    String deleteSubjectPath="openapi/V1/memberapi/deleteSubject";
    String setDefSubjectPath="openapi/V1/memberapi/setDefSubject";
    String saveSubjectPath="openapi/V1/memberapi/saveSubject";
    String savePropertySubjectToOssPath="openapi/V1/memberapi/savePropertySubjectToOss";
    String memCompanyInformationPath="openapi/V1/memberapi/memCompanyInformation";
    //我的卡券
    String queryMyCardPath="openapi/V1/marketing/queryMyCard";
    //验证码
    String getCodePath="/openapi/V1/checkCode/getCode?dateTime=";
    //商城页轮播
    String homePromotionsPath="openapi/home/v3/homePromotions";
    //商城首页需求、资质 大标签数据
    String hotRequestListPath="openapi/V1/demandCenter/hotRequestList";
    //热点资讯 热点打标签
    String hotInfoPath="openapi/V1/infoapi/hotinfo";
    /**
     * 获取启动页数据--直播
     */
    String pageConfPath = "/app/v1/pageconf";



    // 业务日志上报
    String logSpecifyUrl = "https://logger.company.example/log/specify";

    //map nav dialog
    String mapNavCfgListPath="openapi/V1/mapNavCfg/list";
    /**
     * This constant sits under the map comment but uses openapi/V1/lbs/, a different prefix from
     * mapNavCfgListPath.
     */
    String lbsNearbyPath="openapi/V1/lbs/nearby";

    //消息通知
    String getAreaListPath="openapi/V1/memberapi/getAreaList";
    String getHotAreaListPath="openapi/V1/memberapi/getHotAreaList";

    /**
     * notifyDetailPath and notifyReplyPath here hold the same strings as notifyDetailAltPath and
     * notifyReplyAltPath further down. Either name reaches one route, but each constant must be
     * changed separately.
     */
    String notifyPath="openapi/V1/memberapi/notify";
    String noReadMessagePath="openapi/V1/memberapi/noReadMessage";
    String notifyDetailPath="openapi/V1/memberapi/notifyDetail";
    String notifyReplyPath="openapi/V1/memberapi/notifyReply";
    String newNotifyPath="openapi/V1/memberapi/newNotify";
    String delMessagePath="openapi/V1/memberapi/delMessage";
    /**
     * These two sit under the notification comment but use openapi/v1/searchapi/ with a lower-case
     * v1, like the other search routes.
     */
    String patentDetailPath="openapi/v1/searchapi/patentDetail";
    String searchPatentPath="openapi/v1/searchapi/searchPatent";

    //订单
    String appPayDataPath="openapi/V1/appPayApi/data";
    /**
     * These order payment routes use their own segments (appPayApi, appPlatformInfoApi,
     * appOfflinePayApi) and have no leading slash, unlike the card and pay-password paths below
     * them.
     */
    String getPlatformReceiptBankCardPath="openapi/V1/appPlatformInfoApi/getPlatformReceiptBankCard";

    String offlinePayPath="openapi/V1/appOfflinePayApi/offlinePay";
    //获取银行卡

    String boundBankcardListPath ="/openapi/V1/appQuickPayApi/boundBankcardList";
    //校验支付密码是否存在

    String isPayPasswordExistPath="/openapi/V1/appPayPasswordApi/isPayPasswordExist";
    //银行
    String availableBankListPath ="/openapi/V1/appQuickPayApi/availableBankList";
    //验证支付密码
    String validatePayPasswordPath="/openapi/V1/appPayPasswordApi/validatePayPassword";
    //设置支付密码
    String setPayPasswordPath="/openapi/V1/appPayPasswordApi/setPayPassword";
    //快捷支付
    String applyBindBankcardPath="/openapi/V1/appQuickPayApi/applyBindBankcard";
    /**
     * Every path in this quick-pay block begins with a slash. Under standard URL resolution that
     * makes it root-relative, so the base URL's own path is dropped. A base ending in /api/ gives
     * /openapi/V1/appQuickPayApi/resendBindApplySms at the host root, without /api.
     */
    String resendBindApplySmsPath="/openapi/V1/appQuickPayApi/resendBindApplySms";
    String bindConfirmPath="/openapi/V1/appQuickPayApi/bindConfirm";
    String quickPayApplyPath="/openapi/V1/appQuickPayApi/quickPayApply";
    String quickPayConfirmPath="/openapi/V1/appQuickPayApi/quickPayConfirm";
    String quickResendPaySmsPath="/openapi/V1/appQuickPayApi/quickResendPaySms";
    String unbindBankcardPath="/openapi/V1/appQuickPayApi/unbindBankcard";
    //百科模块
    String infoCatePath="openapi/V1/infoapi/infocate";

    //评价接口模块

    String saveOrderCommentPath ="openapi/V1/commentapi/saveOrderComment";
    /**
     * This shares commentapi/ with saveOrderCommentPath, saveReplyPath, myCommentCenterPath and
     * goodsCommentPath, which are spread across other groups.
     */
    String qCommentPath ="openapi/V1/commentapi/qComment";
    String saveReplyPath="openapi/V1/commentapi/saveReply";

    //商城首页及收藏二级接口
    String mallCollectListPath="openapi/V1/goodsCollect/mallCollectList";
    /**
     * delMallCollectAltPath and delGoodsCollectAltPath further down hold the same strings as these
     * two.
     */
    String delMallCollectPath="openapi/V1/goodsCollect/delMallCollect";
    String delGoodsCollectPath="openapi/V1/goodsCollect/delGoodsCollect";
    String goodsCollectListPath="openapi/V1/goodsCollect/goodsCollectList";
    //修改用户信息，查询行业,获取用户收货地址管理模块接口
    String changeAvatarPath="openapi/V1/memberapi/changeAvatar";
    /**
     * industryList2Path, industryList3Path and industryListV2Path further down are three distinct
     * strings and so three distinct routes.
     */
    String industryList2Path="openapi/V1/memberapi/industryList2";
    String industryList3Path="openapi/V1/memberapi/industryList3";
    String businessListPath="openapi/V1/memberapi/businessList";
    String memShippingAddressPath="openapi/V1/memberapi/memShippingAddress";
    String addShippingAddressPath="openapi/V1/memberapi/addShippingAddress";
    String deleteShippingAddressPath="openapi/V1/memberapi/deleteShippingAddress";
    String memSetDefaultAddressPath="openapi/V1/memberapi/memSetDfaultAddress";
    //客服系统

    String clientMessageInfoPath="openapi/V1/client/messageInfo";
    //消息通知
    String newNotifyNumPath="openapi/V1/memberapi/newNotifyNum";

    /**
     * This holds the same string as demandNoReadMessageV2Path at the top of the interface. The two
     * are independent constants with equal values.
     */
    String noReadMessageV2Path = "openapi/V1/memberapi/noReadMessageV2";
    String notifyReadStatePath="openapi/V1/memberapi/notifyReadstate";
    String newNotifyV2Path="openapi/V1/memberapi/newNotifyV2";
    /**
     * This holds the same value as notifyDetailPath.
     */
    String notifyDetailAltPath="openapi/V1/memberapi/notifyDetail";

    //设置模块接口

    String addCompanyInformationPath="openapi/V1/memberapi/addCompanyInformation";
    String setPasswordPath="openapi/V1/memberapi/setpassword";
    /**
     * This targets memberapi/setPayPassword. It is a different route from setPayPasswordPath,
     * which is under appPayPasswordApi/ and starts with a slash.
     */
    String memSetPayPasswordPath="openapi/V1/memberapi/setPayPassword";
    /**
     * This holds the same value as notifyReplyPath.
     */
    String notifyReplyAltPath="openapi/V1/memberapi/notifyReply";
    //意见反馈功能

    String uploadFilePath="openapi/V1/upload/uploadFile";
    /**
     * This route sits directly under openapi/v1/ in lower case, while uploadFilePath uses
     * openapi/V1/upload/.
     */
    String feedbackPath="openapi/v1/feedback";
    //商城已购买的商品
    String addOrderToCartPath="openapi/V1/cart/addOrderToCart";
    /**
     * From here through trustApplyPath the routes share openapi/V1/orderapi/. addOrderToCartPath,
     * just above, uses cart/.
     */
    String delOrderPath="openapi/V1/orderapi/delOrder";
    String cancelOrderPath="openapi/V1/orderapi/cancelOrder";
    String getInvoiceInfoPath="openapi/V1/orderapi/getInvoiceInfo";
    String orderBuyerListPath="openapi/V1/orderapi/orderBuyerList";
    String orderDetailPath="openapi/V1/orderapi/orderDetail";
    String getSellerSubOrderInfoPath="openapi/V1/orderapi/getSellerSubOrderInfo";
    String sellerListOrdersPath="openapi/V1/orderapi/sellerListOrders";
    String confirmServicePath="openapi/V1/orderapi/confirmService";
    String applyCheckPath="openapi/V1/orderapi/applyCheck";
    /**
     * subjectSave and the later toSubjectSave are different final segments and therefore different
     * routes.
     */
    String subjectSavePath="openapi/V1/orderapi/subjectSave";
    String trustApplyPath="openapi/V1/orderapi/trustApply";
    //订单客服快捷入口
    String toSubjectSavePath="openapi/V1/orderapi/toSubjectSave";
    //合同详情
    String contractDetailsPath="openapi/V1/orderapi/contractDetails";
    //预览电子签章协议
    String previewZstAgreementPath="/openapi/V1/appOrderZSTApi/previewZSTAgreement";



    //服务流程列表
    String getServerProcessListPath="openapi/V1/goodsapi/getServerProcessList";
    //商城商品评价
    String myCommentCenterPath="openapi/V1/commentapi/myCommentCenter";
    //切换用户类型
    String changeUserPath="openapi/V1/memberapi/changeUser";
    //需求列表商城
    //品牌列表
    String getBrandTradePath="openapi/V1/goodsapi/getBrandTrade";
    //设计列表
    String getDesignPath="openapi/V1/goodsapi/getDesign";
    //标准商品列表页
    String getCommTradePath="openapi/V1/goodsapi/getCommTrade";
    //注册列表
    String getBrandRegisterPath="openapi/V1/goodsapi/getBrandRegister";
    //专利列表tab
    String getPatentTradePath="openapi/V1/goodsapi/getPatentTrade";

    /**
     * These refund confirmations use orderapi/. Most of the other refund routes further down use
     * openapi/V1/refund/.
     */
    String getRefundConfirmInfoPath="openapi/V1/orderapi/getRefundConfirmInfo";
    String sellerRefundConfirmPath="openapi/V1/orderapi/sellerRefundConfirm";
    //百科推荐链接
    String baikeCatePath="openapi/V1/baikeapi/baikecate";

    //商品评论
    String goodsCommentPath="openapi/V1/commentapi/goodsComment";

    //购物车推荐商品接口
    String getRecommendGoodsPath="openapi/V1/cart/getRecommendGoods";

    //商城收藏三级接口
    String addMallCollectPath="openapi/V1/goodsCollect/addMallCollect";
    /**
     * These hold the same strings as delMallCollectPath and delGoodsCollectPath above.
     */
    String delMallCollectAltPath="openapi/V1/goodsCollect/delMallCollect";
    String addGoodsCollectPath="openapi/V1/goodsCollect/addGoodsCollect";
    String delGoodsCollectAltPath="openapi/V1/goodsCollect/delGoodsCollect";
    //购物车基本接口
    //全部商品加入购物车
    String addSkuToCartPath="openapi/V1/cart/addSkuToCart";
    //立即购买加入购物车
    String addDirectCartPath="openapi/V1/cart/addDirectCart";
    //获取活动 推荐商品
    String getActivityGoodsPath="openapi/V1/marketing/getActivityGoods";
    //更换赠品(领券)
    String getGoodsInfoByTaskcodePath="openapi/V1/marketing/getGoodsInfoByTaskcode";
    //根据抬头信息获取发票信息
    String getInvoiceInfoBySubjectNamePath="openapi/V1/orderapi/getInvoiceInfoBySubjectName";
    //保存发票
    String saveMemberInvoiceInfoPath="openapi/V1/orderapi/saveMemberInvoiceInfo";
    //根据ID获取抬头信息
    String getSubjectByIdPath="openapi/V1/memberapi/getSubjectById";
    // 广告查询
    String getAdsListPath="openapi/V1/adsapi/getAdsList";
    //认证接口
    //实名认证上传信息 获取资料参数
    String getCertifPath ="openapi/V1/certificInfo/getCertif";
    //身份证正面
    String uploadRealNamePicturePath="openapi/V1/memberapi/uploadRealNamePicture";
    //企业营业执照
    String uploadEnterprisePicturePath="openapi/V1/memberapi/uploadEnterprisePicture";
    //提交实名认证信息
    String realNameApplyPath="openapi/V1/memberapi/realNameApply";
    //提交实名认证信息
    String saveV3CertifInfoPerPath="openapi/V1/certificInfo/saveV3CertifInfoPer";
    //获取实名状态
    String checkRealNameApplyPath="openapi/V1/memberapi/checkRealNameApplay";
    //下单营业执照上传
    String uploadEnterprisePictureByQuickOrderPath="openapi/V1/memberapi/uploadEnterprisePictureByQuickOrder";
    //下单身份证信息上传
    String uploadRealNamePictureByQuickOrderPath="openapi/V1/memberapi/uploadRealNamePictureByQuickOrder";
    //案例/最新资质等接口
    String getNewsCatePath="openapi/V1/newsapi/getNewsCate";
    String getNewsListPath="openapi/V1/newsapi/getNewsList";
    //获取的发票信息
    String getBaseInvoiceInfoPath="/openapi/V1/orderapi/getBaseInvoiceInfo";
    //保存发票信息，返回发票id
    String saveInvoiceInfoPath="openapi/V1/orderapi/saveInvoiceInfo";
    //获取开票抬头和评分
    String getSubjectListAltPath ="openapi/V1/memberapi/getSubjectList";

    //检索聚合接口
    String industryListV2Path = "openapi/V1/memberapi/industryListV2";
    /**
     * This sits under the search comment but uses memberapi/ with an upper-case V1.
     */
    String logoutPath = "openapi/V1/memberapi/logout";
    /**
     * These search routes use a lower-case v1. searchCategoryPath shares openapi/v1/category/ with
     * getCategoryByCertPath.
     */
    String searchHotWordsPath = "openapi/v1/searchapi/searchHotWords";
    String newSearchAllPath = "openapi/v1/searchapi/newSearchAll";
    String searchQueryPath = "openapi/v1/searchapi/searchQuery";
    String searchCategoryPath = "openapi/v1/category/searchCategory";
    String searchTrademarkPath = "openapi/v1/searchapi/searchTrademark";

    //商城聚合接口
    String mallPath = "openapi/V1/mall";
    String getMallInfoLinkPath = "openapi/V1/mallGoodsInfo/getMallInfoLink";
    /**
     * The final segment starts with a lower-case getmall, unlike the constant's name. Keep the
     * value's case, because paths are case-sensitive.
     */
    String getMallNavigationInfoPath = "openapi/V1/mallGoodsInfo/getmallNavigationInfo";
    //购物车列表
    String getCartCountPath =  "openapi/V1/cart/getCartCount";
    /**
     * All cart routes in this block share openapi/V1/cart/ and differ only in their last segment.
     */
    String getCartPath =  "openapi/V1/cart/getCart";
    String checkedGoodsPath =  "openapi/V1/cart/checkedGoods";
    String updateGoodsQuantityPath =  "openapi/V1/cart/updateGoodsQuantity";
    String removeGoodsPath =  "openapi/V1/cart/removeGoods";
    String cancelGoodsAdditionPath =  "openapi/V1/cart/cancelGoodsAddition";
    String checkedGoodsAdditionPath =  "openapi/V1/cart/checkedGoodsAddition";
    String checkedGiftPath =  "openapi/V1/cart/checkedGift";
    String switchGoodsFavouredPath =  "openapi/V1/cart/switchGoodsFavoured";

    //订单确认页
    String confirmOrderVPath = "openapi/V1/orderapi/confirmOrderV";
    /**
     * confirmOrderVPath and confirmOrderPath below are separate routes whose segments differ by
     * one trailing letter.
     */
    String checkCouponPath = "openapi/V1/orderapi/checkCoupon";
    //提交订单
    String confirmOrderPath =  "openapi/V1/orderapi/confirmOrder";
    /**
     * creatOrder, creatOrderV2 and confirmOrder are three distinct strings, so picking a constant
     * picks the route.
     */
    String creatOrderPath =  "openapi/V1/orderapi/creatOrder";
    String creatOrderV2Path="openapi/V1/orderapi/creatOrderV2";
    /**
     * 商品详情
     */
    String goodsDetailPath =  "openapi/V1/goods/detail";
    /**
     * 百科文章列表栏目，最热推荐
     */
    String infoIndexPath =  "openapi/V1/infoapi/infoindex";
    //钱包首页
    String bankListPath  = "/openapi/V1/wallet/bankList";
    /**
     * Every wallet and security path in this block starts with a slash, so each resolves from the
     * host root. They span three prefixes: wallet/, securitySms/ and security/.
     */
    String appBankcardInfoPath   = "/openapi/V1/wallet/appBankcardInfo";
    String setPassWordSmsPath  =  "/openapi/V1/securitySms/setPassWordSms";
    String getCardStatusPath  =  "/openapi/V1/wallet/getCardStatus";
    String validateCardPath  =  "/openapi/V1/wallet/validateCard";
    String securityCenterPath  = "/openapi/V1/security/center";
    String dynamicSmsPath  =  "/openapi/V1/securitySms/dynamicSMS";
    String validateVerCodeOldPath  =  "/openapi/V1/securitySms/validateVerCodeOld";
    String resetPhoneSmsPath  =  "/openapi/V1/securitySms/resetPhoneSMS";
    String securityResetPath  =  "/openapi/V1/security/reset";
    String validateCardInfoPath  =  "/openapi/V1/security/validateCardInfo";
    String validateBankCardInfoPath  =   "/openapi/V1/security/validateBankCardInfo";
    String validateInfoPath  =   "/openapi/V1/security/validateInfo";
    String reSetPayPassWordSmsPath  =   "/openapi/V1/securitySms/reSetPayPassWordSms";
    /**
     * 退款逻辑
     */
    String getSelectedGoodsInfoPath =  "openapi/V1/refund/getSelectedGoodsInfo";
    String getRefundGoodsListPath =  "openapi/V1/refund/getRefundGoodsList";

    //上传凭证
    String refundUploadFilePath = "openapi/V1/refund/uploadFile";
    //提交申请
    String refundSubmitPath =  "openapi/V1/refund/refundSubmit";
    //获取订单退款详情
    String getBuyerPageRefundPath =  "openapi/V1/refund/getBuyerPageRefund";
    //查询退款状态接口
    String getRefundStatusPath =  "openapi/V1/refund/getStatus";
    //忘记支付密码接口
    String resetPayPasswordPath =   "/openapi/V1/security/resetPayPassword";
    /**
     * The first two constants here start with a slash. getRefundDetailPath and
     * buyerAcceptOrCancelRefundPath below do not, so they resolve against the base URL's path
     * differently.
     */
    String setPayPassWordSmsPath =   "/openapi/V1/securitySms/setPayPassWordSms";
    String updatePayPasswordPath =   "/openapi/V1/security/updatePayPassword";
    /**
     * This shares openapi/V1/refund/ with the other refund routes that have no leading slash.
     */
    String getRefundDetailPath =  "openapi/V1/refund/getRefundDetail";
    String buyerAcceptOrCancelRefundPath =  "openapi/V1/refund/buyerAcceptOrCancelRefund";
    //钱包交易记录
    String getLogQueryPath = "openapi/V1/wallet/getlogQuery";
    //客户看工具箱资源
    String getToolKitListPath = "openapi/V1/adsapi/getToolKitList";


    //工具箱创建企业
    //发送短信验证
    String etpSendSmsCodePath = "openapi/V1/etpInfo/sendSmsCode";
    //代理人资料上传
    String upAgentInfoPath = "openapi/V1/etpInfo/upAgentInfo";
    //旧手机获取验证码
    String modifyMobilePath = "openapi/V1/certificInfo/modifyMobile";
    //校验短信验证码
    String validSmsCodePath = "openapi/V1/etpInfo/validSmsCode";
    //资料上传
    String certificUploadFilePath = "openapi/V1/certificInfo/uploadFile";
    //保存上传资料
    String saveCertifcMaterialPath = "openapi/V1/certificInfo/saveCertifcMaterial";
    //保存创建数据
    String saveV3CertifInfoEtpPath = "openapi/V1/etpInfo/saveV3CertifInfoEtp";
    //保存代理人资料
    String saveAgentInfoPath = "openapi/V1/etpInfo/saveAgentInfo";
    //获取代理人信息
    String getV3AgentInfoPath = "openapi/V1/certificInfo/getV3AgentInfo";
    //获取刷新二维码
    String findInformationPath = "openapi/V1/memberapi/findInformation";
    //服务平台  主体资料保存（图片）
    String memberUploadFilePath = "openapi/V1/memberapi/uploadFile";
    //搜索删除抬头详情接口
    String deleteSubjectVPath = "openapi/V1/memberapi/deleteSubjectV";
    //搜索上传带拷贝图片抬头详情接口
    String saveCompactPath = "openapi/V1/memberapi/saveCompact";
    //查询已经入驻企业资料保存
    String searchEtpDetailByKeyPath = "openapi/V1/memberapi/searchEtpDetailByKey";
    //获取平台券
    String getPlatCouponsPath = "openapi/V1/orderapi/getPlatCoupons";
    //服务平台领取总领券
    String receiveCouponNewPath = "openapi/V1/marketing/receiveCouponNew";

    String previewContractPath = "openapi/V1/orderapi/previewContract";

    /**
     * previewZstAgreementPath, this constant and previewZstAgreementAlt2Path all hold the same
     * string. getUserBooksInfoPath and getUserBooksInfoAltPath are another such pair.
     */
    String previewZstAgreementAltPath = "/openapi/V1/appOrderZSTApi/previewZSTAgreement";

    String getContractListPath = "openapi/V1/orderapi/getContractList";

    String getInvoiceListPath = "openapi/V1/orderapi/getInvoiceList";
    //发票查看地址
    String invoiceManageDetailUrl = "https://m.company.example/invoicemanage/detail?subOrderNo=";
    //rpc中获取合同信息
    String rpcCompactSubjectInfoPath = "/openapi/V1/orderapi/rpcCompactSubjectInfo";
    //rpc中调用e签宝申请发票
    String rpcPaperApplyPath = "/openapi/V1/orderapi/rpcPaperApply";
    //获取钱包接口
    String getWalletStatusPath = "/openapi/V1/wallet/getWalletStatus";
    //安全中心分步初始化接口
    String securityInitPath = "/openapi/V1/security/init";
    //热点资讯 热点收藏，热点点赞
    String infoCollectPath  =  "openapi/V1/infoapi/collect";
    //钱包身份信息接口 /提现
    String getWithdrawInfomationPath  =   "/openapi/V1/wallet/getWithdrawInfomation";
    //提现界面接口
    String getConditionsPath  =  "/openapi/V1/wallet/getConditions";
    //提现申请
    String queryAccountsPath =  "/openapi/V1/wallet/queryAccounts";
    //提现确认申请
    String applyOnlineWithDrawPath = "/openapi/V1/wallet/applyOnlineWithDraw";
    //发送短信
    String walletSendSmsCodePath = "/openapi/V1/wallet/sendSmsCode";
    //钱包首页最近交易记录
    String getRecordsPath  = "/openapi/V1/wallet/getRecords/{name}";
    //交易记录详情
    String getWalletRecDetailPath =  "/openapi/V1/wallet/getWalletRecDeltail";
    //忘记支付密码
    String setPayPasswordByPhonePath   =  "/openapi/V1/appPayPasswordApi/setPayPasswordByPhone";
    //付款约定申请退款
    String rejectRefundOrBuyerIntervenePath   =  "/openapi/V1/refund/rejectRefundOrbuyerIntervene";
    /**
     追加工商邮箱
     */
    String sendEmailPath =  "/openapi/V1/email/sendEmail";
    //更新合同
    String updateContractPath =  "/openapi/V1/orderapi/updataContract";
    //请求商标的缴费收据
    //获取用户商标签章申请受理通知书接口
    String getUserBooksInfoPath =  "/openapi/V1/appOrderZSTApi/getUserBooksInfo";
    //获取用户缴费收据接口
    String getUserPaymentDetailsPath =  "/openapi/V1/appOrderZSTApi/getUserPaymentDetails";
    //定向更新商标的进度
    //获得用户在服务平台的所有订单接口
    String getUserBooksInfoAltPath =  "/openapi/V1/appOrderZSTApi/getUserBooksInfo";
    //获取用户 电话号码接口
    String getUserPhoneForZstPath =  "/openapi/V1/appOrderZSTApi/getUserPhoneForZst";
    //获取电子签章协议短信验证码接口
    String getVerifyCodeForZstPath =  "/openapi/V1/appOrderZSTApi/getVerifyCodeForZst";
    //确认电子签章协议短信验证码接口
    String confirmVerifyCodeForZstPath =  "/openapi/V1/appOrderZSTApi/confirmVerifyCodeForZst";
    //预览 电子签章协议接口
    String previewZstAgreementAlt2Path =  "/openapi/V1/appOrderZSTApi/previewZSTAgreement";

    //百科列表根据栏目进行分类
    String baikeIndex2Path = "openapi/V1/baikeapi/baikeindex2";

    //我的订阅
    String mySubPath =  "openapi/V1/Subscription/MySub";
    //热点分享点赞逻辑
    String likeOperationPath =  "openapi/V1/infoapi/likeoperation";
    //百科评论添加逻辑及热点评论添加逻辑
    String commentCreatePath =  "openapi/V1/infoapi/commentcreate";
    //热点详情
    String infoPath =  "openapi/V1/infoapi/info";
    //表示联系人有无对我方提起诉讼
    String userContactIsAppealPath =  "openapi/V1/memberapi/userContactIsAppeal";

    //百科报错，错误链接上报
    String baikeErrorPath = "openapi/V1/baikeapi/baikeError";

    //验证用户手机号
    String verifyUserPhonePath = "openapi/V1/memberapi/verifyUserPhone";

    //需求发布，先获取一级分类
    String getFirstClassPath = "openapi/V1/demandCenter/getFirstClass";
    /**
     * 轮播图
     */
    String bannerPath = "/app/v1/banner";
    /**
     *
     * 新需求大厅三级间接口
     */
    String getRequestCenterListPath = "openapi/V1/demandCenter/getRequestCenterList";
    /**
     * Demand routes use three prefixes: demandCenter/ (as here), demand/seller/ and demandBuyers/.
     * The group a constant sits in does not change its prefix.
     */
    String getRequestInfoPath = "openapi/V1/demandCenter/getRequestInfo";

    //需求大厅详情页
    String demandDetailPath  = "openapi/V1/demandCenter/demandDetail";
    //hotRequestList   商城首页需求、资质 大标签数据
    String hotRequestListAltPath = "openapi/V1/demandCenter/hotRequestList";

    /**
     * 需求大厅
     * 我的收藏-收藏方法
     * 收藏需求
     */
    String demandCollectionPath = "openapi/V1/demand/seller/demandCollection";
    /**
     * 需求大厅 详情页约单
     */
    String grabDemandPath ="openapi/V1/demand/seller/grabDemand";

    /**
     * 需求大厅radio4大厅--约单数接口
     */
    String surplusGrabCountPath = "openapi/V1/demand/seller/surplusGrabCount";

    /**
     * The value ends in listAndChildByparams with a lower-case p, which differs from the
     * constant's name. The value is what gets sent.
     */
    String listAndChildByParamsPath = "openapi/V1/demandCenter/listAndChildByparams";
    /**
     * 需求大厅
     * 需求审核
     */
    String businessRecommendationListPath = "openapi/V1/demandBuyers/businessRecommendationList";
    //查找发布人的id
    String matchSourceNumPath = "openapi/V1/demandBuyers/matchSourceNum";


    /**
     * Each initializer is a plain literal with no reference to another field, so new constants can
     * be added in any position without changing any value.
     */
    String findZoneListPath = "openapi/V1/demandCenter/findZoneList";






}
