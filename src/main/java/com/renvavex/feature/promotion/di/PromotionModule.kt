/*
 * Registers Hilt providers for the three promotion use cases, each built around the injected
 * PromotionRepository, so ViewModels can receive them without constructing them.
 */
package com.renvavex.feature.promotion.di

import com.renvavex.core.repository.PromotionRepository
import com.renvavex.feature.promotion.domain.usecases.ApplyPromotionUseCase
import com.renvavex.feature.promotion.domain.usecases.GetActivePromotionsUseCase
import com.renvavex.feature.promotion.domain.usecases.ValidatePromotionUseCase
import dagger.Module
import dagger.Provides

/**
 * Installing in ViewModelComponent limits these bindings to ViewModels and what they inject.
 */
@Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent::class)
object PromotionModule {
    
    /**
     * No scope annotation, so each injection point gets a new instance sharing the same repository
     * binding.
     */
    @Provides
    fun provideGetActivePromotionsUseCase(
        repository: PromotionRepository
    ): GetActivePromotionsUseCase {
        return GetActivePromotionsUseCase(repository)
    }
    
    @Provides
    fun provideValidatePromotionUseCase(
        repository: PromotionRepository
    ): ValidatePromotionUseCase {
        return ValidatePromotionUseCase(repository)
    }
    
    @Provides
    fun provideApplyPromotionUseCase(
        repository: PromotionRepository
    ): ApplyPromotionUseCase {
        return ApplyPromotionUseCase(repository)
    }
}
