/*
 * Labels and previews the photo slots of a grid. The slot type given to the constructor selects
 * which label table is used: ID card, company documents, invoice documents or personal documents.
 * Each model string is either a placeholder marker or an image address. The static isPerson flag
 * is shared by every instance and changes the company-document labels.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.app.R;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.List;

public class MbodyPhotoAdapter extends CommonAdapter<String> {
    public static final int IDCARD = 1;
    public static final int COMCARD = 2;
    public static final int INVOICECARD = 3;
    public static final int PERCECARD = 4;
    private static final String TAG = "MbodyPhotoAdapter";
    /**
     * Static and mutable, so a change made through one screen affects every instance. When true
     * and the slot type is COMCARD, each slot shows the same single label.
     */
    public static Boolean isPerson = true;
    /**
     * Each label table has a fixed length (2, 5, 2 and 5). For the chosen slot type, the data list
     * must not have more entries than its table.
     */
    String[] idCard = {mContext.getString(R.string.front_idcard), mContext.getString(R.string.reverse_idcard)};
    String[] comCard = {mContext.getString(R.string.businessLicense), mContext.getString(R.string.id_card)
            , mContext.getString(R.string.tax_registration), mContext.getString(R.string.organization)
            , mContext.getString(R.string.booke)};
    String[] invoiceCard = {mContext.getString(R.string.business_license_scan), mContext.getString(R.string.general_taxpayer_prove_scan)};
    String[] perCard = {"上传本人手持身份证正面照(选填)", "上传本人手持身份证反面照(选填)", "工作证(选填)", "资格证书或作品(选填)", "资格证书或作品(选填)"};
    String perIDCard ="身份证复印件";
    private Context context;
    /**
     * One of IDCARD, COMCARD, INVOICECARD or PERCECARD. Any other value leaves the label
     * untouched.
     */
    private int whatCard;
    private List<Boolean> isLocalList;

    public MbodyPhotoAdapter(Context context, List<String> datas, int whatCard, List<Boolean> isLocalList) {
        super(context);
        setList(datas);
        this.context = context;
        this.whatCard = whatCard;
        this.isLocalList = isLocalList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_mbody_gridview_item;
    }

    @Override
    public void convert(ViewHolder holder, String model, int position) {
        if (whatCard == IDCARD) {
            holder.setText(R.id.tv_mbody_gvitem, idCard[position]);
        } else if (whatCard == COMCARD) {
            // For example, when isPerson is true, all five company slots show perIDCard. When it
            // is false, slot 2 shows the tax-registration label.
            holder.setText(R.id.tv_mbody_gvitem, isPerson ? perIDCard : comCard[position]);
        } else if (whatCard == INVOICECARD) {
            holder.setText(R.id.tv_mbody_gvitem, invoiceCard[position]);
        } else if (whatCard == PERCECARD) {
            holder.setText(R.id.tv_mbody_gvitem, perCard[position]);
        }
        ImageView img = (ImageView) holder.getView(R.id.iv_mbody_gvitem);

        // A model of "noImage", or any string ending in "null" (such as a URL built from a null
        // part), shows the default card image instead of loading. A null model is not allowed
        // here, because endsWith would throw.
        if ("noImage".equals(model) || model.endsWith("null")) {
            img.setImageResource(R.mipmap.settings_edit_id_card);
        } else {
            ImageUtil.loadPicByIv(context,model,img);
        }
    }


}
