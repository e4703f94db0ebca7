/*
 * Shows and saves a company's information: its industry type, number of people and description. On
 * create it registers with EventBus, sets up the title bar, binds the views and fetches the
 * current record, filling in whichever fields are present. Tapping the type row opens a
 * single-choice type picker, and onEvent writes the chosen type into the type text. The title
 * bar's right-hand text acts as the save button. It validates the three inputs, splits the type
 * text back into two parts and posts them, closing the screen on success.
 */
package set.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mine.bean.CompanyInformationBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import set.event.CompanyInformationTypeEvent;
import set.seting.mvp.ui.activity.ChooseTypeActivity;
import set.view.ContainsEmojiEditText;

@Route(path = "/set/CompanyInformationActivity")
public class CompanyInformationActivity extends BaseTitleActivity{

    private TextView companyTypeView;
    private LinearLayout detailAddressLayout;
    private ContainsEmojiEditText companyPeopleEdit;
    private ContainsEmojiEditText companyDescriptionEdit;
    private TextView saveView;

    /**
     * Holds the last fetched record, which stays null until a fetch succeeds with data; while it
     * is null, saves carry no id.
     */
    private CompanyInformationBean companyInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_mine_set_company_information);
        // This registration is paired with the unregister in onDestroy, and onEvent writes to
        // companyTypeView, which bindViews assigns a few lines below.
        EventBus.getDefault().register(this);
        setTitleText("企业信息");
        setRightText("保存");
        // bindViews must run first because it assigns saveView from the title bar, and
        // bindListeners attaches the save handler to that view.
        bindViews();
        bindListeners();
    }

    private void bindViews(){
        companyTypeView = (TextView) findViewById(R.id.company_type);
        detailAddressLayout = (LinearLayout) findViewById(R.id.detail_address_click);
        companyPeopleEdit = (ContainsEmojiEditText) findViewById(R.id.company_people);
        companyDescriptionEdit = (ContainsEmojiEditText) findViewById(R.id.company_information);

        titleBar.getTvTitle().setTextSize(17);
        // The title bar's right-hand text, set to the save label in onCreate, serves as the save
        // button instead of a view from the layout.
        saveView = titleBar.getTvRight();
        saveView.setTextSize(14);
        titleBar.getTvRight().setTextColor(getResources().getColor(R.color.orange_search));
        titleBar.getTvRight().setVisibility(View.VISIBLE);

        // The fetch starts here, once per onCreate, after every view it fills has been assigned.
        loadCompanyInfo();
    }

    private void loadCompanyInfo(){
        // bindToLifecycle ties the request to this activity's lifecycle, and the result is
        // unwrapped before reaching onSuccess.
        ServiceManager.getMineModule().getCompanyInformation().
                compose(this.bindToLifecycle()).
                compose(ResultTransformer.unwrapResult()).
                compose(new DialogTransformer(this).withLoadingDialog()).
                subscribe(new CommonObserver<CompanyInformationBean>() {
                    @Override
                    public void onSuccess(CompanyInformationBean bean) {
                        companyInfo = bean;
                        if(companyInfo != null){
                            // The type text is set only when both parts are non-empty. Otherwise
                            // the layout's own text remains, and the save handler rejects that
                            // text only if it equals the placeholder string it checks for.
                            if(!TextUtils.isEmpty(companyInfo.getIndustry()) && !TextUtils.isEmpty(companyInfo.getIndustrytype())){
                                companyTypeView.setText(companyInfo.getIndustry() + " - " + companyInfo.getIndustrytype());
                            }
                            if(companyInfo.getPeople() != null ){
                                companyPeopleEdit.setText(companyInfo.getPeople());
                                // Moves the cursor to the end of the loaded text so typing
                                // continues after it.
                                companyPeopleEdit.setSelection(companyInfo.getPeople().length());
                            }
                            if(companyInfo.getDescritpion() != null ){
                                companyDescriptionEdit.setText(companyInfo.getDescritpion());
                                companyDescriptionEdit.setSelection(companyInfo.getDescritpion().length());
                            }
                        }
                    }
                });
    }

    private void bindListeners(){
        detailAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker in single-choice mode, and this screen takes the choice only
                // through onEvent.
                MineModuleManager.openChooseType(CompanyInformationActivity.this,ChooseTypeActivity.MODE_SINGLE_CHOICE,8);
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String desc = companyDescriptionEdit.getText().toString();
                String industryType = companyTypeView.getText().toString();
                String people = companyPeopleEdit.getText().toString();
                // Saving is refused with a toast when the description or people field is empty or
                // the type text still equals the placeholder.
                if(TextUtils.isEmpty(desc) || TextUtils.isEmpty(people) || "点击后选择".equals(industryType)){
                    SimpleToast.showToast("请输入完整内容");
                    return;
                }

                // The type text has the form "industry - industrytype"
                String[] split = industryType.split("-");
                ParamsBuilder paramsBuilder = new ParamsBuilder();
                paramsBuilder.add("descritpion",desc);
                // Trimming removes the spaces around the dash, so "A - B" splits into "A " and "
                // B" and is sent as "A" and "B".
                paramsBuilder.add("industry",split[0].trim());
                paramsBuilder.add("industrytype",split[1].trim());
                paramsBuilder.add("people",people);
                // The id is added only when the loaded record had one, so a save after an empty or
                // failed load goes out without an id.
                if(companyInfo != null && companyInfo.getId() != null){
                    paramsBuilder.add("id", companyInfo.getId());
                }
                ServiceManager.getMineModule().addCompanyInformation(paramsBuilder.toSignedMap())
                        .compose(CompanyInformationActivity.this.bindToLifecycle())
                        .compose(ResultTransformer.unwrapResult())
                        .compose(new DialogTransformer(CompanyInformationActivity.this).withLoadingDialog())
                        .subscribe(new EmptyDataObserver<Object>() {
                            @Override
                            public void onEmpty() {
                                SimpleToast.showToast("保存成功");
                                CompanyInformationActivity.this.finish();
                            }
                        });
            }
        });
    }


    @Subscribe
    public void onEvent(CompanyInformationTypeEvent event){
        companyTypeView.setText(event.getTypeId() + " - " +  event.getTypeName());
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from delivering events to this activity after it is
        // destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
