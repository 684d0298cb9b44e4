package com.renvavex.feature.onboarding_bank.di

import dagger.Module

/**
 * Object module with no bindings, so installing it adds nothing.
 */
@Module
object Onboarding_bankModule
