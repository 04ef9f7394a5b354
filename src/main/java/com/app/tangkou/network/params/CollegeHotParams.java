/*
 * Adds no keys, so the map holds only the four base entries.
 */
package com.app.tangkou.network.params;

public class CollegeHotParams  extends  BaseParams{
    public CollegeHotParams() {

    }
}
