/*
 * Returns null for any item; its signature fits ItemContentTypeOf's contentType parameter.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

internal fun NoItemKey(item: Any?): Nothing? = null
