/*
 * Route paths that ARouter maps to the pay module's screens; every method of PayModuleManager
 * builds its navigation from one of these.
 */
package com.braderex.app.lib.common.module.pay.router;

public interface PayModuleUriList {

    String PAY_ORDER_ACTIVITY = "/pay/PayOrderActivity";

    String OFFLINE_PAY_ACTIVITY = "/pay/OfflinePayActivity";

    /**
     * The path text says PayPwdActivity, not the constant's wording; it must equal the path the
     * target screen registers.
     */
    String PAY_PASSWORD_ACTIVITY = "/pay/PayPwdActivity";

    String BANK_CARD_FORM_ACTIVITY = "/pay/BankCardFormActivity";

    String BANK_CARD_CONFIRM_ACTIVITY = "/pay/BankCardConfirmActivity";

    String SERVICE_AGREEMENT_ACTIVITY = "/pay/ServiceAgreementActivity";

    String VERIFICATION_CODE_ACTIVITY = "/pay/VerificationCodeActivity";

    String BANK_CARD_LIST_ACTIVITY = "/pay/BankCardListActivity";

    String QUICK_PAY_PASSWORD_ACTIVITY = "/pay/QuickPayPasswordActivity";

}
