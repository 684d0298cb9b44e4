/*
 * Single shared (String) -> Unit callback that ignores every string passed to it.
 */
package com.renvavex.feature.service_provider.ui.screens

@Suppress("FunctionName")
private object EmptyStringHandler : (String) -> Unit {
    override fun invoke(event: String) = Unit
}
