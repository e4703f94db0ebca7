/*
 * Service progress contract: the model loads a list of ServiceDetailBean entries from a key-value
 * body, and the view shows the list or an error message.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.ServiceDetailBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 *      desc   : 服务进度
 * </pre>
 */
public interface ServiceScheduleContract {

    interface View extends IView {

        void showServiceSchedule(List<ServiceDetailBean> serviceDetailBeanList);

        void showError(String message);
    }

    interface Model extends IModel {

        /**
         * The payload is a List inside the wrapper, so the view takes the entries directly rather
         * than a container bean.
         */
        Observable<HttpRespResult<List<ServiceDetailBean>>> loadServiceSchedule(Map<String, Object> body);
    }
}
