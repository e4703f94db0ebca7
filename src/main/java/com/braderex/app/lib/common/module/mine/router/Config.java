/*
 * Holds the mine module's routing constants: web page addresses, integer type flags and string
 * keys. As interface fields they are implicitly public static final, so their values are
 * compile-time constants copied into the code that uses them.
 */
package com.braderex.app.lib.common.module.mine.router;

public interface Config {

    String lawPageUrl = "https://wap.portal.example/page/settings/law/law.html";

    int typeOne = 1;

    int typeTwo = 2;

    /**
     * The keys below must match exactly, case included, wherever they are read, so RealNameAuth
     * and RealNameAuthZi stay distinct.
     */
    String confirmOrderKey = "confirmOrder";

    String realNameAuthKey = "RealNameAuth";

    String realNameAuthZiKey = "RealNameAuthZi";

    String invoiceCommonKey = "invoice_common";

    String invoiceSpecialKey = "invoice_special";

    String agreementContractKey = "agreement_contract";

    String intelligenceListUrl = "https://wap.portal.example/page/memberCenter/intelligence/list/list.html";

    String resourcesListUrl = "https://wap.portal.example/page/memberCenter/Resources/list/list.html";

    /**
     * Validity pages differ only by the type query value, here 2; fisd=2 is shared with
     * validityType1Url.
     */
    String validityType2Url = "https://wap.portal.example/page/memberCenter/Resources/validity/validity.html?type=2&fisd=2";

    /**
     * Equities pages differ only in the type query value, 1 through 5, and all carry back=1.
     */
    String equitiesType1Url = "https://wap.portal.example/page/memberCenter/intelligence/equities/equities.html?type=1&back=1";

    /**
     * Same string as equitiesType1Url, so both constants open the same page.
     */
    String equitiesType1AltUrl = "https://wap.portal.example/page/memberCenter/intelligence/equities/equities.html?type=1&back=1";

    String equitiesType2Url = "https://wap.portal.example/page/memberCenter/intelligence/equities/equities.html?type=2&back=1";

    String equitiesType3Url = "https://wap.portal.example/page/memberCenter/intelligence/equities/equities.html?type=3&back=1";

    String equitiesType4Url = "https://wap.portal.example/page/memberCenter/intelligence/equities/equities.html?type=4&back=1";

    String equitiesType5Url = "https://wap.portal.example/page/memberCenter/intelligence/equities/equities.html?type=5&back=1";

    String validityType1Url = "https://wap.portal.example/page/memberCenter/Resources/validity/validity.html?type=1&fisd=2";

    /**
     * Privilege pages vary type from 0 to 4 and all carry back=2.
     */
    String privilegeType0Url = "https://wap.portal.example/page/memberCenter/Resources/Privilege/privilege.html?type=0&back=2";

    /**
     * Identical to privilegeType0Url, as is privilegeType0SecondUrl below.
     */
    String privilegeType0AltUrl = "https://wap.portal.example/page/memberCenter/Resources/Privilege/privilege.html?type=0&back=2";

    String privilegeType1Url = "https://wap.portal.example/page/memberCenter/Resources/Privilege/privilege.html?type=1&back=2";

    String privilegeType2Url = "https://wap.portal.example/page/memberCenter/Resources/Privilege/privilege.html?type=2&back=2";

    String privilegeType3Url = "https://wap.portal.example/page/memberCenter/Resources/Privilege/privilege.html?type=3&back=2";

    String privilegeType4Url = "https://wap.portal.example/page/memberCenter/Resources/Privilege/privilege.html?type=4&back=2";

    String privilegeType0SecondUrl = "https://wap.portal.example/page/memberCenter/Resources/Privilege/privilege.html?type=0&back=2";

    String bbsMyZoneUrl = "https://bbs.portal.example/wap/myZone";

}
