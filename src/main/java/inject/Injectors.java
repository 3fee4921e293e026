package inject;

import inject.Injector;

public final class Injectors {

  public static <T> Injector<T> noOp() {
    // One shared instance serves every T because it only receives the object and adds nothing to
    // it.
    return (Injector<T>) NoOpInjector.INSTANCE;
  }

  public static <T> T inject(Injector<T> injector, T instance) {
    // The same instance is returned so the call can be chained.
    injector.injectMembers(instance);
    return instance;
  }

  private enum NoOpInjector implements Injector<Object> {
    INSTANCE;

    @Override
    public void injectMembers(Object instance) {
      Preconditions.checkNotNull(instance);
    }
  }
}
