/*
 * noOp hands out one shared MembersInjector that only rejects null; inject runs any injector on an
 * instance and returns that same instance.
 */
package inject;

import dagger.MembersInjector;

public final class Injectors {

  public static <T> MembersInjector<T> noOp() {
    return (MembersInjector<T>) NoOpInjector.INSTANCE;
  }

  public static <T> T inject(MembersInjector<T> injector, T instance) {
    injector.injectMembers(instance);
    return instance;
  }

  private enum NoOpInjector implements MembersInjector<Object> {
    INSTANCE;

    @Override
    public void injectMembers(Object instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
    }
  }
}
