/*
 * Builds the agreement use cases for ViewModel injection by passing the repositories and
 * calculator that Hilt resolves to their constructors. None of the providers has a scope
 * annotation, so Dagger creates a new use case instance for each injection point.
 */
package com.renvavex.feature.agreement.di

import com.renvavex.core.domain.services.CommissionCalculator
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.feature.agreement.domain.usecase.CreateAgreementUseCase
import com.renvavex.feature.agreement.domain.usecase.GetUserAgreementsUseCase
import com.renvavex.feature.agreement.domain.usecase.SignAgreementUseCase
import com.renvavex.feature.agreement.domain.usecases.GetAgreementByIdUseCase
import dagger.Module
import dagger.Provides

@Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent::class)
object DataModule {

    /**
     * Reading a user's agreements needs only the agreement repository.
     */
    @Provides
    fun provideGetUserAgreementsUseCase(
        agreementRepository: AgreementRepository
    ): GetUserAgreementsUseCase {
        return GetUserAgreementsUseCase(agreementRepository)
    }

    @Provides
    fun provideGetAgreementByIdUseCase(
        agreementRepository: AgreementRepository
    ): GetAgreementByIdUseCase {
        return GetAgreementByIdUseCase(agreementRepository)
    }

    /**
     * Creating an agreement also needs the commission calculator, which CreateAgreementUseCase
     * uses when a loan amount is requested.
     */
    @Provides
    fun provideCreateAgreementUseCase(
        agreementRepository: AgreementRepository,
        commissionCalculator: CommissionCalculator
    ): CreateAgreementUseCase {
        return CreateAgreementUseCase(agreementRepository, commissionCalculator)
    }

    /**
     * Signing needs the notification repository as well as the agreement repository.
     */
    @Provides
    fun provideSignAgreementUseCase(
        agreementRepository: AgreementRepository,
        notificationRepository: NotificationRepository
    ): SignAgreementUseCase {
        return SignAgreementUseCase(agreementRepository, notificationRepository)
    }
}
