/*
 * Holds a parsed server response as nested plain beans: the outer object wraps one ResponseBean,
 * which carries a success flag, a message and a list of DataBean records, each with its own
 * SystemInfoBean. The classes have no logic; each field is read and written only through its
 * getter and setter, so any field not set stays null, false or 0.
 */
package com.jalvivio.app.singx.Models;

import java.util.List;

public class MapIdTesponse {


    /**
     * Stays null until setResponse is called, so callers must check it before reading success,
     * message or data.
     */
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Status envelope: success and message describe the call, and data carries zero or more
     * records.
     */
    public static class ResponseBean {

        private boolean success;
        private String message;
        /**
         * Null until set, which is not the same as an empty list, so callers should handle both.
         */
        private List<DataBean> data;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record in the data list: string identifiers, a version number, a display string and
         * a nested SystemInfoBean.
         */
        public static class DataBean {

            /**
             * Typed as Object rather than a date or string, so it can hold whatever value type it
             * is given, including null; callers must check the runtime type before using it.
             */
            private Object expiryDate;
            private String idProofValue;
            private String nationalityId;
            private String primaryKey;
            private String mapId;
            private String customerId;
            private String documentId;
            private String residenceTypeId;
            private String contactId;
            /**
             * A primitive int, so a record whose version is never set reads as 0, not null.
             */
            private int versionId;
            /**
             * Nested bean; null unless set, so getSystemInfo().getActiveStatus() needs a null
             * check first.
             */
            private SystemInfoBean systemInfo;
            private String primaryDisplay;

            public Object getExpiryDate() {
                return expiryDate;
            }

            public void setExpiryDate(Object expiryDate) {
                this.expiryDate = expiryDate;
            }

            public String getIdProofValue() {
                return idProofValue;
            }

            public void setIdProofValue(String idProofValue) {
                this.idProofValue = idProofValue;
            }

            public String getNationalityId() {
                return nationalityId;
            }

            public void setNationalityId(String nationalityId) {
                this.nationalityId = nationalityId;
            }

            public String getPrimaryKey() {
                return primaryKey;
            }

            public void setPrimaryKey(String primaryKey) {
                this.primaryKey = primaryKey;
            }

            public String getMapId() {
                return mapId;
            }

            public void setMapId(String mapId) {
                this.mapId = mapId;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getDocumentId() {
                return documentId;
            }

            public void setDocumentId(String documentId) {
                this.documentId = documentId;
            }

            public String getResidenceTypeId() {
                return residenceTypeId;
            }

            public void setResidenceTypeId(String residenceTypeId) {
                this.residenceTypeId = residenceTypeId;
            }

            public String getContactId() {
                return contactId;
            }

            public void setContactId(String contactId) {
                this.contactId = contactId;
            }

            public int getVersionId() {
                return versionId;
            }

            public void setVersionId(int versionId) {
                this.versionId = versionId;
            }

            public SystemInfoBean getSystemInfo() {
                return systemInfo;
            }

            public void setSystemInfo(SystemInfoBean systemInfo) {
                this.systemInfo = systemInfo;
            }

            public String getPrimaryDisplay() {
                return primaryDisplay;
            }

            public void setPrimaryDisplay(String primaryDisplay) {
                this.primaryDisplay = primaryDisplay;
            }

            /**
             * Per-record status block with an int flag and an untyped code.
             */
            public static class SystemInfoBean {
                /**
                 * activeStatus : 0
                 * txnAccessCode : null
                 */

                private int activeStatus;
                /**
                 * Object for the same reason as expiryDate: it may hold any value type or null,
                 * and callers must cast it themselves.
                 */
                private Object txnAccessCode;

                public int getActiveStatus() {
                    return activeStatus;
                }

                public void setActiveStatus(int activeStatus) {
                    this.activeStatus = activeStatus;
                }

                public Object getTxnAccessCode() {
                    return txnAccessCode;
                }

                public void setTxnAccessCode(Object txnAccessCode) {
                    this.txnAccessCode = txnAccessCode;
                }
            }
        }
    }
}
