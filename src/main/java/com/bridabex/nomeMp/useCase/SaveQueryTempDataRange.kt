/*
 * Holds an optional lower and upper bound, and either one may be null.
 */
package com.bridabex.nomeMp.useCase

private data class Range(val min: Float?, val max: Float?)
