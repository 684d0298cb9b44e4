/*
 * A function that ignores its argument and always returns null.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

internal object ItemKeyDefault : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? = null
}
