/*
 * Singleton zero-argument callable that ignores every call and returns Unit.
 */
package com.renvavex.feature_products.ui.screens

object EmptyVideoPlayAction : () -> Unit {
    override fun invoke() = Unit
}
