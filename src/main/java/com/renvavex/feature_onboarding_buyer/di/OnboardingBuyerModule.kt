package com.renvavex.feature_onboarding_buyer.di

import dagger.Module

/**
 * Holds no provider methods, so including it adds no bindings to the graph.
 */
@Module
object OnboardingBuyerModule
