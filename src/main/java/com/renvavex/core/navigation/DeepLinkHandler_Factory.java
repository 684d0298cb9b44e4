/*
 * Provides DeepLinkHandler objects without dependencies. The factory returned by create lives in a
 * holder class that the JVM initialises once, and each get call builds a new handler.
 */
package com.renvavex.core.navigation;

import dagger.internal.Factory;

public final class DeepLinkHandler_Factory implements Factory<DeepLinkHandler> {
  @Override
  public DeepLinkHandler get() {
    return newInstance();
  }

  public static DeepLinkHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkHandler newInstance() {
    return new DeepLinkHandler();
  }

  private static final class InstanceHolder {
    private static final DeepLinkHandler_Factory INSTANCE = new DeepLinkHandler_Factory();
  }
}
