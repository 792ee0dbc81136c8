/*
 * Sends e-mail verification codes through AuthCodeApi against a local backend under Robolectric.
 * The backend is started once for the class and stopped after it; send() starts one request,
 * records whichever callback answers in an Outcome and waits for it, so each assertion reads a
 * finished reply.
 */
package auth.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zenrelor.common.http.callabck.SimpleApiCallback;
import com.zenrelor.http.exception.ApiException;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Backend;
import com.zenrelor.iapp.Screen;

/**
 * The verification codes that register, login and password reset rest on, sent through the app's own HTTP client as
 * the started app sets it up (debug environment, signing, envelope parsing, callbacks on the main thread).
 */
@RunWith(RobolectricTestRunner.class)
public class AuthCodeApiTest {
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void registerCodeGoesToANewEmailAndALoginCodeForAnUnknownAccountIsRefused() {
        Outcome register = send("new.user@example.com", 2);
        assertNull(register.error.get());
        assertNotNull(register.success.get());
        assertNotNull(Backend.lastCode("new.user@example.com"));

        // Scene 1 asks for a login code; this address was never registered, so the backend answers
        // with the error code e_account_isset and no success.
        Outcome login = send("nobody@example.com", 1);
        assertNull(login.success.get());
        assertEquals("e_account_isset", login.error.get().getCode());
    }

    private static final class Outcome {
        final AtomicReference<Object> success = new AtomicReference<>();
        final AtomicReference<ApiException> error = new AtomicReference<>();
    }

    private static Outcome send(String email, int scene) {
        Outcome o = new Outcome();
        AuthCodeApi.INSTANCE.sendEmailCode(email, scene).execute(new SimpleApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // A null success result is stored as an empty string, so success still turns
                // non-null and the wait below ends.
                o.success.set(result == null ? "" : result);
            }

            @Override
            public void onFailure(ApiException e) {
                o.error.set(e);
            }
        });
        // Runs at most 100 rounds of settle(50) and stops early once either reference is set; if
        // no callback fires, both stay null.
        for (int i = 0; i < 100 && o.success.get() == null && o.error.get() == null; i++) Screen.settle(50);
        return o;
    }
}
