/*
 * Covers replacing company certification pictures. The Model uploads one file at a time and
 * separately saves the changed material from a parameter map. The View hears about a failed
 * upload, about each uploaded file, and about final success.
 */
package set.realnameauth.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描述: 修改图片
 */
public interface CompanyRealNameUpdatePicContract {
    interface View extends IView{
        void onUploadFailed();
        void onUpdateSuccess();
        /**
         * Receives the result of one upload, because the Model's upload call takes a single file
         * part.
         */
        void showUploadedFile(RealNameUploadFile realNameUploadFile);
    }

    //Model层定义接口
    interface Model extends IModel{
        //上传认证材料文件
        Observable<HttpRespResult<RealNameUploadFile>> uploadRealNameFile(Map<String, RequestBody> params, MultipartBody.Part file);
        //修改企业认证的图片
        Observable<HttpRespResult<Object>> updateCompanyRealNamePic(Map<String, Object> params);
    }
}
