/*
 * Builds a channel page at run time from a ShannelBean.DataBean passed in through the fragment
 * arguments. newInstance stores the bean in a Bundle, and init reads it back, makes an inflater
 * from the activity and calls dynamicAddView. For each title, dynamicAddView appends a title view,
 * then rows of one to four square images, then a separator line, all into shopChannelLl. The row
 * layout is chosen by the column value of the module at the head of localModules, a working copy
 * shared between dynamicAddView and the addPic_N methods, which remove the modules they draw until
 * the copy is empty. Exceptions in init and dynamicAddView are printed and swallowed, so a failure
 * leaves only the rows added up to that point.
 */
package com.braderex.app.serviceshop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.serviceshop.bean.ShannelBean;
import com.braderex.app.serviceshop.bean.TestChannel;
import com.braderex.app.view.SquareImageView;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopChannelFragment extends BaseFragment {

    /**
     * Log tag for the image URL and link messages.
     */
    private static final String TAG = "ShopChannelFragment";

    /**
     * Argument key written by newInstance and read by init; both must use this same constant.
     */
    private static final String DATABEAN = "dataBean";

    /**
     * Container that every title, image row and separator is appended to, in the order
     * dynamicAddView visits them.
     */
    @BindView(R.id.shop_channel_ll)
    LinearLayout shopChannelLl;
    /**
     * Filled only by testData, with sample TestChannel entries.
     */
    ArrayList<TestChannel> channelArrayList;
    /**
     * Created in init from the hosting activity. Every add method inflates with it, so it must be
     * set before dynamicAddView runs.
     */
    private LayoutInflater viewInflater;
    /**
     * Stays null when the fragment has no arguments. In that case getTitles throws, the exception
     * is caught and the container stays empty.
     */
    private ShannelBean.DataBean dataBean;
    /**
     * Working copy of the current title's modules. dynamicAddView reassigns it for each title, and
     * the addPic_N methods shrink it through this field.
     */
    private List<ShannelBean.DataBean.TitlesBean.ModulesBean> localModules;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_channel;
    }


    /**
     * Stores the bean as a Serializable under DATABEAN in the argument Bundle. Because the
     * arguments are kept with the fragment, init reads the bean back from there instead of from a
     * field set here.
     */
    public static Fragment newInstance(ShannelBean.DataBean dataBean) {
        ShopChannelFragment shopChannelFragment = new ShopChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATABEAN, dataBean);
        shopChannelFragment.setArguments(bundle);
        return shopChannelFragment;
    }


    @Override
    protected void init(LayoutInflater inflater) {
        // The whole setup sits in one try block, so an exception is printed and ignored. The
        // inflater passed in is not used for building rows; viewInflater is built from
        // getActivity() instead.
        try {
            if (getArguments() != null) {
                dataBean = (ShannelBean.DataBean) getArguments().getSerializable(DATABEAN);
            }
            viewInflater = LayoutInflater.from(getActivity());
            dynamicAddView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dynamicAddView() {
        try {
            // Titles are handled in list order. Each contributes a title view (unless its name is
            // empty), its image rows and a separator.
            List<ShannelBean.DataBean.TitlesBean> titlesBeen = dataBean.getTitles();
            for (int i = 0; i < titlesBeen.size(); i++) {
                ShannelBean.DataBean.TitlesBean titlesBean = titlesBeen.get(i);
                addTitle(titlesBean.getName());
                List<ShannelBean.DataBean.TitlesBean.ModulesBean> modulesBeen = titlesBean.getModules();
                // The list is copied so that the removals in addPic_N empty only the copy and
                // leave the bean's own list intact. A null module list yields null here, which
                // skips the while loop, so only the title and the line are added.
                localModules = modulesBeen == null ? null : new ArrayList<>(modulesBeen);
                // each addPic_N consumes up to N modules from the head of the list
                while (localModules != null && localModules.size() > 0) {
                    L.i("localModules", localModules.size() + "");
                    // Only the head module's column picks the layout; the modules taken after it
                    // are drawn in that layout whatever their own column is. Example: columns [2,
                    // 4, 1, 3]. addPic_2 draws the first two, leaving [1, 3]. addPic_1 draws one,
                    // leaving [3]. addPic_3 then draws the last module in its first slot.
                    switch (localModules.get(0).getColumn()) {
                        case 1: {
                            addPic_1(localModules);
                            break;
                        }
                        case 2: {
                            addPic_2(localModules);
                            break;
                        }
                        case 3: {
                            addPic_3(localModules);
                            break;
                        }
                        case 4: {
                            addPic_4(localModules);
                            break;
                        }
                        // A column outside 1 to 4 drops the head module without drawing it.
                        // Without this removal the list would never shrink and the loop would not
                        // end.
                        default: {
                            localModules.remove(0);
                            break;
                        }
                    }
                }
                // Added after every title, even one whose module list was null or empty.
                addLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each addPic_N inflates its layout, loads N images in slot order and removes N modules from
     * the head of localModules. If fewer than N remain, it uses what is left and the other slots
     * stay empty.
     */
    private void addPic_1(List<ShannelBean.DataBean.TitlesBean.ModulesBean> modulesBean) {
        // Inflated without a parent and appended at the end of shopChannelLl, so rows appear in
        // call order.
        View view = viewInflater.inflate(R.layout.layout_channel_pic_1, null);
        SquareImageView iv1 = (SquareImageView) view.findViewById(R.id.channel_pic_1);

        List<SquareImageView> ivList = new ArrayList<>();
        ivList.add(iv1);

        // Holds the modules drawn by this row in slot order, so index finalI in the listener
        // matches image ivList.get(finalI).
        List<ShannelBean.DataBean.TitlesBean.ModulesBean> picModulesBean = new ArrayList<>();
        // The loop tests and reads the parameter but removes through localModules. It advances
        // only because dynamicAddView passes localModules itself, so both names refer to one list.
        // Any other list would put the same head module into every slot while shrinking
        // localModules instead.
        for (int i = 0; i < 1 && !modulesBean.isEmpty(); i++) {
            picModulesBean.add(modulesBean.get(0));
            ImageUtil.loadPicByIv(getActivity(), picModulesBean.get(i).getImgUrl(), ivList.get(i));
            L.i(TAG, "ImageUrl :" + modulesBean.get(0).getImgUrl());
            // A fixed copy of i that the listener can capture, since the loop variable keeps
            // changing.
            final int finalI = i;
            ivList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Each click passes a list holding the clicked view, plus fixed listener-class
                    // and method names, to MobileDispatcher.monitorListener, then logs the
                    // module's link URL. Each addPic_N passes its own class-name string.
                    MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/fragment/ShopChannelFragment$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    L.i(TAG, "Link :" + picModulesBean.get(finalI).getLinkUrl());
                }
            });
            localModules.remove(0);
        }

        shopChannelLl.addView(view);
    }

    private void addPic_2(List<ShannelBean.DataBean.TitlesBean.ModulesBean> modulesBean) {
        View view = viewInflater.inflate(R.layout.layout_channel_pic_2, null);
        SquareImageView iv1 = (SquareImageView) view.findViewById(R.id.channel_pic_2_1);
        SquareImageView iv2 = (SquareImageView) view.findViewById(R.id.channel_pic_2_2);

        List<SquareImageView> ivList = new ArrayList<>();
        ivList.add(iv1);
        ivList.add(iv2);

        List<ShannelBean.DataBean.TitlesBean.ModulesBean> picModulesBean = new ArrayList<>();

        // With one module left, the loop draws it at i = 0 and then stops on isEmpty, so the
        // second image gets neither a picture nor a listener.
        for (int i = 0; i < 2 && !modulesBean.isEmpty(); i++) {
            picModulesBean.add(modulesBean.get(0));
            ImageUtil.loadPicByIv(getActivity(), picModulesBean.get(i).getImgUrl(), ivList.get(i));
            L.i(TAG, "ImageUrl :" + modulesBean.get(0).getImgUrl());

            final int finalI = i;
            ivList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/fragment/ShopChannelFragment$2",
                            "onClick", "onClick(Landroid/view/View;)V");
                    L.i(TAG, "Link :" + picModulesBean.get(finalI).getLinkUrl());
                }
            });
            localModules.remove(0);
        }


        shopChannelLl.addView(view);
    }

    private void addPic_3(List<ShannelBean.DataBean.TitlesBean.ModulesBean> modulesBean) {
        View view = viewInflater.inflate(R.layout.layout_channel_pic_3, null);

        SquareImageView iv1 = (SquareImageView) view.findViewById(R.id.channel_pic_3_1);
        SquareImageView iv2 = (SquareImageView) view.findViewById(R.id.channel_pic_3_2);
        SquareImageView iv3 = (SquareImageView) view.findViewById(R.id.channel_pic_3_3);

        List<SquareImageView> ivList = new ArrayList<>();
        ivList.add(iv1);
        ivList.add(iv2);
        ivList.add(iv3);

        List<ShannelBean.DataBean.TitlesBean.ModulesBean> picModulesBean = new ArrayList<>();

        // With [a, b] left, i = 0 and i = 1 draw a and b, and the third slot stays without a
        // picture or a click listener.
        for (int i = 0; i < 3 && !modulesBean.isEmpty(); i++) {
            picModulesBean.add(modulesBean.get(0));
            ImageUtil.loadPicByIv(getActivity(), picModulesBean.get(i).getImgUrl(), ivList.get(i));
            L.i(TAG, "ImageUrl :" + modulesBean.get(0).getImgUrl());

            final int finalI = i;
            ivList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/fragment/ShopChannelFragment$3",
                            "onClick", "onClick(Landroid/view/View;)V");
                    L.i(TAG, "Link :" + picModulesBean.get(finalI).getLinkUrl());
                }
            });
            localModules.remove(0);
        }


        shopChannelLl.addView(view);
    }

    private void addPic_4(List<ShannelBean.DataBean.TitlesBean.ModulesBean> modulesBean) {
        View view = viewInflater.inflate(R.layout.layout_channel_pic_4, null);

        SquareImageView iv1 = (SquareImageView) view.findViewById(R.id.channel_pic_4_1);
        SquareImageView iv2 = (SquareImageView) view.findViewById(R.id.channel_pic_4_2);
        SquareImageView iv3 = (SquareImageView) view.findViewById(R.id.channel_pic_4_3);
        SquareImageView iv4 = (SquareImageView) view.findViewById(R.id.channel_pic_4_4);

        List<SquareImageView> ivList = new ArrayList<>();
        ivList.add(iv1);
        ivList.add(iv2);
        ivList.add(iv3);
        ivList.add(iv4);

        List<ShannelBean.DataBean.TitlesBean.ModulesBean> picModulesBean = new ArrayList<>();

        // The loop stops at whichever comes first: four slots filled or localModules empty. The
        // row view is appended either way.
        for (int i = 0; i < 4 && !modulesBean.isEmpty(); i++) {
            picModulesBean.add(modulesBean.get(0));
            ImageUtil.loadPicByIv(getActivity(), picModulesBean.get(i).getImgUrl(), ivList.get(i));
            L.i(TAG, "ImageUrl :" + modulesBean.get(0).getImgUrl());

            final int finalI = i;
            ivList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/serviceshop/fragment/ShopChannelFragment$4",
                            "onClick", "onClick(Landroid/view/View;)V");
                    L.i(TAG, "Link :" + picModulesBean.get(finalI).getLinkUrl());
                }
            });
            localModules.remove(0);
        }


        shopChannelLl.addView(view);
    }

    /**
     * An empty name skips the view entirely. Otherwise the text is set and the view is added; this
     * includes a null name, since "".equals(null) is false.
     */
    private void addTitle(String title) {
        View view = viewInflater.inflate(R.layout.layout_channel_title, null);
        TextView tp = (TextView) view.findViewById(R.id.channel_title);
        if (!"".equals(title)) {
            tp.setText(title);
            shopChannelLl.addView(view);
        }
    }

    /**
     * Appends the separator row that closes each title's group.
     */
    private void addLine() {
        View view = viewInflater.inflate(R.layout.layout_channel_line, null);
        view.findViewById(R.id.channel_line);
        shopChannelLl.addView(view);
    }

    /**
     * Builds four sample TestChannel entries in channelArrayList without touching the view. Entry
     * 0 has no title; entries 1 to 3 get a fixed prefix followed by their index.
     */
    private void testData() {
        channelArrayList = new ArrayList<TestChannel>();
        // Two maps with one entry each, keyed 0 and 1.
        ArrayList<Map<Integer, String>> second = new ArrayList<>();

        Map<Integer, String> map = new HashMap<>();
        map.put(0, "delete_banner2");
        Map<Integer, String> map1 = new HashMap<>();
        map1.put(1, "channel_1_2");
        second.add(map);
        second.add(map1);

        // Two maps, each with keys 0 and 1. Likewise five holds 3 maps with keys 0 to 2 and six
        // holds 4 maps with keys 0 to 3, so each list's size equals the key count in its maps.
        ArrayList<Map<Integer, String>> four = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Map<Integer, String> map2 = new HashMap<>();
            for (int j = 0; j < 2; j++) {
                map2.put(j, "channel_2_2");
            }
            four.add(map2);
        }
        // Logs every key and value of the first map in four: the keys 0 and 1, each with the value
        // channel_2_2, in HashMap iteration order.
        Map<Integer, String> testMap = four.get(0);
        for (Map.Entry<Integer, String> entry : testMap.entrySet()) {
            L.i(TAG,entry.getKey() + "");
            L.i(TAG,entry.getValue());
        }

        ArrayList<Map<Integer, String>> five = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Map<Integer, String> map2 = new HashMap<>();
            for (int j = 0; j < 3; j++) {
                map2.put(j, "channel_3_1");
            }
            five.add(map2);
        }

        ArrayList<Map<Integer, String>> six = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Map<Integer, String> map2 = new HashMap<>();
            for (int j = 0; j < 4; j++) {
                map2.put(j, "channel_4_2");
            }
            six.add(map2);
        }

        for (int i = 0; i < 4; i++) {
            TestChannel channel = new TestChannel();
            if (i != 0) {
                channel.setTitle("自定义模块" + i);
            }
            // The index picks the list: 0 takes second, 1 takes four, 2 takes five and 3 takes
            // six. Entries are appended in index order.
            switch (i) {
                case 0:
                    channel.setList(second);
                    break;
                case 1:
                    channel.setList(four);
                    break;
                case 2:
                    channel.setList(five);
                    break;
                case 3:
                    channel.setList(six);
                    break;
            }
            channelArrayList.add(channel);

        }
    }

}
