/*
 * Maps message names to handlers that a page in the WebView can call, and registers itself on that
 * WebView as a JavaScript interface. The handlers receive a payload that builds a CheckoutWebFlow
 * session, launch the checkout web activity, close it, reset the controller, and start
 * CheckoutActivity with a URL and a fresh id. They and their callbacks share the session,
 * launchId, launched and returnUrl fields. dismiss tears down the current session on the UI thread
 * before its callback runs. Subclasses supply getBridgeName2, which is passed into every
 * ApiRequest that parseResponse builds.
 */
package com.pelvinex.checkout;

import android.content.Intent;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

abstract class BridgeBase extends WebBridge {

    /**
     * The bridge's WebView, which CloseCallback also reads so it can clear a closed flag.
     */
    WebView webView;
    /**
     * Null until PayloadCallback builds a session, and set back to null by unregister and by
     * dismiss.
     */
    CheckoutWebFlow session;
    /**
     * The id made when CheckoutActivity starts, which setLaunchId and PayloadCallback both copy
     * into the session.
     */
    String launchId;
    /**
     * Set by LaunchCallback to refuse a second launch, and cleared only by dismiss when a session
     * exists.
     */
    boolean launched;
    /**
     * PayloadHandler fills this from a request parameter, and getBridgeName returns it.
     */
    protected String returnUrl;

    private Controller controller;

    Flow flow;

    /**
     * Each key is a decoded name, interned so that lookups through getHandlers see one shared
     * string per name.
     */
    private Map<String, MessageHandler> handlers3 = new HashMap<String, MessageHandler>();

    BridgeBase(final WebView webView) {
        this.webView = webView;

        handlers3.put(decrypt((char)(0), (int)(11), (int)(9)).intern(), new PayloadHandler(this));

        handlers3.put(decrypt((char)(2864), (int)(20), (int)(6)).intern(), new LaunchHandler(this));

        handlers3.put(decrypt((char)(0), (int)(26), (int)(7)).intern(), new CloseHandler(this));

        // Resets the controller only if one was set, and answers success either way.
        handlers3.put(decrypt((char)(41108), (int)(33), (int)(5)).intern(), new MessageHandler() {
            @Override
            public final void handle(BridgeRequest message, ResponseCallback responseCallback) throws Exception {
                if (controller != null) {
                    controller.reset();
                }

                responseCallback.onSuccess(null);
            }
        });

        handlers3.put(decrypt((char)(0), (int)(38), (int)(11)).intern(), new MessageHandler() {
            private static final int CHAR_BASE = -572274231;
            private static final int INDEX_BASE = -1089698641;
            private final byte[] table = {};

            // Decodes an obfuscated string constant from the byte table.
            private String decode(int charOffset, short delta, int index, int length, byte mask) {
                StringBuilder builder = new StringBuilder();
                int shift = DecodeState.offset;
                int count = length + shift;
                // A sum of -1 means the length is not given, so it is read from the table at the
                // start index.
                boolean fromTable = count == -1;
                if (fromTable) {
                    count = (byte) (table[INDEX_BASE + index] + shift);
                }
                if (count > 0) {
                    // Reading starts at the last table entry for the string and moves backwards.
                    int position = index + count - 2 + INDEX_BASE + (fromTable ? 1 : 0);
                    char current = (char) (charOffset + CHAR_BASE);
                    builder.append(current);
                    for (int i = 1; i < count; i++) {
                        // Each char is the one before it plus the adjusted table byte, so the
                        // values add up along the string.
                        current += (byte) (table[position] + delta) ^ mask;
                        builder.append(current);
                        position--;
                    }
                }
                return builder.toString();
            }

            @Override
            public final void handle(BridgeRequest message, ResponseCallback responseCallback) throws Exception {
                // The payload has to be a String, or the cast throws before any activity starts.
                String checkoutUrl = (String) message.getPayload();
                checkoutUrl = checkoutUrl + ClientInfo.getLabel();
                String id = UUID.randomUUID().toString();
                Intent intent = new Intent(getActivity(), CheckoutActivity.class);
                intent.putExtra(decode(572274349, (short)(0), (int)(1089698641), (int)(-42), (byte)(78)).intern(), checkoutUrl);
                intent.putExtra(decode(572274349, (short)(0), (int)(1089698655), (int)(-42), (byte)(96)).intern(), id);
                // The id is stored, and pushed into any session, before the activity starts.
                setLaunchId(id);
                getActivity().startActivity(intent);
                responseCallback.onSuccess(null);
            }
        });

        webView.addJavascriptInterface(this, decrypt((char)(0), (int)(0), (int)(11)).intern());
    }

    interface Callback2 {
        void onComplete();
    }

    @Override
    void unregister() {
        // The superclass teardown runs first, then the session is released so it can't be
        // unregistered twice.
        super.unregister();

        if (session != null) {
            session.unregister();
            session = null;
        }
    }

    private static char[] keyChars = {};
    private static long cipherKey = 2329642259173541650L;

    // Decodes an obfuscated string constant from the character table.
    private static String decrypt(char key, int offset, int length) {
        // Each output char is the table char XORed with i times cipherKey and with key, and the
        // cast keeps the low 16 bits.
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (keyChars[offset + i] ^ (i * cipherKey) ^ key);
        }

        return new String(result);
    }

    ApiRequest parseResponse(JSONObject payload) throws Exception {
        JSONObject headersJson = payload.optJSONObject(decrypt((char)(0), (int)(49), (int)(7)).intern());
        Map<String, String> headers = new HashMap<String, String>();
        // A default header goes in first, so a page header with the same name replaces it.
        headers.put(decrypt((char)(50484), (int)(56), (int)(10)).intern(), decrypt((char)(139), (int)(66), (int)(21)).intern());
        if (headersJson != null) {
            Iterator<String> iterator = headersJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // getString throws if a header value is not a string, which fails the whole parse.
                headers.put(key, headersJson.getString(key));
            }
        }

        String cid = null;

        // This id is optional: if the key is missing, the swallowed JSONException leaves it null.
        // Non-string values are kept through toString.
        try {
            cid = payload.get(decrypt((char)(0), (int)(87), (int)(4)).intern()).toString();
        } catch (JSONException e) {
        }

        // The first field is required because getString throws, while the second defaults to an
        // empty string through optString.
        return new ApiRequest(payload.getString(decrypt((char)(0), (int)(91), (int)(3)).intern()), payload.optString(decrypt((char)(0), (int)(94), (int)(6)).intern()), headers, cid, getBridgeName2());
    }

    @Override
    protected final Map<String, MessageHandler> getHandlers() {
        return handlers3;
    }

    @Override
    protected final WebView getWebView() {
        return webView;
    }

    protected abstract String getBridgeName2();

    protected final void setController(Controller controller) {
        this.controller = controller;
    }

    final void setLaunchId(final String launchId) {
        this.launchId = launchId;
        // Only an existing session gets the id, and PayloadCallback copies it into sessions made
        // later.
        if (!(session == null)) {
            session.setCheckoutId(launchId);
        }
    }

    protected final void setFlow(Flow flow) {
        this.flow = flow;
    }

    @Override
    protected final String getBridgeName() {
        return returnUrl;
    }

    /**
     * The lock guards only the posting, because the teardown itself runs later on the UI thread.
     */
    final synchronized void dismiss(final Callback2 callback) {
        final BridgeBase self = this;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unregisters any session, whether or not the activity was launched.
                if (!(session == null)) {
                    session.unregister();
                }

                // The activity is finished and the state reset only when both launched and session
                // are set. The callback runs on both branches, so callers always go on.
                if (!(!launched || session == null)) {
                    try {
                        // Errors from finish are ignored so the state still resets and the
                        // callback still fires.
                        session.getActivity().finish();
                    } catch (Exception e) {
                        // suppress
                    }

                    self.launched = false;
                    self.session = null;
                    callback.onComplete();
                } else {
                    callback.onComplete();
                }
            }
        });
    }
}
