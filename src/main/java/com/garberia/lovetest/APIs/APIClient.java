/*
 * Builds a Retrofit client for the API interface, with the base URL read from the api_base_url
 * string resource and Gson turning JSON bodies into model objects; each call builds a new client.
 */
package com.garberia.lovetest.APIs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garberia.lovetest.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    public static APIInterface getClient(Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                // answers come back on the main thread, where the screens use them
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

        return retrofit.create(APIInterface.class);
    }
}
