/*
 * Holds one action record that Gson reads from JSON; each field's @SerializedName key matches its
 * own name. The nested static class carries the id, jump URL and questions type code read from the
 * umengActionDomain object. Both classes only store values and apply no checks of their own.
 */
package com.raltavio.client.module.user;

import com.google.gson.annotations.SerializedName;

public class ActionBean {
    /**
     * When a key is missing from the JSON, Gson leaves badge, type and ftype at 0.
     */
    @SerializedName(value = "badge")
    private int badge;
    @SerializedName(value = "type")
    private int type;
    /**
     * Stays null when the JSON has no umengActionDomain object, so check it before reading its
     * getters.
     */
    @SerializedName(value = "umengActionDomain")
    private UmengActionDomainBean umengActionDomain;
    @SerializedName(value = "ftype")
    private int ftype;

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UmengActionDomainBean getUmengActionDomain() {
        return umengActionDomain;
    }

    public void setUmengActionDomain(UmengActionDomainBean umengActionDomain) {
        this.umengActionDomain = umengActionDomain;
    }

    public int getFtype() {
        return ftype;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }

    public static class UmengActionDomainBean {
        /**
         * id reads as 0, and jumpUrl and questionsTypeCode as null, when their keys are absent.
         */
        @SerializedName(value = "id")
        private int id;
        @SerializedName(value = "jumpUrl")
        private String jumpUrl;
        @SerializedName(value = "questionsTypeCode")
        private String questionsTypeCode;


        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getQuestionsTypeCode() {
            return questionsTypeCode;
        }

        public void setQuestionsTypeCode(String questionsTypeCode) {
            this.questionsTypeCode = questionsTypeCode;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
