/*
 * Builds the registration map: the base entries, then profile, education, phone verification,
 * email, registration id and WeChat id fields. Each argument is put unconditionally, so all
 * twenty-one keys are always in the map, and any unused one simply holds null.
 */
package com.app.tangkou.network.params;

public class PhoneRegisterParams  extends  BaseParams{


    public static final String NICKNAME = "nickname";

    public static final String PASSWORD = "password";

    public static final String GENDER = "gender";
    public static final String AVATAR = "avatar";
    public static final String BIRTH_YEAR = "birth_year";
    public static final String BIRTH_MONTH = "birth_month";
    public static final String TRUENAME = "truename";

    public static final String UNIVERSITY = "university";
    public static final String UNIVERSITY_OTHER = "university_other";
    public static final String DEPARTMENT = "department";
    public static final String DEPARTMENT_OTHER = "department_other";
    public static final String ATTEND_YEAR = "attend_year";
    public static final String GRADUATE_YEAR = "graduate_year";
    public static final String DEGREE = "degree";

    public static final String PHONE = "phone";
    public static final String PHONE_CODE = "phone_code";
    public static final String PHONE_ID = "phone_id";

    public static final String EMAIL = "email";

    public static final String REGISTERATION_ID = "registration_id";

    //微信
    public static final String OPEN_ID = "openid";

    /**
     * The key is "unionid"; it is filled from the last constructor argument, unionId.
     */
    public static final String UNION_ID = "unionid";



    /**
     * phone_code comes before phone in the argument list, but the two are put in the reverse
     * order; because both are Strings, swapping them at a call site still compiles and sends each
     * value under the other's key. phone_id is a separate argument from both of these. The
     * registration_id key is the same one the two login classes use.
     */
    public PhoneRegisterParams(String nickname, String password, String gender, String avatar, String birth_year, String birth_month,
                               String truename, String university, String university_other,
                               String department, String department_other, String attend_year, String graduate_year,
                               String degree, String phone_code, String phone,
                               String phone_id, String email, String registeration_id,
                               String openid, String unionId){

        put(NICKNAME, nickname);
        put(PASSWORD, password);
        put(GENDER, gender);
        put(AVATAR, avatar);
        put(BIRTH_YEAR, birth_year);
        put(BIRTH_MONTH, birth_month);
        put(TRUENAME, truename);
        put(UNIVERSITY, university);
        put(UNIVERSITY_OTHER, university_other);
        put(DEPARTMENT, department);
        put(DEPARTMENT_OTHER, department_other);
        put(ATTEND_YEAR, attend_year);
        put(GRADUATE_YEAR, graduate_year);
        put(DEGREE, degree);


        put(PHONE, phone);
        put(PHONE_CODE, phone_code);
        put(PHONE_ID, phone_id);
        put(EMAIL, email);

        put(REGISTERATION_ID, registeration_id);


        put(OPEN_ID, openid);
        put(UNION_ID, unionId);


    }


}
