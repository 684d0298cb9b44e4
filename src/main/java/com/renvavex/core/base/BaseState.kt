/*
 * Requires screen states to expose a loading flag and a nullable error.
 */
package com.renvavex.core.base

interface BaseState {
    val isLoading: Boolean
    val error: String?
}
