package com.bridabex.subtemp.fragment.templogcreen

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subtemp.R
import com.bridabex.subtemp.measure.MeasureFlow
import com.bridabex.subtemp.measure.MeasureFlowRoute
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TempLogFragmentTest : TempLogFixture() {

    /** Hosts the temp log as the main screen does, and keeps the entries it is asked to measure. */
    class Host : AppCompatActivity(), OnTempLogFragmentInteractionListener, MeasureFlow.Navigator {
        val toMeasure = mutableListOf<MeasurementLogEntry>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onTakeMeasurementClicked(measurementLogEntry: MeasurementLogEntry, callback: ((Boolean) -> Unit)?) {
            toMeasure += measurementLogEntry
        }

        override fun onTempLogFragmentInteraction(measurementLogEntry: MeasurementLogEntry) {}
        override fun onTakeMeasurementsClicked(dayLog: DayLog, measurementLog: MeasurementLog?) {}
        override fun onTakeCorrectiveActionNow(measurementSession: MeasurementSession) {}
        override fun navigate(route: MeasureFlowRoute) {}
    }

    @Test
    fun theTempLogListsTheIntervalsItemsAndSendsATappedCellToBeMeasured() {
        val soup = entry(lunchLog, "Soup")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TempLogFragment.newInstance(dayLog.id, intervals[1].uuid))
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.findViewById<RecyclerView>(R.id.tempLogRecyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val row = list.getChildAt(0)
        assertEquals("Soup - Pot", row.findViewById<TextView>(R.id.txt_product_name).text.toString())
        // the store measures with a picture: the lunch cell opens the measure screen
        row.findViewById<View>(R.id.btn_row_entry_2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(soup), host.toMeasure)
    }
}
