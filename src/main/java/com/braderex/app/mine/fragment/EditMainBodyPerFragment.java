/*
 * Fragment for adding or editing a personal subject; an int argument picks the mode (1 adds, 2
 * edits a serialized MainBodyListBean.DataBean). Two identity-card image slots live in papersList,
 * with isLocalList kept in parallel. Tapping a grid slot either shows the enlarged picture through
 * PicHelper or, after a permission check, opens a single-photo picker; onResult compresses the
 * picked photo with Luban and writes it back into the tapped slot. Saving reads and validates the
 * form in getMap, checks the image slots in isCheck, and then posts a multipart form to the add or
 * edit endpoint, finishing the activity on success.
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
 * 编辑主体 个人 Fragment
 */
public class EditMainBodyPerFragment extends PCBaseFragment {
    private static final String TAG = "EditMainBodyPerFragment";
    /**
     * Argument key whose int value selects the mode read in init: 1 for adding, 2 for editing.
     */
    public static final String EMBODYPERFRAGMENT_KEY = "edit_mbody_per_key";
    @BindView(R.id.tv_edit_mbody_per_save)
    TextView tvSaveAndUse;//保存并使用
    @BindView(R.id.tv_edit_mbody_per_areaselect)
    TextView tvAreaSelect;//选择地区
    @BindView(R.id.et_edit_mbody_person_name)
    EditText etName;//姓名
    @BindView(R.id.et_edit_mbody_person_identitynum)
    EditText etIdNum;//身份证号码
    @BindView(R.id.et_edit_mbody_person_identityaddress)
    EditText etIdAddress;//身份证住址
    @BindView(R.id.et_edit_mbody_person_contact)
    EditText etContacts;//联系人
    @BindView(R.id.et_edit_mbody_person_mobile)
    EditText etContactsMobile;//联系人电话
    @BindView(R.id.gv_edit_mbody_papers)
    NoScrollGridView gvPapers;//不滑动的GridView
    /**
     * Image path or URL for each grid slot; "noImage" marks an empty slot in add mode, and
     * onResult replaces entries in place at currentPosition.
     */
    private List<String> papersList;//存放证件图片的集合
    /**
     * Index of the last tapped slot; onResult writes the compressed picture to this index, so it
     * must be set before the picker opens.
     */
    private int currentPosition;//当前位置
    private MbodyPhotoAdapter adapter;//GridView的adapter
    private AddressPickerView addressPickerView;//选择地区数据选择
    /**
     * Parallel to papersList: true means the entry is a local file that sendEditPerData uploads as
     * a file part.
     */
    private List<Boolean> isLocalList;//是否为本地图片
    private MainBodyListBean.DataBean mainBodyBean;//传递过来的主体bean
    private String mAreaStr;//地址
    private String mNameStr;//姓名
    private String mIdCardNoStr;//身份证号
    private String mIdCardAddStr;//详细地址
    private String mContactsStr;//联系人
    private String mContactNoStr;//联系人电话
    /**
     * Mode read from the arguments: 1 add, 2 edit; any other value creates no adapter.
     */
    private int falg;//1代表新增 2代编辑
    private PicHelper picHelper;//图片帮助类
    private File mPhotoFile;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_main_body_per;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        papersList = new ArrayList<>();
        /**
         * 存放gvitem 是本地还是网络的集合
         */
        isLocalList = new ArrayList<>();
        initPickView();
        picHelper = new PicHelper();
        // Bundle.getInt returns 0 when the key is missing, and 0 matches neither branch below.
        falg = getArguments().getInt(EMBODYPERFRAGMENT_KEY);
        if (falg == 1) {
            // Add mode starts with two placeholder slots, both flagged local, so isCheck can tell
            // which of the first and second card images is still missing.
            papersList.add("noImage");
            papersList.add("noImage");
            isLocalList.add(true);
            isLocalList.add(true);
            adapter = new MbodyPhotoAdapter(getActivity(), papersList, 1, isLocalList);//1 表示个人
        } else if (falg == 2) {
            mainBodyBean = (MainBodyListBean.DataBean) getArguments().getSerializable(EditMainBodyActivity.MAINBODYBEAN);
            // The saved subject fills the form only when its type equals the person string;
            // otherwise papersList stays empty.
            if(getString(R.string.person).equals(mainBodyBean.getSubjectType())){//个人类型
                setView();
            }
            // Both slots start as remote, so sendEditPerData uploads only the slots that are later
            // flagged local.
            isLocalList.add(false);
            isLocalList.add(false);
            adapter = new MbodyPhotoAdapter(getActivity(), papersList, 1, isLocalList);//1 表示个人
        }
        gvPapers.setAdapter(adapter);
        addListener();
    }

    /**
     * 初始化地址选择器
     */
    private void initPickView() {
        try{
            addressPickerView = new AddressPickerView(getActivity());
            addressPickerView.initPickView(getActivity());
            addressPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                // Builds the area text by joining the names at the three selected indices; for
                // example, selections (0,2,1) join item1[0], item2[0][2] and item3[0][2][1].
                @Override
                public void onOptionsSelect(int options1, int options2, int options3) {
                    //返回的分别是三个级别的选中位置
                    String address = addressPickerView.getOptionItem1().get(options1).getAreaName()
                            + addressPickerView.getOptionItem2().get(options1).get(options2).getAreaName()
                            + addressPickerView.getOptionsItems3().get(options1).get(options2).get(options3).getAreaName();
                    L.i(TAG, "1 :" + address);
                    tvAreaSelect.setText(address);
                }
            });
        }catch (Exception e){
            // Any failure while building the picker is printed and ignored, so the fragment still
            // opens.
            e.printStackTrace();
        }
    }

    /**
     * GridView 条目点击事件
     */
    private void addListener() {
        gvPapers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> args = new ArrayList<>();
                args.add(parent);
                args.add(view);
                args.add(Integer.valueOf(position));
                args.add(Long.valueOf(id));
                // Passes the click arguments to MobileDispatcher.monitorListener before the
                // fragment handles the tap.
                MobileDispatcher.monitorListener(args, "com/braderex/app/mine/fragment/EditMainBodyPerFragment$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // showBigPic reports whether it showed the enlarged picture for this slot; only
                // when it did not is the tap taken as a request to pick a new image.
                boolean bigPicShown = picHelper.showBigPic(getPhotoPickerHelper(),position,true,true);
                if (!bigPicShown) {
                    // Stored before the permission check because the picked photo arrives later in
                    // onResult, which writes to this index.
                    currentPosition = position;
                    // The generated proxy maps a grant of request code 100 to onClickResult and a
                    // denial to onCameraDenied.
                    checkPermission(R.id.gv_edit_mbody_papers);
                }
            }
        });
    }

    /**
     * 设置展示的内容视图
     */
    private void setView() {
        tvAreaSelect.setText(mainBodyBean.getArea());
        etName.setText(mainBodyBean.getSubjectName());
        etIdNum.setText(mainBodyBean.getBusinessLicense());
        etIdAddress.setText(mainBodyBean.getRegisterAddress());
        etContacts.setText(mainBodyBean.getContactPerson());
        etContactsMobile.setText(mainBodyBean.getContactPhone());
        // The image names come as one comma-separated string; each gets a fixed host prefix and
        // goes into papersList and PicHelper's map under the same index, so "a.jpg,b.jpg" fills
        // slots 0 and 1.
        String[] imgUrls = mainBodyBean.getImgurl().split(",");
        L.i(TAG, imgUrls.toString());
        for (int i = 0; i < imgUrls.length; i++) {
            papersList.add("http://img.example/" + imgUrls[i]);
            picHelper.getPicMap().put(i,"http://img.example/" + imgUrls[i]);
            L.i(TAG, papersList.get(i)+ "////");
        }
    }

    /**
     * 点击事件的分发
     *
     */
    @OnClick({2131691431, 2131691434, 2131691436, 2131691438, 2131691442, 2131691444, 2131691445})
    public void onClick(View view) {
        // Only the area row and the save button are handled; any other id falls through the switch
        // with no action.
        switch (view.getId()) {
            case R.id.rl_edit_mbody_per_areaselect:
                //地区选择器的显示
                addressPickerView.showPickView();
                break;
            case R.id.tv_edit_mbody_per_save:
                commit();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void commit() {
        // getMap runs first, so its field values and messages come before the image check; a null
        // map means validation failed and nothing is sent.
        Map<String, Object> map = getMap();
        if(map!=null&&isCheck()){
            if (falg == 1) {//新增
                sendAddPerData(map);
            } else if (falg == 2) {//编辑
                sendEditPerData(map);
            }
        }
    }

    /**
     * 发送编辑的数据
     */
    private void sendEditPerData(Map<String, Object> map) {
        PostFormBuilder builder = OkHttpUtil.postByTokenAndShowLoading(getContext(), "openapi/V1/memberapi/editSubject", map);
        // Only slots flagged local become file parts, named by position (slot 0 is img1, slot 1 is
        // img2); for example, if only slot 1 is local, only img2 is sent.
        for (int i = 0; i < papersList.size(); i++) {
            if (isLocalList.get(i)) {
                L.i(TAG, "list:" + papersList.get(i) + "size:" + papersList.size());
                // Each file name is the current time in milliseconds plus ".jpg".
                builder.addFile("img" + (i + 1), System.currentTimeMillis() + ".jpg", new File(papersList.get(i)));
            }
        }
        builder.build().execute(new BeanCallback<BaseBean>(getActivity()) {
            @Override
            public void onSuccess(BaseBean response) {
                T.showShort(getActivity(), R.string.edit_success);
                // Finishes without setting a result code, unlike the add path, which sets
                // RESULT_OK first.
                getActivity().finish();
            }

        });
    }

    /**
     * 发送添加数据
     */
    private void sendAddPerData(Map<String, Object> map) {
        // Add mode sends exactly two files, from slots 0 and 1; isCheck has already rejected a
        // "noImage" placeholder in either slot.
        OkHttpUtil.postByTokenAndShowLoading(getContext(), "openapi/V1/memberapi/addSubject", map)
                .addFile("img1", System.currentTimeMillis() + ".jpg", new File(papersList.get(0)))
                .addFile("img2", System.currentTimeMillis() + ".jpg", new File(papersList.get(1)))
                .build().execute(new BeanCallback<BaseBean>(getActivity()) {
            @Override
            public void onSuccess(BaseBean response) {
                T.showShort(getActivity(),R.string.submit_success);
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }

        });
    }

    /**
     * 获得用户填写的数据
     */
    private Map<String, Object> getMap() {
        // Stays null when any check fails; each failing check shows its own message.
        Map<String, Object> map = null;
        try {
            mAreaStr = tvAreaSelect.getText().toString();
            mNameStr = etName.getText().toString();//名称
            mIdCardNoStr = etIdNum.getText().toString();//身份证号码
            mIdCardAddStr = etIdAddress.getText().toString();//身份证地址
            mContactsStr = etContacts.getText().toString();//联系人
            mContactNoStr = etContactsMobile.getText().toString();//联系人电话
            // Name and contact must be non-empty and pass checkChineseAndLetter; the checks run in
            // order and stop at the first failure.
            if (StringUtils.isEmptyContent(mNameStr)) {//如果内容为空
                T.showShort(getActivity(), "姓名不能为空");
                return map;
            }
            if (!StringUtils.checkChineseAndLetter(mNameStr)) {//合法性
                T.showShort(getActivity(), "姓名输入不合法");
                return map;
            }
            if (StringUtils.isEmptyContent(mContactsStr)) {//如果内容为空
                T.showShort(getActivity(), "联系人不能为空");
                return map;
            }
            if (!StringUtils.checkChineseAndLetter(mContactsStr)) {//合法性
                T.showShort(getActivity(), "联系人输入不合法");
                return map;
            }
            // The || chain short-circuits, so checks after the first failure are not evaluated;
            // the empty branch leaves map null, and only the else branch builds it.
            if (ABRegUtil.isEmptyStr(getActivity(), mAreaStr, R.string.location_area2) ||
                    ABRegUtil.isEmptyStr(getActivity(), mNameStr, R.string.name2) ||
                    ABRegUtil.isEmptyStr(getActivity(), mIdCardNoStr, R.string.identity_card_num2) ||
                    ABRegUtil.isEmptyStr(getActivity(), mIdCardAddStr, R.string.personal_identity_card_address2) ||
                    ABRegUtil.isEmptyStr(getActivity(), mContactsStr, R.string.contacts2) ||
                    ABRegUtil.isEmptyStr(getActivity(), mContactNoStr, R.string.contact_number2) ||
                    !ABRegUtil.checkPhone(getActivity(), mContactNoStr) ||
                    !ABRegUtil.checkIDCard(getActivity(), mIdCardNoStr) ||
                    !ABRegUtil.checkArea(getActivity(), mAreaStr)) {
            } else {
                map = new HashMap<>();
                // The subject id is sent only in edit mode; add requests carry no id.
                if (falg == 2) {
                    map.put("id", mainBodyBean.getId());
                }
                map.put("area", mAreaStr);
                map.put("subjectName", mNameStr);
                // The type is always the person string; the ID number goes under businessLicense
                // and the ID address under registerAddress.
                map.put("compactSubjectType", getString(R.string.person));/**个人*/
                map.put("businessLicense", mIdCardNoStr);/**证件号码*/
                map.put("registerAddress", mIdCardAddStr);/**身份证地址*/
                map.put("contactPerson", mContactsStr);
                map.put("contactPhone", mContactNoStr);
            }
        } catch (Exception e) {
            // A thrown exception is printed, and the map as built so far is returned, which may be
            // null or partly filled.
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 图片的回调
     */
    @Override
    protected void onResult(List<String> photos) {
        // Only the first picked photo is used; Luban compresses it asynchronously and reports back
        // through the listener below.
        Luban.get(getActivity()).load(new File(photos.get(0))).putGear(Luban.THIRD_GEAR).
                setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Removing and then inserting at currentPosition replaces the slot without
                        // changing the list length; the adapter and PicHelper's map receive the
                        // same path.
                        papersList.remove(currentPosition);
                        papersList.add(currentPosition, file.getAbsolutePath());
                        adapter.setList(papersList);
                        picHelper.getPicMap().put(currentPosition, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the slot keeps its previous content.
                        T.showShort(getActivity(), "图片压缩失败");
                    }
                }).launch();
    }


    @Override
    @PermissionGrant(100)
    protected void onClickResult() {
        // Runs when request code 100 is granted and opens the picker for a single picture.
        getPhotoPickerHelper().selectPictures(1,this,true);
    }

    @PermissionDenied(100)
    protected void onCameraDenied() {
        // Runs when request code 100 is denied and passes the camera permission text to
        // PermissionHelper.
        PermissionHelper.getInstance(getContext()).onDenied(getResources().getString(R.string.camera_permission));
    }
    /**
     * 验证所有的数据
     */
    private boolean isCheck() {
        // Image slots are checked only when no subject bean was passed, as in add mode; otherwise
        // the method returns true.
        if (mainBodyBean == null) {//新建
            if ("noImage".equals(papersList.get(0))) {
                T.showShort(getActivity(), getResources().getString(R.string.error_front_idcard));
                return false;
            } else if ("noImage".equals(papersList.get(1))) {
                T.showShort(getActivity(), getResources().getString(R.string.error_reverse_idcard));
                return false;
            }
        }
        return true;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code; result 520 hands the intent, both
        // lists and the adapter to PicHelper.DeletePic, and any other result is ignored.
        switch (resultCode) {
            case 520:
                picHelper.DeletePic(data, papersList, isLocalList, adapter,picHelper);
                break;
        }
    }
}
