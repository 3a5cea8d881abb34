/*
 * Models one shared setting for kotlinx serialization; the value may be missing from the input and
 * then defaults to null.
 */
package com.bridabex.nomeMp.api

import com.bridabex.nomeMp.utils.OpsDateStringSerializer

import kotlinx.serialization.Serializable

import kotlinx.datetime.Instant

@Serializable
data class SharedSettingJson(
    val key: String,
    val storeNumber: String,
    val name: String,
    val value: String? = null,
    @Serializable(with = OpsDateStringSerializer::class)
    val createdDate: Instant,
    @Serializable(with = OpsDateStringSerializer::class)
    val updatedDate: Instant
)
