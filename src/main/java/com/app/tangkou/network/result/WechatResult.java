/*
 * Holds a WeChat OAuth token set and the user's profile. The field names match the snake_case
 * keys, so no @SerializedName is needed. Every field, including expires_in and sex, is a String
 * with a public getter and setter. Nothing is derived or checked, so callers fill the fields one
 * by one and read back null for any field never set.
 */
package com.app.tangkou.network.result;

/** WeChat OAuth token and user info, filled by hand and kept in SharedPreferences. */
public class WechatResult {
    /**
     * The first six fields match the keys of the WeChat token reply, and the last six match the
     * keys of its user info reply.
     */
    String access_token;
    /**
     * expires_in is text here, so it must be parsed before any expiry arithmetic.
     */
    String expires_in;
    String refresh_token;
    String openid;
    String scope;
    String unionid;
    String nickname;
    String sex;
    String province;
    String city;
    String country;
    /**
     * headimgurl is kept as the URL string and can go straight to ImageUtils.displayImage.
     */
    String headimgurl;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
