/*
 * Returns the state's route when it is ReviewTempLog, and null for any other route.
 */
package com.bridabex.subtemp.fragment.newhomescreen

internal object ReviewTempLogRouteSelector : (MeasureCameraFlow.State) -> MeasureCameraFlow.Route.ReviewTempLog? {
    override fun invoke(it: MeasureCameraFlow.State) = it.route as? MeasureCameraFlow.Route.ReviewTempLog
}
