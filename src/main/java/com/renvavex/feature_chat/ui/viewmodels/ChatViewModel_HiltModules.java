/*
 * Registers ChatViewModel under its fully qualified class name. BindsModule places it into a
 * ViewModel map under that key, and KeyModule contributes the same name to a string set.
 */
package com.renvavex.feature_chat.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvavex.feature_chat.ui.viewmodels.ChatViewModel")
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey above, or the set entry and the map key would
      // differ.
      return "com.renvavex.feature_chat.ui.viewmodels.ChatViewModel";
    }
  }
}
