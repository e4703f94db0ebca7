/*
 * Dialog listing skill group names read from the Serializable "Peers" argument; tapping a row
 * starts ChatActivity with that peer's id as the PeerId extra.
 */
package com.braderex.app.im.chat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.moor.imkf.model.entity.Peer;

import java.util.List;

/**
 * 有多个技能组时让用户选择一个，再进入客服会话(参数 "Peers" 为技能组列表，"type" 为来源)
 */
public class PeerDialog extends DialogFragment {

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments with a "Peers" list must be set before the dialog is shown; names[i] mirrors
        // peers.get(i), so the tapped row index which picks the matching peer.
        final List<Peer> peers = (List<Peer>) getArguments().getSerializable("Peers");
        String[] names = new String[peers.size()];
        for (int i = 0; i < peers.size(); i++) {
            names[i] = peers.get(i).getName();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择咨询类型")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
                        chatIntent.putExtra("PeerId", peers.get(which).getId());
                        // No dismiss call is needed, since AlertDialog closes itself when a
                        // setItems row is clicked.
                        startActivity(chatIntent);
                    }
                })
                .create();
    }
}
