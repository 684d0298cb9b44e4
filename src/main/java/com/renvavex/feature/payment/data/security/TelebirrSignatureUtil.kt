package com.renvavex.feature.payment.data.security

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

/**
 * Telebirr Fabric request signing: parameters sorted by key and joined as k=v&k=v, signed with
 * SHA256WithRSA under the merchant's PKCS#8 private key (Base64, PEM armour allowed).
 */
object TelebirrSignatureUtil {

    private val EXCLUDED_FIELDS = setOf("sign", "sign_type")

    fun getSignString(params: Map<String, String>): String =
        params.filterKeys { it !in EXCLUDED_FIELDS }
            .filterValues { it.isNotEmpty() }
            .toSortedMap()
            .entries
            .joinToString("&") { "${it.key}=${it.value}" }

    /**
     * Returns the Base64 signature, or null when the key cannot be read or signing fails.
     */
    fun sign(content: String, privateKey: String): String? = try {
        val keyBody = privateKey
            .replace(Regex("-----(BEGIN|END)[A-Z ]*PRIVATE KEY-----"), "")
            .replace(Regex("\\s"), "")
        val keyBytes = Base64.decode(keyBody, Base64.DEFAULT)
        val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(keyBytes))
        val signature = Signature.getInstance("SHA256withRSA")
        signature.initSign(key)
        signature.update(content.toByteArray(Charsets.UTF_8))
        Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }
}
