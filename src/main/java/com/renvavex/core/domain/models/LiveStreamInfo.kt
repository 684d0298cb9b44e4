/*
 * Pairs a stream URL with its stream key as an immutable value with value equality.
 */
package com.renvavex.core.domain.models

data class LiveStreamInfo(
    val streamUrl: String,
    val streamKey: String
)
