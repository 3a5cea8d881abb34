/*
 * Checks the validators that ParametersValidatorUtil returns, keyed by parameter name. accepted()
 * passes each value to the named validator's isValid, and getValue throws for a key with no
 * validator.
 */
package com.bridabex.subtemp.settings.notifications.util

import org.junit.Assert.assertEquals
import org.junit.Test

class ParametersValidatorUtilTest {

    private val validators = ParametersValidatorUtil.getNotificationParametersValidators()

    private fun accepted(type: String, vararg values: String) = values.map { validators.getValue(type).isValid(it) }

    @Test
    fun durationsAreWholeMinutesAboveZero() {
        // Only whole numbers above zero pass: 0, negatives, decimals and empty text are refused.
        assertEquals(listOf(true, false, false, false, false),
            accepted(ParametersValidatorUtil.OFFLINE_DURATION, "15", "0", "-5", "1.5", ""))
        assertEquals(listOf(true, false), accepted(ParametersValidatorUtil.OUT_OF_RANGE_DURATION, "30", "abc"))
    }

    @Test
    fun toleranceIsANumberOfZeroOrMore() {
        // Zero and decimals pass; negatives and non-numbers are refused.
        assertEquals(listOf(true, true, false, false),
            accepted(ParametersValidatorUtil.OUT_OF_RANGE_TOLERANCE, "0", "2.5", "-1", "x"))
    }
}
