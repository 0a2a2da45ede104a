package com.talrimex.lgtdriver;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start command (README): runs the app from its launcher screen under Robolectric, the host
 * here, and prints the screen it ends on. Robolectric's main thread is no daemon, hence the exit.
 */
public final class Start {
    private Start() {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartScreen.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
