package com.raltavio.client.module.netBody;

import com.google.gson.annotations.SerializedName;

/**
 * Login by phone number and the verification code sent to it.
 */
public class LoginByPhoneBody {

    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "phone")
    private String phone;

    public LoginByPhoneBody(String code, String phone) {
        this.code = code;
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }
}
