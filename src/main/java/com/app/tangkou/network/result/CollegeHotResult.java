/*
 * Gson model of one college entry, with an id and a name that are both strings.
 */
package com.app.tangkou.network.result;

public class CollegeHotResult {
    String id;
    String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
