/*
 * Holds the custom permission string the app declares for its push messages.
 */
package com.app.tangkou;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.app.tangkou.permission.JPUSH_MESSAGE";
    }
}
