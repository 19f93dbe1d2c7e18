/*
 * Pairs a display string with an arbitrary tag object; toString returns only the display text, and
 * compare orders instances by that text.
 */
package com.jalvivio.app.singx;

import java.util.Comparator;

public class StringWithTag implements Comparator<StringWithTag> {

    public Object getTag() {
        return tag;
    }

    String string;
    Object tag;

    public StringWithTag(String stringPart, Object tagPart) {
        // Only one leading space is removed: " Singapore" becomes "Singapore", while a leading
        // double space leaves one space.
        if(stringPart.startsWith(" ")){
            string = stringPart.replaceFirst(" ","");
        }else{
            string = stringPart;
        }

        tag = tagPart;
    }

    public StringWithTag() {

    }

    @Override
    public String toString() {
        return string;
    }

    /**
     * Uses only its arguments, so any instance, including one made with the empty constructor, can
     * act as the comparator.
     */
    @Override
    public int compare(StringWithTag lhs, StringWithTag rhs) {
        return lhs.toString().compareTo(rhs.toString());
    }
}
