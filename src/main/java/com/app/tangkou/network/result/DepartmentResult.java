/*
 * Gson reply item pairing a department's id with its name.
 */
package com.app.tangkou.network.result;

public class DepartmentResult {
    String id;
    String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
