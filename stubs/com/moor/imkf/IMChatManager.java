/*
 * Stand-in for the 7moor IM SDK (customer-service chat), not served by Maven. A plain local
 * service: init() signs the visitor in (an access id and a user id are needed) and reports
 * through the InitListener; getPeers() answers the skill groups set with the system property
 * imkf.peers (comma separated, each an id or id:name, the name being the id when not given; none
 * by default); sendMessage() keeps the message in the conversation of the signed-in visitor,
 * which getMessages() answers. All answer on the main thread.
 */
package com.moor.imkf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.moor.imkf.model.entity.FromToMessage;
import com.moor.imkf.model.entity.Peer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMChatManager {

    private static IMChatManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private InitListener initListener;
    private boolean initialised;
    private String userName;
    private String userId;
    private final Map<String, List<FromToMessage>> conversations = new HashMap<>();

    public static synchronized IMChatManager getInstance() {
        if (instance == null) {
            instance = new IMChatManager();
        }
        return instance;
    }

    public void setOnInitListener(InitListener listener) {
        this.initListener = listener;
    }

    /** Signs the visitor in; fails without an access id or a user id. */
    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        initialised = !TextUtils.isEmpty(accessId) && !TextUtils.isEmpty(userId);
        this.userName = userName;
        this.userId = userId;
        final InitListener listener = initListener;
        if (listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (initialised) {
                        listener.oninitSuccess();
                    } else {
                        listener.onInitFailed();
                    }
                }
            });
        }
    }

    public void getPeers(final GetPeersListener listener) {
        final List<Peer> peers = new ArrayList<>();
        String ids = System.getProperty("imkf.peers", "");
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                String[] idAndName = id.split(":", 2);
                peers.add(new Peer(idAndName[0].trim(), idAndName[idAndName.length - 1].trim()));
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (initialised) {
                    listener.onSuccess(peers);
                } else {
                    listener.onFailed();
                }
            }
        });
    }

    /** Sends a message of the signed-in visitor: it is kept in the visitor's conversation. */
    public void sendMessage(final FromToMessage message, final ChatListener listener) {
        final boolean sent = initialised;
        if (sent) {
            synchronized (conversations) {
                if (!conversations.containsKey(userId)) {
                    conversations.put(userId, new ArrayList<FromToMessage>());
                }
                conversations.get(userId).add(message);
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (sent) {
                    listener.onSuccess();
                } else {
                    listener.onFailed();
                }
            }
        });
    }

    /** The conversation of the signed-in visitor, oldest message first. */
    public List<FromToMessage> getMessages() {
        synchronized (conversations) {
            List<FromToMessage> kept = conversations.get(userId);
            return kept == null ? new ArrayList<FromToMessage>() : new ArrayList<>(kept);
        }
    }

    /** The visitor of the last init (shown by the chat screen). */
    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }
}
