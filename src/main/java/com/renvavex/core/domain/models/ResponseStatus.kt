/*
 * Three states of a response: pending, accepted or rejected.
 */
package com.renvavex.core.domain.models

enum class ResponseStatus {
    PENDING, ACCEPTED, REJECTED
}
