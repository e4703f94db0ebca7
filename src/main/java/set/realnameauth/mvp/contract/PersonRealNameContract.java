/*
 * Defines the personal ID-card step. The Model uploads one certification file with text fields and
 * separately submits the real-name form map. The View is told of each upload result, of an upload
 * failure, or of submit success.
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
 * 描述: 个人身份证
 */
public interface PersonRealNameContract {
    interface View extends IView {
        void showSubmitSuccess();
        void showUploadedFile(RealNameUploadFile realNameUploadFile);
        void onUploadFailed();
    }

    //Model层定义接口
    interface Model extends IModel {
        /**
         * The payload is typed Object, so only the HttpRespResult wrapper carries meaning for
         * callers.
         */
        Observable<HttpRespResult<Object>> submitPersonRealName(Map<String, Object> params);

        //上传认证材料文件
        Observable<HttpRespResult<RealNameUploadFile>> uploadRealNameFile(Map<String, RequestBody> params, MultipartBody.Part file);
    }
}
