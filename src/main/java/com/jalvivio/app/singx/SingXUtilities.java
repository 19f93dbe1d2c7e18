package com.jalvivio.app.singx;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;

/**
 * Shared helpers: the customer country (kept in the app preferences, SGD until one is chosen),
 * the per-country server roots, the form validators and the amount formatting.
 */
public class SingXUtilities {

    private static final String CUST_COUNTRY = "custCountry";
    private static SingXUtilities singXUtilities;

    private final SharedPreferences sharedPref;

    // The POLi return URL of the AUD payment in progress, null when there is none.
    public String ausPoliUrl;

    private SingXUtilities(Context context) {
        sharedPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    public static SingXUtilities SingXUtilities(Context context) {
        if (singXUtilities == null) {
            singXUtilities = new SingXUtilities(context.getApplicationContext());
        }
        return singXUtilities;
    }

    /**
     * The stored code is kept as the caller set it. A code that is not a customer country reads
     * back as SGD, the default.
     */
    public COUNTRIES getCustCountry() {
        String code = sharedPref.getString(CUST_COUNTRY, "SGD");
        for (COUNTRIES country : COUNTRIES.values()) {
            if (country.name().equals(code)) {
                return country;
            }
        }
        return COUNTRIES.SGD;
    }

    public void setCustCountry(String code) {
        sharedPref.edit().putString(CUST_COUNTRY, code).apply();
    }

    /**
     * SGD and HKD roots have no trailing slash (paths are appended as "/secure/..."); the AUD
     * root ends with "/" and "site" is its public website. An unknown code gives an empty map.
     */
    public static HashMap<String, String> getBaseURL(String code) {
        HashMap<String, String> urls = new HashMap<>();
        switch (code) {
            case "SGD":
                urls.put("baseUrl", "https://www.remit.example/app");
                break;
            case "HKD":
                urls.put("baseUrl", "https://hk.remit.example/app");
                break;
            case "AUD":
                urls.put("baseUrl", "https://au.remit.example/app/");
                urls.put("site", "https://au.remit-portal.example/Australia");
                break;
        }
        return urls;
    }

    public static boolean checkNotNull(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static boolean checkCharOnly(String value) {
        return value.matches("[a-zA-Z ]*");
    }

    // Letters, digits, spaces and the punctuation of an address.
    public static boolean checkSpecialChar(String value) {
        return value.matches("[a-zA-Z0-9 ,.\\-/#]*");
    }

    public static boolean checkSpecialCharWithSpace(String value, int min, int max) {
        return value.matches("[a-zA-Z0-9 ]{" + min + "," + max + "}");
    }

    public static boolean checkAlphaNumeric(String value, int min, int max) {
        return value.matches("[a-zA-Z0-9]{" + min + "," + max + "}");
    }

    public static boolean checkPatternNumbers(String value, int min, int max) {
        return value.matches("[0-9]{" + min + "," + max + "}");
    }

    public static boolean checkHasError(EditText editText) {
        return editText.getText().toString().isEmpty() || editText.getError() != null;
    }

    // "1006.0" -> "1,006.00"
    public static String convertToCommaFormat(String amount) {
        return String.format(Locale.US, "%,.2f", Double.parseDouble(amount.replace(",", "")));
    }

    // "1,006" -> "1006.00"; text that is not a number comes back without its commas.
    public static String convertToCorrectCurrencyFormat(String amount) {
        String plain = amount.replace(",", "");
        try {
            return String.format(Locale.US, "%.2f", Double.parseDouble(plain));
        } catch (NumberFormatException e) {
            return plain;
        }
    }

    public static void getJSONDouble(HashMap<String, String> map, JSONObject src, String srcKey, String dstKey, int decimals) throws JSONException {
        map.put(dstKey, String.format(Locale.US, "%." + decimals + "f", src.getDouble(srcKey)));
    }

    /**
     * The code of a relationship label, in the order of the relationship list: "Spouse" is "1",
     * "Others" is "19", anything else "20". Individual and business labels share the numbering.
     */
    public static String getRelationshipCode(String relationName, String receiverType) {
        String[] relationships = {"Spouse", "Child", "Parent", "Sibling", "Relative", "Self", "Ex-spouse", "Friend",
                "Business Associate/Partner", "Customer", "Employee", "Branch/Representative office", "Subsidiary company",
                "Holding company", "Supplier", "Creditor", "Debtor", "Franchisee/Franchisor", "Others"};
        for (int i = 0; i < relationships.length; i++) {
            if (relationships[i].equals(relationName)) {
                return String.valueOf(i + 1);
            }
        }
        return "20";
    }
}
