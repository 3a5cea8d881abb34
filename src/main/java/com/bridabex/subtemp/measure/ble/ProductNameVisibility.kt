/*
 * Passes whether the product name is empty to setGone on the product name view of the live
 * measurement binding, so the view's visibility follows that emptiness.
 */
package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.measure.LiveMeasureView
import com.bridabex.subtemp.utilities.setGone

internal class ProductNameVisibility(
        private val liveLayoutView: LiveMeasureView
) : (String) -> Unit {
    override fun invoke(productName: String) = liveLayoutView.binding.run {
        txtLiveMeasurementProductName.setGone(productName.isEmpty())
    }
}
