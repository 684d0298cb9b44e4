/*
 * Implements BaseState with defaults of not loading and no error message.
 */
package com.renvavex.core.base

data class CommonState(
    override val isLoading: Boolean = false,
    override val error: String? = null
) : BaseState
