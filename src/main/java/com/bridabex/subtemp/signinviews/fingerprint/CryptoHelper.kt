package com.bridabex.subtemp.signinviews.fingerprint

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * Encrypts and decrypts the saved sign-in credentials with the key of [keyStoreHelper]. The
 * encrypted text is "iv:cipher text", both Base64.
 */
class CryptoHelper(private val keyStoreHelper: KeyStoreHelper) {

    fun encrypt(plainText: String): String {
        val cipher = cipher()
        cipher.init(Cipher.ENCRYPT_MODE, keyStoreHelper.secretKey())
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(cipher.iv, Base64.NO_WRAP) + ":" + Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    fun decrypt(encryptedText: String): String {
        val (iv, data) = encryptedText.split(":", limit = 2)
        val cipher = cipher()
        cipher.init(Cipher.DECRYPT_MODE, keyStoreHelper.secretKey(), IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP)))
        return String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    // Android names the AES block padding PKCS7, a desktop JVM PKCS5; both are the same padding.
    private fun cipher(): Cipher =
        runCatching { Cipher.getInstance("AES/CBC/PKCS7Padding") }.getOrElse { Cipher.getInstance("AES/CBC/PKCS5Padding") }
}
