package app.appsettings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The password hash that the sign-in and register requests send (LoginViewModel, PlatformBindViewModel). */
public class Md5UtilsTest {
    @Test
    public void hashesUtf8AsLowerHexAndLeavesEmptyInputEmpty() {
        assertEquals("5f4dcc3b5aa765d61d8327deb882cf99", Md5Utils.md5("password", null));
        assertEquals("", Md5Utils.md5("", null));
    }
}
