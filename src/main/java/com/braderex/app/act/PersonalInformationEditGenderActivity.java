/*
 * Lets the user pick a gender and saves it to the server and the profile cache. initDatas shows a
 * tick next to the gender stored in the cached profile; a tap hides all ticks, shows the tapped
 * one and calls commit with code "0", "1" or "2". On success commit returns the choice to the
 * caller, writes the matching label into the cached profile and finishes; on failure or with no
 * cached profile restoreSelection puts the ticks back to the cached state.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.UserAPI;
import com.braderex.android.core.net.api.bean.Profile;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.EidtProfileResp;
import com.braderex.app.R;
import com.braderex.app.io.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationEditGenderActivity extends BaseActivity implements View.OnClickListener {

    private Button btnMale, btnFemale, btnPrivary;
    private ImageView ivMale, ivfemale, ivPrivary;
    /**
     * Holds "male", "female" or "privary" once a choice is made; it is sent back as the result's
     * "type" extra and cleared to "" by restoreSelection.
     */
    String type="";
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_gender);

        // iniViews must come before initDatas, which sets the visibility of the tick images it
        // finds.
        iniViews();
        initEvents();
        initDatas();

    }

    private void initDatas(){
        Profile p = CacheManager.Profile.get();
        // A tick is shown only when the cached label matches one of the three labels exactly; no
        // profile, an empty sex or any other value leaves all ticks as the layout sets them.
        if(p != null && !TextUtils.isEmpty(p.sex)){

        if("男".equalsIgnoreCase(p.sex)){
            ivMale.setVisibility(View.VISIBLE);
        }
        if("女".equalsIgnoreCase(p.sex)){
            ivfemale.setVisibility(View.VISIBLE);
        }
        if("保密".equalsIgnoreCase(p.sex)){
            ivPrivary.setVisibility(View.VISIBLE);
        }
        }

    }

    private void iniViews() {
        btnMale = (Button) findViewById(R.id.other_personal_gender_male);
        btnFemale = (Button) findViewById(R.id.other_personal_gender_female);
        btnPrivary = (Button) findViewById(R.id.other_personal_gender_privary);
        ivMale=(ImageView)findViewById(R.id.person_edit_gender_male_imageview);
        ivfemale=(ImageView)findViewById(R.id.person_edit_gender_female_imageview);
        ivPrivary=(ImageView)findViewById(R.id.person_edit_gender_privary_imageview);

    }

    private void initEvents() {
        btnMale.setOnClickListener(this);
        btnFemale.setOnClickListener(this);
        btnPrivary.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/PersonalInformationEditGenderActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // Hiding all three first means only the tapped option's tick stays visible.
        ivMale.setVisibility(View.GONE);
        ivfemale.setVisibility(View.GONE);
        ivPrivary.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.other_personal_name_return:
                finish();
                break;
            case R.id.other_personal_gender_male:
                type = "male";
                ivMale.setVisibility(View.VISIBLE);
                commit("0");

                break;
            case R.id.other_personal_gender_female:
                type = "female";
                ivfemale.setVisibility(View.VISIBLE);
                commit("1");
                break;
            case R.id.other_personal_gender_privary:
                type = "privary";
                ivPrivary.setVisibility(View.VISIBLE);
                commit("2");
                break;
        }
    }

    private void commit(final String gender) {
        final Profile p = CacheManager.Profile.get();
        // Without a cached profile there is no user id to send, so the tick is reverted and no
        // request is made.
        if (p == null) {
            restoreSelection();
            return;
        }
        // Real name and nickname are sent unchanged from the cache, so only the gender changes on
        // the server.
        UserAPI.getInstance(this).editProfile(gender, p.truename, p.nickname, p.userId, p.id, new APIListener<EidtProfileResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(EidtProfileResp eidtProfileResp) {
                Intent intent = new Intent();
                // The caller reads "type" to pick the label; "value" carries the numeric code sent
                // to the server.
                intent.putExtra("type", type);
                intent.putExtra("value", gender);
                setResult(RESULT_OK, intent);

                // Codes map to labels as "0" to 男, "1" to 女 and "2" to 保密, the same labels
                // initDatas matches, so reopening this screen shows the new choice.
                if("0".equalsIgnoreCase(gender)){
                    p.sex = "男";
                }
                if("1".equalsIgnoreCase(gender)){
                    p.sex = "女";
                }
                if("2".equalsIgnoreCase(gender)){
                    p.sex = "保密";
                }
                CacheManager.Profile.set(p);
                finish();
            }

            @Override
            public void onFail(ApiException e) {
                // The tick is reverted before the toast, so the screen again shows the gender that
                // is still cached.
                restoreSelection();
                Toast.makeText(PersonalInformationEditGenderActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void restoreSelection() {
        type = "";
        ivMale.setVisibility(View.GONE);
        ivfemale.setVisibility(View.GONE);
        ivPrivary.setVisibility(View.GONE);
        // initDatas re-reads the cache, so the tick returns to the stored gender, or stays hidden
        // if none is stored.
        initDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();



    }


}
