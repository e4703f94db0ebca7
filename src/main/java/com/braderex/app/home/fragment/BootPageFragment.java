/*
 * Shows one page of a four-page boot guide, chosen by the integer page argument that
 * getBootPageFragment stores. init reads that argument, sets the matching image, and then wires
 * the buttons through initDate. The skip text and the final page's use text both report the click
 * to MobileDispatcher, start MainActivity and then finish the host activity.
 */
package com.braderex.app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.home.act.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class BootPageFragment extends BaseFragment {

    @BindView(R.id.boot_page_image)
    ImageView bootPageImage;
    @BindView(R.id.boot_page_skip)
    TextView bootPageSkip;
    @BindView(R.id.boot_page_use)
    TextView bootPageUse;

    @Override
    protected int getLayoutId() {
        return R.layout.bootpage_fragment;

    }

    @Override
    protected void init(LayoutInflater inflater) {
        // A missing page key reads as 0, so the first image is shown. The arguments Bundle itself
        // must have been set, as getBootPageFragment does.
        int boot = getArguments().getInt("page");
        if (boot == 0) {
            bootPageImage.setImageResource(R.mipmap.page_one);
        } else if (1 == boot) {
            bootPageImage.setImageResource(R.mipmap.page_two);
        } else if (2 == boot) {
            bootPageImage.setImageResource(R.mipmap.page_three);
        } else if (3 == boot) {
            bootPageImage.setImageResource(R.mipmap.page_four);
            // Only the last page (3) reveals the use button. Values outside 0 to 3 leave the image
            // and buttons as the layout defines them.
            bootPageUse.setVisibility(View.VISIBLE);
        }
        initDate();

    }

    /**
     * Positions from 0 to 3 match the branches in init; any other value shows no guide image.
     */
    public static BootPageFragment getBootPageFragment(int position) {
        BootPageFragment fragment = new BootPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Wires both buttons. The use button gets the same listener even though it stays hidden except
     * on the last page.
     */
    private void initDate() {
        bootPageSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                // The clicked view is handed to MobileDispatcher, with the listener's class name,
                // method name and JVM signature, before the app's own handling runs.
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/BootPageFragment$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                goMainActivity();
                // Finishing the host activity after starting MainActivity removes the boot guide
                // from the back stack, so Back does not return to it.
                getActivity().finish();
            }
        });

        bootPageUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/BootPageFragment$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Takes the same path as skip: open MainActivity, then close the guide.
                goMainActivity();
                getActivity().finish();
            }
        });
    }
    private void goMainActivity() {
        Intent it = new Intent(getActivity(), MainActivity.class);
        startActivity(it);
    }
}
