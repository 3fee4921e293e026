/*
 * Supplies the AppModule's Context to the component. Each get reads the module again and throws
 * NullPointerException when the context is null, so dependent providers never receive null.
 */
package com.dorralix.workout.di;

import android.content.Context;

public final class AppModuleProvideContextFactory implements dagger.internal.Factory<Context> {
    private final AppModule module;

    public AppModuleProvideContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        Context context = module.getContext();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public static dagger.internal.Factory<Context> create(AppModule module) {
        return new AppModuleProvideContextFactory(module);
    }
}
