package com.dorralix.workout.adapter2;

import android.content.Context;

import c.a_2;

/**
 * Each get() creates a new adapter and passes it through c.b.c_2.a.
 */
public final class SuggestionAdapterFactory implements c.b.b_2<SuggestionAdapter> {

    private final a_2<SuggestionAdapter> adapterProvider;
    private final e.a.a_2<Context> contextProvider;

    public SuggestionAdapterFactory(
            a_2<SuggestionAdapter> adapterProvider,
            e.a.a_2<Context> contextProvider
    ) {
        this.adapterProvider = adapterProvider;
        this.contextProvider = contextProvider;
    }

    public static c.b.b_2<SuggestionAdapter> create(
            a_2<SuggestionAdapter> adapterProvider,
            e.a.a_2<Context> contextProvider
    ) {
        return new SuggestionAdapterFactory(adapterProvider, contextProvider);
    }

    @Override
    public SuggestionAdapter get() {
        // The context is fetched at call time. The adapter returned is whatever c.b.c_2.a gives
        // back for it.
        return c.b.c_2.a(
                adapterProvider,
                new SuggestionAdapter(contextProvider.get())
        );
    }
}
