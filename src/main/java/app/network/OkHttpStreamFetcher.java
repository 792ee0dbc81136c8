/*
 * Fetches an InputStream for Glide by sending an asynchronous OkHttp request built from the
 * RequestModel's URL and headers. loadData stores the Glide callback and enqueues the call with
 * this object as the OkHttp callback. OkHttp then calls onResponse or onFailure, which report to
 * the stored callback; a successful body is wrapped with its content length. cancel may run on
 * another thread, and cleanup closes whatever stream and body the response left behind.
 */
package app.network;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.ContentLengthInputStream;

public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    private final Call.Factory callFactory;
    /**
     * Volatile so that cancel, running on another thread, sees the Call that loadData assigned.
     */
    private volatile Call call;
    private final GlideUrl requestModel;
    /**
     * Set in loadData and cleared in cleanup; onResponse and onFailure dereference it, so they
     * depend on loadData having run first.
     */
    private DataCallback<? super InputStream> callback;
    private ResponseBody responseBody;
    private InputStream stream;

    public OkHttpStreamFetcher(Call.Factory factory, GlideUrl requestModel) {
        this.callFactory = factory;
        this.requestModel = requestModel;
    }

    @Override
    public void cancel() {
        // Stays null until loadData runs, so an earlier cancel does nothing.
        if (this.call != null) {
            this.call.cancel();
        }
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException error) {
        if (Log.isLoggable("OkHttpFetcher", 3)) {
        }
        this.callback.onLoadFailed(error);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // Kept even for unsuccessful responses so that cleanup can close it.
        this.responseBody = response.body();
        if (response.isSuccessful()) {
            long contentLength = Preconditions.checkNotNull(this.responseBody).contentLength();
            this.stream = ContentLengthInputStream.obtain(this.responseBody.byteStream(), contentLength);
            this.callback.onDataReady(this.stream);
            return;
        }
        // A non-2xx status, for example 404, becomes an HttpException carrying the status message
        // and code.
        this.callback.onLoadFailed(new HttpException(response.message(), response.code()));
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> dataCallback) {
        Request.Builder requestBuilder = new Request.Builder().url(this.requestModel.toStringUrl());
        for (Map.Entry<String, String> header : this.requestModel.getHeaders().entrySet()) {
            // Every entry of the model's header map is added to the request.
            requestBuilder.addHeader(header.getKey(), header.getValue());
        }
        Request request = requestBuilder.build();
        // Stored before enqueue so the callback is already set when OkHttp's thread invokes
        // onResponse or onFailure.
        this.callback = dataCallback;
        this.call = this.callFactory.newCall(request);
        this.call.enqueue(this);
    }

    @Override
    public void cleanup() {
        // A failure to close the wrapped stream is ignored so the response body below is still
        // closed.
        try {
            if (this.stream != null) {
                this.stream.close();
            }
        } catch (IOException ioException) {
        }
        if (this.responseBody != null) {
            this.responseBody.close();
        }
        this.callback = null;
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // Tells Glide that the data came from the network.
        return DataSource.REMOTE;
    }
}
