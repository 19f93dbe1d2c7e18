/*
 * Read-only holder with no setters: every field is null until filled from the reply, and each
 * getter returns the held list itself, so a change a caller makes to one list is seen by every
 * other reader.
 */
package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of profilestepthree/getvalues: the AUD step three choice lists and the customer's
 * occupation.
 */
public class ProfilestepThreeDetails {

    private List<String> education;
    private List<String> industry;
    private List<String> designation;
    private List<String> annaulIncome;
    private List<String> corridor;
    private List<String> occupation;
    /**
     * The one single value here; every other field is a choice list.
     */
    private String customerOccupation;

    public List<String> getEducation() {
        return education;
    }

    public List<String> getIndustry() {
        return industry;
    }

    public List<String> getDesignation() {
        return designation;
    }

    public List<String> getAnnaulIncome() {
        return annaulIncome;
    }

    public List<String> getCorridor() {
        return corridor;
    }

    public List<String> getOccupation() {
        return occupation;
    }

    public String getCustomerOccupation() {
        return customerOccupation;
    }
}
