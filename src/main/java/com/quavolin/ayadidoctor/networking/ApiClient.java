package com.quavolin.ayadidoctor.networking;

import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences;
import com.quavolin.ayadidoctor.networking.adapters.GsonWorkingDaysAdapter;
import com.quavolin.ayadidoctor.networking.adapters.GsonWorkingHourAdapter;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import adapters.DateAdapter;

import api.client.BaseApiClient;

import kc.DefaultDateTypeAdapter;
import kc.Gson;
import kc.GsonBuilder;
import kc.TypeAdapterFactory;

import nc.TypeAdapters;
import nc.q_2;

import xg.Converter;

import yg.GsonConverterFactory;

/**
 * Shared instance; the private constructor keeps it the only one.
 */
public final class ApiClient extends BaseApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {

    }

    @Override
    public String getBaseUrl() {
        return "https://api.therapy-app.example";
    }

    @Override
    public String getToken() {
        // Read from preferences on each call rather than kept here, so a newly saved token is
        // picked up.
        return CorePreferences.INSTANCE.getAccessToken();
    }

    @Override
    public String getAppVersionName() {
        return "3.5.2";
    }

    @Override
    public Converter.Factory getConverter() {
        GsonBuilder builder = new GsonBuilder();
        // Null fields go out as JSON null instead of being omitted.
        builder.serializeNulls = true;
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        builder.registerTypeAdapter(HashSet.class, new GsonWorkingDaysAdapter());
        // Registered after DateAdapter, and the list is reversed below, so this adapter handles
        // Date.
        builder.registerTypeAdapter(Date.class, new GsonWorkingHourAdapter());

        // Builds the Gson instance the same way GsonBuilder.create() does
        int factoryCount = builder.factories.size();
        // The extra 3 leaves room for the three date factories that may be appended below.
        int capacity = builder.hierarchyFactories.size() + factoryCount + 3;
        ArrayList factories = new ArrayList<>(capacity);
        factories.addAll(builder.factories);
        // Gson uses the first factory that accepts a type, so later registrations must come first.
        Collections.reverse(factories);
        List hierarchyFactories = builder.hierarchyFactories;
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        factories.addAll(reversedHierarchyFactories);
        // The date factories are added only when both styles differ from DEFAULT, and nothing here
        // sets either style.
        int dateStyle = builder.dateStyle;
        int timeStyle = builder.timeStyle;
        // 2 is DateFormat.DEFAULT
        if (dateStyle != 2 && timeStyle != 2) {
            DefaultDateTypeAdapter dateAdapter = new DefaultDateTypeAdapter(Date.class, dateStyle, timeStyle);
            DefaultDateTypeAdapter timestampAdapter = new DefaultDateTypeAdapter(Timestamp.class, dateStyle, timeStyle);
            DefaultDateTypeAdapter sqlDateAdapter = new DefaultDateTypeAdapter(java.sql.Date.class, dateStyle, timeStyle);
            // Makes sure TypeAdapters is initialized before its factories are created
            TypeAdapterFactory typeAdaptersInit = TypeAdapters.a;
            factories.add(new q_2(Date.class, dateAdapter));
            factories.add(new q_2(Timestamp.class, timestampAdapter));
            factories.add(new q_2(java.sql.Date.class, sqlDateAdapter));
        }
        Gson gson = new Gson(builder.excluder, builder.fieldNamingPolicy, builder.instanceCreators,
                builder.serializeNulls, false, false, builder.escapeHtmlChars, false, false, false,
                builder.longSerializationPolicy, null, builder.dateStyle, builder.timeStyle, builder.factories,
                builder.hierarchyFactories, factories);
        return new GsonConverterFactory(gson);
    }
}
