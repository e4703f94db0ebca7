/*
 * Drives the personal-information screen. It loads the profile, sends single-field edits and
 * uploads the avatar, and each request goes through the same chain: bind to the view lifecycle,
 * unwrap the response payload, show a loading dialog on the given activity. Results come back to
 * the view through its callbacks. resolveAddress is synchronous, unlike the other methods: it
 * turns province, city and district ids into one display string. It prefers the shared city-list
 * provider and falls back to a cached JSON list. When the provider has no data it starts
 * CityListIntentService.
 */
package set.seting.mvp.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.braderex.app.lib.common.module.map.bean.CityBean;
import com.braderex.app.lib.common.module.map.provider.MapModuleProviderManager;
import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.common.module.mine.bean.UserInformationBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.utils.SimpleGson;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;
import com.braderex.common.basic.util.SharedPreUtils;
import com.yy.httpproxy.util.Log;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.braderex.app.map.city.service.CityListIntentService;
import set.seting.mvp.contract.PersionInforMationContract;

@ActivityScope
public class PersionInforMationPresenter extends BasePresenter<PersionInforMationContract.Model,PersionInforMationContract.View> {

    /**
     * These codes map a view-supplied type to the request keys in updateUserInfo. They are
     * compared by value, so the caller must pass the same numbers, 1 through 8. Code 8 is the only
     * one that sends the three address parts instead of content.
     */
    private int companyType = 1;
    private int genderType = 2;
    private int birthType = 3;
    private int natureType = 4;
    private int scaleType = 5;
    private int weixinNumberType = 6;
    private int qqNumberType = 7;
    private int addressType = 8;

    @Inject
    public PersionInforMationPresenter(PersionInforMationContract.Model model, PersionInforMationContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only a successful payload reaches the view. Errors are only logged, and HTTP failures are
     * ignored.
     */
    public void loadUserInfo(final Activity activity){
        mModel.loadUserInformation()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<UserInformationBean>unwrapResult())
                .compose(new DialogTransformer(activity).<UserInformationBean>withLoadingDialog())
                .subscribe(new CommonObserver<UserInformationBean>(){

                    @Override
                    public void onSuccess(UserInformationBean userInformationBean) {
                        mRootView.showUserInformation(userInformationBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error",e.getMessage());
                    }

                    // Overriding with an empty body without calling super means CommonObserver's
                    // own failure handling does not run for this request.
                    @Override
                    public void onFailure(HttpRespException e) {
                        // do nothing
                    }
                });
    }

    /**
     * content is used for types 1 to 7, and province, city and county only for type 8. For
     * example, type 2 sends {"gender": content}, and type 8 sends the three address fields and
     * drops content. A type outside 1 to 8 adds no field, but the request is still sent.
     */
    public void updateUserInfo(final Activity activity, final int type, final Object content,String province,String city,String county){
        ParamsBuilder builder = new ParamsBuilder();

        if(type==companyType){
            builder.add("isCompany", content);
        } else if(type==genderType){
            builder.add("gender",content);
        } else if(type==birthType){
            builder.add("birth",content);
        } else if(type==natureType){
            builder.add("nature",content);
        } else if(type==scaleType){
            builder.add("scale",content);
        } else if(type==weixinNumberType){
            builder.add("weixinNumberContact",content);
        } else if(type==qqNumberType){
            builder.add("qqNumberContact",content);
        } else if(type==addressType){
            builder.add("province",province);
            builder.add("city",city);
            builder.add("county",county);
        }

        // type and content are passed through to the view on success, so the view knows which
        // field to refresh without keeping its own state.
        mModel.updateUserInformation(builder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<UserChangerBean>unwrapResult())
                .compose(new DialogTransformer(activity).<UserChangerBean>withLoadingDialog())
                .subscribe(new CommonObserver<UserChangerBean>(){

                    @Override
                    public void onSuccess(UserChangerBean info) {
                        mRootView.onUserInformationUpdated(info, type, content);
                    }
                });
    }

    /**
     * The file is wrapped as a multipart form part named "avatar", with the file's own name as the
     * filename. The view receives the string the server returns.
     */
    public void uploadAvatar(final Activity activity,File file){

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);

        mModel.uploadAvatar(body)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<String>unwrapResult())
                .compose(new DialogTransformer(activity).<String>withLoadingDialog())
                .subscribe(new CommonObserver<String>(){

                    @Override
                    public void onSuccess(String savedPath) {
                        mRootView.showAvatar(savedPath);
                    }
                });

    }

    /**
     * 解析地址信息
     */
    public String resolveAddress(Activity activity,String provinceId,String cityId,String districtId){

        // Returns null only when the provider has no cities and nothing usable is cached.
        // Otherwise it returns the string from findAddressName, which may be empty.
        List<CityBean> list;
        String result = null;
        //尝试从缓存中获取
        String json = (String)SharedPreUtils.getParam("myaddress", "");
        list = SimpleGson.fromJsonList(json,new TypeToken<List<CityBean>>() {}.getType());
        // The provider counts as unusable if it is null, its list is null, or the list is empty.
        // The provider lookup is repeated on each check instead of being held in a local.
        if(MapModuleProviderManager.getCityListProvider() == null || MapModuleProviderManager.getCityListProvider().getCityList()==null || MapModuleProviderManager.getCityListProvider().getCityList().size()<=0){
            //获取不到地址信息的情况
            if(list == null || list.size()<=0){
                CityListIntentService.start(activity);
            }
            else{
                // The cached list answers now, and the service is still started so that later
                // calls can use fresh provider data.
                result = findAddressName(list,provinceId,cityId,districtId);
                CityListIntentService.start(activity);
            }
        }
        else{
            // Once the provider has cities, the cache read above is not used.
            result = findAddressName(MapModuleProviderManager.getCityListProvider().getCityList(),provinceId,cityId,districtId);
        }
        return result;
    }

    /**
     * Does one pass over the list and matches each entry's id only against the id for its own
     * level. If two entries share a level and id, the later one wins.
     */
    private String findAddressName(List<CityBean> list,String provinceId,String cityId,String districtId){
        String provinceName = null;
        String cityName = null;
        String districtName = null;
        for (CityBean cityBean:list) {
            // Entries whose area code is not one of the three levels are skipped.
            if(cityBean.getAreaCode().equals("province")){
                if(cityBean.getAreaId().equals(provinceId)){
                    provinceName = cityBean.getAreaName();
                }
            }
            else if(cityBean.getAreaCode().equals("city")){
                if(cityBean.getAreaId().equals(cityId)){
                    cityName = cityBean.getAreaName();
                }
            }
            else if(cityBean.getAreaCode().equals("district")){
                if(cityBean.getAreaId().equals(districtId)){
                    districtName = cityBean.getAreaName();
                }
            }
        }
        // A missing part becomes an empty string and not "null". For example, a province "P" and a
        // district "D" with no matching city give "PD", and no matches at all give "".
        return (provinceName == null ? "" : provinceName) + (cityName == null ? "" : cityName) + (districtName == null ? "" : districtName);
    }


}
