/*
 * Returns the device's default time zone ID, such as "Europe/Berlin", for code that needs the zone
 * as text.
 */
package com.dravefen.utils;

import java.util.TimeZone;

public class TimeUtil {

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }
}
