// Stand-in for the QQ open SDK (not served): receives the answer of a login or user info request.
package com.tencent.tauth;

public interface IUiListener {

    /** The request succeeded; the answer is a JSONObject. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
