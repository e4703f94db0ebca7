/*
 * Screen for forwarding either an article (type TYPE_INFO) or a mood post to the server, with an
 * optional comment flag. init checks login and adjusts the title bar; then initData reads the type
 * from the intent and fills the preview from the article extra or from the content and mood
 * extras. The right title-bar text runs checkSubmit, which builds a MoodForwardBean from the edit
 * text, the checkbox and the source item. doForward then posts it and finishes the screen on
 * success. Cancel and the back key both go through exit, which asks for confirmation before
 * finishing.
 */
package com.braderex.app.community.act;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.biz.CommonBiz;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.community.model.req.MoodForwardBean;
import com.braderex.app.community.model.resp.MoodContentBean;
import com.braderex.app.community.model.resp.MoodListBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.SquareImageView;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.T;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.HashMap;
import java.util.Map;

public class MoodTransmitActivity extends BaseActivity {
    @BindView(R.id.tv_mood_titlebar_back)
    ImageView tvMoodTitlebarBack;
    @BindView(R.id.tv_mood_title_cancel)
    TextView tvMoodTitleCancel;
    @BindView(R.id.tv_mood_titlebar_title)
    TextView tvMoodTitlebarTitle;
    @BindView(R.id.tv_mood_titlebar_right)
    TextView tvMoodTitlebarRight;
    @BindView(R.id.tv_mood_transmit_img)
    SquareImageView tvMoodTransmitImg;
    @BindView(R.id.tv_mood_transmit_username)
    TextView tvMoodTransmitUsername;
    @BindView(R.id.tv_mood_transmit_content)
    TextView tvMoodTransmitContent;
    @BindView(R.id.et_mood_thansmit_content)
    EditText etMoodThansmitContent;
    @BindView(R.id.cb_mood_transmit_isComment)
    CheckBox cbMoodTransmitIsComment;
    @BindView(R.id.ll_mood_transmit_three_pic)
    PercentLinearLayout moodTransmitArticleLl;
    @BindView(R.id.iv_mood_transmit_one)
    SquareImageView moodTransmitArticleImg1;
    @BindView(R.id.iv_mood_transmit_two)
    SquareImageView moodTransmitArticleImg2;
    @BindView(R.id.iv_mood_transmit_three)
    SquareImageView moodTransmitArticleImg3;
    @BindView(R.id.ll_mood_transmit_one_pic)
    PercentLinearLayout llMoodTransmitOnePic;
    @BindView(R.id.tv_mood_transmit_title)
    TextView tvMoodTransmitTitle;
    @BindView(R.id.tv_mood_transmit_isdelete)
    TextView tvMoodTransmitIsdelete;
    /**
     * EXTRA_TYPE carries an int compared against TYPE_INFO; EXTRA_DATA carries the ArtListEntity
     * used in that case.
     */
    public static final String EXTRA_DATA = "extra_data";
    public static final String EXTRA_TYPE = "extra_type";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mood_transmit;
    }

    @Override
    protected void init() {
        // finish() does not return from init, so the title-bar and data setup below still runs
        // before the activity closes.
        if (!CommonBiz.getInstance().isLogin(getThis())) {
            finish();
        }
        hideTitleBar();
        initView();
        initData();
    }

    /**
     * Re-reads the serializable "content" extra on every call and returns null when it is absent;
     * getExtras() is used without a null check, so the intent must carry a bundle.
     */
    private MoodContentBean getContent(){
        Bundle bundle = getIntent().getExtras();
        Object object = bundle.getSerializable("content");
        return object != null ? (MoodContentBean) object : null;
    }
    /**
     * Same lookup for the "mood" extra, but an absent extra yields a fresh empty DataBean instead
     * of null.
     */
    private MoodListBean.DataBean getMood(){
        Bundle bundle = getIntent().getExtras();
        Object object = bundle.getSerializable("mood");
        return object != null ? (MoodListBean.DataBean) object : new MoodListBean.DataBean();
    }
    /**
     * Set in initData and read again in checkSubmit to pick the request type and ids; any value
     * other than TYPE_INFO, including the default 0 when the extra is missing, selects the mood
     * path.
     */
    private int type;
    public static final int TYPE_INFO = 1;
    private ArtListEntity infoBean;
    private void initData() {
        type = getIntent().getIntExtra(EXTRA_TYPE,0);
        if(type == TYPE_INFO){
            // infoBean is assigned only on this path; checkSubmit reads its article id whenever
            // type is TYPE_INFO.
            infoBean = (ArtListEntity)getIntent().getSerializableExtra(EXTRA_DATA);
            processUiInfo();
        }else{
            processUiMood();
        }
    }
    private void initView(){
        tvMoodTitlebarBack.setVisibility(View.GONE);
        tvMoodTitleCancel.setVisibility(View.VISIBLE);
        tvMoodTitlebarTitle.setText(R.string.mood_transmit);
        tvMoodTitlebarRight.setText(R.string.mood_publish);
    }
    private void processUiInfo() {
        if (infoBean!= null) {
            // No image URL hides the preview image; otherwise CommonBiz.setImages loads it into
            // the square view.
            if (EmptyUtils.isEmpty(infoBean.getImageUrl())) {
                tvMoodTransmitImg.setVisibility(View.GONE);
            } else {
                tvMoodTransmitImg.setVisibility(View.VISIBLE);
                CommonBiz.getInstance().setImages(getThis(), infoBean.getImageUrl(), tvMoodTransmitImg);
            }
            tvMoodTransmitUsername.setText(infoBean.getUserName());
            tvMoodTransmitContent.setText(infoBean.getTitle());
        }
    }
    private void processUiMood() {
        // The chain of checks stops a missing data or contents object from reaching the setters;
        // each getContent() call re-reads the extra.
        if(getContent() != null && getContent().getData()!=null && getContent().getData().getContents() != null){
            MoodContentBean.DataBean.ContentsBean content = getContent().getData().getContents();
            // An image count of zero hides the preview image; any other count loads the image
            // URLs.
            if(content.getImageNumber() == 0){
                tvMoodTransmitImg.setVisibility(View.GONE);
            }else{
                tvMoodTransmitImg.setVisibility(View.VISIBLE);
                CommonBiz.getInstance().setImages(getThis(),content.getImageUrls(),tvMoodTransmitImg);
            }
            tvMoodTransmitUsername.setVisibility(View.VISIBLE);
            tvMoodTransmitUsername.setText(content.getCreateName());
            tvMoodTransmitContent.setText(content.getContent());
        }
        // This block runs after the content block, so when both extras are present the mood values
        // replace the content text and image visibility set above.
        if(getMood() != null){
            if(getMood().getImageNum() == 0){
                llMoodTransmitOnePic.setVisibility(View.VISIBLE);
                moodTransmitArticleLl.setVisibility(View.GONE);
                tvMoodTransmitImg.setVisibility(View.GONE);
                // A mood that is itself a forward (getIsTransmit() == 1) shows its content name
                // prefixed with @, so a name X appears as @X; otherwise the name line is hidden.
                if(getMood().getIsTransmit() == 1){
                    tvMoodTransmitUsername.setVisibility(View.VISIBLE);
                    tvMoodTransmitUsername.setText("@"+ getMood().getContentName());
                }else{
                    tvMoodTransmitUsername.setVisibility(View.GONE);

                }
                tvMoodTransmitContent.setText(getMood().getContent());

            }else{
                // Both branches show the single-picture layout and hide the three-picture one;
                // only this branch shows and loads the preview image.
                llMoodTransmitOnePic.setVisibility(View.VISIBLE);
                moodTransmitArticleLl.setVisibility(View.GONE);
                tvMoodTransmitImg.setVisibility(View.VISIBLE);
                tvMoodTransmitContent.setText(getMood().getContent());
                CommonBiz.getInstance().setImages(getThis(),getMood().getImageUrls(),tvMoodTransmitImg);
            }
        }
    }
    /**
     * Both ids are wired through the binding class; any other id falls through the switch with no
     * action.
     */
    @OnClick({R.id.tv_mood_title_cancel,R.id.tv_mood_titlebar_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_mood_title_cancel:
                exit();
                break;
            case R.id.tv_mood_titlebar_right:
                checkSubmit();
                break;
        }
    }

    private void checkSubmit() {
        // Blank or whitespace-only input shows an error toast and sends nothing; when the check
        // passes, the untrimmed text is what gets sent.
        if(EmptyUtils.isEmpty(etMoodThansmitContent.getText().toString().trim())){
            T.showShort(getThis(),getResources().getString(R.string.post_error_content));
        }else {
            MoodForwardBean bean = new MoodForwardBean();
            bean.setContent(etMoodThansmitContent.getText().toString());
            // The comment checkbox is sent as "Y" when checked and "N" otherwise.
            bean.setIsComment(cbMoodTransmitIsComment.isChecked()?"Y":"N");
            // For an article, both id and tranOriginalId are its article id; for a mood, they are
            // the mood's own id and its original id.
            if(type == TYPE_INFO){
                bean.setReType("ZX");
                bean.setId(infoBean.getArtId());
                bean.setTranOriginalId(infoBean.getArtId());
            }else{
                bean.setReType("XQ");
                bean.setId(getMood().getId());
                bean.setTranOriginalId(getMood().getTranOriginalId());
            }
            doForward(bean);
        }
    }
    private void doForward(MoodForwardBean bean) {
        LoadingDialog.getInstance(getThis()).showDialog();
        // The bean's fields are copied into the form map; the type code goes out under the key
        // "resType".
        Map<String,Object> params = new HashMap<>();
        params.put("id",bean.getId());
        params.put("content",bean.getContent());
        params.put("isComment",bean.getIsComment());
        params.put("resType",bean.getReType());
        params.put("tranOriginalId",bean.getTranOriginalId());
        // The request goes to this relative path with the token; only onSuccess is overridden, so
        // other outcomes are left to BeanCallback. Success shows a short toast and closes the
        // screen.
        OkHttpUtil.postByToken(getThis(), "openapi/V1/infoapi/forwardcreate",params).build().execute(new BeanCallback<BaseBean>(getThis()){
            @Override
            public void onSuccess(BaseBean response) {
                T.showShort(MoodTransmitActivity.this.getThis(),"转发成功");
                MoodTransmitActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        // The dialog is shown before its text and callback are set; confirming finishes the
        // activity, while cancelling only dismisses the dialog.
        final ConfirmTipsDialog comfirmDialog = new ConfirmTipsDialog(getThis());
        comfirmDialog.show();
        comfirmDialog.setTipsInfo(R.string.mood_cancel_edit);
        comfirmDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
            @Override
            public void onSure() {
                finish();
            }

            @Override
            public void onCancel() {
                comfirmDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's content view.
        ButterKnife.bind(this);
    }
}
