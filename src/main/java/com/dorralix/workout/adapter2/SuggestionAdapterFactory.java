package com.dorralix.workout.adapter2;

import android.content.Context;

import dagger.MembersInjector;

/**
 * Each get() creates a new adapter and passes it through MembersInjectors.injectMembers.
 */
public final class SuggestionAdapterFactory implements dagger.internal.Factory<SuggestionAdapter> {

    private final MembersInjector<SuggestionAdapter> membersInjector;
    private final javax.inject.Provider<Context> contextProvider;

    public SuggestionAdapterFactory(
            MembersInjector<SuggestionAdapter> membersInjector,
            javax.inject.Provider<Context> contextProvider
    ) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    public static dagger.internal.Factory<SuggestionAdapter> create(
            MembersInjector<SuggestionAdapter> membersInjector,
            javax.inject.Provider<Context> contextProvider
    ) {
        return new SuggestionAdapterFactory(membersInjector, contextProvider);
    }

    @Override
    public SuggestionAdapter get() {
        // The context is fetched at call time. The adapter returned is whatever MembersInjectors.injectMembers gives
        // back for it.
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector,
                new SuggestionAdapter(contextProvider.get())
        );
    }
}
