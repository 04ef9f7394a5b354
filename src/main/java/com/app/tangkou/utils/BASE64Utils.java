/*
 * Base64-encodes UTF-8 text; with DEFAULT flags, "ab" becomes "YWI=" followed by a line break.
 */
package com.app.tangkou.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public class BASE64Utils {

    /** Base64 (flags DEFAULT) of the UTF-8 bytes of s. */
    public static String encodeString(String s) {
        return new String(Base64.encode(s.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT));
    }
}
