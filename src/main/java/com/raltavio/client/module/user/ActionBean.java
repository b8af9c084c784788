package com.raltavio.client.module.user;

import unnamed.JsonName;

/**
 * Payload of an action message. Each field is filled from the JSON key in its annotation, so
 * renaming a Java field keeps the wire format, but changing an annotation value breaks it.
 */
public class ActionBean {
    @JsonName(value = "badge")
    private int badge;
    @JsonName(value = "type")
    private int type;
    @JsonName(value = "umengActionDomain")
    private UmengActionDomainBean umengActionDomain;
    @JsonName(value = "ftype")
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

    /**
     * Nested object read from the "umengActionDomain" key. It holds an id, a jump URL and a
     * questions type code.
     */
    public static class UmengActionDomainBean {
        @JsonName(value = "id")
        private int id;
        @JsonName(value = "jumpUrl")
        private String jumpUrl;
        @JsonName(value = "questionsTypeCode")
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
