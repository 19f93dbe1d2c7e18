/*
 * Callback that receives the picked item as a string; YearDialog passes it the selected year.
 */
package com.jalvivio.app.singx.utils;

public interface OnItemClickListener {
    void onItemClick(String item);
}
