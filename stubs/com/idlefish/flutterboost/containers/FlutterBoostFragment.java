/* Stand-in for FlutterBoost (hybrid Flutter page routing; needs the Flutter engine; cannot run
 * here): a fragment showing one Flutter page. Without a Flutter engine it shows a plain page that
 * names the route it was asked for ("Flutter page: <url>") and its parameters. */
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The builder's url and urlParams go into the arguments Bundle, and onCreateView reads them back
 * into a centred TextView whose parameter lines are sorted by key. FlutterBoost's own fragment
 * instead renders the route in a Flutter view on a cached engine; no engine is touched here.
 */
public class FlutterBoostFragment extends Fragment {
    public static final String ARG_URL = "url";
    public static final String ARG_URL_PARAM = "url_param";

    public FlutterBoostFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView page = new TextView(inflater.getContext());
        page.setGravity(Gravity.CENTER);
        page.setTextColor(Color.BLACK);
        page.setBackgroundColor(Color.WHITE);
        page.setText(describe(getUrl(), getUrlParams()));
        return page;
    }

    public String getUrl() {
        Bundle args = getArguments();
        return args == null ? null : args.getString(ARG_URL);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getUrlParams() {
        Bundle args = getArguments();
        Serializable s = args == null ? null : args.getSerializable(ARG_URL_PARAM);
        return s instanceof Map ? (Map<String, Object>) s : new HashMap<>();
    }

    static String describe(String url, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder("Flutter page: ").append(url == null ? "(no route)" : url);
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
                sb.append('\n').append(e.getKey()).append(" = ").append(e.getValue());
            }
        }
        return sb.toString();
    }

    /** True when the activity currently holds a FlutterBoostFragment. */
    public static boolean isHostedIn(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return false;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof FlutterBoostFragment) return true;
        }
        return false;
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterBoostFragment> fragmentClass;
        private String url;
        private HashMap<String, Object> urlParams;

        public CachedEngineFragmentBuilder(Class<? extends FlutterBoostFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public CachedEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineFragmentBuilder urlParams(Map<String, Object> params) {
            urlParams = params == null ? null : new HashMap<>(params);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterBoostFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString(ARG_URL, url);
                args.putSerializable(ARG_URL_PARAM, urlParams == null ? new HashMap<String, Object>() : urlParams);
                fragment.setArguments(args);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not create fragment " + fragmentClass.getName(), e);
            }
        }
    }
}
