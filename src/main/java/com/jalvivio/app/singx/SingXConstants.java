package com.jalvivio.app.singx;

/**
 * Keys of the server's JSON envelope: {"response":{"success":…,"data":…}}.
 */
public class SingXConstants {
    public static final String RESPONSE = "response";
    public static final String DATA = "data";
    public static final String SUCCESS = "success";
}
