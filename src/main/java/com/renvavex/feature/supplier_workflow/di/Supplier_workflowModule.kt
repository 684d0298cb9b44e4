package com.renvavex.feature.supplier_workflow.di

import dagger.Module

/**
 * Declares no bindings, so Dagger adds nothing to the graph from it.
 */
@Module
object Supplier_workflowModule
