/*
 * Lets the user review one ordered goods item, confirm or change its contract subject and its
 * delivery address, and submit them. init reads the order item from the "data" extra and requests
 * the server defaults for its goodsInstId. The success callback stores the default subject, goods
 * and default address in fields and then fills the subject, address and goods view groups. Picker
 * screens report choices back over EventBus: the subscribers replace subjectBean or
 * addrSubjectBean and redraw only that group. Submitting sends the ids held in those fields, posts
 * a RefreshEvent and closes the screen.
 */
package com.braderex.app.servicemall.act;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.act.ContractBodyListActivity;
import com.braderex.app.membercentre.bean.ContractBodyBean;
import com.braderex.app.membercentre.event.ChooseContractEvent;
import com.braderex.app.mine.act.ReceiveAddressActivity;
import com.braderex.app.mine.bean.AddressBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.servicemall.bean.BodyBean;
import com.braderex.app.servicemall.bean.NewOrderDetailBean;
import com.braderex.app.servicemall.event.ChooseAddressEvent;
import com.braderex.app.servicemall.event.RefreshEvent;
import com.braderex.app.servicemall.utils.CommonUtiles;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitMainBodyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_infor)
    TextView tvHeadInfor;
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R.id.tv_contract_type)
    TextView tvContractType;
    @BindView(R.id.tv_contract_phone)
    TextView tvContractPhone;
    @BindView(R.id.tv_contract_company)
    TextView tvContractCompany;
    @BindView(R.id.ll_parent_body_info)
    LinearLayout llBodyInfo;

    @BindView(R.id.ll_parent_address_infor)
    LinearLayout llAddressInfo;
    @BindView(R.id.tv_receive_username)
    TextView tvReceiveUsername;
    @BindView(R.id.tv_receive_usermoblie)
    TextView tvReceiveUsermoblie;

    @BindView(R.id.tv_receive_useraddress)
    TextView tvReceiveUseraddress;

    @BindView(R.id.tv_service_num)
    TextView tvServiceNum;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_product_icon)
    ImageView ivProductIcon;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.ll_giveaway)
    LinearLayout ll_giveaway;
    @BindView(R.id.tv_original_cost)
    TextView tvOriginalCost;
    @BindView(R.id.ll_tag)
    LinearLayout ll_tag;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_main_body)
    TextView tvMainBody;
    @BindView(R.id.tv_contract_email)
    TextView tvContractEmail;
    /**
     * Address shown and submitted; set from the server default, and replaced when chooseAddress
     * receives a pick.
     */
    private BodyBean.DataBean.DefAddrSubjectBean addrSubjectBean;
    /**
     * Subject shown and submitted; set from the server default, and replaced when chooseContract
     * receives a pick.
     */
    private BodyBean.DataBean.DefSubjectBean subjectBean;
    /**
     * Server goods record; supplies the service number, status, picture, name, sub-order number
     * and subject summary.
     */
    private BodyBean.DataBean.GoodsBean goodsBean;
    /**
     * Order item passed in by the caller; supplies goodsInstId, prices, count, pay amount, tags
     * and properties.
     */
    private NewOrderDetailBean.DataBean.OrderDetailGoodsListBean model;
    private BodyBean.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_mainbody;
    }

    @Override
    protected void init() {
        // The "data" extra must hold a serializable order item of this type, because initData
        // reads its goodsInstId right away.
        model = (NewOrderDetailBean.DataBean.OrderDetailGoodsListBean) this.getIntent().getSerializableExtra("data");
        hideTitleBar();
        tvHeadTitle.setText(getString(R.string.tv_submit_body));
        tvHeadInfor.setText(R.string.submit);
        tvHeadInfor.setTextColor(getResources().getColor(R.color.orange));
        initData();
        // Picker events reach this screen only while it is registered, which lasts until
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsInstId", model.getGoodsInstId());
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/orderapi/toSubjectSave", params)
                .build()
                .execute(new BeanCallback<BodyBean>(getThis()) {
                    @Override
                    public void onSuccess(BodyBean response) {
                        // The fields are filled before initViews runs, because all three
                        // view-filling methods read them.
                        data = response.getData();
                        subjectBean = data.getDefSubject();
                        goodsBean = data.getGoods();
                        addrSubjectBean = data.getDefAddrSubject();
                        initViews();
                    }
                });

    }

    private void initViews() {
        setBodyViews();
        setAddreesViews();
        setGoodsView();
    }

    private void setGoodsView() {
        // Both DTOs are dereferenced without a null check further down.
        BodyBean.DataBean.GoodsBean.SubOrderDTOBean orderDTO = goodsBean.getSubOrderDTO();
        BodyBean.DataBean.GoodsBean.CompactSubjectDTOBean subjectDTO = goodsBean.getCompactSubjectDTO();
        if (!TextUtils.isEmpty(goodsBean.getServiceNo())) {
            tvServiceNum.setText(getString(R.string.order_detail_service_number) + goodsBean.getServiceNo());
        }
        tvStatus.setText(CommonUtiles.getShoppingType(goodsBean.getStatus(), getThis()));
        if (!TextUtils.isEmpty(goodsBean.getGoodsPic())) {
            ImageUtil.loadPicByIv(getThis(), goodsBean.getGoodsPic(), ivProductIcon);
        }
        if (!TextUtils.isEmpty(goodsBean.getGoodsName())) {
            tvProductName.setText(goodsBean.getGoodsName());
        }
        // Price choice: with no activity price and no member price, the plain goods price is shown
        // and the struck-through original is hidden. Otherwise the member price wins, because it
        // is written last. For example, activity 80, member 70 and goods price 100 show ¥70 with
        // ¥100 struck through.
        if (model.getExtInfo().getActivityPrice() == null && model.getExtInfo().getMemberPrice() == null) {
            tvOriginalCost.setVisibility(View.GONE);
            tvProductPrice.setText("¥" + model.getGoodsPrice());
        } else {
            if (model.getExtInfo().getActivityPrice() != null) {
                tvProductPrice.setText("¥" + model.getExtInfo().getActivityPrice());
            }
            if (model.getExtInfo().getMemberPrice() != null) {
                tvProductPrice.setText("¥" + model.getExtInfo().getMemberPrice());
            }
            tvOriginalCost.setVisibility(View.VISIBLE);
            tvOriginalCost.setText("¥" + model.getGoodsPrice());
            tvOriginalCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        tvOrderNum.setText("x" + model.getCount());
        if (!TextUtils.isEmpty(orderDTO.getSubOrderNo())) {
            tvOrderid.setText(orderDTO.getSubOrderNo());
        }
        tvOrderMoney.setText("¥" + model.getPayAmount());
        // This DTO stores the subject type as an integer: 1 gets the company label and 0 the
        // personal label. Any other value leaves the text untouched.
        if (subjectDTO.getSubjectType() == 1) {
            tvMainBody.setText(getString(R.string.tv_company) + "  " + subjectDTO.getSubjectName() + "  " + subjectDTO.getContactPerson() + "\n(" + subjectDTO.getMobile() + ")");
        }
        if (subjectDTO.getSubjectType() == 0) {
            tvMainBody.setText(getString(R.string.tv_person) + "  " + subjectDTO.getSubjectName() + "  " + subjectDTO.getContactPerson() + "\n(" + subjectDTO.getMobile() + ")");
        }
        tvOriginalCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Tag views are appended without clearing ll_giveaway, and each tag is coloured by
        // CommonUtiles.getTagType on its name.
        if (model.getTagList() != null && model.getTagList().size() > 0) {
            List<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean.TagListBean> tagList = model.getTagList();
            if (tagList.size() > 0) {
                for (int i = 0; i < tagList.size(); i++) {
                    ll_giveaway.addView(addText(tagList.get(i).getName(), CommonUtiles.getTagType(tagList.get(i).getName(), getThis())));
                }
            }
        }
        if (model.getPropertyList() != null && model.getPropertyList().size() > 0) {
            List<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean.PropertyList> propertyList = model.getPropertyList();
            if (propertyList.size() > 0) {
                for (int i = 0; i < propertyList.size(); i++) {
                    // Properties are shown as "name：value" with -1, meaning the default colour and
                    // no border.
                    ll_tag.addView(addText(propertyList.get(i).getName() + "：" + propertyList.get(i).getValue(),-1));
                }
            }
        }
    }

    private void setAddreesViews() {
        // A null address leaves the views unchanged. An empty name or phone keeps whatever text
        // was already shown.
        if (addrSubjectBean != null) {
            if (!TextUtils.isEmpty(addrSubjectBean.getName())) {
                tvReceiveUsername.setText(addrSubjectBean.getName());
            }
            if (!TextUtils.isEmpty(addrSubjectBean.getPhone())) {
                tvReceiveUsermoblie.setText(addrSubjectBean.getPhone());
            }
            // When province and city are both empty, only the detailed address is shown. Otherwise
            // province, city, street and detailed address are joined with no separator.
            if (TextUtils.isEmpty(addrSubjectBean.getProvince()) && TextUtils.isEmpty(addrSubjectBean.getCity())) {
                tvReceiveUseraddress.setText(addrSubjectBean.getDetailedAddress());
            } else {
                tvReceiveUseraddress.setText(addrSubjectBean.getProvince() + addrSubjectBean.getCity() + addrSubjectBean.getStreet() + addrSubjectBean.getDetailedAddress());
            }
        }
    }

    private void setBodyViews() {
        if (subjectBean != null) {
            if (!TextUtils.isEmpty(subjectBean.getContactPerson())) {
                tvContractName.setText(subjectBean.getContactPerson());
            }
            // The default subject stores its type as a string: "COMPANY" and "PERSONAL" map to
            // their labels, and any other value leaves the type text as it was.
            if (subjectBean.getSubjectType().equals("COMPANY")) {
                tvContractType.setText(getString(R.string.tv_company_person));
            } else if (subjectBean.getSubjectType().equals("PERSONAL")) {
                tvContractType.setText(getString(R.string.personal));
            }
            if (!TextUtils.isEmpty(subjectBean.getMobile())) {
                tvContractPhone.setText(subjectBean.getMobile());
            }
            if (!TextUtils.isEmpty(subjectBean.getSubjectName())) {
                tvContractCompany.setText(subjectBean.getSubjectName());
            }
            if (!TextUtils.isEmpty(subjectBean.getEmail())) {
                tvContractEmail.setText(subjectBean.getEmail());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Delivered on the main thread. The chosen address is copied into the type this screen stores,
     * so its id can be submitted later as linkManId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseAddress(ChooseAddressEvent chooseAddressEvent) {
        AddressBean.DataBean dataBean = chooseAddressEvent.getDataBean();
        BodyBean.DataBean.DefAddrSubjectBean adss = new BodyBean.DataBean.DefAddrSubjectBean();
        adss.setId(dataBean.getId());
        adss.setName(dataBean.getName());
        adss.setPhone(dataBean.getPhone());
        adss.setDetailedAddress(dataBean.getDetailedAddress());
        adss.setProvince(dataBean.getProvince());
        adss.setCity(dataBean.getCity());
        adss.setStreet(dataBean.getStreet());
        this.addrSubjectBean = adss;
        setAddreesViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseContract(ChooseContractEvent chooseContractEvent) {
        ContractBodyBean.DataBean.SubjectListBean subjectListBean = chooseContractEvent.getSubjectListBean();
        BodyBean.DataBean.DefSubjectBean s = new BodyBean.DataBean.DefSubjectBean();
        s.setId(subjectListBean.getId());
        s.setIsCert(subjectListBean.getIsCert());
        s.setContactPerson(subjectListBean.getContactPerson());
        s.setMobile(subjectListBean.getMobile());
        // A category of "CONTRACT", matched in any case, becomes "1"; every other category becomes
        // "2".
        if ("CONTRACT".equalsIgnoreCase(subjectListBean.getSubjectCategory())) {
            s.setSubjectCategory("1");
        } else {
            s.setSubjectCategory("2");
        }
        // The type is normalised to exactly "PERSONAL" or "COMPANY", so setBodyViews always finds
        // a label for a picked subject.
        if ("PERSONAL".equalsIgnoreCase(subjectListBean.getSubjectType())) {
            s.setSubjectType("PERSONAL");
        } else {
            s.setSubjectType("COMPANY");
        }
        s.setSubjectName(subjectListBean.getSubjectName());
        s.setEmail(subjectListBean.getEmail());
        this.subjectBean = s;
        setBodyViews();
    }

    /**
     * Both pickers are opened with "come" set to "confirmOrder", and their choices come back
     * through the EventBus subscribers rather than through activity results.
     */
    @OnClick({R.id.iv_back, R.id.ll_parent_add_body, R.id.ll_parent_add_address, R.id.tv_head_infor})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_head_infor:
                setSubmit();
                break;
            case R.id.ll_parent_add_body:
                Intent intent = new Intent(this, ContractBodyListActivity.class);
                // The subject picker also receives a type extra of 1.
                intent.putExtra("type", 1);
                intent.putExtra("come","confirmOrder");
                this.startActivity(intent);
                break;
            case R.id.ll_parent_add_address:
                Intent intent2 = new Intent(this, ReceiveAddressActivity.class);
                intent2.putExtra("come", "confirmOrder");
                this.startActivity(intent2);
                break;
        }
    }


    /**
     * Checks what is on screen rather than the fields. The contact name is filled only when the
     * subject has a non-empty contact person, and the address text only when an address exists.
     */
    private void setSubmit() {
        if (TextUtils.isEmpty(tvContractName.getText().toString())) {
            ToastUtil.showToast("请选择主体");
        } else if (TextUtils.isEmpty(tvReceiveUseraddress.getText().toString())) {
            ToastUtil.showToast("请选择地址");
        } else {
            HashMap<String, Object> parmas = new HashMap<>();
            parmas.put("goodsInstId", model.getGoodsInstId());
            // Sends the address id, service number and subject id held in the fields, together
            // with the item's goodsInstId.
            parmas.put("linkManId", addrSubjectBean.getId());
            parmas.put("serviceNo", goodsBean.getServiceNo());
            parmas.put("subjectId", subjectBean.getId());
            OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/orderapi/subjectSave", parmas)
                    .build()
                    .execute(new BeanCallback<BaseBean>(getThis()) {
                        @Override
                        public void onSuccess(BaseBean response) {
                            // Posts RefreshEvent(true) so subscribed screens can reload, then
                            // closes this screen.
                            EventBus.getDefault().post(new RefreshEvent(true));
                            finish();
                        }
                    });
        }
    }

    /**
     * 创建一个标签 TextView；color 为颜色资源 id，-1 表示使用默认文字颜色且无边框
     */
    private TextView addText(String name, int color) {
        // When color is not -1, the text and a 1-pixel border use that colour resource and a right
        // margin of 5 is added. With -1 the text takes new_text_bg and gets no border and no
        // margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Inflated without a parent, so the layout params have to be set explicitly before the
        // view is returned.
        TextView tvSort = (TextView) LayoutInflater.from(getThis()).inflate(R.layout.tv_text_item, null);
        if (color != -1) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(1, getThis().getResources().getColor(color));
            tvSort.setTextColor(getThis().getResources().getColor(color));
            tvSort.setBackgroundDrawable(drawable);
            layoutParams.setMargins(0, 0, 5, 0);
        } else {
            tvSort.setTextColor(getThis().getResources().getColor(R.color.new_text_bg));
        }

        tvSort.setText(name);
        tvSort.setLayoutParams(layoutParams);
        return tvSort;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so this activity stops receiving picker events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
