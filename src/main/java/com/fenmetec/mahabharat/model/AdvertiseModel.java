/*
 * Holds the parsed form of a JSON reply whose "data" object carries a message, a result code and a
 * "user_data" array of arrays of place-and-contact records. Gson fills the private fields by their
 * @SerializedName keys, so Java field names need not match the JSON. Callers reach a record
 * through getData, then getUserData, then an outer index and an inner index. Every record value is
 * a String, and any key absent from the reply leaves its field null, so each step of that chain
 * needs a null check.
 */
package com.fenmetec.mahabharat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the reply; when the JSON has no "data" key, getData returns null and nothing nested can
 * be reached.
 */
public class AdvertiseModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Non-static inner class, so Java code outside AdvertiseModel must write outer.new Data() to
     * build one by hand.
     */
    public class Data {

        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("resultCode")
        @Expose
        private String resultCode;
        /**
         * A list of lists, so the JSON value must be an array whose elements are arrays of record
         * objects; for example [[a, b], [c]] gives two inner lists of sizes 2 and 1. A flat array
         * of objects does not match this type and Gson throws while parsing.
         */
        @SerializedName("user_data")
        @Expose
        private List<List<UserDatum>> userData = null;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that edits it changes this Data
         * too; null when the reply had no "user_data".
         */
        public List<List<UserDatum>> getUserData() {
            return userData;
        }

        public void setUserData(List<List<UserDatum>> userData) {
            this.userData = userData;
        }

    }


    /**
     * One record inside an inner list; its keys carry a "p_" prefix except post_id, created_on and
     * last_updated_on. PostModel.UserDatum has the same getter names but reads differently named
     * keys.
     */
    public class UserDatum {

        @SerializedName("p_city_id")
        @Expose
        private String pCityId;
        @SerializedName("p_city")
        @Expose
        private String pCity;
        @SerializedName("p_state_id")
        @Expose
        private String pStateId;
        @SerializedName("p_state")
        @Expose
        private String pState;
        @SerializedName("p_country_id")
        @Expose
        private String pCountryId;
        @SerializedName("p_country")
        @Expose
        private String pCountry;
        /**
         * Kept as a String, so a quoted pincode keeps any leading zeros; a bare JSON number is
         * stored as its text.
         */
        @SerializedName("p_pincode")
        @Expose
        private String pPincode;
        @SerializedName("p_landmark")
        @Expose
        private String pLandmark;
        @SerializedName("p_gcm_id")
        @Expose
        private String pGcmId;
        @SerializedName("p_device_id")
        @Expose
        private String pDeviceId;
        @SerializedName("post_id")
        @Expose
        private String postId;
        @SerializedName("p_description")
        @Expose
        private String pDescription;
        @SerializedName("p_mobile")
        @Expose
        private String pMobile;
        @SerializedName("p_email")
        @Expose
        private String pEmail;
        @SerializedName("p_name")
        @Expose
        private String pName;
        @SerializedName("p_address")
        @Expose
        private String pAddress;
        @SerializedName("p_image")
        @Expose
        private String pImage;
        /**
         * Coordinates arrive as text; a caller using Double.parseDouble gets an exception on null
         * or non-numeric values.
         */
        @SerializedName("p_latitude")
        @Expose
        private String pLatitude;
        @SerializedName("p_longitude")
        @Expose
        private String pLongitude;
        /**
         * The three timestamps are raw strings with no format enforced here, so parsing and time
         * zone handling fall to the caller.
         */
        @SerializedName("created_on")
        @Expose
        private String createdOn;
        @SerializedName("last_updated_on")
        @Expose
        private String lastUpdatedOn;
        @SerializedName("p_approved_on")
        @Expose
        private String pApprovedOn;


        /**
         * The accessors below follow a different order from the fields, but each one reads or
         * writes only the field of its own name.
         */
        public String getPostId() {
            return postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public String getPName() {
            return pName;
        }

        public void setPName(String pName) {
            this.pName = pName;
        }

        public String getPEmail() {
            return pEmail;
        }

        public void setPEmail(String pEmail) {
            this.pEmail = pEmail;
        }

        public String getPMobile() {
            return pMobile;
        }

        public void setPMobile(String pMobile) {
            this.pMobile = pMobile;
        }

        public String getPDescription() {
            return pDescription;
        }

        public void setPDescription(String pDescription) {
            this.pDescription = pDescription;
        }

        public String getPAddress() {
            return pAddress;
        }

        public void setPAddress(String pAddress) {
            this.pAddress = pAddress;
        }

        public String getPImage() {
            return pImage;
        }

        public void setPImage(String pImage) {
            this.pImage = pImage;
        }

        public String getPLatitude() {
            return pLatitude;
        }

        public void setPLatitude(String pLatitude) {
            this.pLatitude = pLatitude;
        }

        public String getPLongitude() {
            return pLongitude;
        }

        public void setPLongitude(String pLongitude) {
            this.pLongitude = pLongitude;
        }

        public String getPCityId() {
            return pCityId;
        }

        public void setPCityId(String pCityId) {
            this.pCityId = pCityId;
        }

        public String getPCity() {
            return pCity;
        }

        public void setPCity(String pCity) {
            this.pCity = pCity;
        }

        public String getPStateId() {
            return pStateId;
        }

        public void setPStateId(String pStateId) {
            this.pStateId = pStateId;
        }

        public String getPState() {
            return pState;
        }

        public void setPState(String pState) {
            this.pState = pState;
        }

        public String getPCountryId() {
            return pCountryId;
        }

        public void setPCountryId(String pCountryId) {
            this.pCountryId = pCountryId;
        }

        public String getPCountry() {
            return pCountry;
        }

        public void setPCountry(String pCountry) {
            this.pCountry = pCountry;
        }

        public String getPPincode() {
            return pPincode;
        }

        public void setPPincode(String pPincode) {
            this.pPincode = pPincode;
        }

        public String getPLandmark() {
            return pLandmark;
        }

        public void setPLandmark(String pLandmark) {
            this.pLandmark = pLandmark;
        }

        public String getPGcmId() {
            return pGcmId;
        }

        public void setPGcmId(String pGcmId) {
            this.pGcmId = pGcmId;
        }

        public String getPDeviceId() {
            return pDeviceId;
        }

        public void setPDeviceId(String pDeviceId) {
            this.pDeviceId = pDeviceId;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public void setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
        }

        public String getLastUpdatedOn() {
            return lastUpdatedOn;
        }

        public void setLastUpdatedOn(String lastUpdatedOn) {
            this.lastUpdatedOn = lastUpdatedOn;
        }

        public String getPApprovedOn() {
            return pApprovedOn;
        }

        public void setPApprovedOn(String pApprovedOn) {
            this.pApprovedOn = pApprovedOn;
        }

    }
}
