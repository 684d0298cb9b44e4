package com.renvavex.app.di;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Hands Hilt's ViewModel factory the view models that the _HiltModules bind by class name: each BindsModule adds its
 * view model to a map keyed by the class name, and each KeyModule adds that name to a set, while the factory looks
 * both up by class. ViewModels is listed in ViewModelC and Keys in ActivityC.
 */
public final class HiltViewModelMapModule {
  private HiltViewModelMapModule() {
  }

  @Module
  public abstract static class ViewModels {
    private ViewModels() {
    }

    @Provides
    @HiltViewModelMap
    static Map<Class<?>, Provider<ViewModel>> viewModels(Map<String, Provider<ViewModel>> byName) {
      Map<Class<?>, Provider<ViewModel>> byClass = new HashMap<>();
      for (Map.Entry<String, Provider<ViewModel>> entry : byName.entrySet()) {
        byClass.put(classNamed(entry.getKey()), entry.getValue());
      }
      return byClass;
    }

    /**
     * No view model here takes assisted arguments.
     */
    @Provides
    @HiltViewModelAssistedMap
    static Map<Class<?>, Object> assistedViewModels() {
      return Collections.emptyMap();
    }
  }

  @Module
  public abstract static class Keys {
    private Keys() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    static Map<Class<?>, Boolean> viewModelKeys(Set<String> names) {
      Map<Class<?>, Boolean> keys = new HashMap<>();
      for (String name : names) {
        keys.put(classNamed(name), true);
      }
      return keys;
    }
  }

  private static Class<?> classNamed(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("No view model class " + name, e);
    }
  }
}
