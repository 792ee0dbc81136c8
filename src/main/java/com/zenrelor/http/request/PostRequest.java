/*
 * A POST: the params go as an application/x-www-form-urlencoded body (an empty form when there are
 * none, so the request is always signed as a form).
 */
package com.zenrelor.http.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class PostRequest extends BaseRequest<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(HttpUrl httpUrl) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(httpUrl).post(form.build()).build();
    }
}
