// Stand-in for the Jumio Netverify scanned-document data, which is not served here: an empty parcelable.
package com.jumio.nv;

import android.os.Parcel;
import android.os.Parcelable;

public class NetverifyDocumentData implements Parcelable {
    public static final Creator<NetverifyDocumentData> CREATOR = new Creator<NetverifyDocumentData>() {
        @Override
        public NetverifyDocumentData createFromParcel(Parcel in) {
            return new NetverifyDocumentData();
        }

        @Override
        public NetverifyDocumentData[] newArray(int size) {
            return new NetverifyDocumentData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
