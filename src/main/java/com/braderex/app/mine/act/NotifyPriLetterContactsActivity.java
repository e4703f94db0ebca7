/*
 * Shows a paged private-letter conversation with one sender and lets the user reply, with an emoji
 * grid that takes turns with the soft keyboard. The sender bean comes from the intent extras under
 * NotifyCenterMyPriLetterActivity.SEND_ID, and without it or its sendId no page is requested.
 * getViewData requests page mPage, stores the response, replaces mData with that page's items, and
 * then advances the page. A successful reply resets to page 1 and reloads. The face icon's tag
 * records whether the emoji grid is open: null means closed.
 */
package com.braderex.app.mine.act;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.NotifyPriLetterContactAdapter;
import com.braderex.app.mine.bean.NotifyListBean;
import com.braderex.app.utils.OkHttpUtil;
import set.view.ContainsEmojiEditText;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：站内信对话
 */
public class NotifyPriLetterContactsActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.lv_notify_contacts_list)
    PullToRefreshListView lvContacts;
    @BindView(R.id.et_notify_contacts_content)
    ContainsEmojiEditText etContactsContent;
    @BindView(R.id.iv_notify_contacts_face)
    ImageView ivContactsFace;
    @BindView(R.id.rl_notify_contacts_send)
    PercentRelativeLayout rlContactSend;
    @BindView(R.id.tv_notify_contacts_send)
    TextView tvContactSend;
    @BindView(R.id.gv_notify_contacts_face)
    GridView gvFace;
    /**
     * Number of messages asked for in each page request.
     */
    private static final int PAGE_SIZE = 6;

    private InputMethodManager inputManager;
    /**
     * Shared with the adapter; each load clears it and inserts the fetched page at the front.
     */
    private List<NotifyListBean.NotifyBean> mData;
    private NotifyPriLetterContactAdapter mAdapter;
    private NotifyListBean mNotifyListBean;
    private String mEditContent;
    /**
     * Page number for the next request; getPage raises anything below 1 to 1, and addPage
     * increments it after each successful load.
     */
    private int mPage;
    private boolean isLoad = true;
    /**
     * The conversation partner passed in by the caller; may stay null when the intent carries no
     * extras.
     */
    private NotifyListBean.NotifyBean notifyBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_priletter_contacts;
    }

    @Override
    protected void init() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            notifyBean = (NotifyListBean.NotifyBean) getIntent().getExtras().getSerializable(NotifyCenterMyPriLetterActivity.SEND_ID);
        }
        // With TRANSCRIPT_MODE_NORMAL the list scrolls to new items only when its last row is
        // already visible.
        lvContacts.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);

        if (notifyBean != null && notifyBean.getTitle() != null) {
            setNavTitle(notifyBean.getTitle());
        } else {
            setNavTitle("用户名");
        }
        isShowTitleLine(true);
        //创建adapter
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // A blank bean is added so the list has one row before any data arrives; the first
        // successful load clears it through showDatas.
        mData.add(new NotifyListBean.NotifyBean());
        if (mAdapter == null) {
            mAdapter = new NotifyPriLetterContactAdapter(getThis(), mData);
        }

        lvContacts.setAdapter(mAdapter);
        //设置刷新模式
        lvContacts.setMode(PullToRefreshBase.Mode.DISABLED);
        //重置页数
        resetPage();
        //获取初始数据
        getViewData();
        //获取输入法管理
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        addListener();

    }

    private void addListener() {
        etContactsContent.addTextChangedListener(this);
        gvFace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<Object> list = new ArrayList<>();
                list.add(adapterView);
                list.add(view);
                list.add(Integer.valueOf(i));
                list.add(Long.valueOf(l));
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/NotifyPriLetterContactsActivity$1",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Inserts the emoji at grid position i into the input field.
                EmojiUtil.ET_addEmoji(etContactsContent, getThis(), i);
            }
        });
        //刷新和加载更多设置
        lvContacts.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getViewData();
                L.e("OkHttpUtil", "onRefresh_______________________");
            }
        });
    }

    /**
     * Example: after init mPage is 1, so the request sends pageNo 1 and pageSize 6; on success
     * mPage becomes 2, so the next call asks for page 2.
     */
    private void getViewData() {
        Map<String, Object> mParams = new HashMap<>();
        if (notifyBean != null && notifyBean.getSendId() != null) {
            mParams.put("sendId", notifyBean.getSendId());
            mParams.put("pageSize", PAGE_SIZE);
            mParams.put("pageNo", getPage());
            OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/notifyDetail", mParams)
                    .build()
                    .execute(new BeanCallback<NotifyListBean>(getThis()) {
                        @Override
                        public void onSuccess(NotifyListBean response) {
                            // The response must be stored first, because showDatas reads it back
                            // through getNotifyListBean.
                            setNotifyListBean(response);
                            showDatas();
                            lvContacts.onRefreshComplete();
                            // The page only advances on success, so a failed request is retried
                            // with the same page number.
                            addPage();
                        }
                    });
        }

    }

    /**
     * Each load replaces the rows instead of adding to them; when the response data is null the
     * list is left cleared and setList is skipped.
     */
    private void showDatas() {
        clearDatas();
        addDatas(getNotifyListBean().getData());
    }

    /**
     * 点击发布内容
     */
    private void sendMsgData() {
        Map<String, Object> mParams = new HashMap<>();
        if (notifyBean.getSendId() != null) {
            // Whitespace counts as content here; only a fully empty field is rejected with a
            // toast.
            if (etContactsContent.getText().toString().isEmpty()) {
                T.showShort(getThis(), "不能发送空消息");
            } else {
                mParams.put("content", etContactsContent.getText().toString());//新增消息内容
                mParams.put("getId", notifyBean.getSendId());//接收者ID
                // The message text, receiver id and message type "2" make up the reply request.
                mParams.put("messageType", "2");//站内私信
                OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/notifyReply", mParams)
                        .build()
                        .execute(new BeanCallback<NotifyListBean>(getThis()) {
                            @Override
                            public void onSuccess(NotifyListBean response) {
                                //回复后刷新，重置页
                                resetPage();
                                //获取初始数据
                                mData.clear();
                                getViewData();
                                etContactsContent.setText("");
                            }
                        });
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Keeps the latest input text; sendMsgData reads the text field directly rather than this
        // copy.
        mEditContent = etContactsContent.getText().toString();
    }


    @OnClick({R.id.tv_notify_contacts_send, R.id.iv_notify_contacts_face, R.id.et_notify_contacts_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_notify_contacts_content://点击发布的内容
                showIMM();
                break;
            case R.id.tv_notify_contacts_send://发布
                sendMsgData();
                break;
            case R.id.iv_notify_contacts_face://点击表情
                showOrHideIMM();
                break;
        }
    }

    /**
     * GridView表情的显示与隐藏
     */
    private void showOrHideIMM() {
        if (ivContactsFace.getTag() == null) {
            inputManager.hideSoftInputFromWindow(ivContactsFace.getWindowToken(), 0); // 隐藏
            showFace();
        } else {
            inputManager.showSoftInput(etContactsContent, 0);
            hideFace();
        }
    }

    /**
     * 显示输入法
     */
    private void showIMM() {
        //显示标记
        ivContactsFace.setTag(1);
        showOrHideIMM();
    }

    /**
     * 显示表情选着栏
     */
    private void showFace() {
        //显示标记
        ivContactsFace.setTag(1);
        //显示面板
        gvFace.setVisibility(View.VISIBLE);

    }

    /**
     * 隐藏表情选着栏
     */
    private void hideFace() {
        //显示标记
        ivContactsFace.setTag(null);
        //隐藏面板
        gvFace.setVisibility(View.GONE);
    }

    private void addPage() {
        ++mPage;
    }

    private int getPage() {
        if (mPage < 1) mPage = 1;
        return mPage;
    }

    private void resetPage() {
        mPage = 1;
    }

    private void clearDatas() {
        mData.clear();
    }

    private void addDatas(List<NotifyListBean.NotifyBean> data) {
        if (data != null) {
            this.mData.addAll(0, data);
            mAdapter.setList(mData);
        }
    }

    public NotifyListBean getNotifyListBean() {
        return mNotifyListBean;
    }

    public void setNotifyListBean(NotifyListBean mNotifyListBean) {
        // Warns about missing data only when a page after the first comes back null or empty.
        // Example: an empty response with mPage 3 shows the toast, while with mPage 1 it stays
        // silent. The response is stored either way.
        if (mNotifyListBean == null || mNotifyListBean.getData() == null || mNotifyListBean.getData().size() == 0) {
            if (mPage != 1) {
                T.showShort(getThis(), "暂无更多数据");
            }
        }
        this.mNotifyListBean = mNotifyListBean;
    }

}
