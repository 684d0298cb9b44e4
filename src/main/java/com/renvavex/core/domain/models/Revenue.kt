/*
 * Stored revenue entry with free-text type, a Long date and string metadata.
 */
package com.renvavex.core.domain.models

data class Revenue(
    val id: String,
    val userId: String,
    val type: String,
    val amount: Double,
    val date: Long,
    val metadata: Map<String, String> = emptyMap()
)
