/*
 * Sets up the activity with the presenter and fullscreen ad that onCreate uses. Each call to
 * injectMembers takes one value from each provider.
 */
package com.dorralix.workout.screens.in_workout;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dorralix.workout.util.FullscreenAd;

/**
 * Fills the package-private presenter and fullscreenAd fields of the activity.
 */
public final class InWorkoutActivityMembersInjector implements MembersInjector<InWorkoutActivity> {
    private final Provider<InWorkoutPresenter> presenterProvider;
    private final Provider<FullscreenAd> fullscreenAdProvider;

    public InWorkoutActivityMembersInjector(
            Provider<InWorkoutPresenter> presenterProvider,
            Provider<FullscreenAd> fullscreenAdProvider) {
        this.presenterProvider = presenterProvider;
        this.fullscreenAdProvider = fullscreenAdProvider;
    }

    public static MembersInjector<InWorkoutActivity> create(
            Provider<InWorkoutPresenter> presenterProvider,
            Provider<FullscreenAd> fullscreenAdProvider) {
        return new InWorkoutActivityMembersInjector(presenterProvider, fullscreenAdProvider);
    }

    @Override
    public void injectMembers(InWorkoutActivity instance) {
        // A null activity fails at once with a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both fields are package-private in the activity, so this injector in the same package
        // can set them directly.
        instance.presenter = presenterProvider.get();
        instance.fullscreenAd = fullscreenAdProvider.get();
    }
}
