/*
 * Shows a screen for choosing the contract subject and delivery address of one order item and
 * submitting them. initData reads the order item from the launching intent and asks the presenter
 * to load its subject data. showBodyInfo fills the subject, address and goods panels from a
 * BodyBean. Tapping the subject or address rows opens a picker for a result, and onActivityResult
 * turns the picked bean into the BodyBean types and redraws that panel. The header action submits
 * the goods instance id, the chosen address and subject ids and the service number, and
 * showSubmitSuccess posts a refresh event and closes the screen.
 */
package member.mine.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.AddressBean;
import com.braderex.app.lib.common.module.mine.bean.BodyBean;
import com.braderex.app.lib.common.module.mine.bean.ContractBodyBean;
import com.braderex.app.lib.common.module.mine.bean.OrderDetailBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;

import java.util.List;

import member.mine.di.component.DaggerSubmitMainBodyComponent;
import member.mine.di.module.SubmitMainBodyModule;
import member.mine.mvp.contract.SubmitMainBodyContract;
import member.mine.mvp.presenter.SubmitMainBodyPresenter;
import member.utils.CommonUtil;

import org.greenrobot.eventbus.EventBus;

import set.event.RefreshEvent;

/**
 * Registered under an ARouter path so other modules can open it by path; the caller must put an
 * OrderDetailGoodsListBean under the "data" extra, because initData dereferences it straight away.
 */
@Route(path = "/mine/SubmitMainBodyActivity")
public class SubmitMainBodyActivity extends BaseMvpActivity<SubmitMainBodyPresenter>
        implements View.OnClickListener, SubmitMainBodyContract.View {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    /**
     * Doubles as the submit button: initWidget gives it the submit text and a click listener, and
     * onClick handles its id.
     */
    @BindView(R2.id.tv_head_infor)
    TextView tvHeadInfor;
    @BindView(R2.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R2.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R2.id.tv_contract_type)
    TextView tvContractType;
    @BindView(R2.id.tv_contract_phone)
    TextView tvContractPhone;
    @BindView(R2.id.tv_contract_company)
    TextView tvContractCompany;
    @BindView(R2.id.tv_contract_email)
    TextView tvContractEmail;
    /**
     * The filled subject row is clickable as well and opens the same subject picker as the add
     * row.
     */
    @BindView(R2.id.ll_parent_body_info)
    LinearLayout llBodyInfo;
    @BindView(R2.id.tv_receive_username)
    TextView tvReceiveUsername;
    @BindView(R2.id.tv_receive_usermoblie)
    TextView tvReceiveUsermoblie;
    @BindView(R2.id.tv_receive_useraddress)
    TextView tvReceiveUseraddress;
    @BindView(R2.id.ll_parent_address_infor)
    LinearLayout llAddressInfo;
    @BindView(R2.id.tv_service_num)
    TextView tvServiceNum;
    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(R2.id.iv_product_icon)
    ImageView ivProductIcon;
    @BindView(R2.id.tv_product_name)
    TextView tvProductName;
    /**
     * Property chips built by createTagView are added here, and gift tag chips go into llGiveaway
     * below.
     */
    @BindView(R2.id.ll_tag)
    LinearLayout llTag;
    @BindView(R2.id.ll_giveaway)
    LinearLayout llGiveaway;
    @BindView(R2.id.tv_product_price)
    TextView tvProductPrice;
    /**
     * Shown struck through with the goods price only when an activity or member price replaces it,
     * and hidden otherwise.
     */
    @BindView(R2.id.tv_original_cost)
    TextView tvOriginalCost;
    @BindView(R2.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R2.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R2.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R2.id.tv_main_body)
    TextView tvMainBody;

    /**
     * Request codes passed to the two pickers and matched in onActivityResult to tell an address
     * result from a subject result.
     */
    private static final int requestAddress = 100;
    private static final int requestContract = 200;
    /**
     * The whole loaded response, kept because the submit handler reads the goods service number
     * from it.
     */
    private BodyBean body;
    /**
     * The order item from the launch intent; its goods instance id keys both presenter calls, and
     * its prices, count, tags and properties drive bindGoodsInfo.
     */
    private OrderDetailBean.OrderDetailGoodsListBean orderGoods;
    /**
     * These start as the server defaults set in showBodyInfo and are replaced by picker results;
     * their ids are what gets submitted.
     */
    private BodyBean.DefAddrSubjectBean addressSubject;
    private BodyBean.DefSubjectBean contractSubject;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSubmitMainBodyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .submitMainBodyModule(new SubmitMainBodyModule(this))
                .build()
                .injectSubmitMainBodyActivity(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_submit_mainbody;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // The add rows and the filled info rows share one listener, and onClick sends each pair to
        // the same picker.
        findViewById(R.id.ll_parent_add_body).setOnClickListener(this);
        findViewById(R.id.ll_parent_add_address).setOnClickListener(this);
        tvHeadInfor.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        llBodyInfo.setOnClickListener(this);
        llAddressInfo.setOnClickListener(this);
        tvHeadTitle.setText("提交受让主体");
        tvHeadInfor.setText(R.string.submit);

        tvHeadInfor.setTextColor(getResources().getColor(R.color.orange));

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // This must be set before showBodyInfo runs, since bindGoodsInfo reads prices, count, tags
        // and properties from orderGoods.
        orderGoods = (OrderDetailBean.OrderDetailGoodsListBean) intent.getSerializableExtra("data");

        // Asks the presenter for this item's subject and address data; showBodyInfo is where a
        // BodyBean is rendered.
        mPresenter.loadMainBody(this, orderGoods.getGoodsInstId());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back){
            finish();
        }else if (id == R.id.tv_head_infor){
            // Completeness is judged from the text that bindContractInfo and bindAddressInfo put
            // into these views, not from the beans themselves.
            if(TextUtils.isEmpty(tvContractName.getText().toString())){
                SimpleToast.showToast("请选择主体");
                return;
            }

            if(TextUtils.isEmpty(tvReceiveUseraddress.getText().toString())){
                SimpleToast.showToast("请选择地址");
                return;
            }

            // Sends the ids of the current address and subject, whether server defaults or picker
            // choices, along with the service number from the loaded body.
            mPresenter.submitMainBody(this, orderGoods.getGoodsInstId(),
                    addressSubject.getId(),
                    body.getGoods().getServiceNo(),
                    contractSubject.getId());
        }else if (id == R.id.ll_parent_add_body || id == R.id.ll_parent_body_info){
            // Both subject rows open the subject list for a result under requestContract.
            MineModuleManager.openContractBodyListForResult(this, requestContract, 1, "confirmOrder");
        }else if (id == R.id.ll_parent_add_address || id == R.id.ll_parent_address_infor){
            // Both address rows open the address picker for a result under requestAddress.
            MineModuleManager.openReceiveAddressFrom(this, "confirmOrder", requestAddress);
        }

    }

    @Override
    public void showBodyInfo(BodyBean bean) {
        // body is stored first because the submit handler later reads its service number.
        body = bean;
        addressSubject = body.getDefAddrSubject();
        contractSubject = body.getDefSubject();
        // The subject and address binders return early on null, so a missing default leaves that
        // panel as laid out until the user picks one.
        bindContractInfo(contractSubject);
        bindAddressInfo(addressSubject);
        bindGoodsInfo(body.getGoods());
    }

    @Override
    public void showSubmitSuccess() {
        // Posts a TYPE_3 RefreshEvent on the default EventBus so subscribed screens can reload,
        // then closes this one.
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.TYPE_3));
        finish();
    }

    /**
     * 绑定商品信息
     * */
    private void bindGoodsInfo(BodyBean.GoodsBean goods) {

        // Service number, status and picture come from the loaded goods, while the prices, count,
        // pay amount, tags and properties come from the intent's orderGoods.
        BodyBean.GoodsBean.SubOrderDTOBean subOrderDTO = goods.getSubOrderDTO();
        BodyBean.GoodsBean.CompactSubjectDTOBean compactSubjectDTO = goods.getCompactSubjectDTO();
        //绑定服务编号
        if (!TextUtils.isEmpty(goods.getServiceNo())) {
            tvServiceNum.setText(getString(R.string.order_detail_service_number) + goods.getServiceNo());

        }
        // CommonUtil maps the goods status to its display label.
        tvStatus.setText(CommonUtil.getSubOrderStatusText(goods.getStatus(), this));

        if (!TextUtils.isEmpty(goods.getGoodsPic())) {
            ImageLoader.loadImage2(goods.getGoodsPic(), ivProductIcon);
        }
        if (!TextUtils.isEmpty(goods.getGoodsName()))
            tvProductName.setText(goods.getGoodsName());

        //给金额设置单位
        if (orderGoods.getExtInfo().getActivityPrice() == null && orderGoods.getExtInfo().getMemberPrice() == null) {
            tvOriginalCost.setVisibility(View.GONE);
            tvProductPrice.setText("¥" + orderGoods.getGoodsPrice());
        } else {
            if (orderGoods.getExtInfo().getActivityPrice() != null)
                tvProductPrice.setText("¥" + (orderGoods.getExtInfo().getActivityPrice()));
            if (orderGoods.getExtInfo().getMemberPrice() != null)
                tvProductPrice.setText("¥" + (orderGoods.getExtInfo().getMemberPrice()));
            tvOriginalCost.setVisibility(View.VISIBLE);
            tvOriginalCost.setText("¥" + orderGoods.getGoodsPrice());
            tvOriginalCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // The quantity is shown with an "x" prefix, so a count of 3 reads "x3".
        tvOrderNum.setText("x" + orderGoods.getCount());

        if (!TextUtils.isEmpty(subOrderDTO.getSubOrderNo()))
            tvOrderid.setText(subOrderDTO.getSubOrderNo());
        // The paid amount comes from the intent's order item, not from the loaded body.
        tvOrderMoney.setText("¥" + orderGoods.getPayAmount());
        // Subject type 1 shows the company label and 0 the personal label. Each is followed by the
        // name, the contact person and, on a new line, the mobile in brackets; any other value
        // leaves the text as laid out.
        if (compactSubjectDTO.getSubjectType() == 1)
            tvMainBody.setText(getString(R.string.tv_company) + "  " + compactSubjectDTO.getSubjectName() + "  " + compactSubjectDTO.getContactPerson() + "\n" + "(" + compactSubjectDTO.getMobile() + ")");
        if (compactSubjectDTO.getSubjectType() == 0)
            tvMainBody.setText(getString(R.string.tv_person) + "  " + compactSubjectDTO.getSubjectName() + "  " + compactSubjectDTO.getContactPerson() + "\n" + "(" + compactSubjectDTO.getMobile() + ")");

        tvOriginalCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Each gift tag becomes a bordered chip coloured by CommonUtil.getTagColor for its name.
        if (orderGoods.getTagList() != null && orderGoods.getTagList().size() > 0) {
            List<OrderDetailBean.OrderDetailGoodsListBean.TagListBean> tags = orderGoods.getTagList();
            if (tags.size() > 0) {
                for (int i = 0; i < tags.size(); i++) {
                    llGiveaway.addView(createTagView(tags.get(i).getName(), CommonUtil.getTagColor(tags.get(i).getName(), this)));
                }
            }
        }

        // Each property becomes a plain chip reading name：value; the -1 makes createTagView skip
        // the border and the margin.
        if (orderGoods.getPropertyList() != null && orderGoods.getPropertyList().size() > 0) {
            List<OrderDetailBean.OrderDetailGoodsListBean.PropertyList> propertyList
                    = orderGoods.getPropertyList();

            if (propertyList.size() > 0) {
                for (int i = 0; i < propertyList.size(); i++) {
                    llTag.addView(createTagView(propertyList.get(i).getName() + "：" + propertyList.get(i).getValue(), -1));
                }
            }
        }
    }

    /**
     * 绑定地址信息
     */
    private void bindAddressInfo(BodyBean.DefAddrSubjectBean addr) {
        // A null address leaves the panel's current text in place.
        if(addr == null)
            return;

        // Name and phone are overwritten only when non-empty, so a picked address without them
        // keeps the values shown before.
        if (!TextUtils.isEmpty(addr.getName()))
            tvReceiveUsername.setText(addr.getName());
        if (!TextUtils.isEmpty(addr.getPhone()))
            tvReceiveUsermoblie.setText(addr.getPhone());

        // When province and city are both empty, only the detailed address is shown. Otherwise the
        // parts are joined with no separator and a null city or street is dropped, so province
        // "X", city null, street "Y" and detail "Z" give "XYZ".
        if (TextUtils.isEmpty(addr.getProvince()) && TextUtils.isEmpty(addr.getCity())) {
            tvReceiveUseraddress.setText(addr.getDetailedAddress());
        } else {
            tvReceiveUseraddress.setText(addr.getProvince() + (addr.getCity() == null ? "" : addr.getCity()) + (addr.getStreet() == null ? "" : addr.getStreet()) + addr.getDetailedAddress());
        }
    }

    /**
     * 绑定主体信息信息
     */
    private void bindContractInfo(BodyBean.DefSubjectBean gase) {
            // A null subject leaves the panel's current text in place.
            if(gase == null)
                return;

            if (!TextUtils.isEmpty(gase.getContactPerson()))
                tvContractName.setText((gase.getContactPerson()));
            // Only "COMPANY" and "PERSONAL" set a type label. applyContract turns every picked
            // subject into one of these, while a server default with another value keeps the old
            // label.
            if (gase.getSubjectType().equals("COMPANY"))
                tvContractType.setText((getString(R.string.tv_company_person)));
            else if (gase.getSubjectType().equals("PERSONAL"))
                tvContractType.setText((getString(R.string.personal)));

            if (!TextUtils.isEmpty(gase.getMobile()))
                tvContractPhone.setText((gase.getMobile()));
            if (!TextUtils.isEmpty(gase.getSubjectName()))
                tvContractCompany.setText((gase.getSubjectName()));
            // Unlike the other fields, the email is cleared when empty, so a previous subject's
            // email does not stay on screen.
            if (!TextUtils.isEmpty(gase.getEmail()))
                tvContractEmail.setText(gase.getEmail());
            else
                tvContractEmail.setText("");
    }

    /**
     * Builds one chip; color is a color resource id, or -1 for a plain chip in R.color.new_text_bg
     * with no border or margin.
     */
    private TextView createTagView(String text, int color) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflating with a null parent drops the layout root's own parameters, so explicit
        // WRAP_CONTENT parameters are set below.
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_module_mine_tv_text_item, null);
        if (color != -1) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(1, getResources().getColor(color));  //边框宽度,边框颜色
            textView.setTextColor(getResources().getColor(color));
            textView.setBackgroundDrawable(gradientDrawable);
            // The 5 px right margin spaces coloured chips within their row.
            params.setMargins(0, 0, 5, 0);
        } else {
            textView.setTextColor(getResources().getColor(R.color.new_text_bg));
        }
        textView.setText(text);
        textView.setLayoutParams(params);
        return textView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code tells which picker answered; a null intent, as when the picker closes
        // without returning one, keeps the current choice.
        switch (requestCode) {
            case requestAddress:
                if (data != null) {
                    AddressBean address = (AddressBean) data.getSerializableExtra("data");
                    applyAddress(address);
                }
                break;

            case requestContract:
                if (data != null) {
                    ContractBodyBean.SubjectListBean contract = (ContractBodyBean.SubjectListBean) data.getSerializableExtra("data");
                    applyContract(contract);
                }
                break;
        }
    }

    private void applyAddress(AddressBean address) {
        // Copies the picked address into the BodyBean address type, so rendering and submission
        // handle defaults and picks alike; its id replaces the server default.
        BodyBean.DefAddrSubjectBean addr = new BodyBean.DefAddrSubjectBean();
        addr.setId(address.getId());
        addr.setName(address.getName());
        addr.setPhone(address.getPhone());
        addr.setDetailedAddress(address.getDetailedAddress());
        addr.setProvince(address.getProvince());
        addr.setCity(address.getCity());
        addr.setStreet(address.getStreet());
        addressSubject = addr;

        bindAddressInfo(addressSubject);
    }

    private void applyContract(ContractBodyBean.SubjectListBean subject) {
        // Copies the picked subject into the BodyBean subject type, so the submit handler reads
        // its id the same way as a default.
        BodyBean.DefSubjectBean selectSubject = new BodyBean.DefSubjectBean();
        selectSubject.setId(subject.getId());
        selectSubject.setIsCert(subject.getIsCert());
        selectSubject.setContactPerson(subject.getContactPerson());
        selectSubject.setMobile(subject.getMobile());

        // Category "CONTRACT" in any letter case maps to "1", and anything else, null included,
        // maps to "2".
        String category = subject.getSubjectCategory();
        if ("CONTRACT".equalsIgnoreCase(category)) {
            selectSubject.setSubjectCategory("1");
        } else {
            selectSubject.setSubjectCategory("2");
        }

        // Type "PERSONAL" in any letter case becomes "PERSONAL" and everything else "COMPANY", so
        // bindContractInfo's exact-match checks always find a label for a picked subject.
        String type = subject.getSubjectType();
        if ("PERSONAL".equalsIgnoreCase(type)) {
            selectSubject.setSubjectType("PERSONAL");
        } else {
            selectSubject.setSubjectType("COMPANY");
        }

        selectSubject.setSubjectName(subject.getSubjectName());
        selectSubject.setEmail(subject.getEmail());

        contractSubject = selectSubject;
        bindContractInfo(contractSubject);

    }
}
