/*
 * Serializable equipment-type list response; results default to empty, and only results and status
 * are public.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class EquipmentTypesResponse(
    val results: List<EquipmentTypeResponse> = emptyList(),
    private val message : String,
    val status: NomeApiStatus,
    private val statusCode : Int,
    private val errorCode : Int
)
