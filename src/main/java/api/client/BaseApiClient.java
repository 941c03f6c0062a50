/*
 * Builds one Retrofit instance per client, lazily on the first getInstance call, from a base URL,
 * converter factory, token and app version that subclasses supply. The lazy provider creates an
 * OkHttpClient with 30-second timeouts, a logging interceptor and a header interceptor. That
 * interceptor stamps each outgoing request with auth, JSON content headers, language, platform,
 * time zone and any extra headers. Subclasses implement the abstract getters and may override
 * getAdditionalHeaders.
 */
package api.client;

import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.util2.LocaleConfig;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class BaseApiClient {
    private static final String AUTHORIZATION_TOKE_TYPE = "Bearer ";
    private static final String AUTHORIZATION_HEADER = "Authorization";
    private static final String CONTENT_TYPE_HEADER_NAME = "Content-Type";
    private static final String CONTENT_TYPE_HEADER = "application/json";
    private static final String ACCEPT_HEADER_NAME = "Accept";
    private static final String ACCEPT_HEADER = "application/json";
    private static final String ACCEPT_LANGUAGE_HEADER_NAME = "Accept-Language";
    private static final String TIMEZONE_HEADER = "Timezone";
    private static final String PLATFORM_HEADER = "Platform";

    /**
     * Both values are milliseconds, matching the TimeUnit passed in buildOkHttpClient: 30000 ms is
     * 30 seconds.
     */
    private static final long CONNECTION_TIMEOUT = 30000L;
    private static final long READ_WRITE_TIMEOUT = 30000L;

    /**
     * Wraps a RetrofitProvider whose value is built once, on first access, so the subclass getters
     * for base URL and converter run then rather than in the constructor.
     */
    private final Lazy retrofitLazy;

    private final OkHttpClient buildOkHttpClient() {
        // The time zone ID is read once, when the OkHttpClient is built, so every request through
        // this client sends that same Timezone value even if the device zone changes later.
        final String timeZoneId = Calendar.getInstance().getTimeZone().getID();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(READ_WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(READ_WRITE_TIMEOUT, TimeUnit.MILLISECONDS);

        builder.addInterceptor(getLoggingInterceptor());

        final Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder();
                // header() replaces any existing value with the same name, so these override
                // headers set on the original request; a null token becomes the literal text
                // "Bearer null".
                requestBuilder.header(BaseApiClient.AUTHORIZATION_HEADER, getAuthorizationHeaderParams());
                requestBuilder.header(BaseApiClient.CONTENT_TYPE_HEADER_NAME, BaseApiClient.CONTENT_TYPE_HEADER);
                requestBuilder.header(BaseApiClient.ACCEPT_HEADER_NAME, BaseApiClient.ACCEPT_HEADER);
                requestBuilder.header(BaseApiClient.ACCEPT_LANGUAGE_HEADER_NAME, LocaleConfig.languageCode);
                requestBuilder.header(BaseApiClient.PLATFORM_HEADER, getPlatformHeaderParams());
                requestBuilder.header(BaseApiClient.TIMEZONE_HEADER, timeZoneId);

                // Extra headers are applied last, also with header(), so a subclass entry named,
                // for example, Accept replaces the default set above.
                for (Map.Entry entry : getAdditionalHeaders().entrySet()) {
                    final String key = (String) entry.getKey();
                    final String value = (String) entry.getValue();
                    requestBuilder.header(key, value);
                }

                return chain.proceed(requestBuilder.build());
            }
        };
        builder.addInterceptor(headerInterceptor);
        return builder.build();
    }

    private final HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        // With level NONE the interceptor passes requests through without logging anything.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        httpLoggingInterceptor.setLevel(level);
        return httpLoggingInterceptor;
    }

    public BaseApiClient() {
        retrofitLazy = LazyKt.lazy(new RetrofitProvider());

    }

    private final String getAuthorizationHeaderParams() {
        return AUTHORIZATION_TOKE_TYPE + getToken();
    }

    private final String getPlatformHeaderParams() {
        // Example: on SDK 33 with version name 1.2.0 this gives "Android API:33 version:1.2.0".
        return "Android API:" + Build.VERSION.SDK_INT + " version:" + getAppVersionName();
    }

    private Retrofit getRetrofit() {

        return (Retrofit) retrofitLazy.getValue();
    }

    /**
     * Called on every request, so an override may return headers that change between calls; the
     * default adds none.
     */
    public HashMap<String, String> getAdditionalHeaders() {
        return new HashMap<>();
    }

    public abstract Converter.Factory getConverter();

    public abstract String getBaseUrl();

    public abstract String getToken();

    public abstract String getAppVersionName();

    public final Retrofit getInstance() {
        Retrofit retrofit = getRetrofit();
        return retrofit;
    }

    private final class RetrofitProvider extends Lambda implements Function0 {

        @Override
        public final Retrofit invoke() {
            Retrofit.Builder builder = new Retrofit.Builder();
            OkHttpClient client = buildOkHttpClient();
            // These checks fail early with Retrofit-style messages if buildOkHttpClient or
            // getConverter returns null.
            Objects.requireNonNull(client, "client == null");
            builder.client(client);
            builder.baseUrl(getBaseUrl());
            Converter.Factory converter = getConverter();
            List<Converter.Factory> list = builder.converterFactories();
            Objects.requireNonNull(converter, "factory == null");
            list.add(converter);
            return builder.build();
        }

        RetrofitProvider() {
            super(0);
        }
    }

    public static final class Companion {
        /* synthetic */
        public Companion(DefaultConstructorMarker marker) {
        }

    }

    public static final Companion Companion;

    static {
        Companion = new Companion(null);
    }
}
