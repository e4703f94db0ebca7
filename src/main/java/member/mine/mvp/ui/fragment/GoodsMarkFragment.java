/*
 * Shows one trademark registration order read-only, taken from a ShopServiceBean passed in the
 * fragment arguments. initView unpacks the bean into its detail, status and subject parts, looks
 * up the views, then fills the trademark section from the detail and the holder and recipient
 * sections from the subject. Each fill step skips its work when its part is null, and it leaves a
 * view's layout text in place when a value is empty. Taps on the icons, category rows and
 * description open image previews, the category detail screen or a text dialog, reading the same
 * cached detail and subject fields.
 */
package member.mine.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.ShopServiceBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.base.fragment.BaseFragment;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.servicemall.view.ShowViewDialog;
import com.braderex.app.lib.pub.utils.SimpleToast;

import java.util.List;

import member.view.DesDialog;

/**
 * 商标注册
 */
public class GoodsMarkFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bean unpacked from the arguments in initView; it is null when no arguments or no bean were
     * passed, and then every fill step below does nothing.
     */
    private ShopServiceBean serviceBean;
    private ShopServiceBean.StatusDTOBean statusDto;
    /**
     * Trademark part of the bean, read by loadIfVisible and by most click branches; it may be null
     * even when the bean is not.
     */
    private ShopServiceBean.DetailBean detail;
    /**
     * Holder and recipient part, read by fillHolderInfo, fillReceiveInfo and the holder-file click
     * branch.
     */
    private ShopServiceBean.SubjectBean subject;
    private ImageView trademarkIcon;
    private TextView trademarkName;
    private TextView trademarkType;
    private TextView trademarkForm;
    private TextView definition;
    private TextView registerType;
    private TextView addType;
    private TextView trademarkDes;
    private ImageView evaluateIcon;
    private TextView loadingFiles;
    private TextView holderType;
    private TextView holderNameLabel;
    private TextView holderName;
    private TextView holderAddress;
    private TextView holderLicenseNumLabel;
    private TextView holderLicense;
    private TextView holderLicenseLabel;
    private ImageView holderIconFiles;
    private TextView receivePerson;
    private TextView receiveAddress;
    private TextView receiveMobile;
    private LinearLayout registerTypeLayout;
    private LinearLayout addTypeLayout;
    private LinearLayout desLayout;
    private RelativeLayout entrustPictureLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_module_mine_goods_mark;
    }

    /**
     * Packs the bean as a Serializable under the key "data", the same key initView reads back, so
     * both places must change together.
     */
    public static GoodsMarkFragment newInstance(ShopServiceBean shopServiceBean) {
        GoodsMarkFragment fragment = new GoodsMarkFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", shopServiceBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // Arguments are absent when the fragment is created without newInstance; then all data
        // fields stay null.
        if (getArguments() != null) {
            serviceBean = (ShopServiceBean) getArguments().getSerializable("data");
            if (serviceBean != null) {
                detail = serviceBean.getDetail();
                statusDto = serviceBean.getStatusDTO();
                subject = serviceBean.getSubject();
            }
        }
        // Views must be bound before the fill calls, since each of them writes straight into the
        // fields that bindViews sets.
        bindViews(rootView);
        // 加载数据
        loadIfVisible();
        fillHolderInfo();
        fillReceiveInfo();
    }

    @Override
    protected void lazyLoad() {
    }

    private void loadIfVisible() {
        // The icon is loaded only for a non-empty path; otherwise the ImageView keeps whatever the
        // layout gives it.
        if (detail != null && !TextUtils.isEmpty(detail.getImgPath())) {
            // 商标图标
            ImageLoader.loadImage2(detail.getImgPath(), trademarkIcon);
        }
        if (serviceBean != null) {
            if (detail != null) {
                // 商标名称
                if (!TextUtils.isEmpty(detail.getBrandName())) {
                    trademarkName.setText(detail.getBrandName());
                }
                // 商标类型
                if (detail.getBrandType() == 1) {
                    trademarkType.setText("黑白");
                }
                // 商标形式
                if (!TextUtils.isEmpty(detail.getBrandCn()) || !TextUtils.isEmpty(detail.getBrandEn())) {
                    if (detail.getHasImg() == 1) {
                        trademarkForm.setText((detail.getBrandCn() == null ? "" : detail.getBrandCn()) + " " + (detail.getBrandEn() == null ? "" : detail.getBrandEn()) + " " + "图形");

                    }else {
                        trademarkForm.setText((detail.getBrandCn() == null ? "" : detail.getBrandCn()) + " " + (detail.getBrandEn() == null ? "" : detail.getBrandEn()) );
                    }
                }
                // 英文定义
                if (!TextUtils.isEmpty(detail.getBrandEnDesc())) {
                    definition.setText(detail.getBrandEnDesc());
                }
                // 注册类别
                if (detail.getRegistcategory() != null && detail.getRegistcategory().getChilds().size() > 0) {
                    registerTypeLayout.setVisibility(View.VISIBLE);
                    registerType.setText("共" + countRegistChilds(detail.getRegistcategory().getChilds()) + "项");
                } else {
                    registerTypeLayout.setVisibility(View.GONE);
                }
                // 追加申报类别
                if (detail.getSubRegistCategoryList() != null && detail.getSubRegistCategoryList().getChilds().size() > 0) {
                    addTypeLayout.setVisibility(View.VISIBLE);
                    addType.setText("共" + countSubRegistChilds(detail.getSubRegistCategoryList().getChilds()) + "项");
                } else {
                    addTypeLayout.setVisibility(View.GONE);
                }
                // 商标说明
                if (!TextUtils.isEmpty(detail.getBrandInfo())) {
                    desLayout.setVisibility(View.VISIBLE);
                    trademarkDes.setText("" + detail.getBrandInfo());
                }
                // 委托书图片
                if (!TextUtils.isEmpty(detail.getProxyBookPath())) {
                    entrustPictureLayout.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage2(detail.getProxyBookPath(), evaluateIcon);
                }
            }
        }
    }

    /**
     * Fills the recipient block; with a province name the address is province, city, area and
     * street joined with no separator, otherwise only the street part is shown.
     */
    private void fillReceiveInfo() {
        if (subject != null) {
            if (!TextUtils.isEmpty(subject.getLmName())) {
                receivePerson.setText(subject.getLmName());
            }
            if (!TextUtils.isEmpty(subject.getLmProvinceName())) {
                receiveAddress.setText(subject.getLmProvinceName() + subject.getLmCityName() +
                        subject.getLmAreaName() + subject.getLmAddress());
            } else {
                receiveAddress.setText(subject.getLmAddress());
            }
            // Appending an empty string turns the phone value into text, whatever its type.
            receiveMobile.setText(subject.getLmPhone() + "");
        }
    }

    /**
     * Fills the holder block. Subject type 0 is treated as a person and relabels the name, number
     * and photo captions; type 1 keeps the layout's captions and shows the business licence
     * number; any other type leaves the type and number untouched.
     */
    private void fillHolderInfo() {
        if (subject != null) {
            if (subject.getSubjectType() == 0) {
                holderType.setText(getString(R.string.person));
                holderNameLabel.setText(getString(R.string.person_name));
                holderLicenseNumLabel.setText(getString(R.string.certificates_number2));
                holderLicenseLabel.setText("证件照：");
                if (!TextUtils.isEmpty(subject.getIdentityNo())) {
                    holderLicense.setText(subject.getIdentityNo() + "");
                }
            } else if (subject.getSubjectType() == 1) {
                holderType.setText(getString(R.string.tv_company_person));
                if (!TextUtils.isEmpty(subject.getBusinessLicenseNo())) {
                    holderLicense.setText(subject.getBusinessLicenseNo() + "");
                }
            }
            // 持有人
            if (!TextUtils.isEmpty(subject.getSubjectName())) {
                holderName.setText(subject.getSubjectName());
            }
            // 持有人地址
            if (!TextUtils.isEmpty(subject.getRegProvinceName()) && !TextUtils.isEmpty(subject.getRegAddress())) {
                holderAddress.setText(subject.getRegProvinceName() + subject.getRegCityName() +
                        subject.getRegAreaName() + subject.getRegAddress());
            } else if (!TextUtils.isEmpty(subject.getRegProvinceName())) {
                holderAddress.setText(subject.getRegProvinceName() + subject.getRegCityName() +
                        subject.getRegAreaName());
            } else if (!TextUtils.isEmpty(subject.getRegAddress())) {
                holderAddress.setText(subject.getRegAddress());
            }
            // 持有人文件
            if (!TextUtils.isEmpty(subject.getImages())) {
                ImageLoader.loadImage2(subject.getImages(), holderIconFiles);
            } else {
                holderIconFiles.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up every view this fragment writes to and routes taps on the icons, category rows,
     * description, pictures and download text to onClick.
     */
    private void bindViews(View rootView) {
        //商标图标
        trademarkIcon = (ImageView) rootView.findViewById(R.id.iv_trademark_type_icon);
        //商标名称
        trademarkName = (TextView) rootView.findViewById(R.id.tv_trademark_name);
        //商标类型
        trademarkType = (TextView) rootView.findViewById(R.id.tv_trademark_type);
        //商标形式
        trademarkForm = (TextView) rootView.findViewById(R.id.tv_trademark_form);
        //英文定义
        definition = (TextView) rootView.findViewById(R.id.tv_definition);
        //注册类型
        registerType = (TextView) rootView.findViewById(R.id.tv_register_type);
        //追加类型
        addType = (TextView) rootView.findViewById(R.id.tv_add_type);
        //商标说明
        trademarkDes = (TextView) rootView.findViewById(R.id.tv_trademark_des);
        //委托书
        evaluateIcon = (ImageView) rootView.findViewById(R.id.iv_evaluate_icon);
        //下载文件
        loadingFiles = (TextView) rootView.findViewById(R.id.tv_loading_files);
        //持有人类型
        holderType = (TextView) rootView.findViewById(R.id.tv_holder_type);
        //持有人姓名
        holderNameLabel = (TextView) rootView.findViewById(R.id.holder_name_tv);
        //持有人姓名
        holderName = (TextView) rootView.findViewById(R.id.tv_holder_name);
        //持有人地址
        holderAddress = (TextView) rootView.findViewById(R.id.tv_holder_address);
        //营业执照
        holderLicenseNumLabel = (TextView) rootView.findViewById(R.id.holder_license_num_name_tv);
        //营业执照 number
        holderLicense = (TextView) rootView.findViewById(R.id.tv_holder_license);
        //营业执照 label
        holderLicenseLabel = (TextView) rootView.findViewById(R.id.holder_license_name_tv);
        //持有人 文件
        holderIconFiles = (ImageView) rootView.findViewById(R.id.iv_holder_icon_files);
        //收件人姓名
        receivePerson = (TextView) rootView.findViewById(R.id.tv_receive_person);
        //收获地址
        receiveAddress = (TextView) rootView.findViewById(R.id.tv_receive_address);
        //收获电话
        receiveMobile = (TextView) rootView.findViewById(R.id.tv_receive_mobile);
        //注册类别layout
        registerTypeLayout = (LinearLayout) rootView.findViewById(R.id.ll_register_type);
        //追加类型layout
        addTypeLayout = (LinearLayout) rootView.findViewById(R.id.ll_add_type);
        //描述layout
        desLayout = (LinearLayout) rootView.findViewById(R.id.ll_des);
        //委托附件layout
        entrustPictureLayout = (RelativeLayout) rootView.findViewById(R.id.ll_entrus_pictrue);
        ((LinearLayout) rootView.findViewById(R.id.ll_parent_holder)).setVisibility(View.VISIBLE);
        // The three arrow views share handlers with the registered-category, added-category and
        // description texts in onClick.
        rootView.findViewById(R.id.iv_more1).setOnClickListener(this);
        rootView.findViewById(R.id.iv_more2).setOnClickListener(this);
        rootView.findViewById(R.id.iv_more3).setOnClickListener(this);
        trademarkIcon.setOnClickListener(this);
        registerType.setOnClickListener(this);
        addType.setOnClickListener(this);
        trademarkDes.setOnClickListener(this);
        evaluateIcon.setOnClickListener(this);
        holderIconFiles.setOnClickListener(this);
        loadingFiles.setOnClickListener(this);
    }

    /**
     * Counts the items under every registered-category group by adding one per inner child, so
     * groups holding 3 and 2 items give 5, shown as "共5项". The list and each group's child list
     * must be non-null.
     */
    public int countRegistChilds(List<ShopServiceBean.DetailBean.RegistcategoryBean.ChildsBeanX> childsBeanXes) {
        int count = 0;
        for (int i = 0; i < childsBeanXes.size(); i++) {
            ShopServiceBean.DetailBean.RegistcategoryBean.ChildsBeanX childsBeanX = childsBeanXes.get(i);
            List<ShopServiceBean.DetailBean.RegistcategoryBean.ChildsBeanX.ChildsBean> childsBeans = childsBeanX.getChilds();
            for (int j = 0; j < childsBeans.size(); j++) {
                count++;
            }
        }
        return count;
    }

    /**
     * Same count over the added-category groups, which use their own bean types.
     */
    public int countSubRegistChilds(List<ShopServiceBean.DetailBean.SubRegistCategoryList.ChildsBeanX> childsBeanXes) {
        int count = 0;
        for (int i = 0; i < childsBeanXes.size(); i++) {
            ShopServiceBean.DetailBean.SubRegistCategoryList.ChildsBeanX childsBeanX = childsBeanXes.get(i);
            List<ShopServiceBean.DetailBean.SubRegistCategoryList.ChildsBeanX.ChildsBean> childsBeans = childsBeanX.getChilds();
            for (int j = 0; j < childsBeans.size(); j++) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id, so each tap target bound in bindViews needs a branch here.
        // Branches that read data re-check it, because a tap can come while a field is null.
        int id = view.getId();
        if (id == R.id.iv_trademark_type_icon) {//商标图标
            if (detail != null) {
                // 预览
                showImage(detail.getImgPath());
            }
        } else if (id == R.id.tv_register_type || id == R.id.iv_more1) {//注册类型
            if (detail != null) {
                // Registered and added categories open the same detail screen. The registered
                // list alone is type 1; the added list is type 2 and needs the registered list
                // too (the class codes come from it).
                if (detail.getRegistcategory() != null) {
                    // 注册类别
                    MineModuleManager.openLabelItem(1, detail.getRegistcategory(), null);
                }
            }
        } else if (id == R.id.tv_add_type || id == R.id.iv_more2) {//追加类型
            if (detail != null) {
                // Opens only when an added list exists; the registered list is passed along as it
                // is, which may be null.
                if (detail.getSubRegistCategoryList() != null) {
                    // 追加类型
                    MineModuleManager.openLabelItem(2, detail.getRegistcategory(), detail.getSubRegistCategoryList());
                }
            }
        } else if (id == R.id.tv_trademark_des || id == R.id.iv_more3) {//商标说明
            if (detail != null) {
                // Opens only for non-empty text, the same condition that made the description row
                // visible.
                if (!TextUtils.isEmpty(detail.getBrandInfo())) {
                    new DesDialog(getActivity(), detail.getBrandInfo()).show();
                }
            }
        } else if (id == R.id.iv_evaluate_icon) {//委托书
            if (detail != null) {
                if (!TextUtils.isEmpty(detail.getProxyBookPath())) {
                    showImage(detail.getProxyBookPath());
                }
            }
        } else if (id == R.id.iv_holder_icon_files) {//持有人文件
            if (subject != null && !TextUtils.isEmpty(subject.getImages())) {
                // 持有人文件
                showImage(subject.getImages());
            }
        } else if (id == R.id.tv_loading_files) {
            // The download text only shows a toast telling the user to download on a computer;
            // nothing is fetched.
            SimpleToast.showToast("请去电脑端下载");
        }
    }

    /**
     * Every picture preview in this fragment goes through this dialog, using the raw path string
     * from the bean.
     */
    private void showImage(String url) {
        new ShowViewDialog(getActivity(), url).show();
    }

}
