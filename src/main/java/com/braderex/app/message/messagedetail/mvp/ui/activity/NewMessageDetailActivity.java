/*
 * Hosts the message detail chat screen and is reachable through an ARouter route.
 * setupActivityComponent injects the presenter, and onBindViewBefore reads the NotifyListBean
 * extra that initWidget and initData rely on. initData then asks the presenter to load messages
 * and attaches the listeners. The adapter is built over the presenter's notifyList, so when the
 * presenter refills that list, showChatList only has to notify the adapter and scroll to the last
 * item. After a successful send, clearInput empties the field and reloads. The emoji grid and the
 * soft keyboard are kept from showing at the same time.
 */
package com.braderex.app.message.messagedetail.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.NotifyListBean;
import com.braderex.app.lib.pub.recyclerview.RecyclerViewEmptySupport;
import com.braderex.app.lib.pub.widget.TipsViewFactory;
import com.braderex.app.message.R;
import com.braderex.app.message.event.MessageHomeTypeEvent;
import com.braderex.app.message.messagedetail.di.component.DaggerNewMessageDetailComponent;
import com.braderex.app.message.messagedetail.di.module.NewMessageDetailModule;
import com.braderex.app.message.messagedetail.mvp.contract.NewMessageDetailContract;
import com.braderex.app.message.messagedetail.mvp.presenter.NewMessageDetailPresenter;
import com.braderex.app.message.messagedetail.mvp.ui.adapter.NewMessageDetailAdapter;
import set.view.ContainsEmojiEditText;
import com.braderex.app.content.view.Emoji.EmojiGridView;
import com.braderex.app.content.view.Emoji.EmojiUtil;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.SoftKeyBoardUtils;
import com.braderex.common.ui.widget.CommonTitleBar;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/message/MessageDetailActivity")
public class NewMessageDetailActivity extends BaseMvpActivity<NewMessageDetailPresenter>
        implements View.OnClickListener, NewMessageDetailContract.View {

    private NewMessageDetailAdapter adapter;

    @BindView(2131493124)
    RecyclerViewEmptySupport rvChatItem;

    @BindView(2131492960)
    ContainsEmojiEditText etContent;

    @BindView(2131492994)
    ImageView ivEmoji;

    @BindView(2131493235)
    TextView tvSend;

    @BindView(2131492952)
    EmojiGridView emojiGridView;

    @BindView(2131492927)
    CommonTitleBar commonTitleBar;

    /**
     * Intent extra key; despite its name, it carries a serialized NotifyListBean rather than a
     * plain id.
     */
    private static final String SEND_ID_EXTRA = "send_id";
    /**
     * Read once from the intent. When it is null, no load or send happens and the title falls back
     * to a default.
     */
    private NotifyListBean notifyListBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module is created per activity with this activity as the view, so the
        // activity-scoped model and view live as long as this screen; inject fills mPresenter.
        DaggerNewMessageDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setModule(new NewMessageDetailModule(this, AppContext.getContext()))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_new_message_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBindViewBefore() {
        if (getIntent() != null) {
            // An absent extra yields null; an extra of another Serializable type makes the cast
            // throw ClassCastException.
            notifyListBean = (NotifyListBean) getIntent().getSerializableExtra(SEND_ID_EXTRA);
        }
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        emojiGridView.setVisibility(View.GONE);
        commonTitleBar.showStatusBar(false);
        // Uses the bean's title when both the bean and its title exist; otherwise a fixed
        // placeholder label is shown.
        if (notifyListBean != null && notifyListBean.getTitle() != null) {
            commonTitleBar.getCenterTextView().setText(notifyListBean.getTitle());
        } else {
            commonTitleBar.getCenterTextView().setText("用户名");
        }
        initChatList();
    }

    private void initChatList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext());
        // Without an injected presenter no adapter is set, and showChatList then skips its
        // refresh.
        if (mPresenter != null) {
            if (mPresenter.getNotifyList() != null) {
                rvChatItem.setItemAnimator(new DefaultItemAnimator());
                // The adapter shares the presenter's list object, so later in-place refills appear
                // after notifyDataSetChanged.
                adapter = new NewMessageDetailAdapter(
                        mPresenter.getNotifyList(), AppContext.getContext());
                rvChatItem.setLayoutManager(layoutManager);
                rvChatItem.setAdapter(adapter);
                rvChatItem.scrollToPosition(mPresenter.getNotifyList().size() - 1);
                ((LinearLayoutManager) rvChatItem.getLayoutManager())
                        .scrollToPositionWithOffset(mPresenter.getNotifyList().size() - 1, 0);
            } else {//缺省页占位符
                TipsViewFactory tipsViewFactory = new TipsViewFactory(AppContext.getContext());
                View emptyView = tipsViewFactory.getEmptyView();
                ((ViewGroup) rvChatItem.getParent()).addView(emptyView);
                rvChatItem.setEmptyView(emptyView);
            }
        }
    }

    private void onTitleBarAction(View view, int action, String extra) {
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        commonTitleBar.setListener((view, action, extra) -> {
            onTitleBarAction(view, action, extra);
        });
        // The touch handler returns false, so the list still gets the event and scrolls.
        rvChatItem.setOnTouchListener((view, motionEvent) -> {
            return onChatTouch(view, motionEvent);
        });
        emojiGridView.setOnItemClickListener((adapterView, view, position, id) -> {
            onEmojiItemClick(adapterView, view, position, id);
        });
        // When the keyboard opens, the emoji grid is hidden and the list jumps to its newest
        // message.
        SoftKeyBoardUtils.setSoftKeyBoardeListener(this, new SoftKeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int i) {
                emojiGridView.setVisibility(View.GONE);
                // The item count check avoids scrolling to position -1 when the list is empty.
                if (rvChatItem.getAdapter() != null && rvChatItem.getAdapter().getItemCount() > 0) {
                    rvChatItem.scrollToPosition(rvChatItem.getAdapter().getItemCount() - 1);
                }
            }

            @Override
            public void keyBoardHide(int i) {
            }
        });
    }

    private boolean onChatTouch(View view, MotionEvent motionEvent) {
        // Touching the list closes both the keyboard and the emoji grid.
        SoftKeyBoardUtils.closeKeyBord(this);
        emojiGridView.setVisibility(View.GONE);
        return false;
    }

    private void onEmojiItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Inserts the emoji that matches the tapped grid position into the input field.
        EmojiUtil.insertEmoji(etContent, AppContext.getContext(), position);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A load needs both the presenter and the bean; listeners are attached either way.
        if (mPresenter != null && notifyListBean != null) {
            mPresenter.loadMessages(notifyListBean.getSendId());
        }
        initListeners();
    }

    @Override
    public void showChatList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // Scrolls to the last item; the offset call below with 0 aligns that item's top with
            // the list's top edge.
            rvChatItem.scrollToPosition(adapter.getItemCount() - 1);
            ((LinearLayoutManager) rvChatItem.getLayoutManager())
                    .scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);

        }
        // Every successful load posts a home type 0 event, including the reload after each send.
        MessageHomeTypeEvent messageHomeTypeEvent = new MessageHomeTypeEvent();
        messageHomeTypeEvent.setHomeType(0);
        EventBus.getDefault().post(messageHomeTypeEvent);
    }

    @Override
    public void clearInput() {
        // Clearing the field and reloading shows the sent reply as it comes back from the server
        // list.
        etContent.setText(null);
        if (mPresenter != null && notifyListBean != null) {
            mPresenter.loadMessages(notifyListBean.getSendId());
        }
    }

    @Override
    @OnClick({R.id.et_content, R.id.iv_Emoji, R.id.tv_send})
    public void onClick(View v) {
        // Tapping the input hides the grid. The emoji icon toggles the grid and closes the
        // keyboard. Send hands the sender id and text to the presenter, which checks them.
        if (v.getId() == R.id.et_content) {
            emojiGridView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_Emoji) {
            emojiGridView.setVisibility(emojiGridView.getVisibility() == View.GONE ?
                    View.VISIBLE : View.GONE);
            SoftKeyBoardUtils.closeKeyBord(this);
        } else if (v.getId() == R.id.tv_send) {
            //发送消息
            if (mPresenter != null && notifyListBean != null) {
                mPresenter.sendMessage(
                        notifyListBean.getSendId(), etContent.getText().toString());
            }
        }
    }

    @Override
    public boolean useEventBus() {
        // it only posts (MessageHomeTypeEvent): EventBus refuses to register a class with no @Subscribe method
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the edit text reference after the base class teardown has run.
        if(etContent != null){
            etContent = null;
        }
    }
}
