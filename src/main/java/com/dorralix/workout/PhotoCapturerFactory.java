/*
 * Shared Provider for PhotoCapturer; each get call returns a new PhotoCapturer, so capture state
 * is never shared between callers.
 */
package com.dorralix.workout;

import javax.inject.Provider;

public final class PhotoCapturerFactory implements Provider<PhotoCapturer> {

  private static final PhotoCapturerFactory instance = new PhotoCapturerFactory();

  public static Provider<PhotoCapturer> getFactory() {
    return instance;
  }

  @Override
  public PhotoCapturer get() {
    return new PhotoCapturer();
  }
}
