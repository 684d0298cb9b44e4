package com.renvavex.feature.buyer_workflow.di

import dagger.Module

@Module
abstract class BuyerWorkflowModule {
}
