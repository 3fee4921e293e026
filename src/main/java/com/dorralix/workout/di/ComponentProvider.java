/*
 * Keeps one ComponentProvider and one AppComponent in static fields, each created on first use.
 */
package com.dorralix.workout.di;

import android.content.Context;

public class ComponentProvider {
    public static AppComponent component;
    public static ComponentProvider instance;

    public static ComponentProvider getInstance() {
        if (instance == null) {
            instance = new ComponentProvider();
        }
        return instance;
    }

    public AppComponent getComponent(Context context) {
        // Only the first call's context reaches AppModule, and contexts passed later are ignored.
        // If a row's view context comes first, every provider uses that context.
        if (component == null) {
            component = AppComponentImpl
                    .builder()
                    .appModule(new AppModule(context))
                    .build();
        }
        return component;
    }
}
