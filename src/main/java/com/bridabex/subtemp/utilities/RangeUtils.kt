/*
 * Turns numeric, temperature and duration bounds into localized range text. It uses a below/above
 * phrase when one bound equals a sentinel, and a two-slot format template otherwise. The store
 * helpers pick the first measurement program whose type is exactly "Cold" or "Hot" and pass its
 * bounds to the Temperature overload of range; they return an empty string when no such program
 * exists. rangeAndIdealRange nests two ranges inside a longer report sentence, and all wording
 * comes from string resources.
 */
package com.bridabex.subtemp.utilities

import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.rxfeedback.getString

class RangeUtils {

    companion object {
        /**
         * Truncates toward zero before formatting, so 90.7f and 90.2f both render as 90.
         */
        private fun formatDuration(value: Float): String {
            return value.toInt().toTimeFormat()
        }

        /**
         * The unit is appended with no separator, so value 4.5 with unit "°C" gives the localized
         * number followed directly by "°C".
         */
        private fun formatRangeValue(decimalPlaces: Int, unit: String, value: Float): String {
            return Utilities.localeDecimalFormatter(value, decimalPlaces) + unit
        }

        /**
         * Forwards to the unit-taking overload with an empty unit, so the numbers appear without a
         * unit.
         */
        fun range(
            low: Float,
            high: Float,
            decimalPlaces: Int,
            description: String = R.string.s__s.getString()
        ): String {
            return range(low, high, decimalPlaces, description, "")
        }

        fun range(
            low: Float,
            high: Float,
            decimalPlaces: Int,
            description: String = R.string.s__s.getString(),
            unit: String = ""
        ): String {
            // Float.MIN_VALUE is the smallest positive Float, not the most negative, so only a low
            // bound of exactly that value yields the "below" form. The low check runs first, so if
            // both bounds are sentinels the "below" form wins. Otherwise description must hold two
            // string slots, filled low then high.
            val formatted = when {
                low == Float.MIN_VALUE -> R.string.below.getString() + " " + formatRangeValue(decimalPlaces, unit, high)
                high == Float.MAX_VALUE -> R.string.above.getString() + " " + formatRangeValue(decimalPlaces, unit, low)
                else -> String.format(
                    description,
                    formatRangeValue(decimalPlaces, unit, low),
                    formatRangeValue(decimalPlaces, unit, high)
                )
            }

            return formatted
        }

        /**
         * Same choice of cases as the Float version, but the comparison with Temperature.min and
         * Temperature.max uses equals, and both bounds go through one formatter built for each
         * call.
         */
        fun range(
            low: Temperature,
            high: Temperature,
            description: String
        ): String {
            val tf = TemperatureFormatter(1)
            val formatted = when {
                low == Temperature.min -> R.string.below.getString() + " " + tf.format(high)
                high == Temperature.max -> R.string.above.getString() + " " + tf.format(low)
                else -> String.format(
                    description,
                    tf.format(low),
                    tf.format(high)
                )
            }

            return formatted
        }

        /**
         * Infinite bounds mark open ends here; for example, low 0 and high Float.POSITIVE_INFINITY
         * produce the "above" phrase followed by 0 formatted as a duration.
         */
        fun durationRange(low: Float, high: Float, decimalPlaces: Int, description: String): String {
            val formatted = when {
                low == Float.NEGATIVE_INFINITY -> R.string.below.getString() + " " + formatDuration(high)
                high == Float.POSITIVE_INFINITY -> R.string.above.getString() + " " + formatDuration(low)
                else -> String.format(
                    description,
                    formatDuration(low),
                    formatDuration(high)
                )
            }

            return formatted
        }

        fun coldDescription(store: Store): String {
            val applicationContext = SubWayApplication.getAppContext()
            // Matching is case-sensitive on the exact type string, and only the first matching
            // program counts.
            val cold =
                store.measurementPrograms.firstOrNull { it.type == "Cold" }
            if (cold != null) {
                // A String third argument selects the Temperature overload, so the range is built
                // with the s_to_s template.
                val tempRange = range(
                    cold.minTemperature,
                    cold.maxTemperature,
                    applicationContext.getString(R.string.s_to_s)
                )
                return tempRange
            }

            return ""
        }

        fun coldIdealDescription(store: Store): String {
            val applicationContext = SubWayApplication.getAppContext()
            val cold =
                store.measurementPrograms.firstOrNull { it.type == "Cold" }
            if (cold != null) {
                // Uses the ideal bounds instead of the hard limits; otherwise it works the same as
                // coldDescription.
                val idealRange = range(
                    cold.idealMinTemperature,
                    cold.idealMaxTemperature,
                    applicationContext.getString(R.string.s_to_s)
                )
                return idealRange
            }

            return ""
        }

        fun hotDescription(store: Store): String {
            val applicationContext = SubWayApplication.getAppContext()
            // Works like coldDescription, but for the program typed "Hot".
            val hot =
                store.measurementPrograms.firstOrNull { it.type == "Hot" }
            if (hot != null) {
                val tempRange = range(
                    hot.minTemperature,
                    hot.maxTemperature,
                    applicationContext.getString(R.string.s_to_s)
                )
                return tempRange
            }

            return ""
        }

        fun hotIdealDescription(store: Store): String {
            val applicationContext = SubWayApplication.getAppContext()
            val hot =
                store.measurementPrograms.firstOrNull { it.type == "Hot" }
            if (hot != null) {
                val idealRange = range(
                    hot.idealMinTemperature,
                    hot.idealMaxTemperature,
                    applicationContext.getString(R.string.s_to_s)
                )
                return idealRange
            }

            return ""
        }

        fun reportColdDescription(store: Store): String {
            val applicationContext = SubWayApplication.getAppContext()
            val cold =
                store.measurementPrograms.firstOrNull { it.type == "Cold" }
            if (cold != null) {
                // The cold_ label is concatenated directly ahead of the combined range text, so
                // any separator must come from the resource.
                return applicationContext.getString(R.string.cold_) + rangeAndIdealRange(cold)
            }

            return ""
        }

        fun reportHotDescription(store: Store): String {
            val applicationContext = SubWayApplication.getAppContext()
            val hot =
                store.measurementPrograms.firstOrNull { it.type == "Hot" }
            if (hot != null) {
                return applicationContext.getString(R.string.hot_) + rangeAndIdealRange(hot)
            }

            return ""
        }

        /**
         * Formats the full limits and the ideal limits with the s__s template, then places them
         * into the ideal-holding sentence template, full range first.
         */
        fun rangeAndIdealRange(measurementProgram: MeasurementProgram): String {
            val applicationContext = SubWayApplication.getAppContext()
            val s = applicationContext.getString(R.string.s_with_an_ideal_holding_temperature_of_s)
            val wholeRange = range(
                measurementProgram.minTemperature,
                measurementProgram.maxTemperature,
                applicationContext.getString(R.string.s__s)
            )
            val idealRange = range(
                measurementProgram.idealMinTemperature,
                measurementProgram.idealMaxTemperature,
                applicationContext.getString(R.string.s__s)
            )

            return String.format(s, wholeRange, idealRange)
        }

        /**
         * Binary programs get no range text. For the others, text appears only when the entry has
         * no ingKey, and then it is the program's detailedRange with a closing parenthesis
         * appended.
         */
        fun rangeNextToItemName(mle: MeasurementLogEntry): String {
            return if (mle.measurementProgram.mainMeasurementVariable == MeasurementVariable.BINARY) {
                ""
            } else {
                var ret = ""
                if (mle.ingKey == null) {
                    ret = mle.measurementProgram.detailedRange + ")"
                }
                ret
            }
        }
    }
}
