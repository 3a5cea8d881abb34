package com.bridabex.subtemp.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app from its launcher under Robolectric, outside a test run, and prints what it shows
 * (see LaunchApp for the steps): mvn -B -ntp test-compile exec:exec@run-app -Dsteps="tap X;type Y=text"
 */
public class RunApp {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(Request.method(LaunchApp.class, "launch"));
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
