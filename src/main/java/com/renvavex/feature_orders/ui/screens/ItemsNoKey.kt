/*
 * A key function that returns null for every item it receives.
 */
package com.renvavex.feature_orders.ui.screens

private object ItemsNoKey : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
