/*
 * Returns the state's route when it is ScanBLE, and null for any other route.
 */
package com.bridabex.subtemp.fragment.newhomescreen

internal object ScanBleRouteSelector : (MeasureCameraFlow.State) -> MeasureCameraFlow.Route.ScanBLE? {
    override fun invoke(it: MeasureCameraFlow.State) = it.route as? MeasureCameraFlow.Route.ScanBLE
}
