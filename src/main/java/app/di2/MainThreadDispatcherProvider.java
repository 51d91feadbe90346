package app.di2;

import app.di.MainThreadDispatcher;

import inject.ValueProvider;

public final class MainThreadDispatcherProvider implements ValueProvider {
  @Override
  public MainThreadDispatcher get() {
    // Returns a new MainThreadDispatcher on every call. Nothing is cached here.
    return new MainThreadDispatcher();
  }
}
