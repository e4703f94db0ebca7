package com.braderex.app.membercentre.act;

import member.mine.mvp.ui.activity.MemberWebActivity;

/**
 * 会员网页（旧名）：同一个页面，读取 "url" 打开会员网页。
 */
public class NewMemberWebActivity extends MemberWebActivity {
}
