/*
 * Test screen that fills a MixtureTextView with a fixed, long Chinese sample passage once the
 * layout is bound.
 */
package com.braderex.app.serviceshop.act;

import butterknife.BindView;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.mall.views.MixtureTextView;

public class TestTextActivity extends BaseActivity {
    @BindView(R.id.id_mixtureTextview)
    MixtureTextView idMixtureTextview;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_text;
    }

    @Override
    protected void init() {
        // Two paragraphs are joined by a newline, and each starts with leading spaces as an
        // indent, so the view gets several lines of text to lay out.
        idMixtureTextview.setText("        小时候，奶奶常给我讲牛郎织女的故事，还说七夕晚上，在葡萄树下能听到牛郎织女说情话。”1976年出生的王先生说，在他六岁时的“七夕”前，他向亲戚要了一棵葡萄树苗，栽在屋前的菜地里，为了等到“七夕”去听牛郎织女说话，他每天都很认真给葡萄树浇水。小时候，奶奶常给我讲牛郎织女的故事，还说七夕晚上，在葡萄树下能听到牛郎织女说情话。”1976年出生的王先生说，在他六岁时的“七夕”前，他向亲戚要了一棵葡萄树苗，栽在屋前的菜地里，为了等到“七夕”去听牛郎织女说话，他每天都很认真给葡萄树浇水。\n" +
                "        小时候，奶奶常给我讲牛郎织女的故事，还说七夕晚上，在葡萄树下能听到牛郎织女说情话。”1976年出生的王先生说，在他六岁时的“七夕”前，他向亲戚要了一棵葡萄树苗，栽在屋前的菜地里，为了等到“七夕”去听牛郎织女说话，他每天都很认真给葡萄树浇水。");
    }
}
