/*
 * Runs a fingerprint check for checkout. showDialog creates a FingerprintDialog on first use and
 * reuses it afterwards, and startAuthentication starts a FingerprintManager scan with a new
 * CancellationSignal. The manager's callbacks update the dialog and pass success or a terminal
 * error on to FingerprintCallback. showDialog must run before any callback arrives, because every
 * override uses dialog without a null check.
 */
package com.pelvinex.checkout;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.annotation.RequiresApi;

import stringdecoder.StringDecoder;

@RequiresApi(23)
final class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback {

    /**
     * Null until the first showDialog call, then kept for reuse.
     */
    private FingerprintDialog dialog;
    /**
     * Replaced on every start, and cleared by cancelAuthentication so a second cancel does
     * nothing.
     */
    private CancellationSignal cancelSignal;

    interface FingerprintCallback {
        void onSuccess();

        void onError();
    }

    private Context context;
    private FingerprintDialog.DialogCallback listener;
    private FingerprintCallback callback;
    private FingerprintManager fingerprintManager;

    FingerprintAuthenticator(Context context, FingerprintManager fingerprintManager, FingerprintCallback callback, FingerprintDialog.DialogCallback listener) {
        this.context = context;
        this.fingerprintManager = fingerprintManager;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errorString) {
        // An error ends the scan, so the message stays visible and the caller is notified.
        dialog.showError(errorString);
        callback.onError();
    }

    @Override
    public final void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Help hints and unrecognised fingers are recoverable, so the sensor keeps listening and
        // the message is only temporary.
        dialog.showErrorTemporarily(helpString);
    }

    @Override
    public final void onAuthenticationFailed() {
        dialog.showErrorTemporarily(context.getResources().getString(R.string.vco_fingerprint_not_recognized));
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        dialog.showSuccess();
        final FingerprintAuthenticator self = this;
        // The dialog stays up for 1300 ms so the success state is visible, but onSuccess is called
        // at once rather than after the dismiss.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                self.dialog.dismiss();
            }
        }, 1300);
        callback.onSuccess();
    }

    @TargetApi(23)
    final void startAuthentication() {
        // The signal is created before the permission check, so cancelAuthentication works even
        // when the scan never starts.
        cancelSignal = new CancellationSignal();
        if (context.checkSelfPermission(decryptString("").intern()) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Passes no crypto object and flags 0, and delivers callbacks on the main looper.
        fingerprintManager.authenticate(null, cancelSignal, 0, this, new Handler(context.getApplicationContext().getMainLooper()));
    }

    public final void showDialog(String product) {
        if (dialog != null) {
            // A reused dialog keeps the description from its first product. context must be an
            // Activity, or the cast throws.
            dialog.show(((Activity) context).getFragmentManager(), decryptString("").intern());
        } else {
            dialog = new FingerprintDialog();
            dialog.setCallback(this.listener);
            dialog.setDescription(product);
            dialog.setController(this);
            dialog.show(((Activity) context).getFragmentManager(), decryptString("").intern());
        }
    }

    final void cancelAuthentication() {
        if (cancelSignal != null) {
            cancelSignal.cancel();
            cancelSignal = null;
        }
    }

    private static long decodeKey = 8973019128477758782L;

    // Decodes an obfuscated string constant; the first four chars are a seed, not part of the result.
    private static String decryptString(String input) {
        char[] str = input != null ? input.toCharArray() : null;

        str = StringDecoder.decode((decodeKey), str);

        // Index i & 3 cycles through the first four characters, and each is combined with the low
        // 16 bits of (i - 4) * decodeKey.
        for (int i = 0x4; i < str.length; i++)
            str[i] = (char)(str[i] ^ str[i & 0x3] ^ ((i - 0x4) * decodeKey));

        return new String(str, 0x4, str.length - 0x4);
    }
}
