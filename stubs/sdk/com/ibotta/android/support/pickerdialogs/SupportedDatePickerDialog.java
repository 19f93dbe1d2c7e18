// Stand-in for the supported-date-picker-dialog library, which is not served here: the platform
// DatePickerDialog in the given theme, reporting the date to the library's listener type.
package com.ibotta.android.support.pickerdialogs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

public class SupportedDatePickerDialog extends DatePickerDialog {
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int month, int dayOfMonth);
    }

    public SupportedDatePickerDialog(Context context, int themeRes, final OnDateSetListener listener,
                                     int year, int month, int dayOfMonth) {
        super(context, themeRes, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                if (listener != null) listener.onDateSet(view, y, m, d);
            }
        }, year, month, dayOfMonth);
    }
}
