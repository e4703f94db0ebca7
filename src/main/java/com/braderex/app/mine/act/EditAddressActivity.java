/*
 * Lets the user add a new shipping address or edit an existing one; the mode comes from the
 * RECEIVE_ADDRESS int extra read in init. In add mode the region label is prefilled from the
 * shared MapLocationBean location. In edit mode every field comes from a serialized
 * AddressBean.DataBean extra. The province, city and area names and ids are shared fields written
 * by initEditView or by the picker callback in selectArea, and getPostHashMap sends whatever they
 * hold at submit time. commit checks the inputs in order, stops at the first one that fails, then
 * posts to one endpoint for both modes and finishes the screen on success.
 */
package com.braderex.app.mine.act;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.map.bean.MapLocationBean;
import com.braderex.app.mine.bean.AddressBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.view.AddressPickerView;
import com.braderex.kdlibrary.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   收货人编辑 适配于新增收货人和编辑
 */

public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitleInfo;

    @BindView(R.id.et_edit_receive_username)
    EditText etUserName;
    @BindView(R.id.et_edit_receive_usermoblie)
    EditText etUserMoblie;
    @BindView(R.id.et_edit_receive_useraddress)
    EditText etDetailsAddress;
    @BindView(R.id.tv_edit_receive_userarea)
    TextView tvUserArea;

    /**
     * Intent extra key for the mode int, expected to be ADD_ADDRESS or EDIT_ADDRESS.
     */
    public static final String RECEIVE_ADDRESS = "receive_address";
    /**
     * Intent extra key for the serialized AddressBean.DataBean, read only in edit mode.
     */
    public static final String ADDRESS_BEAN = "address_bean";
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so the one-second click window carries over between instances of this screen.
     */
    private static long lastClickTime = 0;
    /**
     * 1代表添加地址
     */
    public static final int ADD_ADDRESS = 1;
    /**
     * 2代表编辑地址
     */
    public static final int EDIT_ADDRESS = 2;

    /**
     * Any value other than 1 or 2 leaves the title and fields unset, and commit then sends
     * nothing.
     */
    private int type;
    /**
     * 是否是默认地址
     */
    private int defaultState = 0;

    private int defaultCount = 0;
    /**
     * A new picker is created on every selectArea call and replaces this reference.
     */
    private AddressPickerView mAddressPickerView;
    /**
     * Region state. In add mode only the names are filled from the location, so the ids stay null
     * until the picker is used. getPostHashMap sends these fields exactly as they are.
     */
    private String mProvinceId;
    private String mProvinceName;
    private String mCityId;
    private String mCityName;
    private String mAreaId;
    private String mAreaName;
    /**
     * Set only in edit mode; commit reads its id when type is EDIT_ADDRESS.
     */
    private AddressBean.DataBean mAddressBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_receive_address;
    }

    @Override
    protected void init() {
        hideTitleBar();
        // The launching intent must carry extras, because getExtras returns null when there are
        // none.
        type = getIntent().getExtras().getInt(RECEIVE_ADDRESS);
        if (type == ADD_ADDRESS) {
            tvTitleInfo.setText(R.string.add_receive_address);

            MapLocationBean mapLocationBean = MapLocationBean.getInstance();
            mProvinceName = mapLocationBean.getProvince();
            mCityName = mapLocationBean.getCity();
            mAreaName = mapLocationBean.getDistrict();
            // Names are joined with no separator: "A", "B", "C" gives "ABC". The joined text is
            // shown only when none of the three is null.
            String area = mProvinceName + mCityName + mAreaName;
            if (mProvinceName != null && mCityName != null && mAreaName != null){
                tvUserArea.setText(area);
            }else {
                // commit compares the label to this same placeholder string to decide that no
                // region is chosen.
                tvUserArea.setText(getThis().getResources().getString(R.string.please_select));
            }
            // The lighter gray_74 is used even when the location filled the label; a picker choice
            // or edit data switches it to gray_33.
            tvUserArea.setTextColor(ContextCompat.getColor(getThis(),R.color.gray_74));
        } else if (type == EDIT_ADDRESS) {
            tvTitleInfo.setText(R.string.edit_receive_address_new);
            // initEditView reads this bean without a null check, so edit mode needs the extra.
            mAddressBean = (AddressBean.DataBean) getIntent().getSerializableExtra(ADDRESS_BEAN);
            initEditView(mAddressBean);
        }
    }

    /**
     * 填充编辑数据
     *
     * @param addressBean
     */
    private void initEditView(AddressBean.DataBean addressBean) {
        etUserName.setText(addressBean.getName());
        StringUtils.setCursorEnd(etUserName);//settext操作之后必须放在这个方法后面否则光标在首位不符合常理
        etUserMoblie.setText(addressBean.getPhone());
        mProvinceName = addressBean.getProvince();
        mCityName = addressBean.getCity();
        // The area level is stored in the bean's street fields, and getPostHashMap writes it back
        // under the same street keys.
        mAreaName = addressBean.getStreet();
        mAreaId = addressBean.getStreetid();
        mCityId = addressBean.getCityid();
        mProvinceId = addressBean.getProvinceid();

        // Null names become "" so the label never shows the text "null"; ids are left as they are.
        if (mProvinceName == null) {
            mProvinceName = "";
        }
        if (mCityName == null) {
            mCityName = "";
        }
        if (mAreaName == null) {
            mAreaName = "";
        }
        tvUserArea.setText(mProvinceName + mCityName + mAreaName);
        tvUserArea.setTextColor(ContextCompat.getColor(getThis(),R.color.gray_33));
        etDetailsAddress.setText(addressBean.getDetailedAddress());
    }


    @OnClick({2131690350, 2131689751, 2131690815, 2131690817, 2131690819, 2131690821})
    public void onClick(View view) {
        // Only these three view ids have an action; a click from any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit_receive_userarea:
                // isFastClick returns true when the tap is NOT fast, so the picker opens only
                // after a gap of at least 1000 ms.
                if (isFastClick()) {
                    selectArea();
                }
                break;
            case R.id.tv_confirm:
                commit();
                break;
        }
    }

    /**
     * 地址选择器
     */
    private void selectArea() {
        mAddressPickerView = new AddressPickerView(getThis());
        mAddressPickerView.initPickView(getThis());
        mAddressPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                mProvinceName = mAddressPickerView.getOptionItem1().get(options1).getAreaName();
                mCityName = mAddressPickerView.getOptionItem2().get(options1).get(option2).getAreaName();
                mAreaName = mAddressPickerView.getOptionsItems3().get(options1).get(option2).get(options3).getAreaName();
                mProvinceId = mAddressPickerView.getOptionItem1().get(options1).getAreaId();
                mCityId = mAddressPickerView.getOptionItem2().get(options1).get(option2).getAreaId();
                mAreaId = mAddressPickerView.getOptionsItems3().get(options1).get(option2).get(options3).getAreaId();

                // Only the city and area names are defaulted here; the province name is used as
                // returned.
                if (mCityName == null) {
                    mCityName = "";
                }
                if (mAreaName == null) {
                    mAreaName = "";
                }
                tvUserArea.setText(mProvinceName + mCityName + mAreaName);
                tvUserArea.setTextColor(ContextCompat.getColor(getThis(),R.color.gray_33));
            }
        });
        mAddressPickerView.show();
    }

    /**
     * 提交地址信息
     */
    private void commit() {
        //姓名不支持特殊字符和空格
        if (getName().isEmpty()) {
            // Checks run in order: name empty, name characters, phone, region, detail empty,
            // detail characters. Only the last branch sends.
            T.showShort(getThis(), getThis().getResources().getString(R.string.t_name_not_null));
            return;
        } else if (!StringUtils.checkAccountMark(getName())) {
            T.showShort(getThis(), "姓名不能输入特殊字符");
            return;
        }
        // This method shows no message when the phone check fails.
        if (!ABRegUtil.checkPhone(getThis(), getMobile())) {
            return;
        } else if (getArea().isEmpty()||getArea().equals(getThis().getResources().getString(R.string.please_select))) {
            T.showShort(getThis(), getThis().getResources().getString(R.string.t_area_not_null));
        } else if (StringUtils.isEmptyContent(getDetailsAddress())) {
            T.showShort(getThis(), getThis().getResources().getString(R.string.t_detail_address_not_null));
        }else if (!StringUtils.checkAccountMark(getDetailsAddress())) {
            T.showShort(getThis(), "详细地址不能输入特殊字符");
        }
        else if (type == ADD_ADDRESS) {
            // Passing -1 makes getPostHashMap leave out the id key.
            sendAddData(getPostHashMap(-1));
        } else if (type == EDIT_ADDRESS) {
            sendAddData(getPostHashMap(mAddressBean.getId()));
        }
    }

    /**
     * 返回提交的参数信息
     *
     * @return 编辑界面提交的数据
     */
    private Map<String, Object> getPostHashMap(int id) {
        Map<String, Object> map = new HashMap<>();
        // -1 means add mode: the request carries no "id" key at all.
        if (id != -1) {
            map.put("id", id);
        }
        //区市id和名称
        map.put("cityid", mCityId);
        map.put("detailedAddress", getDetailsAddress());//详细地址
        map.put("name", getName());//收货人名字
        map.put("phone", getMobile());//电话
        map.put("provinceid", mProvinceId);
        // The area is sent under the street keys, to match the fields read in initEditView.
        map.put("street", mAreaName);
        map.put("city", mCityName);
        map.put("province", mProvinceName);
        map.put("streetid", mAreaId);
        return map;
    }

    /**
     * 发送地址信息数据
     *
     * @param hashmap
     */
    private void sendAddData(Map<String, Object> hashmap) {
        // Add and edit use the same endpoint; they differ only in whether an "id" is present. The
        // screen closes only in onSuccess.
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/addShippingAddress", hashmap)
                .build()
                .execute(new BeanCallback<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        EditAddressActivity.this.finish();
                    }
                });

    }


    /**
     * These getters read the live text on each call without trimming, so a name of " " is not
     * empty.
     */
    private String getName() {
        return etUserName.getText().toString();
    }

    private String getMobile() {
        return etUserMoblie.getText().toString();
    }

    private String getArea() {
        return tvUserArea.getText().toString();
    }

    private String getDetailsAddress() {
        return etDetailsAddress.getText().toString();
    }

    private boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Example: taps at 5000 and 5600 ms give a 600 ms gap, which is under 1000, so the second
        // tap returns false.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated on every call, including rejected ones; a third tap at 6400 ms also fails,
        // because the gap from 5600 is only 800 ms.
        lastClickTime = curClickTime;
        return flag;
    }
}
