/*
 * Wires a WebView message bridge to a checkout session. The constructor registers handlers on the
 * inherited handler map. One handler records a return URL and replies with the profile and
 * purchase details as JSON. A second passes payment summaries on to the host. A further handler is
 * added for each config request entry in the purchase info and in the profile. Handler keys and
 * JSON field names are produced at run time by getString or by the first handler's decode. Every
 * method updates the shared static counters sState and sLastState.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import java.util.Map;

import org.json.JSONObject;

import cipher.EventBusHelper;
import cipher.AppConfig;

class CheckoutWebBridge extends CheckoutBridge {
  // Counters of the opaque predicates; their parity keeps every throwing branch unreachable.
  static int sLastState;
  static int sState;

  static {
    sState = 1;
  }

  /**
   * getString XORs this value into every output character, on top of the rolling key character.
   */
  private static int sKey = 1050862461;

  /**
   * mHost must be assigned before the config request maps are read from it below, and before any
   * handler calls getHost.
   */
  CheckoutWebBridge(WebView webView, CheckoutSession session) {
    super(webView);
    mHost = session;
    final Map<String, MessageBridge.MessageHandler> handlers = getHandlers();
    // The first handler keeps its own counters and key characters, separate from the static ones.
    handlers.put(getString('\0', "", "", "", 0).intern(), new MessageBridge.MessageHandler() {
          private static final char KEY_0 = '\u3ed0';
          private static final char KEY_2 = '\u6bab';
          private static final char KEY_1 = '\uc210';
          private static final char KEY_3 = '\ueae6';
          private int mLastState;
          private int mState = 1;

          // Decodes an obfuscated string constant two characters at a time.
          private String decode(String encoded) {
            Object source = encoded;
            int round = mLastState + 11;
            mState = round % 128;
            if (round % 2 == 0) {
              throw null;
            }
            if (encoded != null) {
              source = encoded.toCharArray();
              int next = mLastState + 1;
              mState = next % 128;
              int parity = next % 2;
            }
            // decode works on character pairs, so the input must have an even length; otherwise
            // reading input[i + 1] runs past the end of the array.
            char[] input = (char[]) source;
            char[] output = new char[input.length];
            char[] block = new char[2];
            for (int i = 0; i < input.length; i += 2) {
              block[0] = input[i];
              int second = i + 1;
              block[1] = input[second];
              EventBusHelper.decryptPair(block, KEY_0, KEY_1, KEY_2, KEY_3);
              output[i] = block[0];
              output[second] = block[1];
            }
            // The first decoded character is the length of the string that follows. For example, a
            // value of 5 returns output[1] through output[5].
            char length = output[0];
            return new String(output, 1, length);
          }

          @Override
          public final void handle(BridgeMessage bridgeMessage,
                               final MessageBridge.ResponseCallback callback)
              throws Exception {
            // Stores the message's string under a decoded key as returnUrl before the reply is
            // built.
            returnUrl = bridgeMessage.getString(decode("").intern());
            JSONObject data = new JSONObject();
            JSONObject profile = getHost().getProfile().toJSON();
            // Campaign data from the SDK's static getter is added to the profile JSON before that
            // JSON is nested in the reply.
            profile.put(decode("").intern(), VisaCheckoutSdk.getsCampaignData());
            data.put(decode("").intern(), profile);
            data.put(decode("").intern(), getHost().getPurchaseInfo().toJSON());
            // The reply holds the profile and the purchase info under two decoded keys.
            callback.onSuccess(data);
            int round = mLastState + 5;
            mState = round % 128;
            if (round % 2 == 0) {
              throw null;
            }
          }
        });
    handlers.put(getString('\u7342', "", "", "", 0).intern(), new SummaryHandler(this));

    Map<String, VisaConfigRequest> stringVisaConfigRequestMap =
        mHost.getPurchaseInfo().getConfigRequestMap();
    // A null map registers no per-entry handlers.
    if (null != stringVisaConfigRequestMap) {
      for (Map.Entry<String, VisaConfigRequest> callEntry :
          stringVisaConfigRequestMap.entrySet()) {
        VisaConfigRequest configRequest = callEntry.getValue();
        // The instanceof test is false for null, so entries with null values are skipped.
        if (configRequest instanceof VisaConfigRequest) {
          // Each key is a decoded prefix followed by the entry key. Map.put replaces a matching
          // key, so a profile entry registered later wins over a purchase entry whose key turns
          // out the same.
          String key = getString('\u7dc3', "", "", "", 2075219369).intern() + callEntry.getKey();
          handlers.put(key, 
              new MessageBridge.MessageHandler() {
                @Override public final void handle(BridgeMessage bridgeMessage,
                                             final MessageBridge.ResponseCallback callback)
                    throws Exception  {
                  // Raw message data goes to the config request. The callback completes only when
                  // that request calls sendResponse, and its object is passed through unchanged.
                  configRequest.handleConfigRequest(bridgeMessage.getData(),
                      new VisaConfigResponse() {
                        @Override public final void sendResponse(Object object) {
                          callback.onSuccess(object);
                        }
                      });
                }
              });
        }
      }
    }

    Map<String, VisaConfigRequest> profileConfigRequestMap =
        mHost.getProfile().getConfigRequestMap();
    if (null != profileConfigRequestMap) {
      for (Map.Entry<String, VisaConfigRequest> callEntry : profileConfigRequestMap.entrySet()) {
        VisaConfigRequest configRequest = callEntry.getValue();
        if (configRequest instanceof VisaConfigRequest) {
          String key = getString('\0', "", "", "", 0).intern() + callEntry.getKey();
          handlers.put(key, 
              new MessageBridge.MessageHandler() {
                @Override public final void handle(BridgeMessage bridgeMessage,
                                             final MessageBridge.ResponseCallback callback)
                    throws Exception  {
                  configRequest.handleConfigRequest(bridgeMessage.getData(),
                      new VisaConfigResponse() {
                        @Override public final void sendResponse(Object object) {
                          callback.onSuccess(object);
                        }
                      });
                }
              });
        }
      }
    }
    // The user agent is set after every handler is registered and is built by the same call that
    // getUserAgentString uses.
    webView.getSettings().setUserAgentString(
        WebUtils.getUserAgent(webView, false));
  }

  @Override
  final void unregister() {
    int world = sLastState + 47;
    sState = world % 128;
    if (world % 2 == 0) {
      super.unregister();
      destroyWebView();
      throw null;
    }
    super.unregister();
    destroyWebView();
    int next = sState + 91;
    sLastState = next % 128;
    if (next % 2 == 0) {
      return;
    }
    int unreachable = 58 / 0;
  }

  @Override
  public final Activity getActivity() {
    int world = sState + 103;
    sLastState = world % 128;
    if (world % 2 != 0) {
      mHost.getActivity();
      throw null;
    }
    return mHost.getActivity();
  }

  @Override
  protected final Context getContext() {
    int world = sState + 115;
    sLastState = world % 128;
    int parity = world % 2;
    Activity activity = mHost.getActivity();
    int uni = sLastState + 117;
    sState = uni % 128;
    if (uni % 2 != 0) {
      return activity;
    }
    int unreachable = 47 / 0;
    return activity;
  }

  // Decodes an obfuscated string constant with a rolling four-character key.
  private static String getString(char seed, String data, String key, String state, int offset) {
    Object stateSource = state;
    Object keySource = key;
    Object dataSource = data;

    if (state != null) {
      int round = sLastState + 83;
      sState = round % 128;
      int parity = round % 2;
      stateSource = state.toCharArray();
    }
    char[] stateChars = (char[]) stateSource;
    int index = 0;
    char[] keyChars = (char[]) (key != null ? key.toCharArray() : keySource);

    if (data != null) {
      int round = sState + 49;
      sLastState = round % 128;
      int parity = round % 2;
      dataSource = data.toCharArray();
    }
    char[] dataChars = (char[]) dataSource;

    char[] keyCopy = keyChars.clone();
    char[] stateCopy = stateChars.clone();
    keyCopy[0] = (char) (seed ^ keyCopy[0]);
    // The int offset is cut to its low 16 bits, and the addition wraps modulo 65536.
    stateCopy[2] += (char) offset;
    int length = dataChars.length;
    char[] result = new char[length];

    int t = sLastState + 117;
    sState = t % 128;
    int tParity = t % 2;

    for (; index < length; index++) {
      int world = sLastState + 7;
      sState = world % 128;
      int worldParity = world % 2;
      AppConfig.advanceKey(keyCopy, stateCopy, index);
      result[index] = (char) (dataChars[index] ^ keyCopy[(index + 3) % 4] ^ sKey);
    }

    return new String(result);
  }

  /**
   * The agent is recomputed from the current web view each time rather than read back from its
   * settings.
   */
  @Override protected final String getUserAgentString() {
    int world = sState + 43;
    sLastState = world % 128;
    if (world % 2 != 0) {
    }
    return WebUtils.getUserAgent(getWebView(), false);
  }

  /**
   * Handlers and SummaryRunnable reach the session through this accessor.
   */
  protected final CheckoutSession getHost() {
    int best = sLastState + 117;
    sState = best % 128;
    if (best % 2 == 0) {
      throw null;
    }
    return mHost;
  }

  /**
   * Set once in the constructor and package-visible.
   */
  CheckoutSession mHost;
}
