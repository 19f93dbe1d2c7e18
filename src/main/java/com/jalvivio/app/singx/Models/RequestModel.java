/*
 * Carries a contact id, a document count, a passport-only flag and a list of customer document
 * records. Each record holds a type, a reference number, an expiry date and four loosely typed
 * extra values. All members are plain get and set pairs with no checks.
 */
package com.jalvivio.app.singx.Models;

import java.util.List;

public class RequestModel {

    private int contactId;
    /**
     * Set on its own and never derived from customerDocuments, so it matches the list size only if
     * the caller sets it that way.
     */
    private int documentCount;
    /**
     * Defaults to false, as contactId and documentCount default to 0, when no setter runs.
     */
    private boolean onlyPassport;
    private List<CustomerDocumentsBean> customerDocuments;

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public int getDocumentCount() {
        return documentCount;
    }

    public void setDocumentCount(int documentCount) {
        this.documentCount = documentCount;
    }

    public boolean isOnlyPassport() {
        return onlyPassport;
    }

    public void setOnlyPassport(boolean onlyPassport) {
        this.onlyPassport = onlyPassport;
    }

    public List<CustomerDocumentsBean> getCustomerDocuments() {
        return customerDocuments;
    }

    public void setCustomerDocuments(List<CustomerDocumentsBean> customerDocuments) {
        this.customerDocuments = customerDocuments;
    }

    public static class CustomerDocumentsBean {

        private String documenttype;
        private String referrenceNo;
        /**
         * Stored as a plain String, so no date format or range is checked here.
         */
        private String dateOfExpiry;
        /**
         * These four are typed Object, so any value, including null, can be stored and callers
         * must cast what the getters return.
         */
        private Object stateOfIssue;
        private Object cardType;
        private Object indvReferrenceNo;
        private Object mcName;

        public String getDocumenttype() {
            return documenttype;
        }

        public void setDocumenttype(String documenttype) {
            this.documenttype = documenttype;
        }

        public String getReferrenceNo() {
            return referrenceNo;
        }

        public void setReferrenceNo(String referrenceNo) {
            this.referrenceNo = referrenceNo;
        }

        public String getDateOfExpiry() {
            return dateOfExpiry;
        }

        public void setDateOfExpiry(String dateOfExpiry) {
            this.dateOfExpiry = dateOfExpiry;
        }

        public Object getStateOfIssue() {
            return stateOfIssue;
        }

        public void setStateOfIssue(Object stateOfIssue) {
            this.stateOfIssue = stateOfIssue;
        }

        public Object getCardType() {
            return cardType;
        }

        public void setCardType(Object cardType) {
            this.cardType = cardType;
        }

        public Object getIndvReferrenceNo() {
            return indvReferrenceNo;
        }

        public void setIndvReferrenceNo(Object indvReferrenceNo) {
            this.indvReferrenceNo = indvReferrenceNo;
        }

        public Object getMcName() {
            return mcName;
        }

        public void setMcName(Object mcName) {
            this.mcName = mcName;
        }
    }
}
