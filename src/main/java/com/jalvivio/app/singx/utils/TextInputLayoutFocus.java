/*
 * Swaps a label TextView and an EditText's hint as the field gains and loses focus.
 */
package com.jalvivio.app.singx.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class TextInputLayoutFocus {

    /**
     * id names the EditText and id1 names the label TextView, and both are looked up under view;
     * if the EditText is missing, setting the listener throws.
     */
    public void onFocusChange(View view, int id, int id1, final String hint) {

        TextView textView = view.findViewById(id1);
        EditText editText = view.findViewById(id);

        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // The label hides and the hint returns only when focus is lost with the field empty;
            // when focused or filled, the label shows and the hint clears.
            if (!hasFocus && editText.getText().toString().isEmpty()) {
                textView.setVisibility(View.GONE);
                editText.setHint(hint);
            } else {
                textView.setVisibility(View.VISIBLE);
                editText.setHint("");
            }
        });
    }
}
