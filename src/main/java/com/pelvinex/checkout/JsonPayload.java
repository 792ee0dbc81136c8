package com.pelvinex.checkout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a value that is formatted into a JSON string by {@link #toJson(String)}.
 */
abstract class JsonPayload {

    /**
     * Creates a JSON value from a simple string type.
     *
     * @param payload The string.
     * @return An object which can be formatted with {@link #toJson(String)}.
     */
    public static JsonPayload fromString(final String payload) {
        JsonPayload value = new JsonPayload() {
            @Override
            public String getValue() {
                return payload;
            }
        };
        flowCounter = (flowState + 77) % 128;

        return value;
    }

    /**
     * Starts the creation of a JSON value from an arbitrary object.
     *
     * @param serializable Object to include in the JSON output.
     * @return An object which can be formatted with {@link #toJson(String)}.
     */
    public static JsonPayload fromObject(Object serializable) {
        JsonPayload payload = new JsonPayload() {
            @Override
            public String getValue() {
                return null;
            }
        };

        payload.payload = serializable;
        flowState = (flowCounter + 121) % 128;

        return payload;
    }

    /**
     * @return The string value, or null for payloads created with {@link #fromObject(Object)}.
     */
    abstract public String getValue();

    /**
     * @param assemblyId Value stored alongside the payload.
     * @return A JSON object with the passed in property, the value and the object payload.
     */
    public final String toJson(final String assemblyId) {
        JSONObject object = new JSONObject();

        try {
            object.put(decode('\0', 0, 4).intern(), decode('\0', 4, 6).intern());
            object.put(decode('\0', 10, 2).intern(), assemblyId);
            object.put(decode('\ub97f', 12, 5).intern(), getValue());
            object.put(decode('\u6f50', 17, 4).intern(), payload);
        } catch (JSONException ignored) {
        }

        String json = object.toString();
        flowState = (flowCounter + 85) % 128;
        return json;
    }

    private Object payload;
    // region OBFUSCATION
    // Control-flow counters advanced by the members above and by the string decoder.
    private static int flowState = 1;
    private static int flowCounter;
    private static char[] encodedChars = {};
    private static long decodeKey = 6332132172875578020L;

    // Decodes a string from the encoded character table.
    private static String decode(char mask, int offset, int length) {
        flowCounter = (flowState + 99) % 128;
        char[] chars = new char[length];
        flowState = (flowCounter + 117) % 128;
        for (int index = 0; index < length; index++) {
            chars[index] = (char)((int)(encodedChars[offset + index] ^ index * decodeKey ^ mask));
        }
        String result = new String(chars);
        int check = flowState + 35;
        flowCounter = check % 128;
        // Deliberate failure when the flow counter comes out odd.
        if (check % 2 != 0) {
            throw null;
        }
        return result;
    }
    // endregion
}
