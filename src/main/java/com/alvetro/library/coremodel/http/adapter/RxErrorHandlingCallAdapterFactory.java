/*
 * Decorates Retrofit's RxJava2 call adapters so that each failed request is reshaped before
 * subscribers see it. The factory asks the RxJava2 factory for an adapter and wraps any it gets.
 * At adapt time the wrapper turns the delegate's reactive type into an Observable, attaches one
 * error handler, and converts the result back to the declared type. The handler sorts the
 * throwable into HTTP, network or unexpected errors and tries to read a ServerErrorEntity from the
 * error body. It runs side effects for certain codes (routing, logout, toast, dialog), then emits
 * the original error, an empty stream, or a FormatErrorException.
 */
package com.alvetro.library.coremodel.http.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alvetro.library.coremodel.http.data.ServerErrorEntity;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import account.AccountCenter;
import account.AccountCenterProxy;
import app.dialogs.DialogMgr;
import app.log.Logger;
import app.util6.ToastUtils;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Wraps every call adapter made by the RxJava2CallAdapterFactory delegate. Failures are mapped to RetrofitException, and
 * some server error codes also trigger app-wide actions.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Builds the real Rx adapters; this factory only adds error handling on top of them.
     */
    private final RxJava2CallAdapterFactory delegate;

    /**
     * Private, so create() is the only way to obtain an instance.
     */
    private RxErrorHandlingCallAdapterFactory() {
        this.delegate = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // A null result means the delegate does not handle this return type, and returning null
        // lets Retrofit try its next registered factory.
        CallAdapter<?, ?> callAdapter = this.delegate.get(returnType, annotations, retrofit);
        if (callAdapter != null) {
            return new RxErrorHandlingCallAdapter<>(retrofit, callAdapter);
        } else {
            return null;
        }
    }

    /**
     * 一个装饰类，它为rxjava类型“装饰”一个原始代理CallAdapter并处理错误
     *
     * @param <R> Wrapped type
     */
    private static class RxErrorHandlingCallAdapter<R> implements CallAdapter<R, Object> {

        private final CallAdapter<R, ?> delegate;
        private final Retrofit retrofit;

        public RxErrorHandlingCallAdapter(Retrofit retrofit,
                                          CallAdapter<R, ?> delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        /**
         * Maps any throwable to a RetrofitException by kind. An HttpException keeps the request
         * URL, the HTTP message and the Response, so the error body can be read later. An
         * IOException becomes a network error, and anything else becomes an unexpected error.
         */
        private RetrofitException toRetrofitException(Throwable throwable) {
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response response = httpException.response();
                return RetrofitException.httpError(response.raw().request().url().toString(),
                        httpException.message(), response, retrofit);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            return RetrofitException.unexpectedError(throwable);
        }

        /**
         * The parameter is cast to RetrofitException, so callers pass in the result of
         * toRetrofitException. Any exception while casting or parsing the body is logged and
         * turned into null, which the caller treats the same as having no server body.
         */
        private ServerErrorEntity extractServerError(Throwable throwable) {
            ServerErrorEntity serverErrorEntity = null;
            try {
                serverErrorEntity
                        = ((RetrofitException) throwable).getErrorBodyAs(ServerErrorEntity.class);
                if (null != serverErrorEntity) {
                    Logger.info("RxErrorHandlingCallAdap", "response = %s", serverErrorEntity);
                }
            } catch (Exception e) {
                Logger.fatalError("RxErrorHandlingCallAdap", "error", e);
                return null;
            }
            return serverErrorEntity;
        }

        /**
         * A Single, Maybe, Flowable or Completable from the delegate is handled as an Observable
         * and handed back as the declared type, the way Retrofit's RxJava2 adapter converts.
         */
        @Override
        public Object adapt(Call<R> call) {
            // The delegate builds the real reactive type first; its runtime class decides both the
            // conversion below and the conversion back at the end.
            Object adapted = this.delegate.adapt(call);
            // Everything is funnelled into an Observable so that one onErrorResumeNext serves all
            // five Rx types; an Observable from the delegate passes through unchanged.
            Observable observable = adapted instanceof Single ? ((Single) adapted).toObservable()
                    : adapted instanceof Maybe ? ((Maybe) adapted).toObservable()
                    : adapted instanceof Flowable ? ((Flowable) adapted).toObservable()
                    : adapted instanceof Completable ? ((Completable) adapted).toObservable()
                    : (Observable) adapted;
            // The resume function runs only on the error path; successful emissions pass through
            // untouched.
            Observable handled = observable.onErrorResumeNext(new Function<Throwable, ObservableSource>() {
                @Override
                public Observable apply(Throwable throwable) {
                    RetrofitException retrofitException = toRetrofitException(throwable);
                    final ServerErrorEntity serverErrorEntity = extractServerError(retrofitException);
                    if (serverErrorEntity != null) {
                        switch (serverErrorEntity.getCode()) {
                            case 251067: {
                                ARouter.getInstance()
                                        .build("/ggr_onboarding/afterBuyBindPhoneActivity")
                                        .navigation();
                                break;
                            }
                            case 251068: {
                                ARouter.getInstance()
                                        .build("/ggr_onboarding/duplicateVip")
                                        .navigation();
                                break;
                            }
                            case 10401: {
                                // The re-login flow runs only when the account center reports a
                                // signed-in state; otherwise code 10401 does nothing here and
                                // still ends in the FormatErrorException below.
                                boolean isSignedOn = AccountCenter.Companion.getInstance().isReadingSigned();
                                if (isSignedOn) {
                                    Logger.fatal("RxErrorHandlingCallAdap",
                                            "认证失败，请退出重新登录");
                                    // Logout, navigation and the toast are posted to the main
                                    // looper because the error may arrive on a background thread.
                                    // serverErrorEntity is final so that this Runnable can read
                                    // its message.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            AccountCenterProxy.INSTANCE.onLogout();
                                            // CLEAR_TASK together with NEW_TASK empties the back
                                            // stack, so the splash screen becomes the only
                                            // activity left.
                                            ARouter.getInstance()
                                                    .build("/ggr_onboarding/splashactivity")
                                                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                                            Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    .navigation();
                                            ToastUtils.INSTANCE
                                                    .showLongToast(serverErrorEntity.getMsg(),
                                                            false);
                                        }
                                    });
                                }
                                break;
                            }
                            case 251200: {
                                // Posted to the main looper for the same threading reason as the
                                // logout work; the toast text is fixed, not taken from the entity.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.INSTANCE
                                                .showLongToast("当前版本太低，请更新客户端",
                                                        false);
                                    }
                                });
                                break;
                            }
                            case 251403: {
                                DialogMgr.Companion.getInstance().showRestrictionDeviceDialog();
                                break;
                            }
                            default:
                                break;
                        }
                    }

                    // If no server body was parsed, the wrapped original failure is passed on.
                    // Codes 251067, 251068 and 251403 already navigated or showed a dialog, so
                    // they return Observable.empty(). Every other parsed code, 10401 and 251200 included,
                    // passes on a FormatErrorException that carries the entity.
                    if (null == serverErrorEntity) {
                        return Observable.error(retrofitException);
                    } else if (serverErrorEntity.getCode() == 251067 ||
                            serverErrorEntity.getCode() == 251068 ||
                            serverErrorEntity.getCode() == 251403) { // 这几个不走通用处理
                        return Observable.empty();
                    }
                    return Observable.error(new FormatErrorException(serverErrorEntity));
                }
            });
            // Converts back to the type the service method declared. For a Single, an empty
            // handled stream (codes 251067, 251068, 251403) becomes a NoSuchElementException from
            // singleOrError, while a Maybe just completes empty. A Flowable uses LATEST
            // backpressure, keeping only the newest item when downstream is slow. A Completable
            // drops items and keeps only completion or error.
            return adapted instanceof Single ? handled.singleOrError()
                    : adapted instanceof Maybe ? handled.singleElement()
                    : adapted instanceof Flowable ? handled.toFlowable(BackpressureStrategy.LATEST)
                    : adapted instanceof Completable ? handled.ignoreElements()
                    : handled;
        }

        @Override
        public Type responseType() {
            // Reports the delegate's body type, so Retrofit picks the same response converter it
            // would pick without this wrapper.
            return delegate.responseType();
        }
    }

}
