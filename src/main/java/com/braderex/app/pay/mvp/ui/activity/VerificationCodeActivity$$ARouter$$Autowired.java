/*
 * Copies the orderNo, acctNoId and mobile string extras of the launching Intent into the
 * same-named fields of a VerificationCodeActivity when ARouter injects into it.
 */
package com.braderex.app.pay.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerificationCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerificationCodeActivity substitute = (VerificationCodeActivity)target;
    // getStringExtra returns null for a missing key, so an absent extra leaves its field null.
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    substitute.acctNoId = substitute.getIntent().getStringExtra("acctNoId");
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}
