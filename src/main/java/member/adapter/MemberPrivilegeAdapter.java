/*
 * RecyclerView adapter that shows member privileges as a name and an icon, using the item list
 * kept by BaseRecyclerViewAdapter. Creation and binding go through two public helpers that work
 * with the typed MemberPrivilegeHolder. Every item must be a MemberPrivileg, because binding casts
 * it.
 */
package member.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braderex.app.lib.common.module.mine.bean.MemberPrivileg;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;

import java.util.List;

import member.adapter.holder.MemberPrivilegeHolder;

public class MemberPrivilegeAdapter extends BaseRecyclerViewAdapter {

    public MemberPrivilegeAdapter(List items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is ignored, so every row uses the same holder type.
        return createPrivilegeHolder(viewGroup, i);
    }

    public MemberPrivilegeHolder createPrivilegeHolder(ViewGroup viewGroup, int i) {
        return new MemberPrivilegeHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds only because every holder comes from createPrivilegeHolder.
        this.bindViewHolder((MemberPrivilegeHolder) viewHolder, i);
    }

    public void bindViewHolder(MemberPrivilegeHolder holder, int i) {
        // The base class binds first; this class then sets the name and icon.
        super.onBindViewHolder(holder, i);
        MemberPrivileg memberPrivileg = (MemberPrivileg)items.get(i);
        holder.getPrivilegeText().setText(memberPrivileg.getName());
        // getIvIcon must return a drawable resource id, since it goes straight to
        // setImageResource.
        holder.getPrivilegeIcon().setImageResource(memberPrivileg.getIvIcon());
    }


}
