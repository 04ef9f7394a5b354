/*
 * A mutable bean of 16 String and 2 int fields, with a getter and setter for each, that implements
 * Parcelable so a filled instance can be handed between Android components. Callers build it with
 * the no-arg constructor and setters. writeToParcel and the protected Parcel constructor form one
 * serialization pair: the first writes every field in a fixed sequence, the second reads them back
 * in exactly that sequence, and CREATOR is the entry point Android uses to call the reader. Any
 * field added or reordered must change both methods in step.
 */
package com.app.tangkou.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterInfo implements Parcelable{
    /**
     * Until a setter runs, String fields stay null and int fields stay 0. Parcel.writeString
     * accepts null and readString returns it, so unset strings come back as null after a round
     * trip.
     */
    private String relaName;
    private String nick;
    /**
     * Being an int, this cannot be null like the String fields; an instance whose setter was never
     * called carries 0 and reads back as 0.
     */
    private int gender;
    private String avatar;
    private String birthYear;
    private String birthMonth;
    private String psw;
    private String email;
    private String phone;
    private String validateCode;
    private String phoneId;
    private String schoolId;
    private String schoolOther;
    private String majorId;
    private String majorOther;
    /**
     * Like gender, an int that defaults to 0 and is serialized with writeInt/readInt rather than
     * as a string.
     */
    private int degree;
    private String attendYear;
    private String graduateYear;

    public String getRelaName() {
        return relaName;
    }

    public void setRelaName(String relaName) {
        this.relaName = relaName;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolOther() {
        return schoolOther;
    }

    public void setSchoolOther(String schoolOther) {
        this.schoolOther = schoolOther;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getMajorOther() {
        return majorOther;
    }

    public void setMajorOther(String majorOther) {
        this.majorOther = majorOther;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getAttendYear() {
        return attendYear;
    }

    public void setAttendYear(String attendYear) {
        this.attendYear = attendYear;
    }

    public String getGraduateYear() {
        return graduateYear;
    }

    public void setGraduateYear(String graduateYear) {
        this.graduateYear = graduateYear;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag this
     * method reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.relaName);
        dest.writeString(this.nick);
        // gender goes in as the third value with writeInt, so the reader must call readInt at that
        // point; a readString there would shift every later field.
        dest.writeInt(this.gender);
        dest.writeString(this.avatar);
        dest.writeString(this.birthYear);
        dest.writeString(this.birthMonth);
        dest.writeString(this.psw);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.validateCode);
        dest.writeString(this.phoneId);
        dest.writeString(this.schoolId);
        dest.writeString(this.schoolOther);
        dest.writeString(this.majorId);
        dest.writeString(this.majorOther);
        // degree is the 16th of 18 values and the second int; attendYear and graduateYear follow
        // it as strings.
        dest.writeInt(this.degree);
        dest.writeString(this.attendYear);
        dest.writeString(this.graduateYear);
    }

    /**
     * The no-arg constructor leaves every field at its default and is meant for filling through
     * the setters.
     */
    public RegisterInfo() {
    }

    /**
     * Rebuilds an instance by reading the parcel in the same order writeToParcel wrote it. For
     * example, a bean with nick "a" and gender 1 writes relaName (null), "a", then 1, and reads
     * back null, "a", 1 into the same fields. The constructor is protected, so outside the package
     * and subclasses the parcel path goes through CREATOR.
     */
    protected RegisterInfo(Parcel in) {
        this.relaName = in.readString();
        this.nick = in.readString();
        this.gender = in.readInt();
        this.avatar = in.readString();
        this.birthYear = in.readString();
        this.birthMonth = in.readString();
        this.psw = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.validateCode = in.readString();
        this.phoneId = in.readString();
        this.schoolId = in.readString();
        this.schoolOther = in.readString();
        this.majorId = in.readString();
        this.majorOther = in.readString();
        this.degree = in.readInt();
        this.attendYear = in.readString();
        this.graduateYear = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR on a Parcelable class, so the name and
     * the static final modifiers have to stay.
     */
    public static final Parcelable.Creator<RegisterInfo> CREATOR = new Parcelable.Creator<RegisterInfo>() {
        @Override
        public RegisterInfo createFromParcel(Parcel source) {
            return new RegisterInfo(source);
        }

        @Override
        public RegisterInfo[] newArray(int size) {
            // Returns an array of the given size whose slots are all null; the framework fills
            // them itself.
            return new RegisterInfo[size];
        }
    };
}
