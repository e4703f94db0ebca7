/*
 * Lets a member post an offer with a title, a type picked from a popup list, a price range and a
 * description. init() fetches the type list in the background and stores it in typeBeans.
 * showTypesDialog() builds the popup once and fills it from that list, and picking an item sets
 * both the shown type name and classid. Tapping publish runs isCheck(), which validates the fields
 * in order and caches their text; only when it passes does onSubmit() post the cached values and
 * open the success screen.
 */
package com.braderex.app.member.act;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.member.Model.ResultRewardTypeBean;
import com.braderex.app.member.Model.TypeBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicORActivity extends BaseActivity {
    @BindView(R.id.tv_offerreward_title)
    EditText tvOfferrewardTitle;
    @BindView(R.id.tv_offerreward_content)
    EditText tvOfferrewardContent;

    @BindView(R.id.tv_member_type_item)
    TextView tvMemberTypeItem;

    @BindView(R.id.rl_member_or_type)
    RelativeLayout rlMemberOrType;

    @BindView(R.id.tv_offerreward_publish)
    TextView tvOfferrewardPublish;

    @BindView(R.id.tv_offerreward_minprice)
    EditText tvOfferrewardMinprice;
    @BindView(R.id.tv_offerreward_maxprice)
    EditText tvOfferrewardMaxprice;

    /**
     * Created on the first call to showTypesDialog() and reused after; null until then, which
     * onKeyDown checks.
     */
    private PopupWindow popupWindow;
    /**
     * Null until the type list request succeeds; the popup's rows and item positions come from
     * this same list.
     */
    private List<TypeBean> typeBeans;

    private ListView lvTypes;
    private String mTitle, mDescript;
    private String mMinPrice, mMaxPrice;
    /**
     * Set only when a type is picked in the popup, together with the type name shown in
     * tvMemberTypeItem.
     */
    private String classid;

    @Override
    protected void init() {
        setNavTitle(R.string.member_or_btn_text);
        setRightIcon(R.mipmap.info_message);
        requestRewardType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_public_reward;
    }

    @OnClick({R.id.rl_member_or_type,R.id.tv_offerreward_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_member_or_type:
                showTypesDialog();
                break;
            case R.id.tv_offerreward_publish:
                if (isCheck()) {
                    onSubmit();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns false, so the
     * user sees one message at a time. Passing also leaves mTitle, mMinPrice, mMaxPrice and
     * mDescript holding the text that onSubmit() sends.
     */
    private boolean isCheck() {
        mTitle = tvOfferrewardTitle.getText().toString();
        if (EmptyUtils.isEmpty(mTitle)) {
            T.showShort(getThis(), getString(R.string.member_or_error_title));
            return false;
        }
        // In this class the type name text is written only together with classid, so a non-empty
        // name means a type was picked.
        String memberType = tvMemberTypeItem.getText().toString();
        if(EmptyUtils.isEmpty(memberType)){
            T.showShort(getThis(), getString(R.string.member_or_error_type));
            return false;
        }
        mMinPrice = tvOfferrewardMinprice.getText().toString();
        if (EmptyUtils.isEmpty(mMinPrice)) {
            T.showShort(getThis(), getString(R.string.member_or_error_price));
            return false;
        }
        mMaxPrice = tvOfferrewardMaxprice.getText().toString();
        if(EmptyUtils.isEmpty(mMaxPrice)){
            T.showShort(getThis(), getString(R.string.member_or_error_price));
            return false;
        }
        // Both prices must pass the format check before isMinGreaterThanMax() parses them as
        // numbers.
        if(!StringUtils.parsePriceStyle(mMinPrice)
                ||!StringUtils.parsePriceStyle(mMaxPrice)){
            T.showShort(getThis(), getString(R.string.member_or_error_price_style));
            return false;
        }

        if(isMinGreaterThanMax()){
            T.showShort(getThis(), getString(R.string.member_or_error_price_check));
            return false;
        }

        mDescript=tvOfferrewardContent.getText().toString();
        if(EmptyUtils.isEmpty(mDescript)){
            T.showShort(getThis(), getString(R.string.member_or_error_descript));
            return false;
        }
        return true;
    }

    /**
     * Compares as doubles, not strings: min "10" and max "9.5" give 10.0 > 9.5, so true and an
     * error. Equal values such as "5" and "5.00" give false and pass.
     */
    private boolean isMinGreaterThanMax() {
        return Double.valueOf(mMinPrice)>Double.valueOf(mMaxPrice);
    }

    private void showTypesDialog() {
        // The popup and its list are built once and reused. The adapter is attached on the first
        // opening after the types have arrived.
        if (popupWindow == null) {
            View contentView = getInflater().inflate(R.layout.popup_member_or, null);
            // The content view fills the screen, so a tap on it outside the list closes the popup.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> listenerArgs = new ArrayList<>();
                    listenerArgs.add(v);
                    MobileDispatcher.monitorListener(listenerArgs, "com/braderex/app/member/act/PublicORActivity$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
            lvTypes = (ListView) contentView.findViewById(R.id.lv_member_or_types);
            lvTypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> listenerArgs = new ArrayList<>();
                    listenerArgs.add(parent);
                    listenerArgs.add(view);
                    listenerArgs.add(Integer.valueOf(position));
                    listenerArgs.add(Long.valueOf(id));
                    MobileDispatcher.monitorListener(listenerArgs, "com/braderex/app/member/act/PublicORActivity$2", "onItemClick",
                            "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    // position indexes typeBeans directly because the adapter was given this same
                    // list.
                    classid=typeBeans.get(position).getClassid();
                    tvMemberTypeItem.setText(typeBeans.get(position).getDictName());
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
            // MATCH_PARENT in both directions makes the popup cover the whole window.
            popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (typeBeans != null && lvTypes.getAdapter() == null) {
            TypeAdapter adapter = new TypeAdapter(getThis());
            adapter.setList(typeBeans);
            lvTypes.setAdapter(adapter);
        }
        // Shows even when the types have not yet arrived, in which case the list has no rows.
        popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the popup is open, back only closes it and super is skipped, so the activity stays
        // on screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uses the fields cached by isCheck(), so it must run only right after that returns true.
     * Prices go out as the text typed, not as parsed numbers.
     */
    private void onSubmit() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", mDescript);
        params.put("pricelow", mMinPrice);
        params.put("pricetop", mMaxPrice);
        params.put("title", mTitle);
        params.put("classid", classid);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/memberapi/addReward", params)
                .build()
                .execute(new BeanCallback<BaseBean>(getThis()) {

                    @Override
                    public void onSuccess(BaseBean response) {
                        // The form is finished after opening the success screen, so back does not
                        // return to it.
                        gotoActivity(RewardSuccessActivity.class);
                        finish();
                    }
                });
    }


    /**
     * Renders each type as one row showing its dict name; row positions match the list passed to
     * setList().
     */
    class TypeAdapter extends CommonAdapter<TypeBean> {

        public TypeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.popup_member_or_item;
        }

        @Override
        public void convert(ViewHolder holder, TypeBean model, int position) {
            holder.setText(R.id.tv_reward_item_type, model.getDictName());
        }
    }

    /**
     * Sent without a token and only stores the list; it does not touch the popup or its adapter.
     */
    private void requestRewardType() {
        OkHttpUtil.postNoToken(getThis(), "openapi/V1/memberapi/classList").build()
                .execute(new BeanCallback<ResultRewardTypeBean>(getThis()) {
                    @Override
                    public void onSuccess(ResultRewardTypeBean response) {
                        typeBeans = response.getData();
                    }
                });
    }

}
