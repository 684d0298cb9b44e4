/*
 * Generic helpers for mapping a list and for converting a value only when it is not null.
 */
package com.renvavex.core.mapping

// Generic mapping extension functions

inline fun <T, R> List<T>.mapTo(transform: (T) -> R): List<R> {
    return map(transform)
}

inline fun <T, R> T.mapIfNotNull(transform: (T) -> R): R? {
    return if (this != null) transform(this) else null
}
