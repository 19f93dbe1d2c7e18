// Stand-in for the Jumio Netverify scan screen, which is not served here: it returns RESULT_OK
// with a generated scan reference and empty document data at once, and finishes.
package com.jumio.nv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class NetverifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("com.jumio.nv.NetverifySDK.EXTRA_SCAN_REFERENCE", UUID.randomUUID().toString());
        result.putExtra("com.jumio.nv.NetverifySDK.EXTRA_SCAN_DATA", new NetverifyDocumentData());
        setResult(RESULT_OK, result);
        finish();
    }
}
