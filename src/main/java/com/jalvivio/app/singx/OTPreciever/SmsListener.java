/*
 * Callback that receives the code SmsReceiver extracts from a matching SMS.
 */
package com.jalvivio.app.singx.OTPreciever;

public interface SmsListener {
    public void messageReceived(String otp);
}
