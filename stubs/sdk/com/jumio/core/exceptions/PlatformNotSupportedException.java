// Stand-in for the Jumio exception thrown on unsupported devices, which is not served here.
package com.jumio.core.exceptions;

public class PlatformNotSupportedException extends Exception {
    public PlatformNotSupportedException(String message) {
        super(message);
    }
}
