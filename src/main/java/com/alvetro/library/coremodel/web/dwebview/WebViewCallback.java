/*
 * Generic callback reporting a success value, a failure message, cancellation and completion.
 */
package com.alvetro.library.coremodel.web.dwebview;

public interface WebViewCallback<T> {

    void onSuccess(T data);

    void onFailure(String errorMsg);

    void cancel();

    void complete();

}
