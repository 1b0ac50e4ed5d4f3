/*
 * A Retrofit interface for one GET weather request. All eight values are sent as string query
 * parameters, and the response is parsed into XmWeatherModel.
 */
package com.zenreria.zdzq.api;

import com.zenreria.zdzq.entity.XmWeatherModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {
    /**
     * The leading slash makes the path resolve from the host root of the Retrofit base URL,
     * dropping any path that base URL has.
     */
    @GET("/wtr-v3/weather/all")
    Call<XmWeatherModel> getWeather(
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("locationKey") String locationKey,
            @Query("days") String days,
            @Query("appKey") String appKey,
            @Query("sign") String sign,
            @Query("isGlobal") String isGlobal,
            @Query("locale") String locale
    );
}
