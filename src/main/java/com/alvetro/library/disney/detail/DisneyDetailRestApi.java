/*
 * Retrofit service with one POST endpoint that sends a string map as the request body and emits
 * the reply as a BaseTemplate wrapping DisneyBookDetailModel.
 */
package com.alvetro.library.disney.detail;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.alvetro.library.disney.detail.model.DisneyBookDetailModel;
import com.alvetro.lantaro.logic.network.json.BaseTemplate;

import java.util.HashMap;

import io.reactivex.Observable;

public interface DisneyDetailRestApi {

    @POST("/api/ggraggregation/premium/book/detail")
    Observable<BaseTemplate<DisneyBookDetailModel>> getDisneyBookDetail(@Body HashMap<String, String> map);
}
