package com.renvavex.feature.payment.data.security

import android.util.Base64
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * M-Pesa Daraja credentials: the Basic auth value, the yyyyMMddHHmmss timestamp and the STK password
 * Base64(shortCode + passKey + timestamp).
 */
object MpesaSecurity {

    fun encodeCredentials(consumerKey: String, consumerSecret: String): String {
        val raw = "$consumerKey:$consumerSecret".toByteArray(Charsets.UTF_8)
        return "Basic " + Base64.encodeToString(raw, Base64.NO_WRAP)
    }

    fun generateTimestamp(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())

    fun generatePassword(shortCode: String, passKey: String, timestamp: String): String =
        Base64.encodeToString("$shortCode$passKey$timestamp".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
