/*
 * Holds one country's name, currency code, id, two country codes and a flag value, and prints as
 * its currency code.
 */
package com.jalvivio.app.singx.OTPreciever;

public class NationDataModel {

    String countryName;
    String currencyCode;
    String countryId;
    String countryCode1;
    String countryCode2;
    String countryFlag;

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    public void setCountryFlag(String countryFlag) {
        this.countryFlag = countryFlag;
    }

    public NationDataModel(String countryName, String currencyCode, String countryId, String countryCode1, String countryCode2, String countryFlag) {
        this.countryName = countryName;
        this.countryId = countryId;
        this.currencyCode = currencyCode;
        this.countryCode1 = countryCode1;
        this.countryCode2 = countryCode2;
        this.countryFlag = countryFlag;
    }

    /**
     * Leaves every field null; afterwards only the currency code and flag can be set through
     * setters.
     */
    public NationDataModel() {

    }

    public String getCountryName() {
        return countryName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryCode1() {
        return countryCode1;
    }

    /**
     * Returns the currency code rather than the country name, so anything that shows this object
     * through toString displays the code.
     */
    @Override
    public String toString() {
        return currencyCode;
    }
}
