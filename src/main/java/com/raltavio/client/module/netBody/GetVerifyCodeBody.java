/*
 * Request body carrying a phone number and an optional phone code, serialized under the keys phone
 * and phoneCode.
 */
package com.raltavio.client.module.netBody;

import com.google.gson.annotations.SerializedName;

public class GetVerifyCodeBody {

    @SerializedName(value ="phone")
    private String phone;
    @SerializedName(value ="phoneCode")
    private String phoneCode;

    public GetVerifyCodeBody(String phone, String phoneCode) {
        this.phone = phone;
        this.phoneCode = phoneCode;
    }

    /**
     * Leaves phoneCode null; with Gson's default settings a null field is omitted, so the request
     * then carries only phone.
     */
    public GetVerifyCodeBody(String phone) {
        this.phone = phone;

    }

    /**
     * getArea and setArea read and write phoneCode.
     */
    public String getArea() {
        return phoneCode;
    }

    public void setArea(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
