/*
 * Read-only holder of one customer's details: there are no setters, each getter returns its field
 * as held, and a key absent from the reply leaves its field null. Dates, phone number and amounts
 * all arrive as strings, so a caller needing a number or date parses it itself.
 */
package com.jalvivio.app.singx.Models;

/**
 * Reply of profilestepone/getdata: the AUD customer's step one details, flat, all strings.
 * address is "NA" when the structured addressLine1 to addressLine5 are used.
 */
public class ProfilestepValues {

    private String tittle;
    private String firstName;
    private String middleName;
    private String lastName;
    private String gender;
    /**
     * Kept in whatever format the reply carries; nothing here parses or checks it.
     */
    private String dateOfBirth;
    private String phoneNumber;
    private String address;
    /**
     * Five separate lines plus state and postalCode make up the structured form of the address.
     */
    private String addressLine1;
    private String addressLine2;
    private String addressLine3;
    private String addressLine4;
    private String addressLine5;
    private String state;
    private String postalCode;
    private String nationality;
    private String residenceId;
    private String occupation;
    private String otherOccupation;
    private String position;
    private String employerName;
    /**
     * A string, not a number; a caller doing arithmetic must parse it.
     */
    private String estimatedTxnamount;

    public String getTittle() {
        return tittle;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public String getAddressLine4() {
        return addressLine4;
    }

    public String getAddressLine5() {
        return addressLine5;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getNationality() {
        return nationality;
    }

    public String getResidenceId() {
        return residenceId;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOtherOccupation() {
        return otherOccupation;
    }

    public String getPosition() {
        return position;
    }

    public String getEmployerName() {
        return employerName;
    }

    public String getEstimatedTxnamount() {
        return estimatedTxnamount;
    }
}
