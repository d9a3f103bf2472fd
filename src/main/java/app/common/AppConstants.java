/*
 * Supplies baseValue, set to zero at class load, which H5ParamUtils adds to its timeMillis
 * parameter.
 */
package app.common;

public abstract class AppConstants {

    /** 基准时间戳 */
    public static final int baseValue;

    static {
        baseValue = 0;
        long currentTime = System.currentTimeMillis();
    }

}
