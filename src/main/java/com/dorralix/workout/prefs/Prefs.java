/*
 * Typed wrappers over one SharedPreferences file held in a static field. initialize must run
 * before any get or set, because every accessor reads that field. Each Pref pairs a key with the
 * default that is returned while the key is absent. Writes use commit, so they finish before
 * returning and report whether the write succeeded.
 */
package com.dorralix.workout.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    private static SharedPreferences preferences;

    public static void initialize(Context context) {
        preferences = context.getSharedPreferences("WorkoutLogPref", Context.MODE_PRIVATE);
    }

    public static class IntPref extends Pref<Integer> {

        public IntPref(String key, Integer defaultValue) {
            super(key, defaultValue);
        }

        public Integer get() {
            return preferences.getInt(key, defaultValue);
        }
    }

    public static class LongPref extends Pref<Long> {

        public LongPref(String key, Long defaultValue) {
            super(key, defaultValue);
        }

        /**
         * Reads, adds and writes back as separate steps. For example, with 5 stored, addAndGet(2)
         * writes 7 and returns 7. The sum is returned even if commit reports a failure.
         */
        public long addAndGet(long number) {
            number = get() + number;
            set(number);
            return number;
        }

        public Long get() {
            return preferences.getLong(key, defaultValue);
        }

        public boolean set(Long value) {
            return preferences.edit().putLong(key, value).commit();
        }
    }

    public static class BooleanPref extends Pref<Boolean> {

        public BooleanPref(String key, Boolean defaultValue) {
            super(key, defaultValue);
        }

        public Boolean get() {
            return preferences.getBoolean(key, defaultValue);
        }

        public boolean set(Boolean value) {
            return preferences.edit().putBoolean(key, value).commit();
        }

        public boolean toggle() {
            // The new value is computed from the stored one. For example, stored true writes and
            // returns false.
            final boolean enabled = !get();
            set(enabled);
            return enabled;
        }
    }

    abstract static class Pref<T> {
        protected final String key;
        protected final T defaultValue;

        Pref(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }
    }
}
