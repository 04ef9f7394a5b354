/*
 * Reply carrying a single string field, tid, read through getTid.
 */
package com.app.tangkou.network.result;

public class TmzDoResult {
    String tid;

    public String getTid() {
        return tid;
    }
}
