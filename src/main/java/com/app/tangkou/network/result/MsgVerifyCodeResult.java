/*
 * Decodes the phone_code and phone_id pair found under data in the sample response; errcode and
 * errmsg are not fields here. Both values are Strings, so a code keeps every digit exactly as
 * sent.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

/*
{
    "errcode": 0,
    "errmsg": "success",
    "data": {
        "phone_code": "123457",
        "phone_id": "7014"
    }
}
 */
public class MsgVerifyCodeResult {

    /**
     * "phone_code": "123457",
     "phone_id": "7014"
     */
    @SerializedName("phone_code")
    String phoneCode;

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    @SerializedName("phone_id")
    String phoneId;
}
