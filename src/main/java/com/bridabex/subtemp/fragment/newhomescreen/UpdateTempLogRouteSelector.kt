/*
 * Returns the state's route when it is UpdateTempLog, and null for any other route.
 */
package com.bridabex.subtemp.fragment.newhomescreen

internal object UpdateTempLogRouteSelector : (MeasureCameraFlow.State) -> MeasureCameraFlow.Route.UpdateTempLog? {
    override fun invoke(it: MeasureCameraFlow.State) = it.route as? MeasureCameraFlow.Route.UpdateTempLog
}
