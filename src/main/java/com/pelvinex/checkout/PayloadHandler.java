/*
 * Handles the payload message, which must be a JSONObject. It records returnUrl, which
 * getBridgeName returns, and reads a required string plus the current session id. It starts the
 * flow if one is set, then dismisses any existing session, and PayloadCallback builds the new one
 * only after that.
 */
package com.pelvinex.checkout;

import org.json.JSONObject;

import cipher.PairCipher;

final class PayloadHandler implements WebBridge.MessageHandler {

    final BridgeBase base;

    PayloadHandler(BridgeBase base) {
        this.base = base;
    }

    @Override
    public final void handle(BridgeRequest request, final WebBridge.ResponseCallback responseCallback) throws Exception {
        final JSONObject payload = (JSONObject) request.getPayload();
        base.returnUrl = request.getParam(decodeString("").intern());
        // getString throws when this field is missing, so the handler fails before the flow starts
        // or anything is dismissed.
        final String checkoutUrl = payload.getString(decodeString("").intern());
        final String harsId = base.getSessionId();
        // The flow is optional and starts only if setFlow supplied one.
        if (!(base.flow == null)) {
            base.flow.begin();
        }

        BridgeBase.Callback2 callback = new PayloadCallback(this, payload, checkoutUrl, harsId, responseCallback);
        // dismiss posts to the UI thread, so the new session is built only after the old one is
        // unregistered.
        base.dismiss(callback);
    }

    private static char firstKey = '\u5ff5';
    private static char secondKey = '\uff0f';
    private static char thirdKey = '\uc1fd';
    private static char fourthKey = '\u1774';

    // Decodes an obfuscated string constant two characters at a time.
    private static String decodeString(String encoded) {
        // Input is decoded two chars at a time with the four key chars. The first decoded char
        // gives the result length, and the result starts at index 1. For example, a decoded array
        // of 3, a, b, c, x yields "abc".
        char[] chArr = encoded != null ? encoded.toCharArray() : null;
        char[] cArr = new char[chArr.length];
        char[] cArr2 = new char[2];
        int i4 = 0;
        while (!(i4 >= chArr.length)) {
            cArr2[0] = chArr[i4];
            cArr2[1] = chArr[i4 + 1];
            PairCipher.decode(cArr2, firstKey, secondKey, thirdKey, fourthKey);
            cArr[i4] = cArr2[0];
            cArr[i4 + 1] = cArr2[1];
            i4 += 2;
        }
        return new String(cArr, 1, cArr[0]);
    }
}
