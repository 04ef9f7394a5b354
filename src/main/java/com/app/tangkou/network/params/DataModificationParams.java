/*
 * Builds the map for a profile update: the base entries, then fourteen profile and token fields,
 * one entry each. The request carries accessToken but no sign key.
 */
package com.app.tangkou.network.params;

public class DataModificationParams  extends  BaseParams{
    /**
     * The constant is named TURENAME but maps to the key "truename", the same key
     * PhoneRegisterParams reaches through TRUENAME.
     */
    public static final String TURENAME = "truename";

    public static final String GENDER = "gender";
    public static final String AVATAR = "avatar";
    public static final String BIRTH_YEAR = "birth_year";
    public static final String BIRTH_MONTH = "birth_month";
    public static final String UNIVERSITY = "university";
    public static final String UNIVERSITY_OTHER = "university_other";
    public static final String DEPARTMENT = "department";
    public static final String DEPARTMENT_OTHER = "department_other";
    public static final String ATTEND_YEAR = "attend_year";
    public static final String GRADUATE_YEAR = "graduate_year";
    public static final String DEGREE = "degree";
    public static final String EMAIL = "email";

    public static final String TOKEN = "accessToken";

    /**
     * Each argument is put without any check, so every key is in the map even when its value is
     * null; HashMap keeps null values. The university and department fields each come as a pair, a
     * main value and an _other value, and both are always sent. The token is stored under
     * "accessToken" through the constant TOKEN. All parameters are Strings in a fixed order, so
     * passing two of them in the wrong order, such as attend_year and graduate_year, compiles
     * without error and fills the wrong keys.
     */
    public DataModificationParams(String truename, String gender, String avatar,
                                  String birth_year, String birth_month, String university,
                                  String university_other, String department, String department_other,
                                  String attend_year, String graduate_year, String degree, String email,
                                  String accessToken){

       put(TURENAME, truename);
        put(GENDER, gender);
        put(AVATAR,avatar);
        put(BIRTH_YEAR, birth_year);
        put(BIRTH_MONTH, birth_month);
        put(UNIVERSITY, university);
        put(UNIVERSITY_OTHER, university_other);
        put(DEPARTMENT, department);
        put(DEPARTMENT_OTHER, department_other);
        put(ATTEND_YEAR, attend_year);
        put(GRADUATE_YEAR, graduate_year);
        put(DEGREE, degree);
        put(EMAIL, email);
        put(TOKEN, accessToken);



    }
}
