/*
 * Shows the detail page for one service-mall order item, with the layout's sections and bottom
 * action buttons chosen by a numeric type code. init reads the intent extras and initData picks
 * one of five fetch methods by type. Each method posts goodsInstId and operateType to its endpoint
 * and stores the reply in either dataComment (CommentServiceBean, types 3, 5, 9, 10) or data
 * (ShopServiceBean, types 4, 13). It then calls initViews, which splits the reply into sub-objects
 * and fills the sections. isCommentService must match that split, because the click handlers and
 * setApply use it to decide which stored bean to read ids from.
 */
package com.braderex.app.servicemall.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.servicemall.adapter.holder.ShopServiceDetailAdapter;
import com.braderex.app.servicemall.bean.CommentServiceBean;
import com.braderex.app.servicemall.bean.ShopServiceBean;
import com.braderex.app.servicemall.utils.CommonUtiles;
import com.braderex.app.servicemall.utils.ToastUtils;
import com.braderex.app.servicemall.view.DesDialog;
import com.braderex.app.servicemall.view.ShowViewDialog;
import com.braderex.app.servicemall.view.TipsDialog;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.kdlibrary.View.NoScrollListView;

import java.util.HashMap;
import java.util.List;

/**
 * Holds two parallel sets of reply fields, one per bean family, and fills only the set that
 * matches type, so code reading the other set sees null.
 */
public class ShopServiceDetailActivity extends BaseActivity {
    @BindView(R.id.body_name_tv)
    TextView body_name_tv;

    /**
     * Reply for types 4 and 13; initViews copies its detail, status and subject parts into
     * dataDetail, dataStatusDTO and dataSubject.
     */
    private ShopServiceBean.DataBean data;
    /**
     * Reply for types 3, 5, 9 and 10; initViews copies its subject, status and detail list into
     * the three fields below it and into detail.
     */
    private CommentServiceBean.DataBean dataComment;
    private CommentServiceBean.DataBean.StatusDTOBean dataCommentStatusDTO;
    private CommentServiceBean.DataBean.SubjectBean dataCommentSubject;

    /**
     * These three stay null for the comment-bean types, which is why the click handlers null-check
     * dataDetail and dataSubject before use.
     */
    private ShopServiceBean.DataBean.StatusDTOBean dataStatusDTO;
    private ShopServiceBean.DataBean.SubjectBean dataSubject;
    private ShopServiceBean.DataBean.DetailBean dataDetail;
    /**
     * Detail rows for the comment-bean types; setMainViews2 hands this list to the list adapter.
     */
    private List<CommentServiceBean.DataBean.DetailBean> detail;
    /**
     * Type code from the "shopType" extra; 0 when the extra is absent, which matches no case in
     * initData, so no request is sent.
     */
    private int type;
    @BindView(R.id.holder_license_name_tv)
    TextView holder_license_name_tv;
    @BindView(R.id.holder_license_num_name_tv)
    TextView holder_license_num_name_tv;
    @BindView(R.id.holder_name_tv)
    TextView holder_name_tv;
    @BindView(R.id.license_name_tv)
    TextView license_name_tv;
    @BindView(R.id.iv_trademark_type_icon)
    ImageView ivTrademarkTypeIcon;
    @BindView(R.id.tv_trademark_name)
    TextView tvTrademarkName;
    @BindView(R.id.tv_trademark_type)
    TextView tvTrademarkType;
    @BindView(R.id.tv_trademark_form)
    TextView tvTrademarkForm;
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    @BindView(R.id.tv_loading_files)
    TextView tvLoadingFiles;
    @BindView(R.id.tv_files)
    TextView tvFiles;
    @BindView(R.id.tv_register_type)
    TextView tvRegisterType;
    @BindView(R.id.tv_trademark_des)
    TextView tvTrademarkDes;
    @BindView(R.id.tv_trademark_detail)
    TextView tvTrademarkDetail;
    @BindView(R.id.tv_holder_name)
    TextView tvHolderName;
    @BindView(R.id.tv_holder_license)
    TextView tvHolderLicense;
    @BindView(R.id.tv_holder_type)
    TextView tvHolderType;
    @BindView(R.id.iv_add_files_icon)
    ImageView ivAddFilesIcon;
    @BindView(R.id.tv_similar_groups)
    TextView tvSimilarGroups;
    @BindView(R.id.tv_check_shop)
    TextView tvCheckShop;
    @BindView(R.id.tv_add_type)
    TextView tvAddType;
    @BindView(R.id.iv_evaluate_icon)
    ImageView ivEvaluateIcon;
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R.id.tv_contract_type)
    TextView tvContractType;
    @BindView(R.id.tv_contract_license)
    TextView tvContractLicense;
    @BindView(R.id.tv_contract_address)
    TextView tvContractAddress;
    @BindView(R.id.tv_holder_adress)
    TextView tvHolderAdress;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_person)
    TextView tvReceivePerson;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_receive_mobile)
    TextView tvReceiveMobile;
    @BindView(R.id.tv_contract_phone)
    TextView tvContractPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_contract_email)
    TextView tvContractEmail;
    @BindView(R.id.tv_holder_address)
    TextView tvHolderAddress;
    @BindView(R.id.order_detail_order_number)
    TextView orderDetailOrderNumber;
    @BindView(R.id.order_detail_ispayment)
    TextView orderDetailIspayment;
    @BindView(R.id.tv_look_service)
    TextView tvLookService;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_parent_body)
    LinearLayout llParentBody;
    @BindView(R.id.ll_parent_holder)
    LinearLayout llParentHolder;
    @BindView(R.id.ll_parent_address)
    LinearLayout llParentAddress;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.listview)
    NoScrollListView mListView;
    @BindView(R.id.ll_look)
    LinearLayout llLook;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.ll_parent_pictrue)
    LinearLayout ll_parent_pictrue;
    @BindView(R.id.ll_loading)
    RelativeLayout ll_loading;
    @BindView(R.id.ll_add_type)
    LinearLayout llAddType;
    @BindView(R.id.ll_des)
    LinearLayout llDes;
    @BindView(R.id.ll_register_type)
    LinearLayout llRegisterType;
    @BindView(R.id.ll_entrus_pictrue)
    RelativeLayout llEntrusPictrue;
    @BindView(R.id.ll_parent_checkshop)
    LinearLayout llCheckShop;
    @BindView(R.id.ll_parent_groups)
    LinearLayout llGroups;
    @BindView(R.id.ll_parent_time)
    LinearLayout llTime;
    @BindView(R.id.ll_parent_commend)
    LinearLayout llParentCommend;
    @BindView(R.id.tv_shop_context)
    TextView tvShopContext;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_commend_name)
    TextView tvCommendName;
    @BindView(R.id.tv_commend_detail)
    TextView tvCommendDetail;
    @BindView(R.id.tv_commend_context)
    TextView tvCommendContext;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_submit_service)
    TextView tvSubmitService;
    @BindView(R.id.tv_sure_refund)
    TextView tvSureRefund;
    @BindView(R.id.iv_holder_icon_files)
    ImageView ivHolderIconFiles;


    /**
     * Sent as a request parameter by every fetch method and by setApply.
     */
    private String goodsInstId;
    /**
     * Compared against "1" and "2" by both setBottomStatus methods to decide which buttons can
     * appear; any other value leaves the buttons as the layout declares them.
     */
    private String operateType;
    private String isCommented;
    private String orderStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_shopping_detail;
    }

    @Override
    protected void init() {
        // All five values come from the launching intent and are read once here, before initData
        // runs the request that needs them.
        type = getIntent().getIntExtra("shopType", 0);
        isCommented = getIntent().getStringExtra("isCommented");
        orderStatus = getIntent().getStringExtra("orderStatus");
        goodsInstId = getIntent().getStringExtra("goodsInstId");

        operateType = getIntent().getStringExtra("operateType");
        setNavTitle(R.string.expert_commodity_detail);

        // The request is asynchronous, so the views are filled later, in the request's onSuccess.
        initData();
    }

    private void initData() {
        // Cases 3, 5, 9 and 10 fetch a CommentServiceBean and cases 4 and 13 a ShopServiceBean,
        // the same split that isCommentService reports.
        switch (type) {
            case 3: //品牌交易数据
                initBrandData();
                break;
            case 4:   //商标注册
                initBrandRegisterData();
                break;
            case 5:   //专利交易
                initPatentData();
                break;

            // Types 9 and 10 share one endpoint and differ later only where code compares type
            // directly.
            case 9:
            case 10:
                initCommData();
                break;
            case 13:
                initDesignData();
                break;
        }
    }

    /**
     * Runs after each successful fetch, including the refetch that setApply triggers, so it sets
     * visibility explicitly instead of relying on the layout defaults.
     */
    private void initViews() {
        // Reset to visible first because setBottomStatus can hide this row, and a later refetch
        // with a different order status must be able to show it again.
        llLook.setVisibility(View.VISIBLE);
        // Copies the reply's sub-objects into fields before any set*View call, since those helpers
        // read the fields, not the reply.
        if (isCommentService()) {
            dataCommentSubject = dataComment.getSubject();
            dataCommentStatusDTO = dataComment.getStatusDTO();
            detail = dataComment.getDetail();
            orderDetailOrderNumber.setText("商品编号：" + dataComment.getStatusDTO().getGoodsId());
            orderDetailIspayment.setText(CommonUtiles.getShoppingType("" + dataComment.getStatusDTO().getStatus(), getThis()));
            setBottomStatus2();
        } else {
            dataDetail = data.getDetail();
            dataStatusDTO = data.getStatusDTO();
            dataSubject = data.getSubject();
            orderDetailOrderNumber.setText("商品编号：" + dataStatusDTO.getGoodsId());
            orderDetailIspayment.setText(CommonUtiles.getShoppingType("" + dataStatusDTO.getStatus(), getThis()));
            setBottomStatus();
        }
        // Picks which sections to reveal: type 4 shows holder, address, main, upload and
        // proxy-picture sections; 3 and 5 show the body section plus the detail list; 13, 9 and 10
        // show only the commend block.
        if (type == 4) {
            llMain.setVisibility(View.VISIBLE);
            ll_parent_pictrue.setVisibility(View.VISIBLE);
            llEntrusPictrue.setVisibility(View.VISIBLE);
            llParentAddress.setVisibility(View.VISIBLE);
            llParentHolder.setVisibility(View.VISIBLE);
            ll_loading.setVisibility(View.VISIBLE);
            tvTrademarkDetail.setText("商标注册信息");
            setHolderView();
            setMainViews();
        } else if (type == 3) {
            tvTrademarkDetail.setText("交易品信息");
            ll_parent_pictrue.setVisibility(View.VISIBLE);
            llParentAddress.setVisibility(View.VISIBLE);
            llParentBody.setVisibility(View.VISIBLE);
            // setBodyView must run before setMainViews2 only for the address fill; both read
            // fields that the branch above has already set.
            setBodyView();
            setMainViews2();
        } else if (type == 5) {  //专利
            tvTrademarkDetail.setText("交易品信息");
            llParentAddress.setVisibility(View.VISIBLE);
            llParentBody.setVisibility(View.VISIBLE);
            ll_parent_pictrue.setVisibility(View.VISIBLE);
            setBodyView();
            setMainViews2();
        } else if (type == 13) {  //设计需求

            llParentCommend.setVisibility(View.VISIBLE);
            // The commend block is labelled only when at least one of the two text fields is
            // non-empty; otherwise it stays visible with the layout's own text.
            if (dataDetail != null && (!TextUtils.isEmpty(dataDetail.getDemandTypeName()) || !TextUtils.isEmpty(dataDetail.getDemandDescription()))) {

                if (!TextUtils.isEmpty(dataDetail.getDemandTypeName())) {
                    tvShopName.setText(dataDetail.getDemandTypeName());
                }

                if (!TextUtils.isEmpty(dataDetail.getDemandDescription())) {
                    tvShopContext.setText(dataDetail.getDemandDescription());
                }

                setCommendView("设计需求", "需求类型：", "需求说明：");
            }
        } else if (type == 10 || type == 9) {

            llParentCommend.setVisibility(View.VISIBLE);
            // Only the first detail entry is shown, as name "--" value. For example, name "A" with
            // value "B" gives "A--B". A null or empty detail list leaves the content text as it
            // is.
            if ((dataComment != null && dataComment.getStatusDTO() != null) && !TextUtils.isEmpty(dataComment.getStatusDTO().getGoodsName())) {

                if (!TextUtils.isEmpty(dataComment.getStatusDTO().getGoodsName())) {
                    tvShopName.setText(dataComment.getStatusDTO().getGoodsName());
                }

                if (dataComment.getDetail() != null && !dataComment.getDetail().isEmpty()) {
                    tvShopContext.setText(dataComment.getDetail().get(0).getName() + "--" + dataComment.getDetail().get(0).getValue());
                }
                setCommendView("交易品信息", "交易品名称：", "服务内容：");
            }
        }

    }

    /**
     * Same button rules as setBottomStatus, but reads the status from the comment bean; see that
     * method for the cases.
     */
    private void setBottomStatus2() {
        // Local copy of the status object so the checks below read one reference.
        CommentServiceBean.DataBean.StatusDTOBean statusDTO = dataComment.getStatusDTO();
        if (operateType.equals("1")) {
            if (orderStatus.equals("3") || orderStatus.equals("4")) {
                tvLookService.setVisibility(View.VISIBLE);
                if (statusDTO.getStatus().equals("6")) {
                    if (isCommented.equals("0")) {
                        tvEvaluate.setVisibility(View.VISIBLE);
                    } else {
                        tvEvaluate.setVisibility(View.GONE);
                    }
                } else {
                    tvEvaluate.setVisibility(View.GONE);
                }
            } else {
                llLook.setVisibility(View.GONE);
            }
        } else if (operateType.equals("2")) {
            tvLookService.setVisibility(View.VISIBLE);
            if (statusDTO.getStatus().equals("6")) {
                if (isCommented.equals("1")) {
                    tvReply.setVisibility(View.VISIBLE);
                } else {
                    tvReply.setVisibility(View.GONE);
                }
            } else {
                tvReply.setVisibility(View.GONE);
            }

            if (statusDTO.getStatus().equals("8")) {
                tvApply.setVisibility(View.VISIBLE);
            } else {
                tvApply.setVisibility(View.GONE);
            }

            if (statusDTO.getStatus().equals("2")) {
                if (statusDTO.getTradeType() == 3 || statusDTO.getTradeType() == 4 || statusDTO.getTradeType() == 5 || statusDTO.getTradeType() == 13 || statusDTO.getTradeType() == 10) {
                    tvSubmitService.setVisibility(View.VISIBLE);
                } else {
                    tvSubmitService.setVisibility(View.GONE);
                }
            } else {
                tvSubmitService.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Decides the bottom buttons from operateType, the order status extra, the item status and the
     * comment flag. With operateType "1", only order status "3" or "4" keeps the row, and evaluate
     * shows only when status is "6" and isCommented is "0". With operateType "2", reply shows for
     * status "6" with isCommented "1", apply for status "8", and submit-service for status "2"
     * when tradeType is 3, 4, 5, 13 or 10. For example, status "2" with tradeType 9 hides
     * submit-service.
     */
    private void setBottomStatus() {
        if (operateType.equals("1")) {
            if (orderStatus.equals("3") || orderStatus.equals("4")) {
                tvLookService.setVisibility(View.VISIBLE);
                if (dataStatusDTO.getStatus().equals("6")) {
                    if (isCommented.equals("0")) {
                        tvEvaluate.setVisibility(View.VISIBLE);
                    } else {
                        tvEvaluate.setVisibility(View.GONE);
                    }
                } else {
                    tvEvaluate.setVisibility(View.GONE);
                }
            } else {
                // Hides the whole action row, which removes every button in it at once rather than
                // toggling each one.
                llLook.setVisibility(View.GONE);
            }

        } else if (operateType.equals("2")) {
            tvLookService.setVisibility(View.VISIBLE);
            if (dataStatusDTO.getStatus().equals("6")) {
                if (isCommented.equals("1")) {
                    tvReply.setVisibility(View.VISIBLE);
                } else {
                    tvReply.setVisibility(View.GONE);
                }
            } else {
                tvReply.setVisibility(View.GONE);
            }

            if (dataStatusDTO.getStatus().equals("8")) {
                tvApply.setVisibility(View.VISIBLE);
            } else {
                tvApply.setVisibility(View.GONE);
            }


            if (dataStatusDTO.getStatus().equals("2")) {
                if (dataStatusDTO.getTradeType() == 3 || dataStatusDTO.getTradeType() == 4 || dataStatusDTO.getTradeType() == 5 || dataStatusDTO.getTradeType() == 13 || dataStatusDTO.getTradeType() == 10) {
                    tvSubmitService.setVisibility(View.VISIBLE);
                } else {
                    tvSubmitService.setVisibility(View.GONE);
                }
            } else {
                tvSubmitService.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Each of the five fetch methods sends the same two parameters to its own endpoint through the
     * token-and-loading helper; only the reply type and the field it fills differ.
     */
    private void initPatentData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsInstId", goodsInstId);
        params.put("operateType", operateType);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/goodsapi/getPatentTrade", params).build().execute(new BeanCallback<CommentServiceBean>(getThis()) {
            @Override
            public void onSuccess(CommentServiceBean response) {
                // Stores the reply before initViews, which reads dataComment rather than the
                // response.
                dataComment = response.getData();
                initViews();
            }
        });
    }

    private void initBrandData() {  //品牌
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsInstId", goodsInstId);
        params.put("operateType", operateType);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/goodsapi/getBrandTrade", params).build().execute(new BeanCallback<CommentServiceBean>(getThis()) {
            @Override
            public void onSuccess(CommentServiceBean response) {
                dataComment = response.getData();
                initViews();
            }
        });
    }

    /**
     * Design type 13 replies with a ShopServiceBean, so it fills data instead of dataComment.
     */
    private void initDesignData() {  //设计
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsInstId", goodsInstId);
        params.put("operateType", operateType);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/goodsapi/getDesign", params).build().execute(new BeanCallback<ShopServiceBean>(getThis()) {
            @Override
            public void onSuccess(ShopServiceBean response) {
                data = response.getData();
                initViews();
            }
        });
    }

    private void initCommData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsInstId", goodsInstId);
        params.put("operateType", operateType);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/goodsapi/getCommTrade", params).build().execute(new BeanCallback<CommentServiceBean>(getThis()) {
            @Override
            public void onSuccess(CommentServiceBean response) {
                dataComment = response.getData();
                initViews();
            }
        });
    }

    /**
     * Trademark-registration type 4; also fills data, which initViews splits for the holder and
     * main sections.
     */
    private void initBrandRegisterData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsInstId", goodsInstId);
        params.put("operateType", operateType);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/goodsapi/getBrandRegister", params).build().execute(new BeanCallback<ShopServiceBean>(getThis()) {
            @Override
            public void onSuccess(ShopServiceBean response) {
                data = response.getData();

                initViews();
            }
        });
    }

    /**
     * Fills the trademark section from dataDetail for type 4. Each text is set only when the
     * source is non-empty, so missing values keep the layout's placeholder text.
     */
    private void setMainViews() {
        if (dataDetail != null && !TextUtils.isEmpty(dataDetail.getImgPath())) {

            ImageUtil.loadPicByIv(getThis(), dataDetail.getImgPath(), ivTrademarkTypeIcon);
        }

        if (dataDetail != null) {

            if (!TextUtils.isEmpty(dataDetail.getBrandName())) {
                tvTrademarkName.setText(dataDetail.getBrandName());
            }

            // Only brandType 1 writes a label; any other value leaves the layout text.
            if (dataDetail.getBrandType() == 1) {
                tvTrademarkType.setText("黑白");
            }
            // The form line is written only when a Chinese or English name exists. A null part
            // becomes an empty string, so brandCn "X", brandEn null and hasImg 1 gives "X" then
            // two spaces then the graphic suffix.
            if (TextUtils.isEmpty(dataDetail.getBrandCn()) && TextUtils.isEmpty(dataDetail.getBrandEn())) {


            } else {
                if (dataDetail.getHasImg() == 1) {

                    tvTrademarkForm.setText((dataDetail.getBrandCn() == null ? "" : dataDetail.getBrandCn()) + " " + (dataDetail.getBrandEn() == null ? "" : dataDetail.getBrandEn()) + " 图形");
                } else {
                    tvTrademarkForm.setText((dataDetail.getBrandCn() == null ? "" : dataDetail.getBrandCn()) + " " + (dataDetail.getBrandEn() == null ? "" : dataDetail.getBrandEn()));
                }

            }

            if (!TextUtils.isEmpty(dataDetail.getBrandEnDesc())) {
                tvDefinition.setText(dataDetail.getBrandEnDesc());
            }


            // Shows the category row with a total count of second-level entries; for example, two
            // groups holding 3 and 2 children display a count of 5.
            if (dataDetail.getRegistcategory() != null && dataDetail.getRegistcategory().getChilds().size() > 0) {
                llRegisterType.setVisibility(View.VISIBLE);
                tvRegisterType.setText("共" + getSize(dataDetail.getRegistcategory().getChilds()) + "项");
            } else {
                llRegisterType.setVisibility(View.GONE);
            }

            // Same counting as the row above, for the additional-category list, via getSizeSub.
            if (dataDetail.getSubRegistCategoryList() != null && dataDetail.getSubRegistCategoryList().getChilds().size() > 0) {
                llAddType.setVisibility(View.VISIBLE);
                tvAddType.setText("共" + getSizeSub(dataDetail.getSubRegistCategoryList().getChilds()) + "项");
            } else {
                llAddType.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(dataDetail.getBrandInfo())) {
                llDes.setVisibility(View.VISIBLE);
                tvTrademarkDes.setText("" + dataDetail.getBrandInfo());
            }

            if (dataDetail != null && !TextUtils.isEmpty(dataDetail.getValue())) {
                tvSimilarGroups.setText(dataDetail.getValue());
            }
            if (dataDetail != null && !TextUtils.isEmpty(dataDetail.getName())) {
                tvCheckShop.setText(dataDetail.getName());
            }
            // Reveals the proxy-book picture only when its path is present; tapping it later opens
            // the same path in the viewer.
            if (!TextUtils.isEmpty(dataDetail.getProxyBookPath())) {
                llEntrusPictrue.setVisibility(View.VISIBLE);
                ImageUtil.loadPicByIv(getThis(), dataDetail.getProxyBookPath(), ivEvaluateIcon);

            }

        }
    }

    /**
     * For types 3 and 5: loads the goods picture and lists the detail rows through a fresh adapter
     * each time, so a refetch replaces the old rows.
     */
    private void setMainViews2() {
        if (dataCommentStatusDTO != null && !TextUtils.isEmpty(dataCommentStatusDTO.getGoodsPic())) {

            ImageUtil.loadPicByIv(getThis(), dataCommentStatusDTO.getGoodsPic(), ivTrademarkTypeIcon);
        }
        ShopServiceDetailAdapter adapter = new ShopServiceDetailAdapter(getThis());
        adapter.setList(detail);
        mListView.setAdapter(adapter);
    }

    /**
     * Fills the party section for types 3 and 5 from dataCommentSubject, which initViews set from
     * the same subject this method null-checks.
     */
    private void setBodyView() {
        if (dataComment.getSubject() != null) {
            // Subject type 0 relabels the fields for a person and shows the identity number; type
            // 1 shows the business licence number and keeps the layout's field labels.
            if (dataCommentSubject.getSubjectType() == 0) {
                tvContractType.setText(getString(R.string.person));
                license_name_tv.setText(getString(R.string.certificates_number2));
                body_name_tv.setText(getString(R.string.person_name));
                if (!TextUtils.isEmpty(dataCommentSubject.getIdentityNo())) {
                    tvContractLicense.setText("" + dataCommentSubject.getIdentityNo());
                }

            } else if (dataCommentSubject.getSubjectType() == 1) {
                tvContractType.setText(getString(R.string.tv_company_person));
                if (!TextUtils.isEmpty(dataCommentSubject.getBusinessLicenseNo())) {
                    tvContractLicense.setText("" + dataCommentSubject.getBusinessLicenseNo());
                }


            }
            if (!TextUtils.isEmpty(dataCommentSubject.getSubjectName())) {
                tvContractName.setText("" + dataCommentSubject.getSubjectName());
            }

            // Address fallback: province and street both present gives province, city, area and
            // street joined; street alone gives the street; province alone gives province, city
            // and area.
            if (!TextUtils.isEmpty(dataCommentSubject.getRegProvinceName()) && !TextUtils.isEmpty(dataCommentSubject.getRegAddress())) {
                tvContractAddress.setText(dataCommentSubject.getRegProvinceName() + dataCommentSubject.getRegCityName() + dataCommentSubject.getRegAreaName() + dataCommentSubject.getRegAddress());
            } else if (!TextUtils.isEmpty(dataCommentSubject.getRegAddress())) {
                tvContractAddress.setText(dataCommentSubject.getRegAddress());
            } else if (!TextUtils.isEmpty(dataCommentSubject.getRegProvinceName())) {
                tvContractAddress.setText(dataCommentSubject.getRegProvinceName() + dataCommentSubject.getRegCityName() + dataCommentSubject.getRegAreaName());
            }
            if (!TextUtils.isEmpty(dataCommentSubject.getSubjectContact())) {
                tvContact.setText(dataCommentSubject.getSubjectContact());
            }
            if (!TextUtils.isEmpty(dataCommentSubject.getSubjectMobile())) {
                tvContractPhone.setText("" + dataCommentSubject.getSubjectMobile());
            }

            if (!TextUtils.isEmpty(dataCommentSubject.getSubjectTelPhone())) {
                tvPhone.setText(dataCommentSubject.getSubjectTelPhone());
            }

            if (!TextUtils.isEmpty(dataCommentSubject.getSubjectEmail())) {
                tvContractEmail.setText(dataCommentSubject.getSubjectEmail());
            }

            // Fills the receiving-address block once the party fields are set.
            setAddress();
        }
    }

    /**
     * Fills the rights-holder section for type 4 from dataSubject, with the same person or company
     * split as setBodyView plus the holder's picture.
     */
    private void setHolderView() {  //权利人
        if (dataSubject != null) {
            if (dataSubject.getSubjectType() == 0) {
                tvHolderType.setText(getString(R.string.person));
                holder_name_tv.setText(getString(R.string.person_name));
                holder_license_num_name_tv.setText(getString(R.string.certificates_number2));
                // The person case also relabels the picture row, which the company case leaves as
                // the layout sets it.
                holder_license_name_tv.setText("证件照：");
                if (!TextUtils.isEmpty(dataSubject.getIdentityNo())) {

                    tvHolderLicense.setText("" + dataSubject.getIdentityNo());
                }

            } else if (dataSubject.getSubjectType() == 1) {
                tvHolderType.setText(getString(R.string.tv_company_person));
                if (!TextUtils.isEmpty(dataSubject.getBusinessLicenseNo())) {
                    tvHolderLicense.setText("" + dataSubject.getBusinessLicenseNo());
                }

            }
            if (!TextUtils.isEmpty(dataSubject.getSubjectName())) {
                tvHolderName.setText(dataSubject.getSubjectName());
            }

            // Unlike setBodyView, the fallbacks try province before street; for example, province
            // "P", city "C", area "A" and an empty street give "PCA".
            if (!TextUtils.isEmpty(dataSubject.getRegProvinceName()) && !TextUtils.isEmpty(dataSubject.getRegAddress())) {
                tvHolderAddress.setText(dataSubject.getRegProvinceName() + dataSubject.getRegCityName() + dataSubject.getRegAreaName() + dataSubject.getRegAddress());
            } else if (!TextUtils.isEmpty(dataSubject.getRegProvinceName())) {
                tvHolderAddress.setText(dataSubject.getRegProvinceName() + dataSubject.getRegCityName() + dataSubject.getRegAreaName());
            } else if (!TextUtils.isEmpty(dataSubject.getRegAddress())) {
                tvHolderAddress.setText(dataSubject.getRegAddress());
            }
            // Without an image path the picture view is removed, so its click handler has nothing
            // to show.
            if (!TextUtils.isEmpty(dataSubject.getImages())) {
                ImageUtil.loadPicByIv(getThis(), dataSubject.getImages(), ivHolderIconFiles);
            } else {
                ivHolderIconFiles.setVisibility(View.GONE);
            }
            setAddress();
        }
    }


    /**
     * Fills the receiving contact from whichever subject belongs to the current bean family:
     * dataSubject for types 4 and 13, dataCommentSubject otherwise.
     */
    private void setAddress() {
        if (type == 4 || type == 13) {
            if (dataSubject != null) {

                if (!TextUtils.isEmpty(dataSubject.getLmName())) {
                    tvReceivePerson.setText(dataSubject.getLmName());
                }

                if (!TextUtils.isEmpty(dataSubject.getLmProvinceName())) {
                    // With a province the full region plus street is shown; otherwise only the
                    // street is shown.
                    tvReceiveAddress.setText(dataSubject.getLmProvinceName() + dataSubject.getLmCityName() + dataSubject.getLmAreaName() + dataSubject.getLmAddress());
                } else {
                    tvReceiveAddress.setText(dataSubject.getLmAddress());
                }
                // Concatenating with an empty string turns the phone value into text for setText
                // whatever its type.
                tvReceiveMobile.setText("" + dataSubject.getLmPhone());
            }
        } else {

            if (dataCommentSubject != null) {

                if (!TextUtils.isEmpty(dataCommentSubject.getLmName())) {
                    tvReceivePerson.setText(dataCommentSubject.getLmName());
                }

                if (!TextUtils.isEmpty(dataCommentSubject.getLmProvinceName())) {
                    tvReceiveAddress.setText(dataCommentSubject.getLmProvinceName() + dataCommentSubject.getLmCityName() + dataCommentSubject.getLmAreaName() + dataCommentSubject.getLmAddress());
                } else {
                    tvReceiveAddress.setText(dataCommentSubject.getLmAddress());
                }
                tvReceiveMobile.setText("" + dataCommentSubject.getLmPhone());

            }
        }
    }


    /**
     * Sets the commend block's section title and the two field labels.
     */
    private void setCommendView(String admin, String name, String str) {
        tvCommendDetail.setText(admin);
        tvCommendName.setText(name);

        tvCommendContext.setText(str);
    }

    /**
     * Binding happens after super.onCreate returns, so the bound view fields are null until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for every clickable view; several cases share a branch, for example iv_more1
     * with the register-type row.
     */
    @OnClick({R.id.iv_trademark_type_icon, R.id.tv_register_type, R.id.tv_trademark_des, R.id.tv_reply
            , R.id.tv_look_service, R.id.tv_evaluate, R.id.tv_add_type, R.id.iv_evaluate_icon, R.id.tv_loading_files
            , R.id.tv_apply, R.id.tv_submit_service, R.id.tv_sure_refund, R.id.iv_more1, R.id.iv_more2
            , R.id.iv_more3, R.id.iv_holder_icon_files})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_trademark_type_icon:
                // Types 3 and 5 keep their picture in the comment bean's status; the other types
                // keep it in dataDetail.
                if (type == 3 || type == 5) {
                    if (dataCommentStatusDTO != null) {
                        setPictrue(dataCommentStatusDTO.getGoodsPic());
                    }
                } else {
                    if (dataDetail != null) {
                        setPictrue(dataDetail.getImgPath());
                    }
                }
                break;
            case R.id.iv_more1:
            // Opens the category list screen in mode 1 with only the main category list.
            case R.id.tv_register_type:
                if (dataDetail != null && dataDetail.getRegistcategory() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putSerializable("data", dataDetail.getRegistcategory());
                    gotoActivity(LabelItemActivity.class, bundle);
                }
                break;
            case R.id.iv_more2:

            case R.id.tv_add_type:

                // Mode 2 passes both the main category list and the additional list to the same
                // screen.
                if (dataDetail != null && dataDetail.getSubRegistCategoryList() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putSerializable("data", dataDetail.getRegistcategory());
                    bundle.putSerializable("dataSub", dataDetail.getSubRegistCategoryList());
                    gotoActivity(LabelItemActivity.class, bundle);
                }
                break;
            case R.id.iv_more3:
            case R.id.tv_trademark_des:
                if (!TextUtils.isEmpty(dataDetail.getBrandInfo())) {
                    DesDialog desDialog = new DesDialog(getThis(), dataDetail.getBrandInfo());
                    desDialog.show();
                }
                break;
            case R.id.tv_reply:
                if (isCommentService()) {
                    // Ids are taken from whichever bean family isCommentService selects and are
                    // turned into strings.
                    ReplyEvaluateActivity.startReplyEvaluateActivity(getThis(), "" + dataComment.getStatusDTO().getSubOrderId(), "" + dataComment.getStatusDTO().getId(), "" + dataComment.getStatusDTO().getSellerId());
                } else {
                    ReplyEvaluateActivity.startReplyEvaluateActivity(getThis(), "" + dataStatusDTO.getSubOrderId(), "" + dataStatusDTO.getId(), "" + dataStatusDTO.getSellerId());
                }
                // This screen closes after starting the next one, so it is not left open showing
                // the old status.
                finish();
                break;
            case R.id.tv_look_service:
                // Builds the four values the schedule screen receives, all as strings, plus a
                // fixed source marker added below.
                Bundle bundle = new Bundle();
                if (isCommentService()) {
                    bundle.putString("goodsInstId", "" + dataComment.getStatusDTO().getId());
                    bundle.putString("source", "" + dataComment.getStatusDTO().getSource());
                    bundle.putString("subOrderId", "" + dataComment.getStatusDTO().getSubOrderId());
                    bundle.putString("type", "" + dataComment.getStatusDTO().getTradeType());
                } else {
                    bundle.putString("goodsInstId", "" + dataStatusDTO.getId());
                    bundle.putString("source", "" + data.getStatusDTO().getSource());
                    bundle.putString("subOrderId", "" + data.getStatusDTO().getSubOrderId());
                    bundle.putString("type", "" + data.getStatusDTO().getTradeType());
                }
                bundle.putString("serviceType", "ShopService");
                gotoActivity(ServiceScheduleActivity.class, bundle);
                break;
            case R.id.tv_evaluate:
                if (isCommentService()) {
                    AddEvaluateActivity.startAddEvaluateActivity(getThis(), "" + dataComment.getStatusDTO().getId(), "" + dataComment.getStatusDTO().getSubOrderId());
                } else {
                    AddEvaluateActivity.startAddEvaluateActivity(getThis(), "" + dataStatusDTO.getId(), "" + dataStatusDTO.getSubOrderId());
                }
                // Closes this screen after the evaluation screen starts.
                finish();
                break;
            case R.id.iv_evaluate_icon:
                if (dataDetail != null && !TextUtils.isEmpty(dataDetail.getProxyBookPath())) {
                    show(dataDetail.getProxyBookPath());
                }
                break;
            case R.id.tv_loading_files:
                // Shows a toast message instead of downloading; the files are not fetched on the
                // device.
                ToastUtil.showToast("请去电脑端下载");
                break;
            case R.id.tv_apply:
                setApply();
                break;
            case R.id.tv_submit_service:
                // Shows a dialog only; no request is sent from this case.
                TipsDialog tipsDialog = new TipsDialog(getThis());
                tipsDialog.show();
                break;
            case R.id.tv_sure_refund:
                Bundle bundle2 = new Bundle();
                if (isCommentService()) {
                    bundle2.putString("goodsInstId", "" + dataComment.getStatusDTO().getId());
                    bundle2.putString("subOrderId", "" + dataComment.getStatusDTO().getSubOrderId());
                } else {
                    bundle2.putString("goodsInstId", "" + dataStatusDTO.getId());
                    bundle2.putString("subOrderId", "" + dataStatusDTO.getSubOrderId());
                }
                gotoActivity(ConfirmRefundActivity.class, bundle2);
                break;
            case R.id.iv_holder_icon_files:
                if (dataSubject != null && !TextUtils.isEmpty(dataSubject.getImages())) {
                    show(dataSubject.getImages());
                }
                break;
        }
    }

    /**
     * Posts the order's apply-check request with goodsInstId from the intent and subOrderId from
     * whichever bean isCommentService selects.
     */
    private void setApply() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsInstId", goodsInstId);
        params.put("subOrderId", isCommentService() ? dataComment.getStatusDTO().getSubOrderId() : data.getStatusDTO().getSubOrderId());
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/orderapi/applyCheck", params).build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onSuccess(BaseBean response) {
                ToastUtils toastUtil = new ToastUtils(getThis(), R.layout.toast_pictrue_item, getString(R.string.submit_success));
                toastUtil.show();
                // Runs the original fetch again, which calls initViews, so the buttons are
                // recomputed from the new status.
                initData();
            }
        });
    }

    /**
     * Skips empty picture paths; show itself does not check the path.
     */
    private void setPictrue(String url) {
        if (!TextUtils.isEmpty(url)) {
            show(url);
        }
    }

    private void show(String url) {
        ShowViewDialog showViewDialog = new ShowViewDialog(getThis(), url);
        showViewDialog.show();
    }

    /**
     * Counts the second-level children across every first-level entry, the same as summing each
     * child list's size. An empty outer list returns 0.
     */
    public int getSize(List<ShopServiceBean.DataBean.DetailBean.RegistcategoryBean.ChildsBeanX> exams) {
        int len = 0;
        for (int i = 0; i < exams.size(); i++) {
            List<ShopServiceBean.DataBean.DetailBean.RegistcategoryBean.ChildsBeanX.ChildsBean> list = exams.get(i).getChilds();
            for (int j = 0; j < list.size(); j++) {
                len++;
            }
        }
        return len;
    }


    /**
     * Same count as getSize for the additional-category list type.
     */
    public int getSizeSub(List<ShopServiceBean.DataBean.DetailBean.SubRegistCategoryList.ChildsBeanX> exams) {
        int len = 0;
        for (int i = 0; i < exams.size(); i++) {
            List<ShopServiceBean.DataBean.DetailBean.SubRegistCategoryList.ChildsBeanX.ChildsBean> list = exams.get(i).getChilds();
            for (int j = 0; j < list.size(); j++) {
                len++;
            }
        }
        return len;
    }


    /**
     * True for the types whose fetch stores a CommentServiceBean; the click handlers and setApply
     * use it to pick which bean to read ids from.
     */
    private  boolean isCommentService(){
        return  type == 9 || type == 10 || type == 3 || type == 5;

    }
}
