/*
 * Connects a checkout web page to a native checkout screen. The constructor keeps the session,
 * hands a launch handler to the manual session, registers a message handler under a decoded name
 * and loads a page URL built from the session's environment. When launched, the handler builds an
 * intent for CheckoutActivity carrying a host string and a fresh random id, records that id with
 * setLaunchId and starts the activity from the session's activity. The static methods also update
 * shared counters kept modulo 128.
 */
package com.pelvinex.checkout;

import android.content.Intent;

import java.util.UUID;

import cipher.AppConfig;

final class CheckoutWebController extends CheckoutWebBridge {
    /**
     * Mixed into every output character of decodeString after the key XOR.
     */
    private static int xorKey = 1855202156;
    private static int flowState;
    private static int flowSeed = 1;
    private CheckoutSession hostConfig;
    private ManualCheckoutSession.ManualCheckoutLaunchHandler launchHandler = new ManualCheckoutSession.ManualCheckoutLaunchHandler() {
        private static int flowSeed = 1;
        // Subtracted from each character after the caller's offset is added, so an offset of 207
        // gives a net shift of +103.
        private static int charOffset = 104;
        private static int flowState;

        // Shifts, rotates and optionally reverses the given characters to restore an intent extra key.
        private static String decodeExtraKey(boolean reverse, int length, String data, int offset, int rotation) {
            int step = flowSeed + 79;
            flowState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            char[] source = data != null ? data.toCharArray() : null;
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (source[i] + offset);
                chars[i] -= charOffset;
                int loopStep = flowState + 111;
                flowSeed = loopStep % 128;
            }
            if (rotation > 0) {
                int rotateStep = flowState + 45;
                flowSeed = rotateStep % 128;
                if (rotateStep % 2 == 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length / rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 1, length | rotation);
                } else {
                    // Moves the first rotation characters to the end: length 5, rotation 2 turns
                    // abcde into cdeab; when rotation equals length, as in the second call in
                    // launch, split is 0 and the order is unchanged.
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
            }
            // Both calls in launch pass false, so their keys are not reversed.
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            return new String(chars);
        }

        @Override
        public final void launch() {
            String host = getHostConfig(CheckoutWebController.this).getProfile().getEnvironment() + ClientInfo.getLabel();
            // The same id goes into the intent and into setLaunchId, so a new id is made on every
            // launch.
            String checkoutId = UUID.randomUUID().toString();
            Intent intent = new Intent(getHostConfig(CheckoutWebController.this).getActivity(), CheckoutActivity.class);
            // intern returns the canonical instance of the decoded key string.
            intent.putExtra(decodeExtraKey(false, 14, "", 207, 13).intern(), host);
            intent.putExtra(decodeExtraKey(false, 15, "", 206, 15).intern(), checkoutId);
            setLaunchId(checkoutId);
            getHostConfig(CheckoutWebController.this).getActivity().startActivity(intent);
            int step = flowState + 25;
            flowSeed = step % 128;
        }
    };

    CheckoutWebController(CheckoutSession session, ManualCheckoutSession manualCheckoutSession) {
        super(new Closable(session.getActivity()), session);
        // Assigned before the handler reaches onReady, because launch reads it through
        // getHostConfig and so finds it set even if called at once.
        hostConfig = session;
        manualCheckoutSession.onReady(this.launchHandler);
        getHandlers().put(decodeString('\u823d', "", "", "", 0).intern(), new SessionReadyListener(this, manualCheckoutSession));
        // Handlers are registered before the page loads, so messages sent by the page find them in
        // place.
        getWebView().loadUrl(ClientInfo.buildKey(getContext2(), session.getProfile().getEnvironment(), decodeString('\ucf3b', "", "", "", 0).intern()));
    }

    // XORs the data against a key state that is advanced once per character.
    private static String decodeString(char seed, String data, String key, String nonce, int shift) {
        int step = flowSeed + 109;
        flowState = step % 128;
        char[] nonceChars = null;
        if (step % 2 != 0) {
            int trap = 31 / 0;
            if (nonce != null) {
                nonceChars = nonce.toCharArray();
            }
        } else if (nonce != null) {
            nonceChars = nonce.toCharArray();
        }
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = null;
        if (data != null) {
            int dataStep = flowSeed + 93;
            flowState = dataStep % 128;
            if (dataStep % 2 != 0) {
                data.toCharArray();
                throw null;
            }
            dataChars = data.toCharArray();
        }
        // Key and nonce are cloned so the caller's arrays stay unchanged; key needs at least 4
        // characters and nonce at least 3, for the indexes used below.
        char[] keyState = keyChars.clone();
        char[] nonceState = nonceChars.clone();
        keyState[0] = (char) (seed ^ keyState[0]);
        nonceState[2] += (char) shift;
        int length = dataChars.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            int loopStep = flowState + 57;
            flowSeed = loopStep % 128;
            AppConfig.stepKeys(keyState, nonceState, i);
            // Character i is XORed with keyState[(i + 3) % 4] and then xorKey, so i = 0 uses slot
            // 3 and i = 1 uses slot 0.
            result[i] = (char) (int) ((long) (dataChars[i] ^ keyState[(i + 3) % 4]) ^ xorKey);
        }
        return new String(result);
    }

    /**
     * Static so the anonymous launch handler can read hostConfig from its enclosing controller.
     */
    static CheckoutSession getHostConfig(CheckoutWebController controller) {
        int state = flowState;
        int step = state + 85;
        flowSeed = step % 128;
        boolean trapped = step % 2 == 0;
        CheckoutSession session = controller.hostConfig;
        if (trapped) {
            int trap = 74 / 0;
        }
        state += 71;
        flowSeed = state % 128;
        return session;
    }
}
