/*
 * Provides the app's only RemoteDataSource, built by hand around the LocalDataSource that Hilt
 * supplies through LocalDataModule's binding.
 */
package com.renvavex.app.di

import com.renvavex.core.datasource.LocalDataSource
import com.renvavex.core.datasource.RemoteDataSource
import com.renvavex.core.datasource.RemoteDataSourceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataSourceModule {

    @Provides
    @Singleton
    fun provideRemoteDataSource(localDataSource: LocalDataSource): RemoteDataSource {
        // It is built here rather than bound, so the single app-wide local source instance reaches
        // it.
        return RemoteDataSourceImpl(localDataSource)
    }
}
