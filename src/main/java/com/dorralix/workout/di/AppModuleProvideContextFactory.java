package com.dorralix.workout.di;

import android.content.Context;

public final class AppModuleProvideContextFactory implements c.b.b_2<Context> {
    private final AppModule module;

    public AppModuleProvideContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // Reads the module's context on every call rather than keeping its own copy.
        Context context = module.getContext();
        c.b.d_2.a(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public static c.b.b_2<Context> create(AppModule module) {
        return new AppModuleProvideContextFactory(module);
    }
}
