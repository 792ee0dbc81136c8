/*
 * Shows a checkout page in a WebView built in onCreate, which takes the page URL and a required
 * launch id from the launching intent's extras. onCreate also registers a listener under a decoded
 * EventBus key, and any dispatch on that key finishes the activity. onDestroy unregisters under a
 * key whose decode arguments depend on counter parity; only the odd-step branch uses the same
 * arguments as registration. onStart records the launch id with VisaCheckoutSdk and onStop calls
 * clearAlreadyLaunchedIds, so onCreate must have set launchId before onStart reads it.
 */
package com.pelvinex.checkout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CheckoutActivity extends Activity {

  private String launchId;
  /**
   * Finishes this activity whenever EventBus dispatches on the key registered in onCreate; the
   * dispatched value is ignored.
   */
  private Callback2 finishListener;

  private static int rollingIndexA = 0;
  private static int rollingIndexB = 1;

  /**
   * decodeOffset is added to charBase to form the first char, decodeKey offsets table indexes, and
   * decodeShift is added to lengthDelta to give the output length.
   */
  private static int decodeOffset = 1417898587;
  private static int decodeKey = -2111045053;
  private static int decodeShift = 123;

  private static byte decodeTable[] = {};

  // Decodes an obfuscated string from decodeTable.
  private static String decodeString(int charBase, short byteAdd, int tableOffset, int lengthDelta, byte xorMask) {
    StringBuilder builder = new StringBuilder();

    // A lengthDelta of -124 gives length -1, which switches to reading the length from decodeTable
    // and adds one to the start index. After that the first char is charBase + decodeOffset, and
    // the index walks down the table from tableOffset + length - 2 + decodeKey + extra.
    int shift = decodeShift;
    int length = lengthDelta + shift;
    boolean readLength = false;
    if (length == -1) {
      int step = rollingIndexB + 61;
      rollingIndexA = step % 128;
      int parity = step % 2;
      readLength = true;
    }
    int extra = readLength ? 1 : 0;
    if (readLength) {
      byte[] table = decodeTable;
      if (table == null) {
        throw null;
      }
      int step = rollingIndexB + 119;
      rollingIndexA = step % 128;
      length = (byte) (step % 2 != 0 ? table[decodeKey * tableOffset] >> shift : table[decodeKey + tableOffset] + shift);
    }
    if (length > 0) {
      int step = rollingIndexA + 113;
      rollingIndexB = step % 128;
      int parity = step % 2;
      int index = tableOffset + length - 2 + decodeKey + extra;
      char c = (char) (charBase + decodeOffset);
      builder.append(c);
      for (int pos = 1; pos < length; pos++) {
        byte[] table = decodeTable;
        if (table == null) {
          throw null;
        }
        // Chars accumulate: each is the previous char plus the table byte, offset by byteAdd and
        // XORed with xorMask. One wrong table entry therefore shifts every later char.
        c += (byte) (table[index] + byteAdd) ^ xorMask;
        builder.append(c);
        index--;
      }
    }

    return builder.toString();
  }

  public CheckoutActivity() {
    finishListener = new Callback2() {
      @Override
      public final void onResult(Object object) {
        finish();
      }
    };
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView view = new WebView(this);
    setContentView(view);

    // Without extras there is no URL or launch id, and the WebView stays blank.
    Bundle extras = getIntent().getExtras();
    if (extras == null) {
      int step = rollingIndexB + 101;
      rollingIndexA = step % 128;
      if (step % 2 != 0) {
        throw null;
      }
      return;
    }

    String urlNoRegisterOnly = extras.getString(decodeString(-1417898469, (short) -49, 2111045053, -124, (byte) 90).intern());
    launchId = extras.getString(decodeString(-1417898469, (short) 11, 2111045067, -124, (byte) -105).intern());

    // The launch id is mandatory. A missing one aborts creation with IllegalArgumentException
    // before JavaScript is enabled or any page loads. The URL gets no such check.
    if (launchId == null) {
      throw new IllegalArgumentException();
    }

    view.getSettings().setJavaScriptEnabled(true);
    view.setWebViewClient(new WebViewClient() {
      // Defers to the default handling, which cancels the load on certificate errors.
      @Override
      public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
      }
    });
    view.loadUrl(urlNoRegisterOnly);

    // The static EventBus map holds this listener, and through it the activity, until onDestroy
    // removes the same object under the same key.
    EventBus.register(decodeString(-1417898469, (short) -71, 2111045082, -124, (byte) -42).intern(), finishListener);
  }

  @Override
  protected void onDestroy() {
    int step = rollingIndexA + 25;
    rollingIndexB = step % 128;

    int byteAdd;
    int lengthDelta;
    int xorMask;

    if (step % 2 == 0) {
      byteAdd = 4;
      lengthDelta = 38;
      xorMask = 127;
    } else {
      byteAdd = -71;
      lengthDelta = -124;
      xorMask = -42;
    }

    EventBus.unregister(decodeString(-1417898469, (short) byteAdd, 2111045082, lengthDelta, (byte) xorMask).intern(), finishListener);

    super.onDestroy();

    int next = rollingIndexB + 53;
    rollingIndexA = next % 128;
    int parity = next % 2;
  }

  @Override
  protected void onStart() {
    int step = rollingIndexB + 9;
    rollingIndexA = step % 128;
    if (step % 2 != 0) {
      super.onStart();
      // Marks this launch id with the SDK while the activity is started; onStop undoes it through
      // clearAlreadyLaunchedIds.
      VisaCheckoutSdk.setAlreadyLaunched(launchId);
      throw null;
    } else {
      super.onStart();
      VisaCheckoutSdk.setAlreadyLaunched(launchId);

      int next = rollingIndexB + 81;
      rollingIndexA = next % 128;
      if ((next % 2) != 0) {
        throw null;
      }
      return;
    }
  }

  @Override
  protected void onStop() {
    int step = rollingIndexA + 113;
    rollingIndexB = step % 128;

    if (step % 2 == 0) {
      VisaCheckoutSdk.clearAlreadyLaunchedIds();
      super.onStop();
      int trap = 17 / 0;
    } else {
      VisaCheckoutSdk.clearAlreadyLaunchedIds();
      super.onStop();
    }

    int next = rollingIndexB + 17;
    rollingIndexA = next % 128;
    int parity = next % 2;
  }
}
