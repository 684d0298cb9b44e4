package com.renvavex.feature.agreement.di

import dagger.Module

/**
 * Declares no bindings; DataModule provides the agreement use cases.
 */
@Module
object AgreementModule
