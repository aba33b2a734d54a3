package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string KeyModule returns must stay identical to HomeViewModel's fully
     * qualified name, or the two bindings fall out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralreza.ckcnet.monacoyachtshow.presentation.screen.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ralreza.ckcnet.monacoyachtshow.presentation.screen.home.HomeViewModel";
    }
  }
}
