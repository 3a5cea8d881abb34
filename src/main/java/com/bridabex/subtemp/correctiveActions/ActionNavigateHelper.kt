package com.bridabex.subtemp.correctiveActions

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.bridabex.subtemp.measure.MeasureFlow
import com.bridabex.subtemp.measure.MeasureFlowOutput
import com.bridabex.subtemp.measure.MeasureFlowRoute
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import io.reactivex.subjects.PublishSubject

/**
 * Runs the measure flow for the next action of an entry's session (the flow works the node out from
 * the entry and session). Routes go to the activity when it is a [MeasureFlow.Navigator]; the
 * completion handler learns whether a measurement was saved, and a flow ended to connect a
 * Bluetooth device opens the scan screen.
 */
object ActionNavigateHelper {

    @JvmStatic
    fun navigateAction(
        activity: FragmentActivity,
        actionNode: ActionNode?,
        session: MeasurementSession?,
        mle: MeasurementLogEntry,
        completionHandler: ((Boolean) -> Unit)?
    ) {
        val routes = PublishSubject.create<MeasureFlowRoute>()
        val routesDisposable = routes.subscribe { route -> (activity as? MeasureFlow.Navigator)?.navigate(route) }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        MeasureFlow.create(
            activity, routes, mle, session,
            turnOffLaserWhenDone = true,
            showNavigationToActionLayout = true,
            wasAutomaticallyTriggered = false,
            placeLiveLayout = { live -> content.addView(live) },
            removeLiveLayout = { live: RelativeLayout -> content.removeView(live) }
        ).doFinally { routesDisposable.dispose() }
            .subscribe({ output ->
                // "Connect to a Bluetooth device" ends the flow: the main screen opens the scan screen
                if (output is MeasureFlowOutput.ConnectToBle) (activity as? MeasurementSessionFragment.OnMeasurementSessionFragmentInteractionListener)?.goToBleRequested()
                completionHandler?.invoke(output is MeasureFlowOutput.Success) },
                { completionHandler?.invoke(false) })
    }
}
