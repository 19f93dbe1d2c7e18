/*
 * Mutable pair of a country id and a currency code, set together by the constructor and changeable
 * afterwards through setters; it has no equals or hashCode, so two instances compare by identity.
 */
package com.jalvivio.app.singx.utils;

public class CurrencyNames {

    private String countryid;

    private String currencycode;

    public String getCountryid() {
        return countryid;
    }

    public void setCountryid(String countryid) {
        this.countryid = countryid;
    }

    public String getCurrencycode() {
        return currencycode;
    }

    public void setCurrencycode(String currencycode) {
        this.currencycode = currencycode;
    }


    public CurrencyNames(String countryid, String currencycode){
        this.countryid=countryid;
        this.currencycode=currencycode;
    }
}
