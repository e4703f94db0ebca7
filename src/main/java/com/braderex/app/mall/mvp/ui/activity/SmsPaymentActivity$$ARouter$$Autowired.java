/*
 * Fills SmsPaymentActivity's amount, fastOrderType and orderNo from its intent extras when
 * ARouter's inject is called. The two numeric fields use their current value as the default, so a
 * missing amount stays 0. orderNo becomes null when its extra is absent.
 */
package com.braderex.app.mall.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmsPaymentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmsPaymentActivity substitute = (SmsPaymentActivity)target;
    substitute.amount = substitute.getIntent().getDoubleExtra("amount", substitute.amount);
    substitute.fastOrderType = substitute.getIntent().getIntExtra("fastOrderType", substitute.fastOrderType);
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
