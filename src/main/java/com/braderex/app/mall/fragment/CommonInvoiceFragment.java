/*
 * Lets the user confirm an invoice request for one sub-order, either as a paper invoice sent to a
 * shipping address or as an electronic invoice sent to an email or phone number with a receiver
 * name. initView reads the arguments, then lazyLoad builds the region picker, fills the title and
 * taxpayer fields and picks the starting invoice type. Click handling keeps three pieces of shared
 * state: isElectronic, isPhoneType and addressId. An address picked on the separate
 * receive-address screen comes back through onActivityResult. submitInvoice merges the screen
 * values into the passed-in bean, saves it through the mall API, and on success posts the bean on
 * EventBus and closes the host activity.
 */
package com.braderex.app.mall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.lib_selector.share.AddressSelect;
import com.google.gson.Gson;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mall.MallModuleApi;
import com.braderex.app.lib.common.module.mall.bean.InvoiceInformationBean;
import com.braderex.app.lib.common.module.mine.bean.AddressBean;
import com.braderex.app.lib.common.module.mine.provider.MineProviderManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.base.fragment.BaseFragment;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.mall.R;
import com.braderex.app.mall.uitls.IsFastClickUtils;
import com.braderex.app.mall.views.ContainNoEmojiEditText;
import com.braderex.common.basic.AppContext;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this ARouter path so it can be created by path lookup; the fragment is its own
 * click listener and also receives the region picker's callback.
 */
@Route(path = "/mall/CommonInvoiceFragment")
public class CommonInvoiceFragment extends BaseFragment implements View.OnClickListener, AddressSelect.AddressListion {

    /**
     * Request code used to open the receive-address list; onActivityResult ignores results that
     * carry any other code.
     */
    public static final int ADDRESS_REQUEST_CODE = 1001;
    private View allAddressView;
    private LinearLayout paperLayout;
    private TextView paperText;
    private ImageView paperIcon;
    private LinearLayout electronicTypeLayout;
    private TextView electronicText;
    private ImageView electronicIcon;
    private TextView invoiceTitleText;
    private TextView taxpayerNoText;
    private ContainNoEmojiEditText acceptPersonEdit;
    private ContainNoEmojiEditText acceptPhoneEdit;
    private TextView selectAddressText;
    private ContainNoEmojiEditText addressDetailsEdit;
    private LinearLayout electronicLayout;
    private ContainNoEmojiEditText emailOrPhoneEdit;
    private TextView confirmText;
    private AddressSelect addressSelect;
    private ContainNoEmojiEditText contractNameEdit;
    /**
     * Bean passed in as "show_invoice". collectInvoiceInfo edits this same instance and returns
     * it, so what is saved and posted is this object. showInvoiceInfo, selectPaper and
     * collectInvoiceInfo read it without a null check, so the argument must be supplied.
     */
    private InvoiceInformationBean invoiceInfo;
    /**
     * True while the electronic type is selected. It decides which branch submitInvoice takes and
     * which name field collectInvoiceInfo keeps. It is set right after every selectPaper or
     * selectElectronic call, not inside those methods.
     */
    private boolean isElectronic = false;
    /**
     * Title type from the arguments. "1" shows the taxpayer-number row, the value is sent as is,
     * and on success it is parsed with Integer.valueOf, so it must be a numeric string.
     */
    private String titleType;
    private LinearLayout numberLayout;
    /**
     * Starting invoice type: "2" opens on electronic and any other value, including null, opens on
     * paper.
     */
    private String defaultShow;
    private String subOrderId;
    private String amount;
    TextView amountText;
    TextView cityText;
    TextView detailAddressText;
    TextView nameText;
    TextView phoneText;
    TextView emailTypeText;
    View emailLine;
    RelativeLayout emailLayout;
    TextView phoneTypeText;
    View phoneLine;
    RelativeLayout phoneLayout;
    TextView emailOrPhoneTitle;
    private View addressLayout;
    RelativeLayout addressEmptyLayout;
    RelativeLayout addressSelectedLayout;

    /**
     * Contact values copied from the stored link info in initView; selectPaper shows these on the
     * filled address card.
     */
    private String phone;
    private String detailedAddress;
    private String name;
    /**
     * Set only by onActivityResult. A null value at success time means the bean's own street, city
     * or province is kept.
     */
    private String street;
    private String city;
    private String province;
    /**
     * False by default, so the shared contact field starts in email mode until the phone tab is
     * tapped.
     */
    private boolean isPhoneType;
    /**
     * Integer so that null can mean no address. A paper submission is refused while it is null.
     * selectPaper, selectElectronic and onActivityResult set it, and the success handler writes it
     * back as the link id.
     */
    private Integer addressId;

    @Override
    protected int getLayoutId() {
        return R.layout.mall_common_invoice;
    }

    /**
     * initViews runs before the arguments are read, so every view field is bound before lazyLoad
     * uses it.
     */
    @Override
    protected void initView(View view) {
        initViews(view);
        Bundle arguments = getArguments();
        if(arguments != null) {
            invoiceInfo = (InvoiceInformationBean) arguments.getSerializable("show_invoice");
            titleType = getArguments().getString("title_type");
            defaultShow = arguments.getString("defaultShow");
            subOrderId = arguments.getString("subOrderId");
            amount = arguments.getString("amount");
            // Only phone, detailed address and name are cached here; this assumes the bean's link
            // part is non-null whenever the bean itself is.
            if(invoiceInfo != null){
                phone = invoiceInfo.getMemLinkMainDtoVo().getPhone();
                detailedAddress = invoiceInfo.getMemLinkMainDtoVo().getDetailedAddress();
                name = invoiceInfo.getMemLinkMainDtoVo().getName();
            }
        }

    }

    /**
     * The picker must exist before submit, because collectInvoiceInfo reads the names and ids
     * chosen in it. The invoice info is filled before selectInvoiceType, which reads invoiceInfo
     * to fill the address card.
     */
    @Override
    protected void lazyLoad() {
        addressSelect = new AddressSelect(activity);
        addressSelect.setAddressListener(this);
        showInvoiceInfo();
        selectInvoiceType();
    }

    /**
     * Example: defaultShow "2" selects electronic and sets isElectronic true; "1" or null selects
     * paper and sets it false.
     */
    private void selectInvoiceType() {
        if ("2".equals(defaultShow)) {
            selectElectronic();
            isElectronic = true;
        } else {
            selectPaper();
            isElectronic = false;
        }
    }

    /**
     * The amount is shown before the null check, so it still appears when either part of the bean
     * is missing. In that case the title, taxpayer number and number row keep their layout
     * defaults.
     */
    private void showInvoiceInfo() {
        amountText.setText(amount);
        InvoiceInformationBean.RpcInvoiceInfoDTOBean rpcInvoiceInfoDTO = invoiceInfo.getRpcInvoiceInfoDTO();
        InvoiceInformationBean.MemLinkMainDtoVoBean memLinkMainDtoVo = invoiceInfo.getMemLinkMainDtoVo();
        if (rpcInvoiceInfoDTO == null || memLinkMainDtoVo == null) return;
        if ("1".equals(titleType)) {
            numberLayout.setVisibility(View.VISIBLE);
        } else {
            numberLayout.setVisibility(View.GONE);
        }
        // The title and taxpayer number only overwrite the view when the bean holds a non-empty
        // value.
        if (!TextUtils.isEmpty(rpcInvoiceInfoDTO.getTitle())) {
            invoiceTitleText.setText(rpcInvoiceInfoDTO.getTitle());
        }
        if (!TextUtils.isEmpty(rpcInvoiceInfoDTO.getTaxpayerNo())) {
            taxpayerNoText.setText(rpcInvoiceInfoDTO.getTaxpayerNo());
        }
    }

    /**
     * Binds every view field and attaches clicks to the type tabs, the region picker text, the
     * confirm button and the email and phone tabs. The two address rows get their listener in
     * selectPaper, depending on which row is shown.
     */
    private void initViews(View view) {
        paperLayout = (LinearLayout) view.findViewById(R.id.ll_paper);
        paperText = (TextView) view.findViewById(R.id.tv_paper);
        paperIcon = (ImageView) view.findViewById(R.id.iv_paper);
        electronicTypeLayout = (LinearLayout) view.findViewById(R.id.ll_electronic);
        electronicText = (TextView) view.findViewById(R.id.tv_electronic);
        electronicIcon = (ImageView) view.findViewById(R.id.iv_electronic);

        invoiceTitleText = (TextView) view.findViewById(R.id.tv_invoice_title);
        taxpayerNoText = (TextView) view.findViewById(R.id.et_invoice_num);
        allAddressView = view.findViewById(R.id.all_address);
        acceptPersonEdit = (ContainNoEmojiEditText) view.findViewById(R.id.accept_persion);
        acceptPhoneEdit = (ContainNoEmojiEditText) view.findViewById(R.id.accept_phone);
        selectAddressText = (TextView) view.findViewById(R.id.select_address);
        addressDetailsEdit = (ContainNoEmojiEditText) view.findViewById(R.id.select_address_details);

        electronicLayout = (LinearLayout) view.findViewById(R.id.ll_invoice_electronic);
        emailOrPhoneEdit = (ContainNoEmojiEditText) view.findViewById(R.id.edit_emailOrPhone);
        confirmText = (TextView) view.findViewById(R.id.tv_confirm_invoice);
        contractNameEdit = (ContainNoEmojiEditText) view.findViewById(R.id.accept_contract_name);

        numberLayout = (LinearLayout) view.findViewById(R.id.number);
        amountText = (TextView) view.findViewById(R.id.text_invoice_amount);
        cityText = (TextView) view.findViewById(R.id.text_invoice_city);
        detailAddressText = (TextView) view.findViewById(R.id.text_invoice_detailAddress);
        nameText = (TextView) view.findViewById(R.id.text_invoice_name);
        phoneText = (TextView) view.findViewById(R.id.text_invoice_phone);
        emailTypeText = (TextView) view.findViewById(R.id.text_email_type);
        emailLine = view.findViewById(R.id.view_email_line);
        emailLayout = (RelativeLayout) view.findViewById(R.id.rl_invoice_email);
        phoneTypeText = (TextView) view.findViewById(R.id.text_phone_type);
        phoneLine = view.findViewById(R.id.view_phone_line);
        phoneLayout = (RelativeLayout) view.findViewById(R.id.rl_invoice_phone);
        emailOrPhoneTitle = (TextView) view.findViewById(R.id.text_emailOrPhone_title);
        addressEmptyLayout = (RelativeLayout) view.findViewById(R.id.rl_invoice_addressEmpty);
        addressSelectedLayout = (RelativeLayout) view.findViewById(R.id.rl_invoice_selectAddress);
        emailOrPhoneEdit = (ContainNoEmojiEditText) view.findViewById(R.id.edit_emailOrPhone);

        addressLayout = view.findViewById(R.id.ll_invoice_address);

        paperLayout.setOnClickListener(this);
        electronicTypeLayout.setOnClickListener(this);
        selectAddressText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. The type tabs update isElectronic, the address rows open the address
     * list, and the email and phone tabs switch the one shared contact field between its two
     * modes.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_paper) {
            selectPaper();
            isElectronic = false;
        } else if (id == R.id.ll_electronic) {
            selectElectronic();
            isElectronic = true;
        } else if (id == R.id.select_address) {
            // The fast-click guard stops a quick double tap from opening the picker twice.
            if (IsFastClickUtils.isNotFastClick()) {
                addressSelect.show();
            }
        } else if (id == R.id.tv_confirm_invoice) {
            submitInvoice();
        } else if (id == R.id.rl_invoice_addressEmpty) {
            // Opens the receive-address list with a source tag and ADDRESS_REQUEST_CODE; the
            // chosen address arrives in onActivityResult.
            MineModuleManager.openReceiveAddressFrom(getActivity(), "invoice_common", ADDRESS_REQUEST_CODE);
        } else if (id == R.id.rl_invoice_selectAddress) {
            MineModuleManager.openReceiveAddressFrom(getActivity(), "invoice_common", ADDRESS_REQUEST_CODE);
        }else if (id == R.id.rl_invoice_email) {
            // Email and phone share one input, so switching tabs clears it. This keeps an email
            // from being checked as a phone number, or the other way round.
            emailOrPhoneEdit.getText().clear();
            emailOrPhoneEdit.setText("");
            emailTypeText.setTextColor(getResources().getColor(R.color.orange));
            emailTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            emailLine.setVisibility(View.VISIBLE);
            emailLine.setBackgroundColor(getResources().getColor(R.color.orange));
            phoneTypeText.setTextColor(getResources().getColor(R.color.gray_33));
            phoneTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            phoneLine.setVisibility(View.GONE);
            emailOrPhoneTitle.setText("邮箱：");
            emailOrPhoneEdit.setHint("请输入您的邮箱");
            // Email mode: collectInvoiceInfo copies the field into the bean's email, and
            // submitInvoice validates it as an email.
            isPhoneType = false;
        }else if (id == R.id.rl_invoice_phone) {
            emailOrPhoneEdit.getText().clear();
            emailOrPhoneEdit.setText("");
            phoneLine.setBackgroundColor(getResources().getColor(R.color.orange));
            phoneTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            phoneTypeText.setTextColor(getResources().getColor(R.color.orange));
            phoneLine.setVisibility(View.VISIBLE);
            emailTypeText.setTextColor(getResources().getColor(R.color.gray_33));
            emailLine.setVisibility(View.GONE);
            emailTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            emailOrPhoneTitle.setText("接收人手机号码：");
            emailOrPhoneEdit.setHint("请输入您的手机号码");
            // Phone mode: the field is validated as a phone number, and the bean's email keeps its
            // previous value.
            isPhoneType = true;
        }
    }

    /**
     * collectInvoiceInfo runs first and changes invoiceInfo in place, so the bean is already
     * updated even when a check below returns early. The shared parameters are built before the
     * branch, and each branch adds its own receiver fields, type and id.
     */
    private void submitInvoice() {
        final InvoiceInformationBean updatedInfo = collectInvoiceInfo();
        InvoiceInformationBean.MemLinkMainDtoVoBean linkInfo = updatedInfo.getMemLinkMainDtoVo();
        final InvoiceInformationBean.RpcInvoiceInfoDTOBean rpcInfo = updatedInfo.getRpcInvoiceInfoDTO();
        MallModuleApi mallModule = ServiceManager.getMallModule();
        ParamsBuilder params = new ParamsBuilder();
        params.add("title", rpcInfo.getTitle());
        params.add("titleType", titleType);
        params.add("taxpayerNo", rpcInfo.getTaxpayerNo());
        params.add("remark", "");
        params.add("subOrderId", subOrderId);
        // The invoice info id is added only when one exists; without it the request carries no
        // such key.
        if(!TextUtils.isEmpty(rpcInfo.getInvoiceInfoId())) {
            params.add("invoiceInfoId", rpcInfo.getInvoiceInfoId());
        }
        Observable observable = null;
        // The electronic branch needs both the contact field and the receiver name to be
        // non-empty, then checks the contact's format for the current mode. Example: in phone
        // mode, "abc" fails the phone check, a toast is shown and nothing is sent.
        if (isElectronic) {
            String receiverName = contractNameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(emailOrPhoneEdit.getText().toString().trim()) || TextUtils.isEmpty(contractNameEdit.getText().toString().trim())) {
                SimpleToast.showToast("请输入完整内容");
                return;
            }
            if (isPhoneType) {
                String phone = emailOrPhoneEdit.getText().toString().trim();
                if (SimpleTextCheck.isPhoneNumber(phone)) {
                    params.add("receiverPhone", emailOrPhoneEdit.getText().toString().trim());
                } else {
                    SimpleToast.showToast("请输入正确手机号码");
                    return;
                }
            } else {
                String email = emailOrPhoneEdit.getText().toString().trim();
                if (SimpleTextCheck.isEmail(email)) {

                    params.add("receiverEmail", emailOrPhoneEdit.getText().toString().trim());
                } else {
                    SimpleToast.showToast("请输入正确邮箱");
                    return;
                }
            }
            params.add("receiverName", receiverName);
            // Type 0 marks an electronic request, and it is sent with an empty address id.
            params.add("type", 0);
            params.add("id", "");
            observable = mallModule.saveInvoice(params.toSignedMap());
        } else {
            // A paper request needs an address id from the stored bean or from the address list.
            // The id is sent as a string with type 1.
            if (addressId == null) {
                SimpleToast.showToast("请选择正确的收货地址");
                return;
            }
            params.add("id", "" + addressId);
            params.add("type", 1);
            observable = mallModule.saveInvoice(params.toSignedMap());
        }

        // The request is tied to the fragment's lifecycle and its result is unwrapped before the
        // loading dialog. All post-save work happens in onEmpty, the only callback overridden
        // here.
        observable.compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(getActivity()).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // On success the bean is filled with what was actually submitted:
                        // defaultShow "2", type 0 and the typed receiver name, plus the phone or
                        // the email for the current mode.
                        if(isElectronic){
                            updatedInfo.setDefaultShow("2");
                            updatedInfo.getMemLinkMainDtoVo().setName(contractNameEdit.getText().toString().trim());
                            if (isPhoneType) {
                                updatedInfo.getMemLinkMainDtoVo().setPhone(emailOrPhoneEdit.getText().toString().trim());
                            } else {
                                updatedInfo.getMemLinkMainDtoVo().setEmail(emailOrPhoneEdit.getText().toString().trim());
                                updatedInfo.getMemLinkMainDtoVo().setPhone(updatedInfo.getMemLinkMainDtoVo().getPhone());
                            }
                            updatedInfo.getMemLinkMainDtoVo().setProvince(updatedInfo.getMemLinkMainDtoVo().getProvince());
                            updatedInfo.getMemLinkMainDtoVo().setCity(updatedInfo.getMemLinkMainDtoVo().getCity());
                            updatedInfo.getMemLinkMainDtoVo().setStreet(updatedInfo.getMemLinkMainDtoVo().getStreet());
                            updatedInfo.getMemLinkMainDtoVo().setDetailedAddress(updatedInfo.getMemLinkMainDtoVo().getDetailedAddress());
                            updatedInfo.getRpcInvoiceInfoDTO().setType(0);
                        }else {
                            // On the paper path, province, city and street from onActivityResult
                            // replace the bean's values only when non-null. Detailed address, name
                            // and phone are taken from the address card's texts.
                            updatedInfo.setDefaultShow("1");
                            updatedInfo.getRpcInvoiceInfoDTO().setType(1);
                            updatedInfo.getMemLinkMainDtoVo().setProvince(province == null ? updatedInfo.getMemLinkMainDtoVo().getProvince() : province);
                            updatedInfo.getMemLinkMainDtoVo().setCity(city == null?updatedInfo.getMemLinkMainDtoVo().getCity() : city);
                            updatedInfo.getMemLinkMainDtoVo().setStreet(street == null? updatedInfo.getMemLinkMainDtoVo().getStreet(): street);
                            updatedInfo.getMemLinkMainDtoVo().setDetailedAddress(detailAddressText.getText().toString());
                            updatedInfo.getMemLinkMainDtoVo().setName(nameText.getText().toString());
                            updatedInfo.getMemLinkMainDtoVo().setPhone(phoneText.getText().toString());
                        }
                        // Both paths store addressId as the link id. On the electronic path this
                        // is the stored id that selectElectronic copied.
                        updatedInfo.getMemLinkMainDtoVo().setId(addressId);
                        // Integer.valueOf throws NumberFormatException for a null or non-numeric
                        // title type, so titleType must hold digits such as "1".
                        updatedInfo.getRpcInvoiceInfoDTO().setTitleType(Integer.valueOf(titleType));
                        // Listeners registered on the default EventBus for this bean type receive
                        // the updated invoice info before the host activity is closed.
                        EventBus.getDefault().post(updatedInfo);
                        MineProviderManager.getProvider().refreshData();

                        activity.finish();
                    }

                });
    }

    /**
     * Copies the screen values into the passed-in bean and returns that same instance. An empty
     * phone or detailed address keeps the bean's previous value. The title is taken from its text
     * view, and the taxpayer number stays as it was.
     */
    private InvoiceInformationBean collectInvoiceInfo() {
        InvoiceInformationBean.MemLinkMainDtoVoBean linkInfo = invoiceInfo.getMemLinkMainDtoVo();
        InvoiceInformationBean.RpcInvoiceInfoDTOBean rpcInfo = invoiceInfo.getRpcInvoiceInfoDTO();

        String invoiceTitle = invoiceTitleText.getText().toString().trim();
        String acceptPerson = acceptPersonEdit.getText().toString().trim();
        String acceptPhone = acceptPhoneEdit.getText().toString().trim();
        String addressDetailInfo = addressDetailsEdit.getText().toString().trim();
        String email = emailOrPhoneEdit.getText().toString().trim();
        String contractName = contractNameEdit.getText().toString().trim();

        rpcInfo.setTaxpayerNo(rpcInfo.getTaxpayerNo());
        rpcInfo.setTitle(invoiceTitle);
        // The electronic type uses the receiver-name field and paper uses the accept-person field;
        // both are trimmed and may be empty.
        if(isElectronic){
            linkInfo.setName(contractName);
        }else {
            linkInfo.setName(acceptPerson);
        }
        linkInfo.setPhone(TextUtils.isEmpty(acceptPhone) ? linkInfo.getPhone() : acceptPhone);
        linkInfo.setDetailedAddress(TextUtils.isEmpty(addressDetailInfo) ? linkInfo.getDetailedAddress() : addressDetailInfo);
        // The email is copied from the shared field only while it holds an email.
        linkInfo.setEmail(isPhoneType ? linkInfo.getEmail() : email);
        // A non-null stored link id is written back to the same object, so the id stays unchanged.
        if (invoiceInfo.getMemLinkMainDtoVo().getId() != null) {
            linkInfo.setId(invoiceInfo.getMemLinkMainDtoVo().getId());
        }
        if(!TextUtils.isEmpty(rpcInfo.getInvoiceInfoId())) {
            rpcInfo.setInvoiceInfoId(rpcInfo.getInvoiceInfoId());
        }
        if(!TextUtils.isEmpty(rpcInfo.getInvoiceInfoId())) {
            rpcInfo.setInvoiceInfoId(rpcInfo.getInvoiceInfoId());
        }
        // Values picked in the address selector override the stored ones
        if (TextUtils.isEmpty(addressSelect.getProvinceName())) {
            // Each picker value replaces the stored one only when non-empty. Example: with nothing
            // picked, every name is empty, so province, city and street all keep the bean's
            // values.
            linkInfo.setProvince(linkInfo.getProvince());
        }else {
            linkInfo.setProvince(addressSelect.getProvinceName());
        }
        if (TextUtils.isEmpty(addressSelect.getCityName())) {
            linkInfo.setCity(linkInfo.getCity());
        }else {
            linkInfo.setCity(addressSelect.getCityName());
        }
        if (TextUtils.isEmpty(addressSelect.getDistrictName())) {
            linkInfo.setStreet(linkInfo.getStreet());
        }else {
            linkInfo.setStreet(addressSelect.getDistrictName());
        }
        // The region ids follow the same rule as the names; the picker's district maps onto the
        // bean's street and street id.
        if (TextUtils.isEmpty(addressSelect.getCityId())) {
            linkInfo.setCityid(linkInfo.getCityid());
        }else {
            linkInfo.setCityid(addressSelect.getCityId());
        }
        if (TextUtils.isEmpty(addressSelect.getProvinceId())) {
            linkInfo.setProvinceid(linkInfo.getProvinceid());
        }else {
            linkInfo.setProvinceid(addressSelect.getProvinceId());
        }
        if (TextUtils.isEmpty(addressSelect.getDistrictId())) {
            linkInfo.setStreetid(linkInfo.getStreetid());
        }else {
            linkInfo.setStreetid(addressSelect.getDistrictId());
        }

        // Both parts are set back on the same bean, which is returned to submitInvoice.
        invoiceInfo.setMemLinkMainDtoVo(linkInfo);
        invoiceInfo.setRpcInvoiceInfoDTO(rpcInfo);
        return invoiceInfo;
    }

    /**
     * Shows the address section and hides the electronic section, then restyles both tabs so that
     * paper looks selected.
     */
    @SuppressLint("SetTextI18n")
    private void selectPaper() {
        addressLayout.setVisibility(View.VISIBLE);
        allAddressView.setVisibility(View.GONE);
        electronicLayout.setVisibility(View.GONE);
        paperLayout.setBackgroundResource(R.drawable.mall_orange_shape);
        paperText.setTextColor(activity.getResources().getColor(R.color.white));
        paperIcon.setBackgroundResource(R.mipmap.mall_invoice_select_tick);
        electronicTypeLayout.setBackgroundResource(R.drawable.mall_shape_gray9a_rim);
        electronicText.setTextColor(activity.getResources().getColor(R.color.gray_3));
        electronicIcon.setBackgroundResource(R.mipmap.unselect_tick);
        // A stored link id means a known address: the filled card is shown and made clickable to
        // choose another address, and its id becomes addressId.
        if (invoiceInfo.getMemLinkMainDtoVo().getId() != null){
            addressEmptyLayout.setVisibility(View.GONE);
            addressSelectedLayout.setVisibility(View.VISIBLE);
            addressSelectedLayout.setOnClickListener(this);

            // Region parts are joined with no separator and a null part counts as empty. Example:
            // province "P", city null, street "S" gives "PS".
            cityText.setText((invoiceInfo.getMemLinkMainDtoVo().getProvince() == null ? "" : invoiceInfo.getMemLinkMainDtoVo().getProvince())+
                    (invoiceInfo.getMemLinkMainDtoVo().getCity() == null ? "" : invoiceInfo.getMemLinkMainDtoVo().getCity())+
                    (invoiceInfo.getMemLinkMainDtoVo().getStreet() == null ? "" : invoiceInfo.getMemLinkMainDtoVo().getStreet()));
            // The detailed address, name and phone come from the values cached in initView, not
            // from the bean at this moment.
            detailAddressText.setText(detailedAddress == null?"" : detailedAddress);
            nameText.setText(name == null?"" : name);
            phoneText.setText(phone == null?"" : phone);
            addressId = invoiceInfo.getMemLinkMainDtoVo().getId();
        } else {
            // Without a stored id, the empty-address row is shown, and tapping it opens the
            // address list.
            addressEmptyLayout.setVisibility(View.VISIBLE);
            addressSelectedLayout.setVisibility(View.GONE);
            addressEmptyLayout.setOnClickListener(this);
        }

    }

    /**
     * Copies the stored link id into addressId when link info exists, so a successful electronic
     * save writes that id back. It then hides the address section, shows the email or phone
     * section and styles the electronic tab as selected.
     */
    private void selectElectronic() {
        if(invoiceInfo.getMemLinkMainDtoVo() != null) {
            addressId = invoiceInfo.getMemLinkMainDtoVo().getId();
        }
        addressLayout.setVisibility(View.GONE);
        allAddressView.setVisibility(View.GONE);
        electronicLayout.setVisibility(View.VISIBLE);
        paperLayout.setBackgroundResource(R.drawable.mall_shape_gray9a_rim);
        paperText.setTextColor(activity.getResources().getColor(R.color.gray_3));
        paperIcon.setBackgroundResource(R.mipmap.unselect_tick);
        electronicTypeLayout.setBackgroundResource(R.drawable.mall_orange_shape);
        electronicText.setTextColor(activity.getResources().getColor(R.color.white));
        electronicIcon.setBackgroundResource(R.mipmap.mall_invoice_select_tick);
    }

    /**
     * Shows the address text that the region picker reports.
     */
    @Override
    public void onAddressSelected(String addressStr) {
        selectAddressText.setText(addressStr);
    }

    /**
     * Acts only on the address request code with non-null data. The "data" extra is read as an
     * AddressBean.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppContext.logger().e("没回来吗");
        if(requestCode == ADDRESS_REQUEST_CODE && data != null){
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("data");
            AppContext.logger().e("没回来吗"+ new Gson().toJson(addressBean));
            // A returned address shows the filled card and stores province, city and street for
            // the success handler. The detailed address, name and phone go only to the card texts,
            // and addressId is replaced by the returned id.
            if(addressBean != null) {
                addressEmptyLayout.setVisibility(View.GONE);
                addressSelectedLayout.setVisibility(View.VISIBLE);
                province = addressBean.getProvince();
                city = addressBean.getCity();
                street = addressBean.getStreet();
                // Joined the same way as in selectPaper: null parts count as empty and no
                // separator is added.
                cityText.setText((province == null ? "" : addressBean.getProvince())+
                        (city == null ? "" : addressBean.getCity())+
                        (street == null ? "" : addressBean.getStreet()));
                detailAddressText.setText(addressBean.getDetailedAddress() == null ? "" : addressBean.getDetailedAddress());
                nameText.setText(addressBean.getName() == null ? "" : addressBean.getName());
                phoneText.setText(addressBean.getPhone() == null ? "" : addressBean.getPhone());
                addressId = addressBean.getId();
            }
        }

    }
}
