/*
 * The app's HTTP client: one configuration (base URL, timeouts, retries, interceptors, converter
 * factories, disk cache, debug logging) and one OkHttpClient built from it, plus get/post to start
 * a request against the base URL. init(application) must run first (it gives the cache folder);
 * the setters return this so the set-up chains. Changing a setting after the client was built
 * makes the next use build a new one. getRetrofitBuilder hands out a Retrofit builder on the same
 * client and converter factories (Gson when none was added), without a base URL.
 */
package com.zenrelor.http;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.zenrelor.http.cache.DiskCache;
import com.zenrelor.http.cache.converter.GsonDiskConverter;
import com.zenrelor.http.interceptor.HttpLoggingInterceptor;
import com.zenrelor.http.request.GetRequest;
import com.zenrelor.http.request.PostRequest;
import com.zenrelor.http.utils.HttpLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class IFreeHttp {
    private static final long DEFAULT_TIMEOUT_MS = 60_000L;

    private static volatile Application sContext;
    private static volatile IFreeHttp sInstance;

    private String baseUrl;
    private long connectTimeout = DEFAULT_TIMEOUT_MS;
    private long readTimeout = DEFAULT_TIMEOUT_MS;
    private long writeTimeout = DEFAULT_TIMEOUT_MS;
    private int retryCount = 0;
    private int retryDelay = 500;
    private GsonDiskConverter diskConverter = new GsonDiskConverter();
    private long cacheMaxSize = 50L * 1024 * 1024;
    private int cacheVersion = 1;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final List<Converter.Factory> converterFactories = new ArrayList<>();
    private HttpLoggingInterceptor loggingInterceptor;
    private final Gson gson = new Gson();

    private OkHttpClient client;
    private DiskCache diskCache;

    private IFreeHttp() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static IFreeHttp getInstance() {
        if (sInstance == null) {
            synchronized (IFreeHttp.class) {
                if (sInstance == null) {
                    sInstance = new IFreeHttp();
                }
            }
        }
        return sInstance;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("IFreeHttp.init(application) has not been called");
        }
        return sContext;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static void clearCache() {
        getInstance().getDiskCache().clear();
    }

    public static OkHttpClient getOkHttpClient() {
        return getInstance().client();
    }

    public static Retrofit.Builder getRetrofitBuilder() {
        IFreeHttp http = getInstance();
        Retrofit.Builder builder = new Retrofit.Builder().client(http.client());
        List<Converter.Factory> factories;
        synchronized (http) {
            factories = new ArrayList<>(http.converterFactories);
        }
        if (factories.isEmpty()) {
            factories.add(GsonConverterFactory.create());
        }
        for (Converter.Factory factory : factories) {
            builder.addConverterFactory(factory);
        }
        return builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    public synchronized IFreeHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    public synchronized IFreeHttp setCacheDiskConverter(GsonDiskConverter converter) {
        this.diskConverter = converter == null ? new GsonDiskConverter() : converter;
        this.diskCache = null;
        return this;
    }

    public synchronized IFreeHttp setCacheMaxSize(long maxSize) {
        this.cacheMaxSize = maxSize;
        this.diskCache = null;
        return this;
    }

    public synchronized IFreeHttp setCacheVersion(int version) {
        this.cacheVersion = version;
        this.diskCache = null;
        return this;
    }

    public synchronized IFreeHttp setConnectTimeout(long millis) {
        this.connectTimeout = millis;
        this.client = null;
        return this;
    }

    public synchronized IFreeHttp setReadTimeOut(long millis) {
        this.readTimeout = millis;
        this.client = null;
        return this;
    }

    public synchronized IFreeHttp setWriteTimeOut(long millis) {
        this.writeTimeout = millis;
        this.client = null;
        return this;
    }

    public synchronized IFreeHttp setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    public synchronized IFreeHttp setRetryDelay(int retryDelayMillis) {
        this.retryDelay = Math.max(0, retryDelayMillis);
        return this;
    }

    public synchronized IFreeHttp addConverterFactory(Converter.Factory factory) {
        if (factory != null) {
            converterFactories.add(factory);
        }
        return this;
    }

    public synchronized IFreeHttp addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
            this.client = null;
        }
        return this;
    }

    /** Switches HttpLog on or off under tag; while on, every call is logged with its bodies. */
    public synchronized IFreeHttp debug(String tag, boolean isDebug) {
        HttpLog.setup(tag, isDebug);
        if (isDebug && loggingInterceptor == null) {
            loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            this.client = null;
        } else if (!isDebug && loggingInterceptor != null) {
            loggingInterceptor = null;
            this.client = null;
        }
        return this;
    }

    public synchronized int getRetryCount() {
        return retryCount;
    }

    public synchronized int getRetryDelay() {
        return retryDelay;
    }

    public Gson getGson() {
        return gson;
    }

    public synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            // Last, so the log shows the request as signed and sent.
            if (loggingInterceptor != null) {
                builder.addInterceptor(loggingInterceptor);
            }
            client = builder.build();
        }
        return client;
    }

    public synchronized DiskCache getDiskCache() {
        if (diskCache == null) {
            File dir = sContext == null ? null
                    : new File(new File(sContext.getCacheDir(), "http-cache"), "v" + cacheVersion);
            diskCache = new DiskCache(dir, diskConverter, cacheMaxSize);
        }
        return diskCache;
    }
}
