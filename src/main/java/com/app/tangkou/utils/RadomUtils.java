/*
 * All three helpers draw from one shared Random.
 */
package com.app.tangkou.utils;

import java.util.Random;

/**
 * Random figures for the match-result page: a market value, its currency and a stock code.
 */
public class RadomUtils {
    private static final String[] CURRENCIES = {"人民币", "美元", "港币"};
    private static final Random RANDOM = new Random();

    /** A whole number between 1e8 and 1e10, as plain digits. */
    public static String getRadomSz() {
        // nextDouble is in [0,1), so 0.5 gives 100000000 + 4950000000 = 5050000000, and the result
        // always stays below 10000000000.
        return String.valueOf(100000000L + (long) (RANDOM.nextDouble() * 9900000000L));
    }

    public static String getRadomDw() {
        return CURRENCIES[RANDOM.nextInt(CURRENCIES.length)];
    }

    /** Four digits. */
    public static String getRadomDm() {
        // nextInt(9000) yields 0 to 8999, so results run from 1000 to 9999.
        return String.valueOf(1000 + RANDOM.nextInt(9000));
    }
}
