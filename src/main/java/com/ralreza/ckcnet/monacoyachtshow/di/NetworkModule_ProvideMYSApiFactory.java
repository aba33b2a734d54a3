package com.ralreza.ckcnet.monacoyachtshow.di;

import com.ralreza.ckcnet.monacoyachtshow.data.api.MYSApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMYSApiFactory implements Factory<MYSApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMYSApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MYSApi get() {
    // Each call asks the provider again, so this factory keeps no MYSApi or Retrofit of its own.
    return provideMYSApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMYSApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMYSApiFactory(retrofitProvider);
  }

  public static MYSApi provideMYSApi(Retrofit retrofit) {
    // A null returned by NetworkModule throws here, at injection, instead of surfacing later as a
    // null API.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMYSApi(retrofit));
  }
}
