// Stands in for BaseOkHttp (com.kongzue.baseokhttp): its global settings.
package com.kongzue.baseokhttp.util;

public class BaseOkHttp {

    /**
     * Logs each request and its answer.
     */
    public static boolean DEBUGMODE = false;

    /**
     * Connect, read and write time-out, in seconds.
     */
    public static int TIME_OUT_DURATION = 10;
}
