/*
 * Builds Retrofit call adapters that wrap the standard RxJava adapter, so every failed request
 * passes through one error handler before it reaches its subscriber. The handler turns the
 * Throwable into a RetrofitException and asks ApiManager to parse a server error body from it. It
 * then switches on the server code to post AccountEvent messages on RxBus, call routed services or
 * set SessionFlags. Next it picks a message and shows it as a toast unless the same text was shown
 * within INTERVAL_TIME. Finally it either re-emits the error or completes the stream quietly. The
 * last toast text and time are static, so every adapter this factory creates shares one throttle.
 */
package com.alvetro.lantaro.logic.network;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.alvetro.lantaro.logic.bus.RxBus;
import com.alvetro.lantaro.logic.bus.event.AccountEvent;
import com.alvetro.lantaro.logic.bus.event.BaseEvent;
import com.alvetro.lantaro.logic.network.http.entity.ServerErrorEntity;
import com.alvetro.lantaro.services.SystemMsgService;
import com.bravomex.android.platform.arouter.api.IBindPhoneService;
import com.bravomex.android.platform.arouter.api.ICloseAccountService;
import com.bravomex.android.platform.arouter.api.IGuestPayBindService;
import com.bravomex.android.platform.arouter.api.ILoginOtherDeviceService;

import crash.ErrorReporter;
import app.log.Logger;
import prefs.Prefs;
import router.RouteManager;
import session.SessionFlags;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Func1;

/**
 * 全局的网络异常处理
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    public static final int CHECK_FAILED = 1000;

    /**
     * Window in milliseconds in which an identical message is not toasted again; checkShowTips
     * compares the elapsed time with it using less-or-equal.
     */
    public static final int INTERVAL_TIME = 5000; // 间隔 5s

    /**
     * Stock RxJava adapter factory whose adapters do the actual call-to-Observable conversion;
     * each adapter returned by get wraps one of them.
     */
    private final RxJavaCallAdapterFactory original;
    /**
     * Static, so all wrappers share it; 0 means no toast has been shown yet, which lets
     * checkShowTips allow the first message without comparing.
     */
    private static long mLastShowErrorMsgTime; // 上次显示error的时间戳
    /**
     * Text of the last toast, compared with the next candidate message in checkShowTips.
     */
    private static String mLastErrorMessage;

    /**
     * Private, so instances come only through create().
     */
    private RxErrorHandlingCallAdapterFactory() {
        this.original = RxJavaCallAdapterFactory.create();
    }


    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }


    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Gets the stock adapter for this return type and wraps it so adapt() can add the error
        // handling; the Retrofit instance is kept for building HTTP errors later.
        return new RxCallAdapterWrapper(retrofit, original.get(returnType, annotations, retrofit));
    }

    /**
     * 包装原有的 adapter，统一处理请求错误
     *
     * @param <R>
     */

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Observable<?>> {
        /**
         * Toast text used when no server error entity is parsed, or when the parsed text is empty
         * and the matching case does not set msg to empty.
         */
        private static final String NETWORK_ERROR = "网络不给力，请稍后再试";
        private final Retrofit retrofit;
        private final CallAdapter<R, Object> wrapped;

        public RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, Object> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        /**
         * 相同的错误信息在间隔时间内只提示一次
         *
         * @param data
         * @return
         */
        private boolean checkShowTips(String data) {
            // Nothing has been shown yet, so any message is allowed.
            if (mLastShowErrorMsgTime == 0) return true;
            long current = System.currentTimeMillis();
            // Only a repeat of the exact same text inside the window is suppressed: if "A" was
            // shown at t=1000, "A" at t=6000 gives 5000 <= 5000 and is skipped, while at t=6001 it
            // is shown; a different text is always shown.
            if (data.equals(mLastErrorMessage) && (current - mLastShowErrorMsgTime) <= INTERVAL_TIME) {
                return false;
            }
            return true;
        }

        private void showToastTips(String data) {
            // Shows the toast and records its text and time so the next checkShowTips call can
            // throttle repeats; callers check first, then call this.
            SystemMsgService.showMessage(data);
            mLastErrorMessage = data;
            mLastShowErrorMsgTime = System.currentTimeMillis();

        }


        //将Throwable转化为RetrofitException
        public RetrofitException asRetrofitException(Throwable throwable) {
            // JSON parse failures go to the crash reporter; they are neither HttpException nor
            // IOException, so they still end up as an unexpected error below.
            if (throwable instanceof JsonSyntaxException) {
                ErrorReporter.report(throwable);
            }
            // We had non-200 http error
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response response = httpException.response();
                // Non-2xx response: keeps the request URL, the response and the Retrofit instance
                // so the error body can be converted later.
                return RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
            }
            // A network error happened
            if (throwable instanceof IOException) {
                // I/O failures while talking to the server.
                return RetrofitException.networkError((IOException) throwable);
            }

            // We don't know what happened. We need to simply convert to an unknown error
            return RetrofitException.unexpectedError(throwable);
        }


        @Override
        public Type responseType() {
            // Delegates so Retrofit converts the body exactly as the wrapped adapter expects.
            return wrapped.responseType();
        }

        @Override
        public Observable<?> adapt(final Call<R> call) {
            // Raw cast because the wrapped adapter returns Object; onErrorResumeNext swaps any
            // upstream error for the Observable returned below, while successful emissions pass
            // through untouched.
            return ((Observable) wrapped.adapt(call)).onErrorResumeNext(new Func1<Throwable, Observable>() {

                @Override
                public Observable call(Throwable throwable) {
                    // 当请求出错的时候就会走到这里
                    RetrofitException be = asRetrofitException(throwable);
                    // If any of these three flags is set, the error is swallowed and the
                    // subscriber gets an empty, completing stream instead.
                    boolean isGuestBindPay = false;
                    boolean isLoginOtherDevice = false;
                    boolean isForceLogout = false;

                    String msg = NETWORK_ERROR;
                    // When this returns null, no server code is handled and msg stays
                    // NETWORK_ERROR.
                    ServerErrorEntity errorRsp = ApiManager.getInstance().parseRetrofitError(be);
                    if (errorRsp != null) {
                        // Puts the server code on the exception, which is what Observable.error
                        // later delivers to the subscriber.
                        be.setErrorCode(errorRsp.code);

                        // Most cases clear errorRsp.msg to hide the server text, and most also set
                        // msg to empty; codes without a case keep the server text. For example,
                        // 103 clears errorRsp.msg but leaves msg as NETWORK_ERROR, so the default
                        // text is toasted, while 429 and 915 keep and show the server text.
                        switch (errorRsp.code) {
                            case 103:
                                errorRsp.msg = "";
                                AccountEvent event = new AccountEvent(2457);
                                RxBus.getDefault().post(event);
                                break;
                            case 143:
                                errorRsp.msg = "";// 不显示错误
                                AccountEvent event2 = new AccountEvent(4115);
                                RxBus.getDefault().post(event2);
                                msg = "";
                                break;
                            case 175:
                                errorRsp.msg = "";// 不显示错误
                                AccountEvent event3 = new AccountEvent(4163);
                                RxBus.getDefault().post(event3);
                                msg = "";
                                break;
                            case 230:
                                errorRsp.msg = "";// 不显示错误
                                AccountEvent event4 = new AccountEvent(4132);
                                // This event also carries the failing request URL.
                                event4.setFrom(be.getUrl());
                                RxBus.getDefault().post(event4);
                                msg = "";
                                break;
                            case 285:
                                errorRsp.msg = "";
                                IBindPhoneService bindPhoneService = RouteManager.getInstance().getService(IBindPhoneService.class);
                                if (null != bindPhoneService) {
                                    bindPhoneService.bindPhone();
                                }
                                msg = "";
                                break;
                            case 426:
                                // Sets the global force-logout flag before the event is posted.
                                SessionFlags.forceLogout = true;
                                errorRsp.msg = "";

                                AccountEvent eventMultiuser = new AccountEvent(4168);
                                RxBus.getDefault().post(eventMultiuser);
                                msg = "";
                                break;
                            case 427:
                                SessionFlags.forceLogout = true;
                                Logger.warn("RxErrorHandlingCallAdapterFactory", "errorCode 427");

                                errorRsp.msg = "";

                                AccountEvent eventMultiuser1 = new AccountEvent(4169);
                                RxBus.getDefault().post(eventMultiuser1);
                                msg = "";
                                break;
                            case 429:
                                AccountEvent event5 = new AccountEvent(4176);
                                RxBus.getDefault().post(event5);
                                break;
                            case 440:
                                AccountEvent event6 = new AccountEvent(4177);
                                errorRsp.msg = "";
                                RxBus.getDefault().post(event6);
                                msg = "";
                                break;
                            case 479: {
                                // The server text is handed to the event before it is cleared, so
                                // it travels with the event instead of being toasted.
                                BaseEvent accountEvent = new AccountEvent(4194);
                                accountEvent.setData(errorRsp.msg);
                                errorRsp.msg = "";
                                RxBus.getDefault().post(accountEvent);
                                msg = "";
                            }
                            break;
                            case 911:
                                // Set on both branches, so 911 always completes quietly; the
                                // session flag lets the bind service run only once, and only that
                                // first time can the server text be toasted.
                                isGuestBindPay = true;
                                if (!SessionFlags.guestPayBindShown) {
                                    SessionFlags.guestPayBindShown = true;
                                    IGuestPayBindService bindService = RouteManager.getInstance().getService(IGuestPayBindService.class);
                                    if (null != bindService) {
                                        bindService.bindGuestPay();
                                    }
                                } else {
                                    errorRsp.msg = "";
                                    msg = "";
                                }
                                break;
                            case 912:
                                errorRsp.msg = "";
                                AccountEvent event7 = new AccountEvent(4201);
                                RxBus.getDefault().post(event7);
                                msg = "";
                                break;
                            case 914:
                                // The session flag makes the handling below run once per session,
                                // and the preference is stored too; the message is hidden every
                                // time and the stream completes quietly.
                                if (!SessionFlags.otherDeviceShown) {
                                    SessionFlags.otherDeviceShown = true;
                                    Prefs.putBoolean("PREFS_LOGIN_OTHER_DEVICE", true);
                                    ILoginOtherDeviceService loginOtherDeviceService = RouteManager.getInstance().getService(ILoginOtherDeviceService.class);
                                    if (null != loginOtherDeviceService) {
                                        loginOtherDeviceService.handleLoginOtherDevice();
                                    }
                                }
                                errorRsp.msg = ""; //不显示错误
                                msg = "";
                                isLoginOtherDevice = true;
                                break;
                            case 915:
                                ICloseAccountService closeAccountService = RouteManager.getInstance().getService(ICloseAccountService.class);
                                if (null != closeAccountService) {
                                    closeAccountService.closeAccount();
                                }
                                // The close-account service runs and the stream completes without
                                // error, but the server text is still toasted.
                                isForceLogout = true;
                                break;
                            case 10001:
                            case 10002:
                            case 10400:
                            case 10500:
                            case 10503:
                            case 10800:
                            case 10999:
                                // These codes are only silenced; no event is posted and the error
                                // still reaches the subscriber.
                                errorRsp.msg = "";// 不显示错误
                                msg = "";
                                break;

                        }
                        // Any non-empty server text left after the switch replaces the default
                        // text.
                        if (!TextUtils.isEmpty(errorRsp.msg))
                            msg = errorRsp.msg;
                    }

                    Logger.fatalError("getMsgWhat", "get error message" + "[%s] when request uri[%s]", throwable, msg, call.request().url().uri());
                    // 到底给不给toast
                    if (checkShowTips(msg)) {
                        showToastTips(msg);
                    }

                    // Observable.error delivers the RetrofitException to onError; Observable.empty
                    // completes with no items, so for the handled codes the subscriber sees
                    // neither data nor an error.
                    if (!isGuestBindPay && !isLoginOtherDevice && !isForceLogout)
                        return Observable.error(be);
                    return Observable.empty();
                }
            });
        }


    }
}
