/*
 * Form screen for publishing goods, with fields for keyword, name, description, type, industry,
 * price and combination, plus a patent date range and a photo grid. Tapping a row either opens a
 * child screen or shows the date picker. Industry, price and combination report back through
 * onActivityResult, which fills in the matching text. The photo picker opens from onClickResult
 * when permission request 100 is granted. Picked photos are then compressed one after another, and
 * each compressed file is added to fileList.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.braderex.app.R;
import com.braderex.app.base.PCBaseActivity;
import com.braderex.app.helper.PermissionHelper;
import com.braderex.app.store.manage.act.GoodsShelvesActivity;
import com.braderex.app.utils.FileSizeUtil;
import com.braderex.app.utils.FormatUtil;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.utils.L;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ShopPublishActivity extends PCBaseActivity {

    @BindView(R.id.et_shop_publish_keyword)
    EditText etShopPublishKeyword;
    @BindView(R.id.shop_publish_patent_rl)
    RelativeLayout shopPublishPatentRl;
    @BindView(R.id.et_shop_publish_name)
    EditText etShopPublishName;
    @BindView(R.id.shop_publish_type_rl)
    RelativeLayout shopPublishTypeRl;
    @BindView(R.id.shop_desc_et)
    EditText shopDescEt;
    @BindView(R.id.shop_publish_gv)
    NoScrollGridView shopPublishGv;
    @BindView(R.id.tv_shop_publish_type)
    TextView tvShopPublishType;
    @BindView(R.id.tv_shop_publish_industry)
    TextView tvShopPublishIndustry;
    @BindView(R.id.shop_publish_industry_rl)
    RelativeLayout shopPublishIndustryRl;
    @BindView(R.id.shop_publish_price_rl)
    RelativeLayout shopPublishPriceRl;
    @BindView(R.id.tv_combination)
    TextView tvCombination;
    @BindView(R.id.shop_publish_patent_rl2)
    RelativeLayout shopPublishPatentRl2;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.preview_btn)
    TextView previewBtn;
    @BindView(R.id.patent_time)
    TextView tvPatentTime;
    @BindView(R.id.shop_publish_trademark_type_rl)
    RelativeLayout shopPublishTrademarkTypeRl;

    /**
     * One date picker, reused for both ends of the patent period.
     */
    TimePickerView pvTime;
    /**
     * Start and end of the range being picked. When both are null, the next pick starts a new
     * range.
     */
    private String time1=null;
    private String time2=null;
    @BindView(R.id.tv_shop_publish_price)
    TextView tvShopPublishPrice;

    /**
     * Collects compressed photo files. It is created once and never cleared here, so a later
     * selection appends after earlier ones.
     */
    private List<File> fileList;

    @Override
    protected void init() {
        setNavTitle(R.string.goods_publish);

        confirmBtn.setSelected(true);
        initTimePickerView();
        initGirdView();
    }

    private void initGirdView() {
        // Created before the grid is bound, so compression callbacks always have a list to add to.
        fileList = new ArrayList<>();
        getPhotoPickerHelper().bindView(shopPublishGv);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_publish;
    }

    private void initTimePickerView() {
        // Shows year, month and day only, starts at today, does not wrap around, and can be
        // dismissed.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Two picks make one range. The first shows the start with a placeholder end. The
                // second shows both dates and clears the pair, so a third pick starts over.
                if (time1 == null) {
                    time1 = FormatUtil.getTime(date);
                    tvPatentTime.setText(time1 + getString(R.string.to) + "xxxx-xx-xx");
                } else if (time2 == null) {
                    time2 = FormatUtil.getTime(date);
                    tvPatentTime.setText(time1 + getString(R.string.to) + time2);
                    time1 = null;
                    time2 = null;
                }
            }
        });
    }

    @OnClick({2131691216, 2131691219, 2131691222, 2131691231, 2131691236, 2131691239, 2131690732, 2131690731})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_publish_type_rl:
                gotoActivity(ChooseTypeActivity.class);
                break;
            case R.id.shop_publish_industry_rl:
                gotoActivityForResult(IndustryTypeActivity.class, 1);
                break;
            case R.id.shop_publish_price_rl:
                gotoActivityForResult(GoodsShelvesActivity.class, 3);
                break;
            case R.id.shop_publish_trademark_type_rl:
                gotoActivityForResult(GoodsCombinationActivity.class,2);
                break;
            case R.id.shop_publish_patent_rl:
                pvTime.show();
                break;
            case R.id.shop_publish_patent_rl2:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode, each child screen returning its own constant, and
        // requestCode is not checked. data is read without a null test, so results with these
        // codes must carry an intent.
        switch (resultCode){
            case GoodsCombinationActivity.COMBINATION:
                String combination = data.getStringExtra("COMBINATION_BACK");
                tvCombination.setText(combination);
                break;
            case GoodsShelvesActivity.SHELVES:
                boolean isSetPrice = data.getBooleanExtra("SHELVES_BACK", false);
                // The price text changes only when the child reports true; false leaves it as it
                // was.
                if (isSetPrice) {
                    tvShopPublishPrice.setText(R.string.already_choose);
                }
                break;
            case IndustryTypeActivity.INDUSTRY:
                String industry = data.getStringExtra("INDUSTRY_BACK");
                tvShopPublishIndustry.setText(industry);
                break;
        }


    }

    @Override
    protected void onResult(List<String> photos) {
        // Compression of every new selection starts from index 0.
        int current = 0;
        // The helper gets the full path list before any compression begins.
        getPhotoPickerHelper().setList(photos);
        //获取文件大小 (KB)
        for (int i = 0; i < photos.size(); i++) {
            // The second argument selects the unit used in the log line.
            double size = FileSizeUtil.getFileOrFilesSize(photos.get(i), 2);
            L.i("FileSize :" + i + "_" + size + "KB");
        }
        //图片压缩
        compress(photos, current);
    }


    /**
     * 采用链式调用,开启压缩
     * 压缩成功后继续压缩下一张
     */
    private void compress(final List<String> photos, final int current) {
        // Ends the chain once the index passes the last photo, and an empty list ends it at once.
        if (current >= photos.size()) {
            return;
        }

        // The next photo starts only after the current one ends, so files are compressed strictly in order.
        Luban.get(this).load(new File(photos.get(current)))
                .putGear(3)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        L.i("FileSize3 :" + current);
                        double size = 0.0f;
                        try {
                            // A skipped photo leaves fileList shorter than current, so the size
                            // is read from this file. Any exception here is logged and size stays 0.
                            fileList.add(file);
                            size = FileSizeUtil.FormetFileSize(FileSizeUtil.getFileSize(file), 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        L.i("FileSize2 :" + current + "_" + size);
                        // Recursion continues with the next index after a success or an error.
                        compress(photos, current + 1);
                    }

                    // A failed photo is logged and skipped, and the chain goes on with the next one.
                    @Override
                    public void onError(Throwable e) {
                        L.i("Compress failed :" + current);
                        e.printStackTrace();
                        compress(photos, current + 1);
                    }
                }).launch();
    }


    @PermissionGrant(100)
    @Override
    protected void onClickResult() {
        // Reached through the permission proxy when request 100 is granted. Opens the picker with
        // a limit of nine photos.
        getPhotoPickerHelper().selectPictures(9);
    }

    /**
     * Reached through the permission proxy when request 100 is denied. Shows a prompt asking
     * whether to open the settings to allow the camera.
     */
    @PermissionDenied(100)
    protected void onCameraDenied() {
        PermissionHelper.getInstance(getThis()).onDenied("拍照权限已禁止，是否设置？");
    }
}
