package com.renvavex.feature.buyer_workflow.ui.screens

/**
 * One top-level instance shared by every use; invoking it does nothing.
 */
private val productCardEmptyAction: () -> Unit = {}
