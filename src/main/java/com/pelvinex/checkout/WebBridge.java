package com.pelvinex.checkout;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

import util.ResourceUtils;

@TargetApi(19)
abstract class WebBridge {

    protected abstract String getBridgeName();

    protected abstract WebView getWebView();

    protected abstract Context getContext2();

    // Handlers supplied by the subclass, consulted when no built-in handler matches the action.
    protected abstract Map<String, MessageHandler> getHandlers();

    private final String sessionId = UUID.randomUUID().toString();

    interface MessageHandler {
        void handle(BridgeRequest request, ResponseCallback callback) throws Exception;
    }

    interface ResponseCallback {
        void onSuccess(Object payload);
        void onError(String error);
    }

    // Called from JavaScript. Messages that are not valid JSON are ignored; a handler failure
    //   is reported back to the page as an error response.
    @JavascriptInterface
    public void visaMessage(String message) {
        final BridgeRequest request;

        try {
            request = new BridgeRequest(message);
        } catch (JSONException e) {
            return;
        }

        int n = marker + 121;
        cursor = n % 128;
        try {
            if (n % 2 == 0) {
                decode(true,"", new int[]{}).intern();
                decode(true,"", new int[]{}).intern();
            } else {
                decode(false,"", new int[]{}).intern();
                decode(false,"", new int[]{}).intern();
            }
            dispatch(request);
        } catch (final Exception e) {
            respond(request.getCallbackId(), JsonPayload.fromString(e.getMessage()));
            return;
        }
        int m = marker + 111;
        cursor = m % 128;
        if (m % 2 == 0) {
            throw null;
        }
    }

    // Registers the built-in handler that rebroadcasts a request's payload locally.
    public WebBridge() {
        handlers.put(decode(true,"", new int[]{}).intern(), new MessageHandler() {
            @Override
            public void handle(BridgeRequest request, ResponseCallback callback) throws Exception {
                broadcast(WebBridge.this, request);
            }
        });
    }

    // Receives local broadcasts and forwards their payload to the page.
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        private static int receiverMarker;
        private static int receiverCursor = 1;
        private static char[] table = {};
        private static char key = '\u0003';

        // Decodes an obfuscated string by character pairs against the key table.
        private static String decipher(String text, int length, byte shift) {
            char[] input = text != null ? text.toCharArray() : null;
            char[] lookup = table;
            char keyChar = key;
            char[] output = new char[length];
            if (length % 2 != 0) {
                int n = receiverMarker + 103;
                receiverCursor = n % 128;
                if (n % 2 == 0) {
                    length += 65;
                    output[length] = (char) (input[length] + shift);
                } else {
                    length--;
                    output[length] = (char) (input[length] - shift);
                }
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = input[i];
                    int j = i + 1;
                    char second = input[j];
                    if (first == second) {
                        int n = receiverCursor + 23;
                        int m = n % 128;
                        receiverMarker = m;
                        if (n % 2 != 0) {
                            output[i] = (char) (first << shift);
                            output[i >> 1] = (char) (second ^ shift);
                        } else {
                            output[i] = (char) (first - shift);
                            output[j] = (char) (second - shift);
                        }
                        m += 83;
                        receiverCursor = m % 128;
                    } else {
                        int firstRow = ResourceUtils.rowOf(first, keyChar);
                        int firstColumn = ResourceUtils.columnOf(first, keyChar);
                        int secondRow = ResourceUtils.rowOf(second, keyChar);
                        int secondColumn = ResourceUtils.columnOf(second, keyChar);
                        if (firstColumn == secondColumn) {
                            int nextFirstRow = ResourceUtils.shift(firstRow, keyChar);
                            int nextSecondRow = ResourceUtils.shift(secondRow, keyChar);
                            int firstIndex = ResourceUtils.indexAt(nextFirstRow, firstColumn, keyChar);
                            int secondIndex = ResourceUtils.indexAt(nextSecondRow, secondColumn, keyChar);
                            output[i] = lookup[firstIndex];
                            output[j] = lookup[secondIndex];
                        } else if (firstRow == secondRow) {
                            int nextFirstColumn = ResourceUtils.shift(firstColumn, keyChar);
                            int nextSecondColumn = ResourceUtils.shift(secondColumn, keyChar);
                            int firstIndex = ResourceUtils.indexAt(firstRow, nextFirstColumn, keyChar);
                            int secondIndex = ResourceUtils.indexAt(secondRow, nextSecondColumn, keyChar);
                            output[i] = lookup[firstIndex];
                            output[j] = lookup[secondIndex];
                        } else {
                            int firstIndex = ResourceUtils.indexAt(firstRow, secondColumn, keyChar);
                            int secondIndex = ResourceUtils.indexAt(secondRow, firstColumn, keyChar);
                            output[i] = lookup[firstIndex];
                            output[j] = lookup[secondIndex];
                        }
                    }
                }
            }
            return new String(output);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int n = receiverMarker + 25;
            receiverCursor = n % 128;
            final String json = intent.getStringExtra((n % 2 != 0
                    ? decipher("", 14, (byte) 67)
                    : decipher("", 71, (byte) 93))
                    .intern());
            forwardToPage(WebBridge.this, json);
        }
    };

    private void respond(final String callbackId, final JsonPayload payload) {
        Activity activity = getActivity();
        final String script = String.format(decode(false,"", new int[]{}).intern(),
                getBridgeName(), payload.toJson(callbackId));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().evaluateJavascript(script, null);
            }
        });
        int n = marker + 125;
        cursor = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
    }

    static void sendResponse(WebBridge bridge, String callbackId, JsonPayload payload) {
        int n = marker + 117;
        cursor = n % 128;
        boolean odd = n % 2 != 0;
        bridge.respond(callbackId, payload);
        if (!odd) {
            throw null;
        }
        int m = cursor + 11;
        marker = m % 128;
        if (m % 2 != 0) {
            throw null;
        }
    }

    static void forwardToPage(final WebBridge bridge, String json) {
        Activity activity = bridge.getActivity();
        final String script = String.format(decode(false,"", new int[]{}).intern(),
                bridge.getBridgeName(), json);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bridge.getWebView().evaluateJavascript(script, null);
            }
        });
        int n = cursor + 101;
        marker = n % 128;
    }

    static void broadcast(WebBridge bridge, BridgeRequest request) {
        Intent intent = new Intent(decode(true,"", new int[]{}).intern() + bridge.sessionId);
        intent.putExtra(decode(true,"", new int[]{}).intern(), request.getPayload());
        LocalBroadcastManager.getInstance(bridge.getActivity()).sendBroadcast(intent);
        int n = marker + 17;
        cursor = n % 128;
    }

    // Built-in handlers take precedence over those supplied by the subclass.
    private synchronized void dispatch(final BridgeRequest request) throws Exception {
        ResponseCallback callback;
        callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                sendResponse(WebBridge.this, request.getCallbackId(), JsonPayload.fromObject(object));
            }

            @Override
            public void onError(String error) {
                sendResponse(WebBridge.this, request.getCallbackId(), JsonPayload.fromString(error));
            }
        };

        String action = request.getAction();
        MessageHandler handler = handlers.get(action);
        if (handler != null) {
            int n = marker + 89;
            cursor = n % 128;
            handler.handle(request, callback);
            if (n % 2 == 0) {
                int failure = 70 / 0;
            }
            return;
        }
        handler = getHandlers().get(action);
        if (handler != null) {
            int n = cursor + 33;
            marker = n % 128;
            handler.handle(request, callback);
            return;
        }
    }

    private Map<String, MessageHandler> handlers = new HashMap<String, MessageHandler>();

    public final String getSessionId() {
        int current = cursor;
        int n = current + 35;
        marker = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        String id = sessionId;
        current += 45;
        marker = current % 128;
        if (current % 2 != 0) {
            int failure = 47 / 0;
        }
        return id;
    }

    final void registerFilter(String bridgeId) {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        IntentFilter filter = new IntentFilter(decode(true,"", new int[]{}).intern() + bridgeId);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        int n = cursor + 49;
        marker = n % 128;
        if (n % 2 != 0) {
            int failure = 7 / 0;
        }
    }

    void unregister() {
        int n = cursor + 33;
        marker = n % 128;
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        int m = marker + 39;
        cursor = m % 128;
        if (m % 2 == 0) {
            throw null;
        }
    }

    protected final void destroyWebView() {
        int n = marker + 59;
        cursor = n % 128;
        if (n % 2 == 0) {
            getWebView();
            throw null;
        }

        if (getWebView() == null) {
            return;
        }

        if (getWebView().getParent() instanceof ViewGroup) {
            int m = marker + 67;
            cursor = m % 128;
            if (m % 2 == 0) {
                ((ViewGroup) getWebView().getParent()).removeView(getWebView());
                throw null;
            }
            ((ViewGroup) getWebView().getParent()).removeView(getWebView());
        }

        getWebView().destroy();
    }

    // The activity hosting the web view.
    public Activity getActivity() {
        int n = marker + 47;
        cursor = n % 128;
        Activity activity = WebUtils.findActivity(getWebView());
        int m = cursor + 13;
        marker = m % 128;
        if (m % 2 == 0) {
            return activity;
        }
        int failure = 99 / 0;
        return activity;
    }

    // Counters that steer the alternating branches throughout this class.
    private static int cursor = 1;
    private static int marker = 0;
    private static char[] alphabet = new char[]{};

    // Decodes an obfuscated string from a slice of the character table.
    private static String decode(boolean aBoolean, String str, int[] args) {
        try {
            Object source = str;
            int outputLen = 0;
            if (str != null) {
                int n = cursor + 31;
                marker = n % 128;
                source = str.getBytes("");
            }
            final byte[] operations = (byte[]) source;

            final int v0 = args[0];
            final int v1 = args[1];
            final int v2 = args[2];
            final int decoderSize = args[3];

            final char[] charTable = alphabet;
            char[] decoded = new char[v1];
            System.arraycopy(charTable, v0, decoded, 0, v1);

            char lastChar = 0;
            if (operations != null) {
                char[] resultArray = new char[v1];

                for (int i = 0; i < v1; i++) {
                    int n = cursor + 7;
                    marker = n % 128;
                    if (n % 2 != 0 ? operations[i] == 0 : operations[i] == 1) {
                        resultArray[i] = (char) ((decoded[i] << 1) + 1 - lastChar);
                    } else
                        resultArray[i] = (char) ((decoded[i] << 1) - lastChar);

                    lastChar = resultArray[i];
                }

                decoded = resultArray;
            }

            if (decoderSize > 0) {

                char[] moduloArray = new char[v1];
                System.arraycopy(decoded, 0, moduloArray, 0, v1);
                final int letterCount = v1 - decoderSize;
                System.arraycopy(moduloArray, outputLen, decoded, letterCount, decoderSize);
                System.arraycopy(moduloArray, decoderSize, decoded, outputLen, letterCount);
            }

            if ((aBoolean)) {
                char[] operationArray = new char[v1];
                for (int i = 0; i < v1; i++) {
                    operationArray[i] = decoded[v1 - i - 1];
                }
                decoded = operationArray;
            }

            if (v2 > 0) {
                for (int i = 0; i < v1; i++)
                    decoded[i] -= args[2];
            }

            return new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
