package com.alvetro.library.disney.detail;

import am.a_2;
import am.o_2;

import com.alvetro.library.disney.detail.model.DisneyBookDetailModel;
import com.alvetro.lantaro.logic.network.json.BaseTemplate;

import java.util.HashMap;

import oh.i_2;

public interface DisneyDetailRestApi {

    /**
     * The request parameters are sent as a string map, and the reply is wrapped in BaseTemplate.
     */
    @o_2("/api/ggraggregation/premium/book/detail")
    i_2<BaseTemplate<DisneyBookDetailModel>> getDisneyBookDetail(@a_2 HashMap<String, String> map);
}
