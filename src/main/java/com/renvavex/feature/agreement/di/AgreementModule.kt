/*
 * Empty Hilt module, installed in ViewModelComponent, that contributes no bindings.
 */
package com.renvavex.feature.agreement.di

import dagger.Module

@Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent::class)
object AgreementModule
