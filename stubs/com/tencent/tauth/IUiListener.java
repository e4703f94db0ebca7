// Stand-in for the QQ connect SDK (com.tencent.tauth, not served by Maven): the answer of a QQ
// sign-in or profile request.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
