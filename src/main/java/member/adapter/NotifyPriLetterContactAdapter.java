/*
 * Shows a private-letter conversation as chat bubbles backed by the caller's list of
 * NotifyListBean. Type "0" draws on the left with the sender avatar from the bean. Any other
 * non-empty type draws on the right with the logged-in user's avatar from UserInfoManager. Each
 * side shows the message text with emoji through EmojiUtil, or an image slot when an image URL is
 * present.
 */
package member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.bean.NotifyListBean;

import java.util.List;

import member.utils.ImageUtil;

import set.view.EmojiUtil;

public class NotifyPriLetterContactAdapter extends BaseAdapter {

    /**
     * Kept by reference from the caller, so after changing it the caller must call
     * notifyDataSetChanged for the rows to follow.
     */
    private List<NotifyListBean> notifyList;
    private Context context;

    public NotifyPriLetterContactAdapter(Context context, List<NotifyListBean> notifyList) {

        this.context = context;
        this.notifyList = notifyList;
    }

    @Override
    public int getCount() {
        return notifyList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_module_mine_notify_priletter_contacts_item, null);
            holder = new ViewHolder();
            holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.pll_left);
            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.pll_right);
            holder.leftAvatar = (ImageView) convertView.findViewById(R.id.iv_contact_item_left);
            holder.leftContentImage=(ImageView)convertView.findViewById(R.id.iv_contact_item_left_content);
            holder.rightContentImage=(ImageView)convertView.findViewById(R.id.iv_contact_item_right_content);
            holder.rightAvatar=(ImageView)convertView.findViewById(R.id.iv_contact_item_right);
            holder.leftContainer = (RelativeLayout) convertView.findViewById(R.id.ll_contact_item_left);
            holder.rightContainer = (RelativeLayout) convertView.findViewById(R.id.rl_contact_item_right);
            holder.leftText = (TextView) convertView.findViewById(R.id.tv_contact_item_left);
            holder.rightText = (TextView) convertView.findViewById(R.id.tv_contact_item_right);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NotifyListBean notifyListBean=notifyList.get(position);
        // Rows with a null or empty type skip all binding, so a recycled view keeps whatever the
        // previous row showed.
        if (!TextUtils.isEmpty(notifyList.get(position).getType())){
            if ("0".equals(notifyList.get(position).getType())){
                holder.leftLayout.setVisibility(View.VISIBLE);
                holder.rightLayout.setVisibility(View.GONE);
                holder.leftContainer.setVisibility(View.VISIBLE);
                holder.leftAvatar.setVisibility(View.VISIBLE);
                // A missing avatar URL falls back to the touxiang mipmap, which also clears a
                // recycled row's image.
                if (null!=notifyListBean.getAvatar()&&!notifyListBean.getAvatar().isEmpty()){
                    ImageUtil.loadImage(context,notifyListBean.getAvatar(),holder.leftAvatar);
                }else {
                    holder.leftAvatar.setImageResource(R.mipmap.touxiang);
                }
                // Text and image are checked in turn, so when a bean has both, the image check
                // runs last and hides the text.
                if (null!=notifyListBean.getContent()&&!notifyListBean.getContent().isEmpty()) {
                    holder.leftContentImage.setVisibility(View.GONE);
                    holder.leftText.setVisibility(View.VISIBLE);
                    EmojiUtil.showEmojiText(holder.leftText,notifyListBean.getContent(),context);
                }
                // The image slot is filled with the launcher icon; the URL only decides whether
                // the slot is shown.
                if (null!=notifyListBean.getImageUrl()&&!notifyListBean.getImageUrl().isEmpty()){
                    holder.leftText.setVisibility(View.GONE);
                    holder.leftContentImage.setVisibility(View.VISIBLE);

                    holder.leftContentImage.setImageResource(R.mipmap.ic_launcher);
                }
            } else {
                holder.leftLayout.setVisibility(View.GONE);
                holder.rightLayout.setVisibility(View.VISIBLE);
                holder.rightContainer.setVisibility(View.VISIBLE);
                holder.rightAvatar.setVisibility(View.VISIBLE);
                // Right-hand rows take the avatar from the current user's profile rather than from
                // the bean.
                String photoPath = UserInfoManager.getInstance().getUserInfo().getAvatar();
                if(null != photoPath && !photoPath.isEmpty()){
                    ImageUtil.loadImage(context,photoPath,holder.rightAvatar);
                }else {
                    holder.rightAvatar.setImageResource(R.mipmap.touxiang);
                }

                if (null!=notifyListBean.getContent()&&!notifyListBean.getContent().isEmpty()) {
                    holder.rightContentImage.setVisibility(View.GONE);
                    holder.rightText.setVisibility(View.VISIBLE);
                    EmojiUtil.showEmojiText(holder.rightText,notifyListBean.getContent(),context);
                }
                if (null!=notifyListBean.getImageUrl()&&!notifyListBean.getImageUrl().isEmpty()){
                    holder.rightText.setVisibility(View.GONE);
                    holder.rightContentImage.setVisibility(View.VISIBLE);
                    holder.rightContentImage.setImageResource(R.mipmap.ic_launcher);
                }
            }
        }

        return convertView;
    }

    class ViewHolder {
        LinearLayout leftLayout, rightLayout;
        ImageView leftAvatar;
        ImageView leftContentImage;
        ImageView rightContentImage;
        ImageView rightAvatar;
        RelativeLayout leftContainer, rightContainer;
        TextView leftText, rightText;
    }

}
