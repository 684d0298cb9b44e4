/*
 * Supplies the price-info use cases to Hilt for view models. Each provider takes the injected
 * PriceInfoRepository and wraps it in one use case. No provider carries a scope annotation, so
 * every injection point receives a new use case instance.
 */
package com.renvavex.feature.price_info.di

import com.renvavex.core.repository.PriceInfoRepository
import com.renvavex.feature.price_info.domain.usecases.DownloadPriceInfoUseCase
import com.renvavex.feature.price_info.domain.usecases.GetCurrentPriceInfoUseCase
import com.renvavex.feature.price_info.domain.usecases.GetPriceInfoByLocationUseCase
import com.renvavex.feature.price_info.domain.usecases.SearchPriceInfoUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object PriceInfoModule {

    /**
     * Hilt resolves the repository parameter from a binding in ViewModelComponent or a parent
     * component; without one, the dependency graph fails to compile.
     */
    @Provides
    fun provideGetCurrentPriceInfoUseCase(
        repository: PriceInfoRepository
    ): GetCurrentPriceInfoUseCase {
        return GetCurrentPriceInfoUseCase(repository)
    }

    @Provides
    fun provideGetPriceInfoByLocationUseCase(
        repository: PriceInfoRepository
    ): GetPriceInfoByLocationUseCase {
        return GetPriceInfoByLocationUseCase(repository)
    }

    @Provides
    fun provideDownloadPriceInfoUseCase(
        repository: PriceInfoRepository
    ): DownloadPriceInfoUseCase {
        return DownloadPriceInfoUseCase(repository)
    }

    @Provides
    fun provideSearchPriceInfoUseCase(
        repository: PriceInfoRepository
    ): SearchPriceInfoUseCase {
        return SearchPriceInfoUseCase(repository)
    }
}
