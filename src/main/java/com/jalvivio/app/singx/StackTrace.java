package com.jalvivio.app.singx;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns an exception's stack trace into a String for Log.e.
 */
public class StackTrace {

    public static String trace(Exception e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
