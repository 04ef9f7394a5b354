/*
 * Collects a registration form into one parameter map: the openid and unionid, nickname and
 * truename, gender, birth year and month, province, university, department, attend and graduate
 * years, degree, phone fields and email. The constructor passes each argument straight to put
 * under its key constant, with no checks or defaults.
 */
package com.app.tangkou.network.params;

public class WeChatRegisterParams extends BaseParams {
    public static final String UNION_ID = "unionid";
    public static final String OPEN_ID = "openid";
    public static final String NICKNAME = "nickname";

    public static final String TRUENAME = "truename";
    public static final String GENDER = "gender";
    public static final String BIRTH_MONTH = "birth_month";
    public static final String BIRTH_YEAR = "birth_year";
    public static final String PROVINCE= "province";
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


    /**
     * Nineteen positional parameters, eighteen of them Strings, so passing birth_year and
     * birth_month or phone_code and phone in the wrong order still compiles; note phone_code comes
     * before phone here.
     */
    public WeChatRegisterParams(String nickname,String openid,String unionid,String gender,String birth_year,String birth_month,String trueName,String provincce,String university, String university_other,String department, String department_other,String attend_year,String graduate_year,int degree,String phone_code,String phone,String phone_id, String email){
        put(NICKNAME,nickname);
        put(OPEN_ID,openid);
        put(UNION_ID,unionid);

        put(GENDER,gender);
        put(BIRTH_YEAR,birth_year);
        put(BIRTH_MONTH,birth_month);
        put(TRUENAME,trueName);
        put(PROVINCE,provincce);
        put(UNIVERSITY,university);
        put(UNIVERSITY_OTHER,university_other);

        put(DEPARTMENT,department);
        put(DEPARTMENT_OTHER,department_other);
        put(ATTEND_YEAR,attend_year);
        put(GRADUATE_YEAR,graduate_year);
        // degree is the one int argument; it is autoboxed to an Integer as it goes into the map.
        put(DEGREE,degree);

        put(PHONE,phone);
        put(PHONE_CODE,phone_code);
        put(PHONE_ID,phone_id);
        put(EMAIL,email);

    }
}
