/*
 * Holds a group of string lists plus one nested object of named state strings. Every field starts
 * null and changes only through its setter, and each getter hands back the stored reference
 * itself, so a list taken from a getter and changed by the caller changes this object too.
 */
package com.jalvivio.app.singx.Models;

import java.util.List;

public class ProfilestepOneData {


    /**
     * A single object rather than a list; its entries are separate String fields, one per key, not
     * a map.
     */
    private StatelistBean statelist;
    /**
     * Each list is stored as given, with no copy, null check or deduplication, so it stays shared
     * with whoever passed it in.
     */
    private List<String> residenceType;
    private List<String> nationality;
    private List<String> occupation;
    private List<String> designation;
    private List<String> estimatedTxnAmount;
    private List<String> openingPurpose;
    private List<String> salutation;
    private List<String> state;

    /**
     * Returns null until setStatelist has been called.
     */
    public StatelistBean getStatelist() {
        return statelist;
    }

    public void setStatelist(StatelistBean statelist) {
        this.statelist = statelist;
    }

    /**
     * Returns the list passed to setResidenceType, so order and duplicates are exactly those of
     * the source.
     */
    public List<String> getResidenceType() {
        return residenceType;
    }

    public void setResidenceType(List<String> residenceType) {
        this.residenceType = residenceType;
    }

    public List<String> getNationality() {
        return nationality;
    }

    public void setNationality(List<String> nationality) {
        this.nationality = nationality;
    }


    public List<String> getOccupation() {
        return occupation;
    }

    /**
     * Replacing the list drops the old reference; passing null makes getOccupation return null
     * again.
     */
    public void setOccupation(List<String> occupation) {
        this.occupation = occupation;
    }

    public List<String> getDesignation() {
        return designation;
    }

    public void setDesignation(List<String> designation) {
        this.designation = designation;
    }

    public List<String> getEstimatedTxnAmount() {
        return estimatedTxnAmount;
    }

    public void setEstimatedTxnAmount(List<String> estimatedTxnAmount) {
        this.estimatedTxnAmount = estimatedTxnAmount;
    }

    public List<String> getOpeningPurpose() {
        return openingPurpose;
    }

    public void setOpeningPurpose(List<String> openingPurpose) {
        this.openingPurpose = openingPurpose;
    }

    public List<String> getSalutation() {
        return salutation;
    }

    public void setSalutation(List<String> salutation) {
        this.salutation = salutation;
    }


    /**
     * state holds plain strings and is separate from statelist; nothing here keeps the two in
     * agreement.
     */
    public List<String> getState() {
        return state;
    }

    public void setState(List<String> state) {
        this.state = state;
    }

    /**
     * Static nested, so it can be built without a ProfilestepOneData instance; each of its nine
     * String fields has its own getter and setter and defaults to null.
     */
    public static class StatelistBean {

        private String NSW;
        private String QLD;
        private String SA;
        private String TAS;
        private String VIC;
        private String WA;
        private String ACT;
        private String NT;
        private String JBT;

        public String getNSW() {
            return NSW;
        }

        public void setNSW(String NSW) {
            this.NSW = NSW;
        }

        public String getQLD() {
            return QLD;
        }

        public void setQLD(String QLD) {
            this.QLD = QLD;
        }

        public String getSA() {
            return SA;
        }

        public void setSA(String SA) {
            this.SA = SA;
        }

        public String getTAS() {
            return TAS;
        }

        public void setTAS(String TAS) {
            this.TAS = TAS;
        }

        public String getVIC() {
            return VIC;
        }

        public void setVIC(String VIC) {
            this.VIC = VIC;
        }

        public String getWA() {
            return WA;
        }

        public void setWA(String WA) {
            this.WA = WA;
        }

        public String getACT() {
            return ACT;
        }

        public void setACT(String ACT) {
            this.ACT = ACT;
        }

        public String getNT() {
            return NT;
        }

        public void setNT(String NT) {
            this.NT = NT;
        }

        public String getJBT() {
            return JBT;
        }

        public void setJBT(String JBT) {
            this.JBT = JBT;
        }
    }
}
