/*
 * Runs a checkout page inside a WebView, exposes this object to the page's JavaScript, and sends
 * each named bridge message to a handler kept in a map. The constructor builds a session store,
 * restores saved checkout data, configures the WebView and loads the page, then waits on the event
 * bus for a return event whose activity will host the WebView. Handlers read and save session
 * values, wait for a load event tied to the session id, and set a background image. unregister
 * removes both event listeners, detaches the activity and destroys the WebView.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.util.Base64;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts the checkout page in a WebView and answers its bridge messages: reading and
 * storing values in the session store, waiting for the SDK launch and setting the
 * background image.
 */
final class CheckoutWebFlow extends WebBridge {

    // Encoded string table and key used by decode(int, int, char)
    private static final char[] ENCODED_STRINGS = {};
    /**
     * Multiplied by the character index in decode, so the mask differs for every position; casting
     * to char keeps only the low 16 bits of the XOR.
     */
    private static final long STRING_KEY = 4848820873114965679L;

    // Encoded string table and key used by decodeValueField(char, int, int)
    private static final char[] ENCODED_VALUE_FIELDS = {};
    private static final long VALUE_FIELD_KEY = -509507370706014820L;

    // Mask used by decodeWithLeadingKey(String)
    private static final long LEADING_KEY_MASK = -2141890249012422489L;

    // Base subtracted from every character in decodeShifted(...)
    private static final int SHIFT_BASE = 11;

    /**
     * Built on a MutableContextWrapper so that its base context can later be switched to the
     * activity from the return event.
     */
    private WebView webView;
    /**
     * Registered under the return URL by the constructor and removed in unregister, which must
     * build the same URL.
     */
    private Callback2 attachCallback;
    /**
     * Stays null until the load-wait handler runs; each new request replaces it, and unregister
     * removes only the current one.
     */
    private Callback2 loadCallback;
    /**
     * Starts as the constructor's context and becomes the activity once attachCallback runs;
     * getContext2 returns whichever is current.
     */
    private Context hostContext;

    private SecureStore session;
    private String baseUrl;
    /**
     * Read only when a page finishes loading, so it must be set through setCheckoutId before then.
     */
    private String checkoutId;

    /**
     * Filled by the instance initializers, which run before the constructor body, so every handler
     * exists before the page can send a message.
     */
    private Map<String, MessageHandler> handlers2 = new HashMap<>();

    // Binds the WebView to the activity delivered on the return event
    {
        // webView is still null while this initializer runs, which is safe only because the
        // callback is invoked after the constructor registers it.
        attachCallback = new Callback2() {
            @Override
            public void invoke(Object param) {
                Activity activity = (Activity) param;
                // The cast holds only because the constructor created the WebView with a
                // MutableContextWrapper.
                MutableContextWrapper contextWrapper = (MutableContextWrapper) webView.getContext();
                contextWrapper.setBaseContext(activity);
                activity.setContentView(webView);
                hostContext = activity;
                session.setActivity(activity);
            }
        };

    }

    {
        // Loads the value stored under the requested key and returns it. JSON wrappers are
        // unwrapped so the page gets plain JSON, while strings, numbers and null are passed
        // through as they are.
        handlers2.put(decode(60, 3, '\0').intern(), new MessageHandler() {
            @Override
            public void handle(BridgeRequest request, final ResponseCallback callback) throws Exception {
                String key = request.getString(decodeWithLeadingKey("").intern());

                CheckoutWebFlow.this.session.load(key, new SecureStore.ResultCallback() {

                    @Override
                    public void onResult(Object param) {
                        if (param instanceof SecureStore.SerializableJsonObject) {
                            param = ((SecureStore.SerializableJsonObject) param).getObject();
                        } else if (param instanceof SecureStore.SerializableJsonArray) {
                            param = ((SecureStore.SerializableJsonArray) param).getArray();
                        }
                        callback.onSuccess(param);
                    }
                });
            }
        });
        // Saves one value under a key and scope. An object or array is wrapped because JSONObject
        // and JSONArray are not Serializable, and JSONObject.NULL is stored as null.
        handlers2.put(decode(63, 3, '\0').intern(), new MessageHandler() {
            @Override
            public void handle(BridgeRequest request, final ResponseCallback callback) throws Exception {
                JSONObject param = request.getJsonObject(decodeValueField('\0', 0, 4).intern());
                JSONObject extras = request.getExtras(decodeValueField('\u0f34', 4, 7).intern());

                String key = param.getString(decodeValueField('\0', 11, 3).intern());
                Object value = param.opt(decodeValueField('\uccd1', 14, 5).intern());
                if (value instanceof JSONObject) {
                    value = new SecureStore.SerializableJsonObject((JSONObject) value);
                } else if (value instanceof JSONArray) {
                    value = new SecureStore.SerializableJsonArray((JSONArray) value);
                } else if (value == JSONObject.NULL) {
                    value = null;
                }
                // opt otherwise yields a String, boxed number or Boolean, or null when the field
                // is absent, and all of these pass this cast.
                Serializable storedValue = (Serializable) value;
                // optString returns an empty string when the scope field is missing.
                String scope = param.optString(decodeValueField('\0', 19, 6).intern());
                EnumSet flags = EnumSet.noneOf(CheckoutStep.class);
                // Without flags the value is stored and no reply is sent
                if (extras == null) {
                    session.save(key, storedValue, flags, scope);
                    return;
                }
                // Each extras field that is present adds its own flag. For example, extras with
                // only this field saves with {ONE} and then replies.
                if (extras.has(decodeValueField('\0', 25, 6).intern())) {
                    flags.add(CheckoutStep.ONE);
                }
                if (extras.has(decodeValueField('\u689b', 31, 11).intern())) {
                    flags.add(CheckoutStep.TWO);
                }
                session.save(key, storedValue, flags, scope);
                callback.onSuccess(null);
            }
        });
        // Sends no reply now; the reply is deferred until the event bus fires on the checkout URL
        // for this session.
        handlers2.put(decode(66, 6, '\u1efa').intern(), new MessageHandler() {
            @Override
            public void handle(BridgeRequest p1, final ResponseCallback callback) throws Exception {
                loadCallback = new Callback2() {
                    @Override
                    public void invoke(Object param) {
                        callback.onSuccess(null);
                    }
                };
                // Re-register so the listener is attached only once
                EventBus.unregister(buildCheckoutUrl(), loadCallback);
                EventBus.register(buildCheckoutUrl(), loadCallback);
            }
        });
        handlers2.put(decode(72, 10, '\0').intern(), new MessageHandler() {
            @Override
            public void handle(BridgeRequest request, final ResponseCallback callback) throws Exception {
                // Here decodeShifted takes four characters, shifts each one, rotates with 3 and
                // reverses: abcd becomes dabc, then cbad.
                String base64Image = request.getString(decodeShifted(4, "", 113, true, 3).intern());
                // Base64.decode throws IllegalArgumentException on malformed input, so no reply is
                // sent in that case.
                byte[] imageBytes = Base64.decode(base64Image, Base64.DEFAULT);

                // decodeByteArray returns null when the bytes are not an image, and the default
                // image is used instead.
                Bitmap image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                if (image != null) {
                    ImageSetter.apply(getActivity(), image);
                } else {
                    ImageSetter.applyDefault(getActivity());
                }

                callback.onSuccess(null);
            }
        });

    }


    CheckoutWebFlow(Context context, final ApiRequest http, String baseUrl, String checkoutId, final ResponseCallback callback) throws Exception {
        hostContext = context;
        session = new SecureStore(context, decode(0, 15, '\u65c5').intern());
        this.baseUrl = baseUrl;
        CheckoutPersistence persistence = new CheckoutPersistence(hostContext, session);
        // Saved checkout data is restored and sent before the page starts loading.
        persistence.restoreAndSend();

        MutableContextWrapper contextWrapper = new MutableContextWrapper(context);
        webView = new WebView(contextWrapper);

        webView.addJavascriptInterface(this, decode(45, 11, '\0').intern());
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Replaces the whole user-agent string with the request's tag.
        webView.getSettings().setUserAgentString(http.getTag());
        webView.setBackgroundColor(Color.WHITE);
        webView.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError
                    error) {
                // Only main-frame failures are reported; a failed image or script on the page is
                // ignored.
                if (request.isForMainFrame()) {
                    callback.onError(error.getDescription().toString());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Replies with whether the SDK launch check reports the current checkoutId as
                // already launched.
                callback.onSuccess(VisaCheckoutSdk.isAlreadyLaunched(CheckoutWebFlow.this.checkoutId));
            }


            // The older overload is left empty, so errors reported through it reach no callback.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String
                    failingUrl) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Default handling cancels the request that had the certificate error.
                super.onReceivedSslError(view, handler, error);
            }
        });
        String method = http.getMethod();
        // An exact, case-sensitive match posts the request body; any other method loads the URL
        // with headers.
        if (method.equals(decode(56, 4, '\0').intern()))
            webView.postUrl(http.getUrl(), http.getBody());
        else
            webView.loadUrl(http.getUrl(), http.getHeaders());

        bindSession(checkoutId);
        // Unregistering first means that registering again under the same key cannot leave two
        // copies of the listener.
        EventBus.unregister(buildReturnUrl(), attachCallback);
        EventBus.register(buildReturnUrl(), attachCallback);
    }

    @Override
    final void unregister() {
        // Tears down the bridge first and the event listeners next; the WebView is destroyed last,
        // after the activity is detached.
        super.unregister();
        EventBus.unregister(buildReturnUrl(), attachCallback);
        EventBus.unregister(buildCheckoutUrl(), loadCallback);
        session.clearActivity();
        destroyWebView();
    }

    @Override
    protected final Map<String, MessageHandler> getHandlers() {
        return handlers2;
    }

    @Override
    protected final String getBridgeName() {
        // The base URL given to the constructor doubles as the bridge name.
        return baseUrl;
    }

    @Override
    public final Context getContext2() {
        return hostContext;
    }

    final void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    final String buildCheckoutUrl() {
        // Ends in the session id, so each session listens on its own key; registering and
        // unregistering rely on building the same string each time.
        return decode(31, 14, '\u06dc').intern() + getSessionId();
    }

    @Override
    protected final WebView getWebView() {
        return webView;
    }

    final String buildReturnUrl() {
        // Built the same way as buildCheckoutUrl but with its own prefix, so return events and
        // load events never share a key.
        return decode(15, 16, '\u5aa8').intern() + getSessionId();
    }

    // Decodes a string from the shared table at the given offset
    private static String decode(int offset, int length, char key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // At i = 0 the index term is zero, so the first character is only the table entry XOR
            // key.
            chars[i] = (char) (ENCODED_STRINGS[offset + i] ^ i * STRING_KEY ^ key);
        }
        return new String(chars);
    }

    // Decodes a string from the value field table at the given offset
    private static String decodeValueField(char key, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Uses the same scheme as decode, with its own table and long key.
            chars[i] = (char) (ENCODED_VALUE_FIELDS[offset + i] ^ i * VALUE_FIELD_KEY ^ key);
        }
        return new String(chars);
    }

    // Decodes a string whose first character is the key for the rest
    private static String decodeWithLeadingKey(String encoded) {
        // The first character is the key, so the result is one character shorter than the input.
        char[] chars = encoded.toCharArray();
        char key = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            // Starts at 1 so the key character is skipped; the multiplier is the character's index
            // in the input string, not in the output.
            decoded[i - 1] = (char) (chars[i] ^ i * key ^ LEADING_KEY_MASK);
        }
        return new String(decoded);
    }

    // Decodes a string by shifting each character, then optionally rotating and reversing it
    private static String decodeShifted(int length, String encoded, int shift, boolean reverse, int rotation) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            // Net shift is shift minus SHIFT_BASE; with shift 113 each character moves up by 102.
            decoded[i] = (char) (chars[i] + shift);
            decoded[i] -= SHIFT_BASE;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            // Moves the last length minus rotation characters to the front: for length 4 and
            // rotation 3, abcd becomes dabc.
            int rest = length - rotation;
            System.arraycopy(copy, 0, decoded, rest, rotation);
            System.arraycopy(copy, rotation, decoded, 0, rest);
        }
        if (reverse) {
            // Runs after the rotation, so the two steps give different results if their order is
            // swapped.
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = decoded[length - i - 1];
            }
            decoded = reversed;
        }
        return new String(decoded);
    }
}
