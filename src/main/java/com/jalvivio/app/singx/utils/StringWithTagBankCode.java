/*
 * Holds a display string together with an arbitrary tag object and a bank code. toString returns
 * only the string, so wherever a label is drawn from toString just that text shows. compare orders
 * two instances by their strings, which lets any instance serve as the Comparator when sorting.
 */
package com.jalvivio.app.singx.utils;

import java.util.Comparator;

public class StringWithTagBankCode implements Comparator<StringWithTagBankCode> {

    String string;

    Object tag;
    String bankCode;

    public  Object getTag() {
        return tag;
    }

    public String getBankCode() {
        return bankCode;
    }

    public StringWithTagBankCode(String stringPart, Object tagPart,String bankCode) {
        // Only the first leading space is removed, so "  ab" becomes " ab"; a null stringPart
        // throws here.
        if(stringPart.startsWith(" "))
            this.string = stringPart.replaceFirst(" ","");
        else
            this.string = stringPart;

        this.tag = tagPart;
        this.bankCode = bankCode;
    }
    /**
     * Leaves all fields null, so toString returns null and compare on such an instance throws.
     */
    public StringWithTagBankCode() {


    }
    @Override
    public  String toString() {
        return string;
    }

    @Override
    public int compare(StringWithTagBankCode stringWithTagBankCode, StringWithTagBankCode t1) {
        return stringWithTagBankCode.toString().compareTo(t1.toString());
    }
}
