/*
 * Shows the user's profile as eight fixed label rows, with values filled from a UserDetail once
 * setUserDetail supplies one. Before that, rows show labels only, and setting the detail calls
 * notifyDataSetChanged so every row is rebuilt with values. getView inflates a fresh row each
 * time, picks the value TextView and divider lines for each position, and hands the chosen
 * TextView to processsUi, which writes the field for that position.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.home.bean.UserRootDetail;

public class PersonInfoAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The label array fixes the row count and order, and the case numbers in processsUi follow the
     * same order.
     */
    private String[] tvKey = {"用户名", "昵称", "会员类型", "会员级别", "会员类别", "会员组", "会员截止日期", "活跃概况"};
    private UserRootDetail.UserDetail userDetail;
    private Context mContext;


    public PersonInfoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Passing null takes the rows back to labels only, since getView calls processsUi only for a
     * non-null detail.
     */
    public void setUserDetail(UserRootDetail.UserDetail detail) {
        userDetail = detail;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tvKey.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View resultView = null;

        resultView = inflater.inflate(R.layout.layout_item_personal_info, null);

        TextView tvTitle = (TextView) resultView.findViewById(R.id.item_personal_info_key);
        tvTitle.setText(tvKey[position]);

        // Rows 1 and 6 show both dividers, but the later check hides the second again for rows 1,
        // 6 and 7, so rows 1 and 6 end with just the first divider.
        if (position == 1 || position == 6) {
            resultView.findViewById(R.id.item_personal_info_line).setVisibility(View.VISIBLE);
            resultView.findViewById(R.id.item_personal_info_line2).setVisibility(View.VISIBLE);
        }

        TextView tvContent = null;

        // Rows 0 and 2 to 6 write into the value_nomore view and hide the plain value view and
        // personal_more; rows 1 and 7 keep the plain value view.
        if (position == 0 || position == 2 || position == 3 || position == 4 || position == 5 || position == 6) {
            tvContent = (TextView) resultView.findViewById(R.id.item_personal_info_value_nomore);
            resultView.findViewById(R.id.item_personal_info_value_nomore).setVisibility(View.VISIBLE);
            resultView.findViewById(R.id.item_personal_info_value).setVisibility(View.GONE);
            resultView.findViewById(R.id.personal_more).setVisibility(View.GONE);
        } else {
            tvContent = (TextView) resultView.findViewById(R.id.item_personal_info_value);
        }

        if (position == 1 || position == 6 || position == 7) {
            resultView.findViewById(R.id.item_personal_info_line2).setVisibility(View.GONE);
        }

        if (userDetail != null) {
            processsUi(position, tvContent);
        }

        return resultView;
    }

    /**
     * Each case runs in its own try block that only prints a stack trace, so a failing getter or
     * text update leaves that row's value unset instead of stopping the list.
     */
    private void processsUi(int position, TextView tvContent) {
        switch (position) {
            case 0:

                try {
                    tvContent.setText(userDetail.getLoginName());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 1:
                try {
                    // A null nickname leaves the value unset.
                    if(userDetail.getNickname()!=null){
                     tvContent.setText(userDetail.getNickname());
                 }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 2:
                try {
                    tvContent.setText(userDetail.getMemType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    // Adds the level prefix only when a grade is present: grade "3" shows "LV.3",
                    // while a null or empty grade shows nothing.
                    if (userDetail.getGrade() != null && !userDetail.getGrade().isEmpty()) {
                        tvContent.setText("LV." + userDetail.getGrade());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    tvContent.setText(userDetail.getMemTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    tvContent.setText(userDetail.getServiceGradeName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    tvContent.setText(userDetail.getEndTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    // The last row's value is always blank.
                    tvContent.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
