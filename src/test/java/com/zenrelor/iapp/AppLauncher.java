package com.zenrelor.iapp;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: brings the app up under Robolectric from a plain main(), by running {@link LaunchApp} through
 * JUnitCore (Robolectric builds its sandbox in its test runner). mvn -q test-compile exec:exec@run-app
 */
public final class AppLauncher {
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("app.screenshot", args[0]);
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getMessage());
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
