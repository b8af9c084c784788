package com.raltavio.client.module.netBody;

import com.google.gson.annotations.SerializedName;

/**
 * Binding a phone (checked by its verification code) to the account that the tag names: the
 * WeChat authorisation code whose login asked for a phone first.
 */
public class BangByPhoneBody {

    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "phone")
    private String phone;
    @SerializedName(value = "tag")
    private String tag;

    public BangByPhoneBody(String code, String phone, String tag) {
        this.code = code;
        this.phone = phone;
        this.tag = tag;
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public String getTag() {
        return tag;
    }
}
