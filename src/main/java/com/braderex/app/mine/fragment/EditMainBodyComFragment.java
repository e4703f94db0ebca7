/*
 * A form for adding or editing a company subject record. init reads the mode from the arguments (1
 * add, 2 edit), prefills the fields and photo slots when editing, and fills a grid of
 * document-photo slots, five in add mode. Tapping a slot either opens the existing picture or,
 * after a permission check, picks one photo, which is compressed and written back into the tapped
 * slot. Saving validates the text fields through getMap, then the photos through isCheck, and
 * posts a multipart form to the add or edit endpoint. papersList, isLocalList and picHelper's map
 * are indexed by slot and kept in step.
 */
package com.braderex.app.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.PCBaseFragment;
import com.braderex.app.helper.PermissionHelper;
import com.braderex.app.mine.act.EditMainBodyActivity;
import com.braderex.app.mine.adapter.MbodyPhotoAdapter;
import com.braderex.app.mine.bean.MainBodyListBean;
import com.braderex.app.mine.helper.PicHelper;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.view.AddressPickerView;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description:企业
 */
public class EditMainBodyComFragment extends PCBaseFragment {

    private static final String TAG = "EditMainBodyComFragment";
    @BindView(R.id.tv_edit_mbody_per_areaselect) TextView tvAreaSelect; // 地区选择
    @BindView(R.id.edit_mbody_person_name) TextView tvCompanyName; // 公司名称
    @BindView(R.id.edit_mbody_person_identitynum) TextView tvLisenseNum; // 许可证号
    @BindView(R.id.edit_mbody_person_identityaddress) TextView tvRegisterAddress; // 注册地址
    @BindView(R.id.et_edit_mbody_person_name) EditText etCompanyName;
    @BindView(R.id.et_edit_mbody_person_identitynum) EditText etLisenseNum;
    @BindView(R.id.et_edit_mbody_person_identityaddress) EditText etRegisterAddress;
    @BindView(R.id.et_edit_mbody_person_contact) EditText etContacts; // 联系人
    @BindView(R.id.et_edit_mbody_person_mobile) EditText etContactsMobile; // 联系电话
    @BindView(R.id.tv_edit_mbody_per_save) TextView tvSaveAndUse; // 保存并使用
    @BindView(R.id.gv_edit_mbody_papers) NoScrollGridView gvPapers;
    @BindView(R.id.tv_edit_mbody_papers_hint) TextView tvPapersHint;
    /**
     * Argument key under which the caller passes the mode, read in init.
     */
    public static final String EMBODYPERFRAGMENT_KEY = "edit_mbody_per_key";
    private AddressPickerView addressPickerView;
    private PicHelper picHelper;
    private MbodyPhotoAdapter adapter;
    /**
     * One entry per photo slot: the placeholder "noImage", a local path from the compressor, or a
     * remote URL built in setView; the index decides the upload part name.
     */
    private List<String> papersList;
    private int falg;//1表示添加，2表示修改
    private MainBodyListBean.DataBean mainBodyBean;
    /**
     * Parallel to papersList: true where the slot holds a local file that the edit request must
     * upload, false for images already stored remotely.
     */
    private List<Boolean> isLocalList;
    /**
     * Slot last tapped; set before the permission request and read only when compression succeeds,
     * so a second tap before then redirects the result to the newer slot.
     */
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_main_body_per;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        tvPapersHint.setText(getActivity().getResources().getString(R.string.hint_mbody_papers_com));
        papersList = new ArrayList<>();
        picHelper = new PicHelper();
        isLocalList = new ArrayList<>();
        initPickView();
        falg = getArguments().getInt(EMBODYPERFRAGMENT_KEY);
        // Add mode: five placeholder slots, each flagged true; the add request skips placeholders
        // by value and does not read these flags.
        if (falg == 1) {
            for (int i = 0; i < 5; i++) {
                papersList.add("noImage");
                isLocalList.add(true);
            }
            adapter = new MbodyPhotoAdapter(getActivity(), papersList, 2,isLocalList);
        } else if (falg == 2) {
            mainBodyBean = (MainBodyListBean.DataBean) getArguments().getSerializable(EditMainBodyActivity.MAINBODYBEAN);
            if (!getString(R.string.person).equals(mainBodyBean.getSubjectType())) {
                setView();
            }
            for (int i = 0; i < 5; i++) {
                isLocalList.add(false);
            }
            adapter = new MbodyPhotoAdapter(getActivity(), papersList, 2,isLocalList);
        }
        gvPapers.setAdapter(adapter);
        // Runs after setView but only changes labels and hints, so loaded values are kept.
        initView();
        addListener();
    }

    private void initPickView() {
        // Exceptions while building the picker are printed and swallowed, so the fragment still
        // opens.
        try {
            addressPickerView = new AddressPickerView(getActivity());
            addressPickerView.initPickView(getActivity());
            addressPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3) {
                    // Joins the three selected level names with no separator; picking (0, 2, 1)
                    // reads item1[0], item2[0][2] and items3[0][2][1], and the text shown here is
                    // what getMap later sends as area.
                    String str = addressPickerView.getOptionItem1().get(options1).getAreaName() +
                            addressPickerView.getOptionItem2().get(options1).get(options2).getAreaName() +
                            addressPickerView.getOptionsItems3().get(options1).get(options2).get(options3).getAreaName();
                    L.i(TAG, "1 :" + str);
                    tvAreaSelect.setText(str);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Labels and hints are overwritten with company wording for name, business license number
        // and registered address.
        tvCompanyName.setText(R.string.order_detail_company_name);
        etCompanyName.setHint(R.string.please_write_company_name);
        tvLisenseNum.setText(R.string.business_license_num);
        etLisenseNum.setHint(R.string.please_write_business_license_num);
        tvRegisterAddress.setText(R.string.register_address2);
        etRegisterAddress.setHint(R.string.please_write_business_license_register_address);
    }

    private void setView() {
        tvAreaSelect.setText(mainBodyBean.getArea());
        etCompanyName.setText(mainBodyBean.getSubjectName());
        etLisenseNum.setText(mainBodyBean.getBusinessLicense());
        etRegisterAddress.setText(mainBodyBean.getRegisterAddress());
        etContacts.setText(mainBodyBean.getContactPerson());
        etContactsMobile.setText(mainBodyBean.getContactPhone());
        // Stored image names are comma separated; each gets the fixed image host prefix and goes
        // into papersList and picHelper's map at the same index, so "a.jpg,b.jpg" fills slots 0
        // and 1.
        String[] s = mainBodyBean.getImgurl().split(",");
        L.i(TAG, s.toString());
        for (int i = 0; i < s.length; i++) {
            papersList.add("http://img7.images.example/" + s[i]);
            picHelper.getPicMap().put(i, "http://img7.images.example/" + s[i]);
            L.i(TAG, papersList.get(i) + "////");
        }
    }

    private void addListener() {
        gvPapers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                // Hands the click arguments, with this listener's class and method signature, to
                // MobileDispatcher.monitorListener before the click is handled.
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/fragment/EditMainBodyComFragment$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // When showBigPic returns false for this position, the slot is remembered and the
                // permission check starts; request code 100 results arrive at onClickResult or
                // onCameraDenied.
                if (!picHelper.showBigPic(getPhotoPickerHelper(), position, true, true)) {
                    currentPosition = position;
                    checkPermission(R.id.gv_edit_mbody_papers);
                }
            }
        });
    }


    @OnClick({R.id.rl_edit_mbody_per_areaselect, R.id.et_edit_mbody_person_name,
            R.id.et_edit_mbody_person_identitynum, R.id.et_edit_mbody_person_identityaddress,
            R.id.edit_mbody_person_contact, R.id.edit_mbody_person_mobile,
            R.id.tv_edit_mbody_per_save})
    public void onClick(View view) {
        // Only the area row and the save button act; the text fields and contact rows are bound
        // here too but fall through with no effect.
        switch (view.getId()) {
            case R.id.rl_edit_mbody_per_areaselect:
                addressPickerView.showPickView();
                break;
            case R.id.tv_edit_mbody_per_save:
                commit();
                break;

        }
    }

    private void commit() {
        // Field checks run before the photo check, so text errors are reported first; a null map
        // stops the save.
        Map<String, Object> map = getMap();
        if (map != null) {
            if (!isCheck()) {
                return;
            }
            // With a mode other than 1 or 2 nothing is sent.
            if (falg == 1) {
                sendAddComData(map);
            } else if (falg == 2) {
                sendEditComData(map);
            }

        }
    }

    private void sendEditComData(Map<String, Object> map) {
        // Only slots flagged in isLocalList are attached, so images already stored are not sent
        // again; a replaced slot at index 2 goes up as part img3.
        PostFormBuilder builder = OkHttpUtil.postByTokenAndShowLoading(getContext(), "openapi/V1/memberapi/editSubject", map);
        for (int i = 0; i < papersList.size(); i++) {
            if (isLocalList.get(i))
            {
                L.i(TAG,"list:"+papersList.get(i)+"size:"+papersList.size());
                // File names are the current time in milliseconds plus ".jpg"; part names still
                // differ per slot.
                builder.addFile("img" + (i + 1), System.currentTimeMillis() + ".jpg", new File(papersList.get(i)));
            }
        }
        builder.build()
                .execute(new BeanCallback<BaseBean>(getActivity()) {

                    @Override
                    public void onSuccess(BaseBean response) {
                        // Editing closes the activity without setting a result code, unlike the
                        // add path.
                        T.showShort(getActivity(), R.string.edit_success);
                        getActivity().finish();
                    }
                });
    }

    private void sendAddComData(Map<String, Object> map) {
        PostFormBuilder builder = OkHttpUtil.postByTokenAndShowLoading(getContext(), "openapi/V1/memberapi/addSubject", map);
        // Placeholders are skipped by value; each real path in slot i becomes part "img" + (i +
        // 1), so slot 0 is img1.
        for (int i = 0; i < papersList.size(); i++) {
            if (!"noImage".equals(papersList.get(i))) {
                L.i(TAG,"list:"+papersList.get(i)+"size:"+papersList.size());
                builder.addFile("img" + (i + 1), System.currentTimeMillis() + ".jpg", new File(papersList.get(i)));
            }
        }
        builder.build()
                .execute(new BeanCallback<BaseBean>(getActivity()) {

                    @Override
                    public void onSuccess(BaseBean response) {
                        L.i(TAG, "isSuccess()");
                        T.showShort(getActivity(), R.string.submit_success);
                        // RESULT_OK is set before finishing so the caller sees that a subject was
                        // added.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();

                    }
                });
    }

    private Map<String, Object> getMap() {
        // Stays null unless every check passes, so null means the form was rejected.
        Map<String, Object> map = null;
        try {
            String area = tvAreaSelect.getText().toString();// 地区
            String subJectName = etCompanyName.getText().toString();
            String businessLicense = etLisenseNum.getText().toString();
            String registerAddress = etRegisterAddress.getText().toString();
            String contactPerson = etContacts.getText().toString();
            String contactPhone = etContactsMobile.getText().toString();

            // Company name and contact person must each be non-empty and pass
            // checkChineseAndLetter; each failure shows its own message and returns null at once.
            if (StringUtils.isEmptyContent(subJectName)) {
                T.showShort(getActivity(), "企业名称不能为空");
                return map;
            }
            if (!StringUtils.checkChineseAndLetter(subJectName)) {
                T.showShort(getActivity(), "企业名称输入不合法");
                return map;
            }

            if (StringUtils.isEmptyContent(contactPerson)) {
                T.showShort(getActivity(), "联系人不能为空");
                return map;
            }
            if (!StringUtils.checkChineseAndLetter(contactPerson)) {
                T.showShort(getActivity(), "联系人输入不合法");
                return map;
            }


            // The chain stops at the first false term, so later checks are not evaluated; the
            // phone format check runs before the phone empty check, and the area check comes last.
            if (!ABRegUtil.isEmptyStr(getActivity(), area, R.string.location_area2)
                    && !ABRegUtil.isEmptyStr(getActivity(), subJectName, R.string.order_detail_company_name2)
                    && !ABRegUtil.isEmptyStr(getActivity(), businessLicense, R.string.business_license_num2)
                    && !ABRegUtil.isEmptyStr(getActivity(), registerAddress, R.string.register_address)
                    && !ABRegUtil.isEmptyStr(getActivity(), contactPerson, R.string.contacts2)
                    && ABRegUtil.checkPhone(getActivity(), contactPhone)
                    && !ABRegUtil.isEmptyStr(getActivity(), contactPhone, R.string.contact_number2)
                    && ABRegUtil.checkArea(getActivity(), area)
                    ) {
                map = new HashMap<>();
                // The record id is added only in edit mode, taken from the record passed in.
                if (falg == 2) {
                    map.put("id", mainBodyBean.getId());
                }
                map.put("area", area);
                map.put("subjectName", subJectName);
                map.put("compactSubjectType", getString(R.string.company_or_person_business));
                map.put("businessLicense", businessLicense);
                map.put("registerAddress", registerAddress);
                map.put("contactPerson", contactPerson);
                map.put("contactPhone", contactPhone);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    @Override
    protected void onResult(List<String> photos) {
        // Only the first picked path is compressed, matching the single-picture request in
        // onClickResult.
        Luban.get(getActivity())
                .load(new File(photos.get(0)))                     //传人要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        papersList.remove(currentPosition);
                        papersList.add(currentPosition, file.getAbsolutePath());
                        isLocalList.set(currentPosition, true);
                        adapter.setList(papersList);
                        picHelper.getPicMap().put(currentPosition, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();
    }

    @PermissionGrant(100)
    @Override
    protected void onClickResult() {
        getPhotoPickerHelper().selectPictures(1, this, true);
    }

    @PermissionDenied(100)
    protected void onCameraDenied() {
        PermissionHelper.getInstance(getContext()).onDenied(getResources().getString(R.string.camera_permission));
    }

    private boolean isCheck() {
        // Photo checks apply only when mainBodyBean is null, which is the add path; editing saves
        // without them.
        if (mainBodyBean==null)
        {
            // Slots 0 to 4 are checked in order, and the first placeholder found stops the save
            // with that slot's own error string.
            if ("noImage".equals(papersList.get(0))) {
                T.showShort(getActivity(), getResources().getString(R.string.error_businessLicense));
                return false;
            }
            if ("noImage".equals(papersList.get(1))) {
                T.showShort(getActivity(), getResources().getString(R.string.error_id_card));
                return false;
            }
            if ("noImage".equals(papersList.get(2))) {
                T.showShort(getActivity(), getResources().getString(R.string.error_tax_registration));
                return false;
            }
            if ("noImage".equals(papersList.get(3))) {
                T.showShort(getActivity(), getResources().getString(R.string.error_organization));
                return false;
            }
            if ("noImage".equals(papersList.get(4))) {
                T.showShort(getActivity(), getResources().getString(R.string.error_booke));
                return false;
            }
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 520: an image was deleted in the big picture view
        if (resultCode ==520){
            picHelper.DeletePic(data,papersList,isLocalList,adapter,picHelper);
        }
    }
}
