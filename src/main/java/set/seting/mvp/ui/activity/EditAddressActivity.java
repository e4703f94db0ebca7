/*
 * A form for adding or editing a receiving address. initData reads the mode from the intent and,
 * in edit mode, fills the fields from the AddressBean it was passed. The area text comes either
 * from that bean or from the AddressPicker through onOptionsSelect. Both paths also set the
 * province, city and street names and ids held in fields. Confirm runs submit, which checks each
 * input in order and stops with a toast at the first failure, then builds signed parameters for
 * the presenter. When the presenter reports success through onAddressSaved, an AddAddressEvent is
 * posted and the screen closes.
 */
package set.seting.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.AddressBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.pickerview.listener.OnOptionsSelectListener;

import com.braderex.app.content.utils.ABRegUtil;
import member.utils.CommonUtil;
import member.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import set.event.AddAddressEvent;
import set.seting.di.component.DaggerEditAddressComponent;
import set.seting.di.module.EditAddressModule;
import set.seting.mvp.contract.EditAddressContract;
import set.seting.mvp.presenter.EditAddressPresenter;
import com.app.lib_selector.view.AddressPicker;

@Route(path = "/mine/EditAddressActivity")
public class EditAddressActivity extends BaseMvpActivity<EditAddressPresenter> implements OnOptionsSelectListener, EditAddressContract.View {

    /**
     * Intent extra key for the int mode, MODE_ADD or MODE_EDIT.
     */
    public static final String EXTRA_RECEIVE_ADDRESS = "receive_address";
    public static final String EXTRA_ADDRESS_BEAN = "address_bean";
    //新增
    public static final int MODE_ADD = 1;
    //编辑
    public static final int MODE_EDIT = 2;

    /**
     * Any other value leaves the form blank with the default title, and submit then checks the
     * inputs but saves nothing.
     */
    private int mode;

    @BindView(R.id.tv_title)
    TextView tvTitleInfo;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.v_title_line)
    View vTitleLine;

    @BindView(R.id.edit_receive_username)
    TextView editReceiveUsername;

    @BindView(R.id.et_edit_receive_username)
    EditText etUserName;

    /** 手机号 */
    @BindView(R.id.et_edit_receive_usermoblie)
    EditText etUserMoblie;

    /** 省市区 */
    @BindView(R.id.tv_edit_receive_userarea)
    TextView tvUserArea;

    @BindView(R.id.et_edit_receive_useraddress)
    EditText etDetailsAddress;

    /**
     * The names and ids of the chosen area, which saveAddress sends as they are. In add mode they
     * stay null until the picker reports a choice.
     */
    private String province, city, street;
    private String provinceId, cityId, streetId;
    private AddressBean addressBean;

    private AddressPicker addressPicker;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view. Injection sets mPresenter, which
        // saveAddress relies on.
        DaggerEditAddressComponent
                .builder()
                .appComponent(appComponent)
                .editAddressModule(new EditAddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_module_mine_edit_receive_address;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvUserArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard first so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
                if(CommonUtil.isClickAllowed()) {
                    addressPicker.show();
                }
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The activity is passed as the selection listener, so picker choices arrive in
        // onOptionsSelect.
        addressPicker = new AddressPicker(this,this);
        // Requires the intent to carry extras. If the mode key is missing it reads as 0, which
        // matches neither mode.
        mode = getIntent().getExtras().getInt(EXTRA_RECEIVE_ADDRESS);
        if (mode == MODE_ADD) {
            // In add mode the area shows the please-select text, which submit treats as no area
            // chosen.
            tvUserArea.setText(getResources().getString(R.string.please_select));
        } else if (mode == MODE_EDIT) {
            tvTitleInfo.setText(R.string.edit_receive_address_new);
            // Edit mode expects the serialized bean. Its id is sent later when the address is
            // saved.
            addressBean = (AddressBean) getIntent().getSerializableExtra(EXTRA_ADDRESS_BEAN);
            fillAddressFields(addressBean);
        }
    }

    /**
     * 编辑地址时、用传入的地址填写
     */
    private void fillAddressFields(AddressBean addressBean) {
        etUserName.setText(addressBean.getName());
        StringUtils.moveCursorToEnd(etUserName);
        etUserMoblie.setText(addressBean.getPhone());

        //自动填写地址
        province = addressBean.getProvince();
        city = addressBean.getCity();
        street = addressBean.getStreet();
        streetId = addressBean.getStreetid();
        cityId = addressBean.getCityid();
        provinceId = addressBean.getProvinceid();

        // Null names become empty strings so the joined text never shows "null". For example,
        // province "A" with a null city and street displays "A". The ids are kept exactly as
        // received.
        if(province == null) {
            province = "";
        }
        if(city == null) {
            city = "";
        }
        if(street == null) {
            street = "";
        }

        tvUserArea.setText(province + city + street);
        tvUserArea.setTextColor(ContextCompat.getColor(this, R.color.gray_33));

        etDetailsAddress.setText(addressBean.getDetailedAddress());
    }

    private void submit() {
        // validate
        if (getUserName().isEmpty()) {
            SimpleToast.showToast(R.string.t_name_not_null);
            return;
        }

        //校验姓名
        if(!StringUtils.isAlphanumeric(getUserName())) {
            SimpleToast.showToast("姓名不能输入特殊字符");
            return;
        }

        // validate phone number
        if (!ABRegUtil.checkPhoneNumber(this, getMobile())) {
            return;
        }

        // An empty area and the unchanged please-select text both count as missing. The
        // non-short-circuit | evaluates both sides but gives the same result as ||.
        if (getArea().isEmpty() | getArea().equals(getResources().getString(R.string.please_select))) {
            SimpleToast.showToast(R.string.t_area_not_null);
            return;
        }

        if (StringUtils.isBlankIgnoringSpaces(getDetailAddress())) {
            SimpleToast.showToast(R.string.t_detail_address_not_null);
            return;
        }

        //校验地址
        if(!StringUtils.isAlphanumeric(getDetailAddress())) {
            SimpleToast.showToast("详细地址不能输入特殊字符");
            return;
        }

        if (mode == MODE_ADD) {
            // -1 marks a new address, so saveAddress sends no id.
            saveAddress(-1);
        } else if (mode == MODE_EDIT) {
            saveAddress(addressBean.getId());
        }
    }


    private String getUserName() {
        return etUserName.getText().toString();
    }


    private String getMobile() {
        return etUserMoblie.getText().toString();
    }

    /**
     * 获取省市区
     */
    private String getArea() {
        return tvUserArea.getText().toString();
    }

    private String getDetailAddress() {
        return etDetailsAddress.getText().toString();
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes the provinces, options2 that province's cities and options3 that city's
        // districts. For example, (2, 0, 1) takes the province at index 2, its first city and that
        // city's second district.
        province = addressPicker.getProvinces().get(options1).getAreaName();
        city = addressPicker.getCities().get(options1).get(options2).getAreaName();
        provinceId = addressPicker.getProvinces().get(options1).getAreaId();
        cityId = addressPicker.getCities().get(options1).get(options2).getAreaId();

        // A city with no districts gets an empty street and streetId instead of an index into an
        // empty list.
        if (addressPicker.getDistricts().get(options1).get(options2).size()>0) {
            street = addressPicker.getDistricts().get(options1).get(options2).get(options3).getAreaName();
            streetId = addressPicker.getDistricts().get(options1).get(options2).get(options3).getAreaId();
        } else {
            street = "";
            streetId = "";//无街道时置为空字符串
        }

        // Null names become empty strings so the area text never reads "null".
        if(city == null) {
            city = "";
        }
        if(street == null) {
            street = "";
        }

        tvUserArea.setText(province+city+street);
        tvUserArea.setTextColor(ContextCompat.getColor(this, R.color.gray_33));
    }

    @Override
    public void onAddressSaved() {
        // Subscribers to AddAddressEvent are notified before the screen closes.
        EventBus.getDefault().post(new AddAddressEvent());
        finish();
    }

    /**
     * 保存地址
     */
    private void saveAddress(int id) {
        // The id is added only when an existing address is being saved.
        ParamsBuilder builder = new ParamsBuilder();
        if(id != -1) {
            builder.add("id",id);
        }
        builder.add("cityid",cityId)
                .add("detailedAddress",getDetailAddress())
                .add("name", getUserName())
                .add("phone", getMobile())
                .add("provinceid",provinceId)
                .add("street",street)
                .add("city",city)
                .add("province", province)
                .add("streetid", streetId)
                .toSignedMap();

        // The mode is passed to the presenter along with the signed map.
        mPresenter.submitAddress(this,mode, builder.toSignedMap());
    }
}
