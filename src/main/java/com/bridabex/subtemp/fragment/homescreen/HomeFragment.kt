/*
 * Runs a probe measurement for one log entry. The entry id travels in the fragment arguments, and
 * the entry is looked up in Realm once the view exists. MeasureFlow then runs with the fragment's
 * root layout as the place for its live view. Routes go to the activity when it is a
 * MeasureFlow.Navigator, and every emission of the flow pops the back stack.
 */
package com.bridabex.subtemp.fragment.homescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.bridabex.subtemp.measure.MeasureFlow
import com.bridabex.subtemp.measure.MeasureFlowRoute
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The probe screen for one log entry ("retake with probe"): measures the entry's next action with
 * the connected probe, then returns to the previous screen.
 */
class HomeFragment : Fragment() {

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            RelativeLayout(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = view as RelativeLayout
        val mle = RealmService.getmRealm().where(MeasurementLogEntry::class.java)
                .equalTo("id", requireArguments().getString(ARG_MLE_ID)).findFirst() ?: return
        val routes = PublishSubject.create<MeasureFlowRoute>()
        (activity as? MeasureFlow.Navigator)?.let { navigator -> disposables.add(routes.subscribe(navigator::navigate)) }
        disposables.add(MeasureFlow.create(
                activity = requireActivity(),
                routePublishSubject = routes,
                measurementLogEntry = mle,
                measurementSession = mle.lastMeasurementSession,
                turnOffLaserWhenDone = true,
                showNavigationToActionLayout = true,
                wasAutomaticallyTriggered = false,
                placeLiveLayout = { root.addView(it) },
                removeLiveLayout = { root.removeView(it) }
        ).subscribe { parentFragmentManager.popBackStack() })
    }

    override fun onDestroyView() {
        // Disposing here ends both subscriptions, so neither can touch a removed view or pop the
        // back stack later.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_MLE_ID = "measurementLogEntryId"

        @JvmStatic
        fun newInstance(measurementLogEntry: MeasurementLogEntry) = HomeFragment().apply {
            arguments = Bundle().apply { putString(ARG_MLE_ID, measurementLogEntry.id) }
        }
    }
}
