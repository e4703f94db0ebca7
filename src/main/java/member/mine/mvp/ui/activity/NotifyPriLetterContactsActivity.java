/*
 * Shows a private-letter conversation with one contact and lets the user reply. The contact
 * arrives as a serialized NotifyListBean under EXTRA_SEND_ID. Its sendId drives loadMessages,
 * which fetches messages and replaces the list adapter, and sendMessage, which posts a reply and
 * then reloads. The emoji grid and the soft keyboard are kept apart: showing one hides the other,
 * and touching the list hides both.
 */
package member.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mine.bean.NotifyListBean;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.util.SoftKeyBoardUtils;

import java.util.List;
import java.util.Map;

import member.adapter.NotifyPriLetterContactAdapter;

import set.view.ContainsEmojiEditText;
import set.view.EmojiGridView;
import set.view.EmojiUtil;

/**
 * 会话列表
 */
@Route(path = "/mine/NotifyPriLetterContactsActivity")
public class NotifyPriLetterContactsActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Despite the key name, this extra holds the whole contact bean, not just an id.
     */
    public static final String EXTRA_SEND_ID = "send_id";
    private ListView listView;
    private ContainsEmojiEditText contentEdit;
    private ImageView emojiButton;
    private TextView sendButton;
    private EmojiGridView emojiGrid;
    private List<NotifyListBean> messages;
    private NotifyListBean contact;

    private NotifyPriLetterContactAdapter adapter;

    /**
     * Nothing in this class changes it, so every load asks for the first page of 10 messages.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_module_mine_notify_priletter_contacts);
        bindViews();

        initData();
    }

    private void bindViews() {
        listView = (ListView) findViewById(R.id.rv_chat_item);
        contentEdit = (ContainsEmojiEditText) findViewById(R.id.et_content);
        emojiButton = (ImageView) findViewById(R.id.iv_Emoji);
        sendButton = (TextView) findViewById(R.id.tv_send);
        emojiGrid = (EmojiGridView) findViewById(R.id.emojiGridView);
    }

    private void initData() {

        // It starts hidden, so the emoji button's toggle shows it on the first tap.
        emojiGrid.setVisibility(View.GONE);

        setListeners();

        contact = (NotifyListBean) getIntent().getSerializableExtra(EXTRA_SEND_ID);
        // A fixed placeholder title is used when the contact or its title is missing; loadMessages
        // then shows the error state for a missing contact.
        if (contact != null && contact.getTitle() != null) {
            setTitle(contact.getTitle());
        } else {
            setTitle("用户名");
        }
        showLoadingTips();
        loadMessages();
    }

    private void setListeners() {

        contentEdit.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                SoftKeyBoardUtils.closeKeyBord(NotifyPriLetterContactsActivity.this);
                emojiGrid.setVisibility(View.GONE);
                // Returning false leaves the touch unconsumed, so the list still scrolls while the
                // keyboard and emoji grid close.
                return false;
            }
        });

        emojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position selects the emoji that EmojiUtil inserts into the edit box.
                EmojiUtil.insertEmoji(contentEdit, getApplicationContext(), position);
            }
        });

        SoftKeyBoardUtils.setSoftKeyBoardeListener(this, new SoftKeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                emojiGrid.setVisibility(View.GONE);
                if (listView.getAdapter() != null) {
                    int adapterSize = listView.getAdapter().getCount() ;
                    // The guard skips empty lists, where setSelection would get -1.
                    if(adapterSize>0){
                        listView.setSelection(adapterSize-1);
                    }
                }
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    private void loadMessages() {
        // Without a sendId no request can be built, so the error tips replace the loading tips.
        if (contact == null || contact.getSendId() == null) {
            showErrorTips();
            return;
        }

        Map<String, Object> params = new ParamsBuilder().add("sendId", contact.getSendId()).add("pageSize", 10).add("pageNo", pageNo).toSignedMap();

        ServiceManager.getMineModule().getNotifyDetail(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<List<NotifyListBean>>unwrapResult())
                .subscribe(new CommonObserver<List<NotifyListBean>>() {
                    @Override
                    public void onSuccess(List<NotifyListBean> messages) {
                        // Each success builds a new adapter, so the reload after a send replaces
                        // the whole list instead of appending to it.
                        showMessages(messages);
                        hideTips();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        showErrorTips();
                    }
                });
    }

    private void sendMessage(final String message) {
        // A send without a contact is silently dropped; onClick has already checked that the text
        // is non-empty.
        if (contact == null || contact.getSendId() == null) return;

        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content", message);
        // The reply goes to the contact's sendId under the getId key, with message type "2".
        builder.add("getId", contact.getSendId());
        builder.add("messageType", "2");
        ServiceManager.getMineModule().replyNotify(builder.toSignedMap())
                .compose(ResultTransformer.<Object>unwrapResult())
                .compose(new DialogTransformer(this, "正在发送...", true).<Object>withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // Result code 200 with send=ok tells the caller that a reply went out. It
                        // is set on each successful send but reaches the caller only when this
                        // activity finishes.
                        Intent intent = new Intent();
                        intent.putExtra("send","ok");
                        setResult(200,intent);
                        contentEdit.setText(null);
                        loadMessages();//直接重新加载数据
                    }
                });
    }

    private void showMessages(List<NotifyListBean> messages) {
        adapter = new NotifyPriLetterContactAdapter(this, messages);
        listView.setAdapter(adapter);
        // Jumps to the last row, which keeps the end of the conversation in view.
        listView.setSelection(adapter.getCount() -  1);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_content) {
            emojiGrid.setVisibility(View.GONE);
        } else if (id == R.id.iv_Emoji) {
            emojiGrid.setVisibility(emojiGrid.getVisibility() == View.GONE ? View.VISIBLE
                    : View.GONE);
            // Closing the keyboard while toggling stops it from covering the grid.
            SoftKeyBoardUtils.closeKeyBord(this);
        } else if (id == R.id.tv_send) {
            // TextUtils.isEmpty rejects only an empty string, so text made only of whitespace is
            // still sent.
            if (!TextUtils.isEmpty(contentEdit.getText().toString())) {
                sendMessage(contentEdit.getText().toString());
            } else {
                SimpleToast.showToast("请输入内容");
            }
        }
    }
}
