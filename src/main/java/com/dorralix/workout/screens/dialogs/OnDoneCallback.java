/*
 * Declares a single callback method, onDone, with no arguments or result.
 */
package com.dorralix.workout.screens.dialogs;

public interface OnDoneCallback {
    void onDone();
}
