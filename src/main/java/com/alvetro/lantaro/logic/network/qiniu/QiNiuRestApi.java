/*
 * Retrofit service whose GET calls return RxJava Observables parsed into QiNiuTokenTemplate. A
 * caller either passes a full URL or uses fixed token paths with platform, type and, for one path,
 * filename query parameters.
 */
package com.alvetro.lantaro.logic.network.qiniu;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.alvetro.lantaro.logic.network.json.QiNiuTokenTemplate;

import rx.Observable;

public interface QiNiuRestApi {

    @GET
    Observable<QiNiuTokenTemplate> requestQiniuTokens(@Url String url);

    /**
     * 用户上传七牛云token接口
     *
     * @param platform 平台
     * @param type     上传类型
     * @return 七牛云token
     */
    @GET("api/users/upload/tokens")
    Observable<QiNiuTokenTemplate> requestQiniuTokens(@Query("platform") String platform, @Query("typ") String type);

    /**
     * The leading slash makes this path resolve from the base URL's host root. The type argument
     * is sent under the query key typ.
     */
    @GET("/api/deepgram/upload/tokens")
    Observable<QiNiuTokenTemplate> requestDeepGramTokens(@Query("platform") String platform,
                                                         @Query("typ") String type,
                                                         @Query("filename") String filename);
}
