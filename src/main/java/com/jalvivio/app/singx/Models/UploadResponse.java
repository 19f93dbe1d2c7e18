/*
 * Keeps only the stored file names of an upload reply; the success flag and message have no field,
 * so they are not kept.
 */
package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of a document upload: {"response":{"success":true,"message":"…","data":["<stored file name>",…]}}.
 */
public class UploadResponse {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        private List<String> data;

        public List<String> getData() {
            return data;
        }
    }
}
