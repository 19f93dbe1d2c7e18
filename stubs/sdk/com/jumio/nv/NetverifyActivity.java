// Stand-in for the Jumio Netverify scan screen, which is not served here: it returns RESULT_OK
// with a generated scan reference and empty document data at once, and finishes.
// A test makes scans fail by setting failures: each of the next that many scans ends with
// RESULT_CANCELED and an error message instead, as a scan the service could not verify.
package com.jumio.nv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class NetverifyActivity extends Activity {
    /** How many of the next scans fail (set by a test; counts down). */
    public static int failures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        if (failures > 0) {
            failures--;
            result.putExtra("com.jumio.nv.NetverifySDK.EXTRA_ERROR_MESSAGE", "We could not verify your document, please try again");
            setResult(RESULT_CANCELED, result);
            finish();
            return;
        }
        result.putExtra("com.jumio.nv.NetverifySDK.EXTRA_SCAN_REFERENCE", UUID.randomUUID().toString());
        result.putExtra("com.jumio.nv.NetverifySDK.EXTRA_SCAN_DATA", new NetverifyDocumentData());
        setResult(RESULT_OK, result);
        finish();
    }
}
