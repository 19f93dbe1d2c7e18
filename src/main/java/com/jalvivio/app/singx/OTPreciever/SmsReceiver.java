/*
 * Reads incoming SMS parts from a broadcast and keeps those containing the filter phrase. It pulls
 * a six-digit code from each kept part and hands it to one listener, which all instances share
 * through a static field set by bindListener.
 */
package com.jalvivio.app.singx.OTPreciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReceiver extends BroadcastReceiver {

    private static SmsListener mListener;
    String filterText = "is your verification OTP";
    String filterNumber = "";

    @Override
    public void onReceive(Context context, Intent intent) {



        Bundle data = intent.getExtras();

        Object[] pdus = (Object[]) data.get("pdus");

        for (int i = 0; i < pdus.length; i++) {
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);

            smsMessage.getDisplayOriginatingAddress();
            // The return below exits onReceive, not just this iteration, so the first part without
            // the phrase ends handling of any later parts.
            String messageBody = smsMessage.getMessageBody();
            //Pass on the text to our listener.

            if (!messageBody.contains(filterText))
                return;

            String code = parse(messageBody);

            // If no listener was bound, the NullPointerException is caught and only logged, so the
            // code is dropped.
            try{
                mListener.messageReceived(code);
            }catch (NullPointerException e){
                e.printStackTrace();

            }
            catch (Exception e){
                e.printStackTrace();

            }



        }
    }

    // Returns the last standalone six-digit number in the message, or "" if there is none.
    private String parse(String messageBody) {

        // For "Use 123456 is your verification OTP, ref 654321" the loop overwrites val twice and
        // returns 654321; runs of seven or more digits never match because of the word boundaries.
        Pattern pattern = Pattern.compile("\\b\\d{6}\\b");
        Matcher matcher = pattern.matcher(messageBody);
        String val = "";
        while (matcher.find()) {

            val = matcher.group(0);

        }
        return val;
    }

    /**
     * Replaces any earlier listener for every receiver instance at once.
     */
    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }
}
