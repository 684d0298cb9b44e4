/*
 * Enumerates the seven payment providers, ending with a MANUAL entry.
 */
package com.renvavex.core.base.models

enum class PaymentProvider {
    TELEBIRR,
    MPESA,
    CBE,
    AWASH,
    SIINQEE,
    CHAPA,
    MANUAL
}
