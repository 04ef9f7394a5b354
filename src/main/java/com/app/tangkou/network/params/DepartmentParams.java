/*
 * Builds a department lookup map: the base entries plus a college id under the key "collegeID".
 */
package com.app.tangkou.network.params;

public class DepartmentParams  extends  BaseParams{

    public final static String COLLEGE_ID = "collegeID";

    public DepartmentParams(String collegeId){
        put(COLLEGE_ID,collegeId);
    }


}
