/*
 * Declares two Retrofit GET endpoints, each returning a Call that the caller must execute or
 * enqueue to get the parsed model.
 */
package com.garberia.lovetest.APIs;

import com.garberia.lovetest.models.AppsModel;
import com.garberia.lovetest.models.HomeAppsModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {
    @GET("/apps/api/apps.php")
    Call<AppsModel> doGetApps();

    @GET("/apis/lovetest/getStatus.php")
    Call<HomeAppsModel> doGetHomeApps();
}
