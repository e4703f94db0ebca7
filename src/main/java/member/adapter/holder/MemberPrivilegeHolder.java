/*
 * ViewHolder for one privilege cell in a RecyclerView. It either inflates the cell layout itself
 * or wraps a view it is given, and it keeps the icon and text views for binding.
 */
package member.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

/**
 * 会员特权格子的 ViewHolder
 */
public class MemberPrivilegeHolder extends RecyclerView.ViewHolder {

    private ImageView privilegeIcon;

    private TextView privilegeText;

    public MemberPrivilegeHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent's layout params apply, but the RecyclerView itself
        // adds the view to parent.
        this(inflater.inflate(R.layout.member_privilege_item, parent, false));
    }

    /**
     * itemView must contain both ids; otherwise the matching getter returns null.
     */
    public MemberPrivilegeHolder(View itemView) {
        super(itemView);
        privilegeIcon = (ImageView) itemView.findViewById(R.id.iv_privilege_icon);
        privilegeText = (TextView) itemView.findViewById(R.id.tv_privilege_text);
    }

    public ImageView getPrivilegeIcon() {
        return privilegeIcon;
    }

    public TextView getPrivilegeText() {
        return privilegeText;
    }
}
