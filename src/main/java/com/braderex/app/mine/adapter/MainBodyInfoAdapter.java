/*
 * Lists the member's registered subjects in the address-item row layout and lets the user act on
 * them straight from each row. Set-default and delete each post the subject id to a server
 * endpoint and, on success, update the adapter's own list. Edit opens EditMainBodyActivity with
 * the subject. Each click handler looks up its subject through getList().get(position), using the
 * position captured at bind time, rather than holding the record.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.act.EditMainBodyActivity;
import com.braderex.app.mine.bean.MainBodyListBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainBodyInfoAdapter extends CommonAdapter<MainBodyListBean.DataBean> {


    /**
     * Used only for resource string lookups, through getStr and the tag format.
     */
    private Context context;

    public MainBodyInfoAdapter(Context mContext, List<MainBodyListBean.DataBean> datas) {
        super(mContext);
        this.context = mContext;
        setList(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_receive_address_item;
    }

    @Override
    public void convert(ViewHolder holder, final MainBodyListBean.DataBean model, final int position) {
        //默认展示编辑按钮
        holder.setText(R.id.tv_receive_address_edit, "编辑");

        //默认状态显示类型标题
        holder.getView(R.id.tv_main_body_info_tag).setVisibility(View.VISIBLE);

        //默认设置主体为普通状态
        holder.setText(R.id.tv_receive_address_isdefult, getStr(R.string.set_defult_theme_msg));

        //设置主体名
        holder.setText(R.id.tv_receive_username, model.getSubjectName());
        //注册地址
        holder.setText(R.id.tv_receive_useraddress, model.getRegisterAddress());
        //电话号码
        holder.setText(R.id.tv_receive_usermoblie, model.getContactPhone());
        holder.setTextColor(R.id.tv_receive_username, R.color.gray_33);
        //显示类型标当
        //mainbody_tag
        holder.setText(R.id.tv_main_body_info_tag, String.format(context.getResources().getString(R.string.main_body_info_tag), model.getSubjectType()));
        //非个人主体显示公司名称与注册地址
        if (!"个人".equals(model.getSubjectType())) {
            holder.setText(R.id.receive_username, getStr(R.string.company_name));
            holder.setText(R.id.receive_useraddress, getStr(R.string.register_address2));
        }else {
            holder.setText(R.id.receive_username, getStr(R.string.name));
            holder.setText(R.id.receive_useraddress, getStr(R.string.mooddetail_person_addr));
        }
        //设置默认主体
        if (model.getIsDefault() != 0) {
            holder.setViewSelected(R.id.iv_receive_address_isdefult, true);
        } else {
            holder.setViewSelected(R.id.iv_receive_address_isdefult, false);
        }

        holder.getView(R.id.iv_receive_address_isdefult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/MainBodyInfoAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The subject is read from the list at click time, by the position captured when
                // the row was bound.
                sendDefault(getList().get(position));

            }
        });
        /**
         * 编辑
         */
        holder.getView(R.id.tv_receive_address_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/MainBodyInfoAdapter$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                Bundle bundle = new Bundle();
                // The record goes in as a Serializable extra under MAINBODYBEAN, with the value 2
                // under MAINBODYINFO_TYPE.
                bundle.putInt(EditMainBodyActivity.MAINBODYINFO_TYPE, 2);
                bundle.putSerializable(EditMainBodyActivity.MAINBODYBEAN, (Serializable) getList().get(position));
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(mContext, EditMainBodyActivity.class);
                mContext.startActivity(intent);
            }
        });

        /**
         * 删除
         */
        holder.getView(R.id.tv_receive_address_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/MainBodyInfoAdapter$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Deletion runs only after the user confirms in the dialog; cancelling does
                // nothing.
                final ConfirmTipsDialog confirmTipsDialog = new ConfirmTipsDialog(mContext);
                confirmTipsDialog.setTipsInfo(mContext.getResources().getString(
                        R.string.is_sure_delete));
                confirmTipsDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                    @Override
                    public void onSure() {
                        deleteDefault(getList().get(position));
                    }



                    @Override
                    public void onCancel() {

                    }
                });
                confirmTipsDialog.show();
            }
        });
    }

    /**
     * Posts the subject id to setDefaultSubject with a loading indicator; the list changes only
     * when the request succeeds.
     */
    private void sendDefault(final MainBodyListBean.DataBean dataBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", dataBean.getId());
        OkHttpUtil.postByTokenAndShowLoading(mContext, "openapi/V1/memberapi/setDefaultSubject",
                map).build().execute(new BeanCallback<BaseBean>(mContext) {
            @Override
            public void onSuccess(BaseBean response) {
                T.showShort(mContext, "设置成功");
                //手动更新默认状态并将默认主体移到首位
                getList().get(0).setIsDefault(0);
                remove(dataBean);
                dataBean.setIsDefault(1);
                add(0, dataBean);
            }
        });
    }


    /**
     * Posts the subject id to delSubject and removes that same record object from the list only on
     * success.
     */
    private void deleteDefault(final MainBodyListBean.DataBean model) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", model.getId());
        OkHttpUtil.postByTokenAndShowLoading(mContext, "openapi/V1/memberapi/delSubject",
                map).build().execute(new BeanCallback<BaseBean>(mContext) {
            @Override
            public void onSuccess(BaseBean response) {
                remove(model);
            }
        });
    }


    /**
     * 获取资源文件内容
     */
    private String getStr(int id) {
        // Resolves a string resource through the stored context.
        return context.getResources().getString(id);
    }

}
