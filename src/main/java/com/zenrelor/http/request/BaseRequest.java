/*
 * One request against IFreeHttp's base URL (an absolute http(s) URL is used as it is), set up by
 * chained calls and run by execute. The answer is read as the ApiResult envelope: code 200 yields
 * data, any other code (or a non-2xx status) fails with ApiException(error key or code, msg); a body
 * that is not an envelope is taken as the data itself (a failing envelope's data goes, parsed, into
 * ApiException.dataWhenNotOk). The data is parsed with Gson as the asked
 * type; CacheResult<X> and WithHeaders<X> are filled around X. An empty string or an empty array
 * where an object is expected counts as no data.
 * execute(callback) reports to the callback (null data arrives as onSuccess(null)) and returns the
 * Disposable; execute(type) returns an Observable that fails with a null-data ApiException instead.
 * Both work on the io scheduler and deliver on the main thread, or wholly on the calling thread
 * after syncRequest(true). Network failures are retried IFreeHttp's retry count times.
 * cacheMode turns on the disk cache under cacheKey (default: the url) for cacheTime seconds
 * (-1: no limit); see CacheMode.
 */
package com.zenrelor.http.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.zenrelor.common.http.callabck.ApiCallback;
import com.zenrelor.http.IFreeHttp;
import com.zenrelor.http.cache.DiskCache;
import com.zenrelor.http.cache.model.CacheMode;
import com.zenrelor.http.cache.model.CacheResult;
import com.zenrelor.http.exception.ApiException;
import com.zenrelor.http.model.ApiResult;
import com.zenrelor.http.model.HttpParams;
import com.zenrelor.http.pager.WithHeaders;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * R is the concrete subclass itself, so each setter can return this cast to R and a chain such as
 * new GetRequest(u).params(...).cacheMode(...) keeps the subclass type; those casts are the
 * unchecked ones.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    /**
     * The envelope with its data kept as a raw JSON tree, so read can check code and error before
     * the asked type matters; convert parses the tree afterwards.
     */
    private static final Type ENVELOPE_TYPE = new TypeToken<ApiResult<JsonElement>>() {
    }.getType();

    /**
     * Never null, because the constructor turns null into an empty string; resolveUrl first tries
     * it as an absolute URL, then against the base URL.
     */
    protected final String url;
    protected final HttpParams params = new HttpParams();
    /**
     * null means no cache at all: source returns the bare network call and nothing is saved.
     */
    private CacheMode cacheMode;
    /**
     * null means the url is used as the key.
     */
    private String cacheKey;
    /**
     * Passed to DiskCache.load as the maximum age.
     */
    private long cacheTime = -1;
    /**
     * 0 or less keeps the shared client's value; clientFor builds a separate client only when one
     * of the three is above 0.
     */
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;
    private boolean syncRequest;

    protected BaseRequest(String url) {
        this.url = url == null ? "" : url;
    }

    /** Builds the call for the resolved address, carrying params. */
    protected abstract Request buildRequest(HttpUrl httpUrl);

    /**
     * Entries are copied in the given map's order, a repeated key replacing the earlier value; a
     * null argument changes nothing.
     */
    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.urlParamsMap.putAll(httpParams.urlParamsMap);
        }
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R cacheMode(CacheMode mode) {
        this.cacheMode = mode;
        return (R) this;
    }

    public R cacheKey(String key) {
        this.cacheKey = key;
        return (R) this;
    }

    /** Seconds a cached answer stays usable; -1 for no limit. */
    public R cacheTime(long seconds) {
        this.cacheTime = seconds;
        return (R) this;
    }

    public R connectTimeout(long millis) {
        this.connectTimeout = millis;
        return (R) this;
    }

    public R readTimeOut(long millis) {
        this.readTimeout = millis;
        return (R) this;
    }

    public R writeTimeOut(long millis) {
        this.writeTimeout = millis;
        return (R) this;
    }

    /** With true, execute runs the call and every callback on the calling thread before returning. */
    public R syncRequest(boolean sync) {
        this.syncRequest = sync;
        return (R) this;
    }

    /**
     * T is read from the callback's class before anything runs, so a subclass such as new
     * ApiCallback<List<Foo>>() {} gives List<Foo>; only the superclass chain is walked, and
     * without type arguments the data is parsed as Object.
     */
    public <T> Disposable execute(ApiCallback<T> callBack) {
        final Type type = resultType(callBack);
        // Each value is wrapped in a one-element array because RxJava 2 streams cannot carry null;
        // this is how a null payload reaches onSuccess(null).
        Observable<Object[]> boxed = schedule(source().map(raw -> new Object[]{convert(raw, type)}));
        return boxed.subscribeWith(new DisposableObserver<Object[]>() {
            @Override
            protected void onStart() {
                // Runs during subscribe, on the thread that called execute, before the request is
                // sent.
                callBack.onStart();
            }

            @Override
            public void onNext(Object[] box) {
                // With CACHEANDREMOTE and a cache hit this is called twice: once for the cached
                // answer and once for the network answer.
                callBack.onSuccess((T) box[0]);
            }

            @Override
            public void onError(Throwable e) {
                // withTypedData turns a failing envelope's data into the same type a successful
                // answer would have had.
                callBack.onFailure(withTypedData(ApiException.handleException(e), type));
            }

            @Override
            public void onComplete() {
                callBack.onCompleted();
            }
        });
    }

    /**
     * Unlike the callback form, null data fails the stream with NULL_DATA, since an Observable
     * cannot emit null.
     */
    public <T> Observable<T> execute(Type type) {
        Observable<T> parsed = source().map(raw -> {
            Object value = convert(raw, type);
            if (value == null) {
                throw new ApiException(ApiException.NULL_DATA, "no data in the answer to " + url);
            }
            return (T) value;
        });
        // Every error, NULL_DATA included, goes through ApiException.handleException and
        // withTypedData before reaching the subscriber.
        return schedule(parsed.onErrorResumeNext(
                (Function<Throwable, ObservableSource<T>>) e -> Observable.error(withTypedData(ApiException.handleException(e), type))));
    }

    /** Turns the raw data of a "not ok" answer into the asked type (null when it does not fit). */
    private static ApiException withTypedData(ApiException e, Type type) {
        // read stores the failing envelope's data as a raw JSON tree; a value of any other kind is
        // left as it is.
        if (e.getDataWhenNotOk() instanceof JsonElement) {
            Object typed;
            try {
                // Converted with empty headers and fromCache false, so a WithHeaders type gets
                // zeros and a CacheResult reports an answer that is not from the cache.
                typed = convert(new Raw((JsonElement) e.getDataWhenNotOk(), new Headers.Builder().build(), false), type);
            } catch (ApiException parseFailed) {
                // Data that does not fit the type is dropped, so the original error is still the
                // one reported.
                typed = null;
            }
            e.setDataWhenNotOk(typed);
        }
        return e;
    }

    private <T> Observable<T> schedule(Observable<T> observable) {
        // The chain is left unscheduled, so subscribing blocks the caller through every attempt,
        // the retry waits and the callbacks.
        if (syncRequest) {
            return observable;
        }
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---- the answer, from the server or the cache ----

    /** What a call or a cache entry gives: the envelope's data, the headers, and where it came from. */
    private static final class Raw {
        final JsonElement data;
        final Headers headers;
        final boolean fromCache;

        Raw(JsonElement data, Headers headers, boolean fromCache) {
            this.data = data;
            this.headers = headers;
            this.fromCache = fromCache;
        }
    }

    private Observable<Raw> source() {
        Observable<Raw> remote = remote();
        final CacheMode mode = cacheMode;
        if (mode == null) {
            return remote;
        }
        // Two requests for the same url with different params share one entry unless cacheKey sets
        // one.
        final String key = cacheKey != null ? cacheKey : url;
        final long maxAge = cacheTime;
        final DiskCache cache = IFreeHttp.getInstance().getDiskCache();
        // Only network answers are saved, together with their headers so WithHeaders also works
        // from the cache; a cached answer is never written back.
        final Observable<Raw> remoteSaved = remote.doOnNext(raw -> cache.save(key, raw.data, raw.headers.toMultimap()));
        // defer postpones the disk read to subscription time, so it runs on the io scheduler like
        // the call.
        final Observable<Raw> cached = Observable.defer(() -> {
            DiskCache.Entry entry = cache.load(key, maxAge);
            return entry == null ? Observable.<Raw>empty() : Observable.just(fromEntry(entry));
        });
        switch (mode) {
            // Network first; on any network or server error the cache is tried, and with no usable
            // entry the original error is reported.
            case FIRSTREMOTE:
                return remoteSaved.onErrorResumeNext(
                        (Function<Throwable, ObservableSource<Raw>>) e -> cached.switchIfEmpty(Observable.error(e)));
            // A usable entry ends the request without any network call; otherwise the network
            // answer is used and saved.
            case FIRSTCACHE:
                return cached.switchIfEmpty(remoteSaved);
            case CACHEANDREMOTE:
                // With an entry, the cached answer comes first and then the network answer; a
                // network failure after the cached answer is dropped, so the caller still
                // completes. Without an entry it acts like ONLYREMOTE, errors included.
                return Observable.defer(() -> {
                    DiskCache.Entry entry = cache.load(key, maxAge);
                    if (entry == null) {
                        return remoteSaved;
                    }
                    return Observable.just(fromEntry(entry))
                            .concatWith(remoteSaved.onErrorResumeNext(Observable.<Raw>empty()));
                });
            case ONLYREMOTE:
            // ONLYREMOTE and any other mode: network only, still saving each answer.
            default:
                return remoteSaved;
        }
    }

    /**
     * Rebuilds the headers from the saved multimap, keeping every value of a repeated name; a null
     * map gives empty headers.
     */
    private static Raw fromEntry(DiskCache.Entry entry) {
        Headers.Builder headers = new Headers.Builder();
        if (entry.headers != null) {
            for (Map.Entry<String, List<String>> e : entry.headers.entrySet()) {
                for (String value : e.getValue()) {
                    headers.add(e.getKey(), value);
                }
            }
        }
        return new Raw(entry.data, headers.build(), true);
    }

    private Observable<Raw> remote() {
        // The body runs again on each subscription, so client, base URL and retry settings are
        // read then, not when the request was set up.
        return Observable.create(emitter -> {
            IFreeHttp http = IFreeHttp.getInstance();
            OkHttpClient client = clientFor(http.client());
            // An unresolvable URL throws ApiException here, and Observable.create delivers it as
            // the stream's error.
            Request request = buildRequest(resolveUrl(http.getBaseUrl()));
            // With a retry count of 2, the call is tried at most 3 times.
            int retriesLeft = http.getRetryCount();
            while (true) {
                // An OkHttp Call runs only once, so each attempt makes a new one; setCancellable
                // is replaced each time so disposing cancels the attempt in flight.
                Call call = client.newCall(request);
                emitter.setCancellable(call::cancel);
                // try-with-resources closes the response once read has taken the whole body.
                try (Response response = call.execute()) {
                    Raw raw = read(response);
                    emitter.onNext(raw);
                    emitter.onComplete();
                    return;
                } catch (IOException e) {
                    // The comparison uses the value before the decrement, so with 0 left the first
                    // failure is reported at once; a disposed stream stops retrying, and
                    // tryOnError then delivers nothing.
                    if (retriesLeft-- <= 0 || emitter.isDisposed()) {
                        emitter.tryOnError(e);
                        return;
                    }
                    // Waits getRetryDelay milliseconds before the next attempt.
                    Thread.sleep(http.getRetryDelay());
                } catch (ApiException e) {
                    // The server answered, so this failure is reported without a retry.
                    emitter.tryOnError(e);
                    return;
                }
            }
        });
    }

    private OkHttpClient clientFor(OkHttpClient client) {
        if (connectTimeout <= 0 && readTimeout <= 0 && writeTimeout <= 0) {
            return client;
        }
        // newBuilder keeps the shared client's settings and changes only the timeouts given.
        OkHttpClient.Builder builder = client.newBuilder();
        if (connectTimeout > 0) {
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout > 0) {
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        if (writeTimeout > 0) {
            builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        }
        return builder.build();
    }

    private HttpUrl resolveUrl(String baseUrl) throws ApiException {
        // An absolute http(s) URL is used as it is; anything else resolves relative to the base,
        // so with a base path /api/ "user/info" gives /api/user/info while "/user/info" replaces
        // the whole path.
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        HttpUrl resolved = base == null ? null : base.resolve(url);
        if (resolved == null) {
            throw new ApiException(ApiException.UNKNOWN, "cannot build a URL from base " + baseUrl + " and " + url);
        }
        return resolved;
    }

    private static Raw read(Response response) throws IOException, ApiException {
        ResponseBody body = response.body();
        // The body is read into memory whole; a missing body counts as blank.
        String text = body == null ? "" : body.string();
        JsonElement root = null;
        // A blank body leaves root null, which later parses to null data.
        if (!text.trim().isEmpty()) {
            try {
                root = JsonParser.parseString(text);
            } catch (JsonParseException e) {
                // On a non-2xx status an unparseable body is passed over, so the status error
                // below is reported instead of PARSE_ERROR.
                if (response.isSuccessful()) {
                    throw new ApiException(e, ApiException.PARSE_ERROR);
                }
            }
        }
        // Any JSON object with a code member is taken as the envelope.
        if (root != null && root.isJsonObject() && root.getAsJsonObject().has("code")) {
            ApiResult<JsonElement> result;
            try {
                result = IFreeHttp.getInstance().getGson().fromJson(root, ENVELOPE_TYPE);
            } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                throw new ApiException(e, ApiException.PARSE_ERROR);
            }
            // Fails when either code is not 200 or the status is not 2xx, even if the other one
            // says ok.
            if (!result.isOk() || !response.isSuccessful()) {
                // The error key wins; with it blank, code 403 gives "403", and code 200 sent with
                // status 500 gives "500".
                String key = notBlank(result.getError()) ? result.getError()
                        : String.valueOf(result.isOk() ? response.code() : result.getCode());
                ApiException notOk = new ApiException(key, notBlank(result.getMsg()) ? result.getMsg() : response.message());
                notOk.setDataWhenNotOk(result.getData());
                throw notOk;
            }
            return new Raw(result.getData(), response.headers(), false);
        }
        if (!response.isSuccessful()) {
            throw new ApiException(String.valueOf(response.code()),
                    notBlank(response.message()) ? response.message() : "HTTP " + response.code());
        }
        // Not an envelope and a 2xx status: the whole body is the data; blank gives null.
        return new Raw(root, response.headers(), false);
    }

    private static boolean notBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }

    // ---- turning the data into the asked type ----

    private static Object convert(Raw raw, Type type) throws ApiException {
        // CacheResult and WithHeaders are filled around their first type argument, e.g.
        // WithHeaders<List<Foo>> parses the data as List<Foo>; a raw wrapper parses it as Object.
        Class<?> rawType = TypeToken.get(type).getRawType();
        if (rawType == CacheResult.class) {
            return new CacheResult<>(raw.fromCache, parse(raw.data, typeArgument(type)));
        }
        if (rawType == WithHeaders.class) {
            return new WithHeaders<>(raw.headers, parse(raw.data, typeArgument(type)));
        }
        return parse(raw.data, type);
    }

    private static Type typeArgument(Type type) {
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    private static Object parse(JsonElement data, Type type) throws ApiException {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        Class<?> rawType = TypeToken.get(type).getRawType();
        // A JsonElement type gets the tree itself only when its kind matches: asking for
        // JsonObject when an array came gives null.
        if (JsonElement.class.isAssignableFrom(rawType)) {
            return rawType.isInstance(data) ? data : null;
        }
        if (rawType == String.class || rawType == CharSequence.class) {
            // A primitive gives its text, so 5 becomes "5"; an object or array gives its JSON.
            return data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }
        boolean listLike = Collection.class.isAssignableFrom(rawType) || rawType.isArray()
                || type instanceof GenericArrayType;
        // Structured means a bean, map or similar type: not a list, Object, primitive, enum,
        // number, Boolean or Character.
        boolean structured = !listLike && rawType != Object.class && !rawType.isPrimitive() && !rawType.isEnum()
                && !Number.class.isAssignableFrom(rawType) && rawType != Boolean.class && rawType != Character.class;
        // "" or [] where an object is expected becomes null instead of a Gson error.
        if (structured && isEmptyString(data)) {
            return null;
        }
        if (structured && data.isJsonArray() && ((JsonArray) data).size() == 0) {
            return null;
        }
        // For a list "" becomes null, while [] still parses to an empty list.
        if (listLike && isEmptyString(data)) {
            return null;
        }
        Gson gson = IFreeHttp.getInstance().getGson();
        try {
            // Gson's failures come back as PARSE_ERROR.
            return gson.fromJson(data, type);
        } catch (JsonParseException | IllegalStateException | NumberFormatException | ClassCastException e) {
            throw new ApiException(e, ApiException.PARSE_ERROR);
        }
    }

    private static boolean isEmptyString(JsonElement data) {
        return data.isJsonPrimitive() && ((JsonPrimitive) data).isString() && data.getAsString().isEmpty();
    }

    // ---- reading T from the callback's class ----

    /** The T the callback's class gives ApiCallback, with type variables it fixes filled in. */
    private static Type resultType(ApiCallback<?> callBack) {
        // Walks up from the callback's class; bound maps the current class's type variables to the
        // types its subclass gave. With A<X> extends ApiCallback<List<X>> and B extends A<Foo>, B
        // gives {X: Foo} and A then gives T: List<Foo>.
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> current = callBack.getClass();
        while (current != null && current != ApiCallback.class) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) superType;
                Class<?> superClass = (Class<?>) p.getRawType();
                TypeVariable<?>[] vars = superClass.getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                Map<TypeVariable<?>, Type> next = new HashMap<>();
                for (int i = 0; i < vars.length; i++) {
                    next.put(vars[i], fill(args[i], bound));
                }
                bound = next;
                current = superClass;
            } else {
                // A superclass named without type arguments drops all bindings, so variables above
                // it resolve to Object.
                bound = new HashMap<>();
                current = current.getSuperclass();
            }
        }
        Type t = bound.get(ApiCallback.class.getTypeParameters()[0]);
        // No type argument found (a raw callback) means Gson parses the data as Object.
        return t == null ? Object.class : t;
    }

    /**
     * Replaces type variables, also nested inside parameterized types, with their bound type, or
     * Object when unbound; other kinds of type are returned unchanged.
     */
    private static Type fill(Type type, Map<TypeVariable<?>, Type> bound) {
        if (type instanceof TypeVariable) {
            Type t = bound.get(type);
            return t == null ? Object.class : t;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments().clone();
            for (int i = 0; i < args.length; i++) {
                args[i] = fill(args[i], bound);
            }
            return TypeToken.getParameterized(p.getRawType(), args).getType();
        }
        return type;
    }
}
