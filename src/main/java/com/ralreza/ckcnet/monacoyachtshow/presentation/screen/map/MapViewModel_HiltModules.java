package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapViewModel_HiltModules {
  private MapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string KeyModule returns must both equal MapViewModel's fully qualified
     * name; renaming the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map.MapViewModel")
    public abstract ViewModel binds(MapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map.MapViewModel";
    }
  }
}
