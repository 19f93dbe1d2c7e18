package com.jalvivio.app.singx;

/**
 * The customer countries, named by their currency code. Each country name is the entry of
 * R.array.available_countries that stands for it.
 */
public enum COUNTRIES {
    SGD("Singapore"),
    AUD("Australia"),
    HKD("Hong Kong");

    private final String countryName;

    COUNTRIES(String countryName) {
        this.countryName = countryName;
    }

    public static String currToCountryName(String code) {
        return valueOf(code).countryName;
    }

    // null for a name that is not in the list.
    public static String countryNameToCode(String name) {
        for (COUNTRIES country : values()) {
            if (country.countryName.equals(name)) {
                return country.name();
            }
        }
        return null;
    }
}
