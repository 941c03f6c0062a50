/*
 * Supplies BaseApiClient with its server settings: the base URL, the stored access token, a fixed
 * version label, and a Gson converter that writes nulls and sends Date and HashSet values through
 * this app's adapters.
 */
package com.quavolin.ayadidoctor.networking;

import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences;
import com.quavolin.ayadidoctor.networking.adapters.GsonWorkingDaysAdapter;
import com.quavolin.ayadidoctor.networking.adapters.GsonWorkingHourAdapter;

import java.util.Date;
import java.util.HashSet;

import adapters.DateAdapter;

import api.client.BaseApiClient;

import com.google.gson.GsonBuilder;

import retrofit2.Converter;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient extends BaseApiClient {
    /**
     * Only instance; the constructor is private.
     */
    public static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {

    }

    @Override
    public String getBaseUrl() {
        // The setting api.base.url points the app at another server, such as one on this machine.
        return System.getProperty("api.base.url", "https://api.therapy-app.example");
    }

    @Override
    public String getToken() {
        // Fetched from CorePreferences on every call rather than kept here, so a token stored or
        // cleared later is what the next call returns.
        return CorePreferences.INSTANCE.getAccessToken();
    }

    @Override
    public String getAppVersionName() {
        return "3.5.2";
    }

    @Override
    public Converter.Factory getConverter() {
        GsonBuilder builder = new GsonBuilder();
        // Null fields go out as JSON null rather than being dropped from the body.
        builder.serializeNulls();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        builder.registerTypeAdapter(HashSet.class, new GsonWorkingDaysAdapter());
        // Registered after DateAdapter, and Gson tries later registrations first, so this adapter
        // handles Date.
        builder.registerTypeAdapter(Date.class, new GsonWorkingHourAdapter());

        return GsonConverterFactory.create(builder.create());
    }
}
