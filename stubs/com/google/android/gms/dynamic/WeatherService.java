package com.google.android.gms.dynamic;

/**
 * Stand-in for the weather service, which is not here: it has no report (place null) unless a
 * test's own call sets one.
 */
public class WeatherService {
    public static String place;
    /** Degrees Celsius. */
    public static int temperature;
    public static String sky;
}
