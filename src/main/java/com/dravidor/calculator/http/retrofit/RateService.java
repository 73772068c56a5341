/*
 * Retrofit API for fetching rates: one GET request with the base currency as a query parameter,
 * returned as an Observable.
 */
package com.dravidor.calculator.http.retrofit;

import com.dravidor.calculator.data.bean.currency.RateServerBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RateService {
    /**
     * 获取币值信息
     */
    @GET("aubescrapy/calculator/getRates")
    Observable<RateServerBean> getRates(@Query("base")String base);
}
