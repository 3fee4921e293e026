/*
 * Holds the Context given at construction; AppModuleProvideContextFactory reads it through
 * getContext.
 */
package com.dorralix.workout.di;

import android.content.Context;

public class AppModule {
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
