// Stand-in for the Jumio exception thrown when a required permission is missing, which is not served here.
package com.jumio.core.exceptions;

public class MissingPermissionException extends Exception {
    public MissingPermissionException(String message) {
        super(message);
    }
}
