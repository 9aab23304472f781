/*
 * Single-method generic callback that receives one result value of type T.
 */
package com.alvetro.library.coremodel.web.dwebview;

public interface DWebViewResultCallback<T> {

    void onResult(T data);

}
