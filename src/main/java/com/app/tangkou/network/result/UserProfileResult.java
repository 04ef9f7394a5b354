/*
 * A user's profile as parsed by Gson: names, gender, birth year and month, contact details and
 * school data. Snake_case keys are mapped by @SerializedName.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class UserProfileResult {
    String avatar;
    String nickname;
    String truename;
    String gender;
    /**
     * Years and months are kept as text, not numbers, so an absent key gives null rather than 0.
     */
    @SerializedName("birth_year")
    String birthYear;
    @SerializedName("birth_month")
    String birthMonth;
    String phone;
    String email;
    /**
     * university_name sits beside a separate university field, and each is filled from its own
     * key.
     */
    @SerializedName("university_name")
    String universityName;
    @SerializedName("department_name")
    String departmentName;
    @SerializedName("attend_year")
    String attendYear;
    @SerializedName("graduate_year")
    String graduateYear;
    String university;
    /**
     * Every field is a String, including gender and degree, so values are used exactly as the
     * server sends them.
     */
    String degree;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTruename() {
        return truename;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getUniversityName() {
        return universityName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getAttendYear() {
        return attendYear;
    }

    public String getGraduateYear() {
        return graduateYear;
    }

    public String getUniversity() {
        return university;
    }

    public String getDegree() {
        return degree;
    }
}
