package com.renvavex.app;

/**
 * Hook that sets the injected fields of the given RenvavexApplication instance.
 */
public interface RenvavexApplication_GeneratedInjector {
  void injectRenvavexApplication(RenvavexApplication renvavexApplication);
}
