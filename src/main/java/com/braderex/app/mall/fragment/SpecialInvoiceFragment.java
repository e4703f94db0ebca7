/*
 * Collects and submits a type 2 invoice request for a sub-order. Invoice details arrive in the
 * "show_invoice" argument and are shown in editable fields. A receiving address is chosen on a
 * separate address screen, and that choice comes back in onActivityResult. Field values, the
 * taxpayer image URL (delivered as a PictureUrlEvent on EventBus) and the chosen address id are
 * kept in fields until the confirm button runs submitInvoice. submitInvoice validates, sends a
 * signed request, and on success writes the entered values back into the same invoice bean, posts
 * it on EventBus and finishes the activity. initView must run before lazyLoad, because lazyLoad
 * fills the views that initViews looks up and reads the arguments that initView stored.
 */
package com.braderex.app.mall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.lib_selector.share.AddressSelect;
import com.google.gson.Gson;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mall.bean.InvoiceInformationBean;
import com.braderex.app.lib.common.module.mine.bean.AddressBean;
import com.braderex.app.lib.common.module.mine.provider.MineProviderManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.base.fragment.BaseFragment;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.imagepicker.ImageSelector;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.mall.R;
import com.braderex.app.mall.event.PictureUrlEvent;
import com.braderex.app.mall.views.ContainNoEmojiEditText;
import com.braderex.common.basic.AppContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through ARouter by the path below; acts as the click listener for its own views and as
 * the callback for the AddressSelect region picker.
 */
@Route(path = "/mall/SpecialInvoiceFragment")
public class SpecialInvoiceFragment extends BaseFragment implements View.OnClickListener,AddressSelect.AddressListion {
    private TextView addedTaxTitleText;
    private TextView titleText;
    private TextView taxpayerNoText;
    private ContainNoEmojiEditText addressInput;
    private ContainNoEmojiEditText phoneInput;
    private ContainNoEmojiEditText bankInput;
    private ContainNoEmojiEditText bankNumberInput;
    private ContainNoEmojiEditText acceptPersonInput;
    private ContainNoEmojiEditText acceptPhoneInput;
    private ContainNoEmojiEditText addressDetailsInput;
    private TextView selectAddressText;
    private TextView confirmButton;
    private ImageView pictureView;
    /**
     * URL of the taxpayer image, set in loadIfVisible from the loaded invoice or in setPicture
     * from an event, and copied into the bean on submit; stays null when neither supplies one.
     */
    private String pictureUrl;
    /**
     * Read from the "title_type" argument and sent unchanged; after a successful save it is parsed
     * with Integer.parseInt, so it must hold a decimal integer string by then.
     */
    private String titleType;
    private String subOrderId;
    /**
     * Bean from the arguments. buildInvoiceInfo and the success callback both write into this same
     * object, and this object is the one posted on EventBus.
     */
    private InvoiceInformationBean invoiceInfo;
    /**
     * Region picker created in lazyLoad; buildInvoiceInfo reads its selected names and ids and
     * lets non-empty ones override the bean's values.
     */
    private AddressSelect addressSelect;
    private String amount;
    private TextView amountText;
    private View addressLayout;
    private View addressEmptyView;//如果没有地址
    private View addressSelectedView;//如果存在默认地址
    private TextView cityText;
    private TextView detailAddressText;
    private TextView nameText;
    private TextView phoneText;

    /**
     * Request code used to open the receive-address screen; onActivityResult acts only on results
     * that carry it.
     */
    public static final int REQUEST_ADDRESS = 1001;
    /**
     * Id of the chosen receiving address; submitInvoice refuses to send while it is null. Set from
     * the bean's address in loadIfVisible or from the AddressBean returned in onActivityResult.
     */
    private Integer addressId;
    /**
     * Province, city and street of an address returned from the address screen; while they are
     * null, the success callback keeps the bean's existing values.
     */
    private String province;
    private String city;
    private String street;


    @Override
    protected int getLayoutId() {
        return R.layout.mall_special_invoice;
    }

    @Override
    protected void initView(View mRootView) {
        // Views are looked up before the arguments are read and before lazyLoad writes into them.
        initViews(mRootView);
        // Paired with the unregister in onDestroy; while registered, setPicture receives
        // PictureUrlEvent posts.
        EventBus.getDefault().register(this);

        // loadIfVisible and submitInvoice both call methods on invoiceInfo, so the fragment
        // expects to be created with a "show_invoice" argument.
        if (getArguments() != null) {
            invoiceInfo = (InvoiceInformationBean) getArguments().getSerializable("show_invoice");
            titleType = getArguments().getString("title_type");
            subOrderId = getArguments().getString("subOrderId");
            amount = getArguments().getString("amount");
        }

    }

    @Override
    protected void lazyLoad() {
        // Created here rather than in initView, so buildInvoiceInfo, which is reached only from
        // the confirm click, depends on lazyLoad having run.
        addressSelect = new AddressSelect(activity);
        addressSelect.setAddressListener(this);

        loadIfVisible();
    }

    /**
     * The amount is always shown, with "0" when no amount argument was given. Everything else,
     * including the address block, is skipped when either the address part or the invoice part of
     * the bean is null, which leaves both address views as the layout defines them.
     */
    @SuppressLint("SetTextI18n")
    private void loadIfVisible() {
        //只有发票有了,才会展示数据
        amountText.setText(amount == null ? "0" : amount);
        if (invoiceInfo.getMemLinkMainDtoVo() == null || invoiceInfo.getRpcInvoiceInfoDTO() == null) {
            return;
        }
        InvoiceInformationBean.MemLinkMainDtoVoBean ma = invoiceInfo.getMemLinkMainDtoVo();
        InvoiceInformationBean.RpcInvoiceInfoDTOBean ri = invoiceInfo.getRpcInvoiceInfoDTO();

        // Each field is overwritten only when the bean has a non-empty value, so blank values
        // leave the layout's own text in place.
        if (!TextUtils.isEmpty(ri.getTitle())) {
            titleText.setText(ri.getTitle());
        }

        if (!TextUtils.isEmpty(ri.getTaxpayerNo())) {
            taxpayerNoText.setText(ri.getTaxpayerNo());
        }

        if (!TextUtils.isEmpty(ri.getRegisterAddr())) {
            addressInput.setText(ri.getRegisterAddr());
        }

        if (!TextUtils.isEmpty(ri.getLinkTel())) {
            phoneInput.setText(ri.getLinkTel());
        }

        if (!TextUtils.isEmpty(ri.getBankNo())) {
            bankNumberInput.setText(ri.getBankNo());
        }

        if (!TextUtils.isEmpty(ri.getBank())) {
            bankInput.setText(ri.getBank());
        }

        // Storing the URL here means a submit without picking a new picture still sends the
        // existing image.
        if (!TextUtils.isEmpty(ri.getTaxpayerUrl())) {
            pictureUrl = ri.getTaxpayerUrl();
            ImageLoader.loadImage4(activity, ri.getTaxpayerUrl(), pictureView);
        }
        // Whether the saved address has an id decides which address view is shown and which one
        // gets the click listener; onClick sends both to the same address screen.
        if(null!=invoiceInfo.getMemLinkMainDtoVo().getId()){
            addressEmptyView.setVisibility(View.GONE);
            addressSelectedView.setVisibility(View.VISIBLE);
            addressSelectedView.setOnClickListener(this);
            // Parts are joined without separators and a null part becomes empty; for example,
            // province "A", city null and street "C" display as "AC".
            cityText.setText((invoiceInfo.getMemLinkMainDtoVo().getProvince() == null ? "" : invoiceInfo.getMemLinkMainDtoVo().getProvince())
                    + (invoiceInfo.getMemLinkMainDtoVo().getCity() == null ? "" : invoiceInfo.getMemLinkMainDtoVo().getCity())
                    + (invoiceInfo.getMemLinkMainDtoVo().getStreet() == null ? "" : invoiceInfo.getMemLinkMainDtoVo().getStreet()));
            detailAddressText.setText(invoiceInfo.getMemLinkMainDtoVo().getDetailedAddress() == null ? "" : invoiceInfo.getMemLinkMainDtoVo().getDetailedAddress());
            nameText.setText(invoiceInfo.getMemLinkMainDtoVo().getName() == null ? "" : invoiceInfo.getMemLinkMainDtoVo().getName());
            phoneText.setText(invoiceInfo.getMemLinkMainDtoVo().getPhone() == null ? "" : invoiceInfo.getMemLinkMainDtoVo().getPhone());
            // addressId is set only on this branch, so when there is no saved address, submit
            // stays blocked until an address comes back from the address screen.
            addressId = ma.getId();
        }else{
            addressEmptyView.setVisibility(View.VISIBLE);
            addressSelectedView.setVisibility(View.GONE);
            addressEmptyView.setOnClickListener(this);

        }


    }

    /**
     * Looks up every view by id and wires the three click targets that are always present; the two
     * address views get their listener later in loadIfVisible, depending on which one is shown.
     */
    private void initViews(View mRootView) {
        addedTaxTitleText = (TextView) mRootView.findViewById(R.id.addedTax_invoice_title);
        titleText = (TextView) mRootView.findViewById(R.id.invoice_title);
        taxpayerNoText = (TextView) mRootView.findViewById(R.id.et_invoice_num);
        addressInput = (ContainNoEmojiEditText) mRootView.findViewById(R.id.invoice_address);
        phoneInput = (ContainNoEmojiEditText) mRootView.findViewById(R.id.invoice_phone);
        bankInput = (ContainNoEmojiEditText) mRootView.findViewById(R.id.invoice_bank);
        bankNumberInput = (ContainNoEmojiEditText) mRootView.findViewById(R.id.invoice_bank_number);
        pictureView = (ImageView) mRootView.findViewById(R.id.iv_choose_pic);
        acceptPersonInput = (ContainNoEmojiEditText) mRootView.findViewById(R.id.accept_persion);
        acceptPhoneInput = (ContainNoEmojiEditText) mRootView.findViewById(R.id.accept_phone);
        addressDetailsInput = (ContainNoEmojiEditText) mRootView.findViewById(R.id.select_address_details);
        selectAddressText = (TextView) mRootView.findViewById(R.id.select_address);
        confirmButton = (TextView) mRootView.findViewById(R.id.tv_confirm_invoice);
        amountText = (TextView) mRootView.findViewById(R.id.text_invoice_amount);
        addressLayout = mRootView.findViewById(R.id.ll_invoice_address);
        addressEmptyView = mRootView.findViewById(R.id.rl_invoice_addressEmpty);
        addressSelectedView = mRootView.findViewById(R.id.rl_invoice_selectAddress);
       // Makes the address block visible whatever the layout's default is.
       addressLayout.setVisibility(View.VISIBLE);
        cityText = (TextView) mRootView.findViewById(R.id.text_invoice_city);
        detailAddressText = (TextView) mRootView.findViewById(R.id.text_invoice_detailAddress);
        nameText = (TextView) mRootView.findViewById(R.id.text_invoice_name);
        phoneText = (TextView) mRootView.findViewById(R.id.text_invoice_phone);


        pictureView.setOnClickListener(this);
        selectAddressText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the image picker for a single image with the camera enabled, under request code 1,
        // which onActivityResult does not act on.
        if (id == R.id.iv_choose_pic) {
            ImageSelector.open(this, ImageSelector.createBuilder().useCamera(true).setMaxCount(1).setRequestCode(1));
        } else if (id == R.id.select_address) {
            addressSelect.show();
        } else if (id == R.id.tv_confirm_invoice) {
            submitInvoice();
        } else if (id == R.id.rl_invoice_addressEmpty) {
            // Both address views open the same screen with the "invoice_special" tag and
            // REQUEST_ADDRESS, so the choice comes back through onActivityResult.
            MineModuleManager.openReceiveAddressFrom(getActivity(), "invoice_special", REQUEST_ADDRESS);
        } else if (id == R.id.rl_invoice_selectAddress) {
            MineModuleManager.openReceiveAddressFrom(getActivity(), "invoice_special", REQUEST_ADDRESS);
        }
    }

    /**
     * Checks run in this order: both bean parts non-null, the four registration fields non-empty
     * after trimming, a phone format check, then a non-null address id. The first failure shows a
     * toast and nothing is sent. buildInvoiceInfo runs before the field checks, so the bean
     * already holds the edited text even when validation then fails.
     */
    private void submitInvoice() {
        if (invoiceInfo.getMemLinkMainDtoVo() == null || invoiceInfo.getRpcInvoiceInfoDTO() == null) {
            SimpleToast.showToast("请填写完整信息");
            return;
        }
        InvoiceInformationBean bean = buildInvoiceInfo();
        InvoiceInformationBean.MemLinkMainDtoVoBean memAddress = bean.getMemLinkMainDtoVo();
        InvoiceInformationBean.RpcInvoiceInfoDTOBean rpcInvoice = bean.getRpcInvoiceInfoDTO();
        if (TextUtils.isEmpty(addressInput.getText().toString().trim()) || TextUtils.isEmpty(phoneInput.getText().toString().trim()) || TextUtils.isEmpty(bankInput.getText().toString().trim()) || TextUtils.isEmpty(bankNumberInput.getText().toString().trim())) {
            SimpleToast.showToast("请填写完整信息");
        } else {
            if (!SimpleTextCheck.isPhoneNumber(phoneInput.getText().toString().trim())) {
                SimpleToast.showToast("请填写正确的开票电话");
                return;
            } if(addressId==null){
                SimpleToast.showToast("请选择正确的收货地址");
                return;
            }
            // The request mixes bean values (title, taxpayer number, invoice info id) with freshly
            // trimmed input text; type is always 2 and remark is always empty.
            ParamsBuilder builder = new ParamsBuilder();
            builder.add("title", rpcInvoice.getTitle());
            builder.add("titleType", titleType);
            builder.add("type", 2);
            builder.add("taxpayerNo", rpcInvoice.getTaxpayerNo());
            builder.add("registerAddr", addressInput.getText().toString().trim());
            builder.add("linkTel", phoneInput.getText().toString().trim());
            builder.add("bank", bankInput.getText().toString().trim());
            builder.add("bankNo", bankNumberInput.getText().toString().trim());
            builder.add("invoiceInfoId", rpcInvoice.getInvoiceInfoId());
            builder.add("subOrderId", subOrderId);
            builder.add("remark", "");
           // addressId cannot be null here after the check above, so the id is sent as its decimal
           // string.
           builder.add("id",addressId==null?"":""+addressId);
            //发送请求
            ServiceManager.getMallModule().saveInvoice(builder.toSignedMap())
                    .compose(bindToLifecycle())
                    .compose(ResultTransformer.<Object>unwrapResult())
                    .compose(new DialogTransformer(getActivity()).<Object> withLoadingDialog())
                    .subscribe(new EmptyDataObserver<Object>() {
                        // Called when the save returns no data body. The bean is updated to match
                        // what the user saw and defaultShow is set to "3". The bean is then posted
                        // on EventBus before the provider refresh and the activity finish, so
                        // subscribers receive the updated object.
                        @Override
                        public void onEmpty() {
                            //保存成功对页面进行改变
                            invoiceInfo.setDefaultShow("3");
                            // Integer.parseInt throws for a null or non-integer titleType, in
                            // which case the remaining updates, the post and the finish do not
                            // run.
                            invoiceInfo.getRpcInvoiceInfoDTO().setTitleType(Integer.parseInt(titleType));
                            invoiceInfo.getRpcInvoiceInfoDTO().setType(2);
                            invoiceInfo.getRpcInvoiceInfoDTO().setRegisterAddr(addressInput.getText().toString().trim());
                            invoiceInfo.getRpcInvoiceInfoDTO().setLinkTel(phoneInput.getText().toString().trim());
                            invoiceInfo.getRpcInvoiceInfoDTO().setBank(bankInput.getText().toString().trim());
                            invoiceInfo.getRpcInvoiceInfoDTO().setBankNo(bankNumberInput.getText().toString().trim());
                            invoiceInfo.getRpcInvoiceInfoDTO().setTaxpayerUrl(pictureUrl);
                            // Name and phone come from the displayed address labels, not from the
                            // receiver inputs, so these lines overwrite what buildInvoiceInfo
                            // copied from those inputs.
                            invoiceInfo.getMemLinkMainDtoVo().setName(nameText.getText().toString().trim());
                            invoiceInfo.getMemLinkMainDtoVo().setPhone(phoneText.getText().toString().trim());
                            // Province, city and street from an address returned by the address
                            // screen win; otherwise the bean keeps its current values.
                            invoiceInfo.getMemLinkMainDtoVo().setProvince(province==null? invoiceInfo.getMemLinkMainDtoVo().getProvince():province);
                            invoiceInfo.getMemLinkMainDtoVo().setCity(city==null? invoiceInfo.getMemLinkMainDtoVo().getCity(): city);
                            invoiceInfo.getMemLinkMainDtoVo().setStreet(street==null? invoiceInfo.getMemLinkMainDtoVo().getStreet(): street);
                            invoiceInfo.getMemLinkMainDtoVo().setDetailedAddress(detailAddressText.getText().toString());
                            EventBus.getDefault().post(invoiceInfo);
                            MineProviderManager.getProvider().refreshData();
                            activity.finish();
                        }
                    });


        }
    }

    /**
     * Writes the trimmed input text and the picture URL into the existing invoiceInfo parts in
     * place and returns that same object. Callers check that both parts are non-null first. Region
     * names and ids take a non-empty selection from addressSelect and otherwise keep the bean's
     * current values; for example, with only a province picked, the province name is replaced
     * while city and street stay unchanged.
     */
    private InvoiceInformationBean buildInvoiceInfo() {
        String title = titleText.getText().toString().trim();
        String registAddr = addressInput.getText().toString().trim();
        String linkTel = phoneInput.getText().toString().trim();
        String bank = bankInput.getText().toString().trim();
        String bankNo = bankNumberInput.getText().toString().trim();
        String acceptPerson = acceptPersonInput.getText().toString().trim();
        String acceptPhone = acceptPhoneInput.getText().toString().trim();
        String addressDetail = addressDetailsInput.getText().toString().trim();

        InvoiceInformationBean.MemLinkMainDtoVoBean mem = invoiceInfo.getMemLinkMainDtoVo();

        InvoiceInformationBean.RpcInvoiceInfoDTOBean rpc = this.invoiceInfo.getRpcInvoiceInfoDTO();

        rpc.setTitle(title);

        rpc.setRegisterAddr(registAddr);

        rpc.setLinkTel(linkTel);

        rpc.setBank(bank);

        rpc.setBankNo(bankNo);

        rpc.setTaxpayerUrl(pictureUrl);
        rpc.setTaxpayerNo(rpc.getTaxpayerNo());

        mem.setName(acceptPerson);
        mem.setPhone(acceptPhone);
        mem.setDetailedAddress(addressDetail);

        Integer id = mem.getId();
        if (id != null) {
            mem.setId(id);
        }
        if (!TextUtils.isEmpty(rpc.getInvoiceInfoId())) {
            rpc.setInvoiceInfoId(rpc.getInvoiceInfoId());
        }



        // An empty picker value sets the field to its current value, so the field is left as it
        // was.
        if (TextUtils.isEmpty(addressSelect.getProvinceName())) {
            mem.setProvince(mem.getProvince());
        } else {
            mem.setProvince(addressSelect.getProvinceName());
        }
        if (TextUtils.isEmpty(addressSelect.getCityName())) {
            mem.setCity(mem.getCity());
        } else {
            mem.setCity(addressSelect.getCityName());
        }
        if (TextUtils.isEmpty(addressSelect.getDistrictName())) {
            mem.setStreet(mem.getStreet());
        } else {
            mem.setStreet(addressSelect.getDistrictName());
        }
        mem.setDetailedAddress(addressDetail);

        if (TextUtils.isEmpty(addressSelect.getCityId())) {
            mem.setStreetid(mem.getStreetid());
        } else {
            mem.setStreetid(addressSelect.getCityId());
        }
        if (TextUtils.isEmpty(addressSelect.getProvinceId())) {
            mem.setProvinceid(mem.getProvinceid());
        } else {
            mem.setProvinceid(addressSelect.getProvinceId());
        }
        if (TextUtils.isEmpty(addressSelect.getDistrictId())) {
            mem.setStreetid(mem.getStreetid());
        } else {
            mem.setStreetid(addressSelect.getDistrictId());
        }


        // mem and rpc are the bean's own parts, so these calls put back the same objects.
        this.invoiceInfo.setMemLinkMainDtoVo(mem);
        this.invoiceInfo.setRpcInvoiceInfoDTO(rpc);
        return this.invoiceInfo;
    }

    /**
     * Removes the EventBus registration made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches pictureView. pictureUrl is replaced even by an
     * empty or null URL, which changes what submit sends, while the displayed image changes only
     * for a non-empty URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPicture(PictureUrlEvent event) {
        String picurl = event.getPictureUrl();
        pictureUrl = picurl;
        if (!TextUtils.isEmpty(picurl)) {
            ImageLoader.loadImage4(activity, picurl, pictureView);
        }
    }

    /**
     * Only updates the label; the picked region names and ids stay inside addressSelect until
     * buildInvoiceInfo reads them.
     */
    @Override
    public void onAddressSelected(String address) {
        selectAddressText.setText(address);
    }

    /**
     * Acts only on REQUEST_ADDRESS results whose intent carries an AddressBean under "data". A
     * returned address switches to the filled address view, keeps province, city and street for
     * the success callback, and sets addressId, which unblocks submit.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppContext.logger().e("没回来吗");
        if (requestCode == REQUEST_ADDRESS) {
            if (data != null) {
                AddressBean addressBean = (AddressBean) data.getSerializableExtra("data");
                AppContext.logger().e("没回来吗"+new Gson().toJson(addressBean));
                if (addressBean != null) {
                    addressEmptyView.setVisibility(View.GONE);
                    addressSelectedView.setVisibility(View.VISIBLE);
                    province= addressBean.getProvince();
                    city=addressBean.getCity();
                    street=addressBean.getStreet();
                    // Same joining as in loadIfVisible: no separators, and null parts become
                    // empty.
                    cityText.setText((province == null ? "" : addressBean.getProvince())
                            + (city == null ? "" : addressBean.getCity())
                            + (street == null ? "" : addressBean.getStreet()));
                    detailAddressText.setText(addressBean.getDetailedAddress() == null ? "" : addressBean.getDetailedAddress());
                    nameText.setText(addressBean.getName() == null ? "" : addressBean.getName());
                    phoneText.setText(addressBean.getPhone() == null ? "" : addressBean.getPhone());
                    addressId=addressBean.getId();
                }
            }
        }
    }
}
