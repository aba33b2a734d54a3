/*
 * Gives Hilt's singleton component one Retrofit built on BuildConfig.API_BASE_URL with Gson, the
 * MYSApi generated from it, and the repository bound to its interface.
 */
package com.ralreza.ckcnet.monacoyachtshow.di

import com.ralreza.ckcnet.monacoyachtshow.data.api.MYSApi
import com.ralreza.ckcnet.monacoyachtshow.data.repository.MYSRepository
import com.ralreza.ckcnet.monacoyachtshow.data.repository.MYSRepositoryImpl
import com.ralreza.ckcnet.monacoyatchshow.BuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Singleton-scoped, so the whole app shares one Retrofit.
     */
    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.API_BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Unscoped, so each injection calls retrofit.create again over the shared Retrofit.
     */
    @Provides
    fun provideMYSApi(retrofit: Retrofit): MYSApi = retrofit.create(MYSApi::class.java)

    /**
     * Callers asking for MYSRepository receive the injected MYSRepositoryImpl as is.
     */
    @Provides
    fun provideMYSRepository(repository: MYSRepositoryImpl): MYSRepository = repository
}
