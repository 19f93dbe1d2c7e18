package com.jalvivio.app.singx.Models;

/**
 * Reply of getappversion: {"response":{"active_version":"3.1.10"}}. A trailing "c" on the
 * version marks a forced update.
 */
public class UpdateDetails {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        private String active_version;

        public String getActive_version() {
            return active_version;
        }
    }
}
