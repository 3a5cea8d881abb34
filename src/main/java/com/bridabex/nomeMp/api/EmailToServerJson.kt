/*
 * Carries subject, toEmail, an optional urls list and content for kotlinx.serialization, all as
 * private fields. Equality and hashing cover all four fields, so equal payloads behave alike in
 * sets and map keys.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
class EmailToServerJson(
    private val subject: String,
    private val toEmail: String,
    private val urls: List<String>?,
    private val content: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailToServerJson) return false

        if (subject != other.subject) return false
        if (toEmail != other.toEmail) return false
        // A null urls equals only another null, and non-null lists compare element by element in
        // order.
        if (urls != other.urls) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subject.hashCode()
        result = 31 * result + toEmail.hashCode()
        // A null urls adds 0 before the next multiply, which keeps hashCode consistent with
        // equals.
        result = 31 * result + (urls?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmailToServerJson(subject=$subject, toEmail=$toEmail, urls=$urls, content=$content)"
    }

}
