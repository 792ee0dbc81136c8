/*
 * Moves saved checkout state out of two private SharedPreferences files into a SecureStore.
 * restoreAndSend returns early once a decoded flag is true, and sets that flag only after a full
 * pass. It first republishes either a pending profile string or fields parsed from a stored JSON
 * entry through publishCheckoutData, then removes that entry. Next it takes a payload from
 * PayloadStore, choosing the source by which preference key exists, and saves it with the PERSIST
 * step. An exception ends the pass before the flag is set, so the next call starts over.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.EnumSet;

import org.json.JSONObject;

final class CheckoutPersistence {
  /**
   * Preference key of the pending profile string, decoded once in the constructor and reused to
   * read the value and to remove it.
   */
  private String pendingKey;
  private SharedPreferences statePrefs;
  private SecureStore sdkClient;
  private Context context;
  private PayloadStore dataStore;
  private SharedPreferences flagPrefs;

  /**
   * Multiplied by each char's position and XORed into that char in decodeString.
   */
  private static long decodeKey = 3606754848947288716L;

  private static char decodeTable[] = {};

  private static int rollingIndexA = 0;
  private static int rollingIndexB = 1;

  // Decodes an obfuscated string from decodeTable.
  private static String decodeString(int offset, char mask, int length) {
    // Reads length chars from decodeTable starting at offset, and XORs each with its position
    // times decodeKey and with mask. Repeated arguments name the same preference, as offset 108
    // does when reading, parsing and removing the JSON entry.
    int step = rollingIndexB + 9;
    rollingIndexA = step % 128;
    char listChar[];
    int x;
    if (step % 2 != 0) {
      listChar = new char[length];
      x = 1;
    } else {
      listChar = new char[length];
      x = 0;
    }
    for (; x < length; x++) {
      rollingIndexA = (rollingIndexB + 97) % 128;

      int parity = rollingIndexA % 2;
      listChar[x] = (char) (int) (decodeTable[offset + x] ^ x * decodeKey ^ mask);
    }

    String string = new String(listChar);

    rollingIndexA = (rollingIndexB + 59) % 128;
    int parity = rollingIndexA % 2;

    return string;
  }

  CheckoutPersistence(Context context, SecureStore sdkClient) {
    pendingKey = decodeString(0, (char) 19123, 22).intern();
    this.context = context;
    // Both preference files are opened from the application context, and MODE_PRIVATE restricts
    // them to this app.
    statePrefs = context.getApplicationContext().getSharedPreferences(decodeString(22, (char) 0, 15).intern(), Context.MODE_PRIVATE);
    flagPrefs = context.getApplicationContext().getSharedPreferences(decodeString(37, (char) 56431, 15).intern(), Context.MODE_PRIVATE);
    this.sdkClient = sdkClient;
    dataStore = new PayloadStore(this.context);
  }

  final void restoreAndSend() {
    try {
      // Once the flag is true, nothing is read or sent again.
      if (flagPrefs.getBoolean(decodeString(52, (char) 0, 15).intern(), false)) {
        return;
      }

      // The pending profile takes priority over the JSON entry. Its apr is always true, and vmcid
      // reflects whether the 27-char key exists. Removal follows publishing, so a failed publish
      // leaves the entry in place for the next call.
      if (statePrefs.getString(pendingKey, null) != null) {
        publishCheckoutData(statePrefs.getString(pendingKey, null), true, statePrefs.contains(decodeString(81, (char) 5342, 27).intern()));
        statePrefs.edit().remove(pendingKey).apply();
      } else if (statePrefs.getString(decodeString(108, (char) 34162, 5).intern(), null) != null) {
        try {
          // Missing fields fall back to "" for the profile and false for both flags. A parse error
          // is caught here, so the payload step below still runs and the JSON entry stays stored.
          JSONObject jsonObject = new JSONObject(statePrefs.getString(decodeString(108, (char) 34162, 5).intern(), ""));
          String profile = jsonObject.optString(decodeString(113, (char) 0, 8).intern());
          boolean apr = jsonObject.optBoolean(decodeString(121, (char) 35398, 10).intern(), false);
          boolean vmcid = jsonObject.optBoolean(decodeString(131, (char) 0, 11).intern(), false);
          publishCheckoutData(profile, apr, vmcid);
          statePrefs.edit().remove(decodeString(108, (char) 34162, 5).intern()).apply();
        } catch (Exception e) {
          decodeString(67, (char) 0, 14).intern();
          e.getStackTrace();
        }
      }

      String value = null;
      CheckoutStep persistFlow = CheckoutStep.PERSIST;
      String key = decodeString(150, (char) 0, 13).intern();
      EnumSet<CheckoutStep> step = EnumSet.noneOf(CheckoutStep.class);
      step.add(persistFlow);
      // The key that set vmcid above selects readPayload plus clearPayload; otherwise a second key
      // selects takePayload plus endSession.
      if (statePrefs.contains(decodeString(81, (char) 5342, 27).intern())) {
        value = dataStore.readPayload();
        dataStore.clearPayload();
      } else if (statePrefs.contains(decodeString(163, (char) 22582, 5).intern())) {
        int i = rollingIndexB + 111;
        rollingIndexA = i % 128;
        if (i % 2 != 0) {
          dataStore.takePayload();
          dataStore.endSession();
          throw null;
        } else {
          value = dataStore.takePayload();
          dataStore.endSession();

          int j = rollingIndexB + 17;
          rollingIndexA = j % 128;
          int k = j % 2;
        }
      }
      // Sent even when no payload was found, with a null value.
      sdkClient.save(key, value, step, "");

      // Runs only after save returns, so any exception above skips it and the whole sequence
      // repeats on the next call.
      flagPrefs.edit().putBoolean(decodeString(52, (char) 0, 15).intern(), true).apply();

      rollingIndexB = (rollingIndexA + 23) % 128;
      int parity = rollingIndexB % 2;
    } catch (Exception e) {
      decodeString(67, (char) 0, 14).intern();
      e.getStackTrace();
    }
  }

  /**
   * Wraps the three values in a JSON object under the same keys restoreAndSend parses, and saves
   * it under a decoded key with an empty step set, unlike the PERSIST step used for the payload.
   */
  private void publishCheckoutData(String profile, boolean apr, boolean vmcid) throws Exception  {
    String key = decodeString(142, (char) 40690, 8).intern();
    SecureStore.SerializableJsonObject serializableJsonObject;
    JSONObject jsonObject = new JSONObject();
    jsonObject.put(decodeString(113, (char) 0, 8).intern(), profile);
    jsonObject.put(decodeString(121, (char) 35398, 10).intern(), apr);
    jsonObject.put(decodeString(131, (char) 0, 11).intern(), vmcid);
    serializableJsonObject = new SecureStore.SerializableJsonObject(jsonObject);
    EnumSet<CheckoutStep> step = EnumSet.noneOf(CheckoutStep.class);
    sdkClient.save(key, serializableJsonObject, step, "");

    int i = rollingIndexA + 17;
    rollingIndexB = i % 128;
    int j = i % 2;
  }
}
