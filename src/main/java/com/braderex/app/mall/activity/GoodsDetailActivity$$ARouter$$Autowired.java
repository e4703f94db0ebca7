/*
 * When ARouter injects a GoodsDetailActivity, this copies the launching Intent's "goodsId" string
 * extra into that activity's goodsId field. The target is cast to GoodsDetailActivity, so an
 * object of another type fails the cast.
 */
package com.braderex.app.mall.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsDetailActivity substitute = (GoodsDetailActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
  }
}
