/*
 * Static helpers that format millisecond values as durations, clock times, hour labels and local
 * date-times.
 */
package com.dorralix.workout.time;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns millisecond counts into the labels the screens show.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** "mm:ss"; minutes are not wrapped into hours, so 62 minutes read "62:05". */
    public static String formatDuration(long ms) {
        // Integer division drops the leftover milliseconds, so 65999 ms reads 01:05.
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** "hh:mm:ss". */
    public static String format(long ms) {
        long s = ms / 1000;
        // s / 60 % 60 keeps minutes within the hour: 3725000 ms is 3725 s, which gives 01:02:05.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Hours with one decimal, as in "1.5h". */
    public static String formatLabel(long ms) {
        // Locale.US fixes the decimal point, so 5400000 ms reads 1.5h on every device.
        return String.format(Locale.US, "%.1fh", ms / 3600000.0);
    }

    /** Local date and time of the given epoch millis. */
    public static String formatDate(long millis) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(millis));
    }
}
