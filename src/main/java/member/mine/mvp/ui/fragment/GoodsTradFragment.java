/*
 * Shows one intellectual-property trade order read-only, from a CommentServiceBean passed in the
 * arguments. initView unpacks the bean into subject, status and a list of detail entries and binds
 * the views. It then shows the goods picture and detail list, the contract party block and the
 * recipient block, in that order. Each fill step checks its own part for null and leaves the
 * layout text in place when a value is empty. The only tap handled is on the goods picture, which
 * opens a full preview.
 */
package member.mine.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.CommentServiceBean;
import com.braderex.app.lib.pub.base.fragment.BaseFragment;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.servicemall.view.ShowViewDialog;

import java.util.List;

import member.adapter.ShopServiceDetailAdapter;

/**
 * 知识产权贸易
 */

public class GoodsTradFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Null when the fragment was built without arguments or without a bean; subject, statusDto and
     * details then stay null too.
     */
    private CommentServiceBean commentBean;
    private CommentServiceBean.StatusDTOBean statusDto;
    private CommentServiceBean.SubjectBean subject;
    /**
     * Detail entries handed unchanged to the list adapter.
     */
    private List<CommentServiceBean.DetailBean> details;
    private ImageView goodsIcon;
    private TextView contractType;
    private TextView bodyNameLabel;
    private TextView contractName;
    private TextView licenseNameLabel;
    private TextView contractLicense;
    private TextView contractAddress;
    private TextView contact;
    private TextView contractPhone;
    private TextView phone;
    private TextView contractEmail;
    private TextView receivePerson;
    private TextView receiveAddress;
    private TextView receiveMobile;
    private ListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_module_mine_goods_trad;
    }

    /**
     * Stores the bean under "dataComment", the key initView reads back, so the two must match.
     */
    public static GoodsTradFragment newInstance(int type, CommentServiceBean shopServiceBean) {
        GoodsTradFragment fragment = new GoodsTradFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("dataComment", shopServiceBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        if (getArguments() != null) {
            commentBean = (CommentServiceBean) getArguments().getSerializable("dataComment");
            if (commentBean != null) {
                subject = commentBean.getSubject();
                statusDto = commentBean.getStatusDTO();
                details = commentBean.getDetail();
            }
        }
        // Binding comes first because the fill steps write into the view fields that bindViews
        // sets.
        bindViews(rootView);
        //更新视图
        loadIfVisible();
        fillContractInfo();
        fillReceiveInfo();
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Sets the goods picture from the status part, then builds a fresh adapter over the detail
     * list on every call, so a repeat call replaces the list contents.
     */
    private void loadIfVisible() {
        if (statusDto != null) {
            if (!TextUtils.isEmpty(statusDto.getGoodsPic())) {
                ImageLoader.loadImage2(statusDto.getGoodsPic(), goodsIcon);
            }
        }
        ShopServiceDetailAdapter adapter = new ShopServiceDetailAdapter(getActivity());
        adapter.replaceItems(details);
        listView.setAdapter(adapter);
    }

    private void fillContractInfo() {
        // The guard goes through the bean's getter while the body reads the cached subject field;
        // after initView both hold the same object.
        if (commentBean != null && commentBean.getSubject() != null) {
            // Type 0 is a person and relabels the name and number captions; type 1 only changes
            // the type text and shows the business licence number.
            if (subject.getSubjectType() == 0) {
                contractType.setText(getString(R.string.person));
                licenseNameLabel.setText(getString(R.string.certificates_number2));
                bodyNameLabel.setText(getString(R.string.person_name));
                if (!TextUtils.isEmpty(subject.getIdentityNo())) {
                    contractLicense.setText(subject.getIdentityNo() + "");
                }
            } else if (subject.getSubjectType() == 1) {
                contractType.setText(getString(R.string.tv_company_person));
                if (!TextUtils.isEmpty(subject.getBusinessLicenseNo())) {
                    contractLicense.setText(subject.getBusinessLicenseNo() + "");
                }
            }
            if (!TextUtils.isEmpty(subject.getSubjectName())) {
                contractName.setText(subject.getSubjectName() + "");
            }

            // Three address cases: both parts give the full address, then street alone, then
            // region alone. The last two cannot both hold once the first fails, so their order
            // does not change the result.
            if (!TextUtils.isEmpty(subject.getRegProvinceName()) && !TextUtils.isEmpty(subject.getRegAddress())) {
                contractAddress.setText(subject.getRegProvinceName() + subject.getRegCityName() +
                        subject.getRegAreaName() + subject.getRegAddress());
            } else if (!TextUtils.isEmpty(subject.getRegAddress())) {
                contractAddress.setText(subject.getRegAddress());
            } else if (!TextUtils.isEmpty(subject.getRegProvinceName())) {
                contractAddress.setText(subject.getRegProvinceName() + subject.getRegCityName() +
                        subject.getRegAreaName());
            }

            // Each contact field is written only when it is non-empty.
            if (!TextUtils.isEmpty(subject.getSubjectContact())) {
                contact.setText(subject.getSubjectContact());
            }
            if (!TextUtils.isEmpty(subject.getSubjectMobile())) {
                contractPhone.setText(subject.getSubjectMobile() + "");
            }
            if (!TextUtils.isEmpty(subject.getSubjectTelPhone())) {
                phone.setText(subject.getSubjectTelPhone());
            }
            if (!TextUtils.isEmpty(subject.getSubjectEmail())) {
                contractEmail.setText(subject.getSubjectEmail());
            }
        }
    }

    /**
     * Recipient block: region plus street when a province name exists, otherwise the street only.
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
            // The empty-string append turns the phone value into text, whatever its type.
            receiveMobile.setText(subject.getLmPhone() + "");
        }
    }

    /**
     * Finds the views this screen writes to; the goods picture uses the trademark-icon id, which
     * is the id onClick tests.
     */
    private void bindViews(View rootView) {
        //商品图标
        goodsIcon = (ImageView) rootView.findViewById(R.id.iv_trademark_type_icon);
        //显示主体信息
        ((LinearLayout) rootView.findViewById(R.id.ll_parent_body)).setVisibility(View.VISIBLE);
        //合同类型
        contractType = (TextView) rootView.findViewById(R.id.tv_contract_type);
        //主体名称 title
        bodyNameLabel = (TextView) rootView.findViewById(R.id.body_name_tv);
        contractName = (TextView) rootView.findViewById(R.id.tv_contract_name);
        //证照 title
        licenseNameLabel = (TextView) rootView.findViewById(R.id.license_name_tv);
        //证照 content
        contractLicense = (TextView) rootView.findViewById(R.id.tv_contract_license);
        contractAddress = (TextView) rootView.findViewById(R.id.tv_contract_address);
        contact = (TextView) rootView.findViewById(R.id.tv_contact);
        contractPhone = (TextView) rootView.findViewById(R.id.tv_contract_phone);
        phone = (TextView) rootView.findViewById(R.id.tv_phone);
        contractEmail = (TextView) rootView.findViewById(R.id.tv_contract_email);
        receivePerson = (TextView) rootView.findViewById(R.id.tv_receive_person);
        receiveAddress = (TextView) rootView.findViewById(R.id.tv_receive_address);
        receiveMobile = (TextView) rootView.findViewById(R.id.tv_receive_mobile);
        listView = (ListView) rootView.findViewById(R.id.listview);
        // Only the goods picture is clickable here.
        goodsIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        //商品图标
        if (view.getId() == R.id.iv_trademark_type_icon
                && statusDto != null && !TextUtils.isEmpty(statusDto.getGoodsPic())) {
            // 预览
            new ShowViewDialog(getActivity(), statusDto.getGoodsPic()).show();
        }
    }

}
