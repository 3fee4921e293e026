/*
 * The app's stored settings, declared as shared static preferences, each with its own key and the
 * default returned before a value is saved.
 */
package com.dorralix.workout.prefs;

public class Settings extends Prefs {
    public static final BooleanPref vibrationEnabled = new BooleanPref("VIBRATION_ENABLED", true);
    public static final BooleanPref autoStart = new BooleanPref("start", true);
    public static final BooleanPref soundEnabled = new BooleanPref("soundEnable", true);
    public static final IntPref delay = new IntPref("delay", 3);
    public static final LongPref order = new LongPref("order", 0L);
}
