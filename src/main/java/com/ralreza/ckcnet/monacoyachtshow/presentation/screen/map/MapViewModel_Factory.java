/*
 * Builds MapViewModel instances for Dagger injection. The factory keeps a repository provider and
 * a SavedStateHandle provider. Each get() pulls one value from each provider and passes both to
 * the constructor through newInstance. The static create method builds the factory itself.
 */
package com.ralreza.ckcnet.monacoyachtshow.presentation.screen.map;

import androidx.lifecycle.SavedStateHandle;

import com.ralreza.ckcnet.monacoyachtshow.data.repository.MYSRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<MYSRepository> repoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MapViewModel_Factory(Provider<MYSRepository> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repoProvider = repoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MapViewModel get() {
    // Each call constructs a new MapViewModel. Whether the two dependencies are shared depends on
    // the providers passed in.
    return newInstance(repoProvider.get(), savedStateHandleProvider.get());
  }

  public static MapViewModel_Factory create(Provider<MYSRepository> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MapViewModel_Factory(repoProvider, savedStateHandleProvider);
  }

  public static MapViewModel newInstance(MYSRepository repo,
      SavedStateHandle savedStateHandle) {
    return new MapViewModel(repo, savedStateHandle);
  }
}
