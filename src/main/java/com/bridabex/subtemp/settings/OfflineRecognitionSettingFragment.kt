package com.bridabex.subtemp.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.bridabex.subtemp.R
import com.bridabex.subtemp.database.manager.SettingsManager
import com.bridabex.subtemp.main.BaseFragment
import com.bridabex.subtemp.recognition.ImageRecognitionManager
import com.bridabex.subtemp.recognition.RecognitionEvent
import com.bridabex.subtemp.recognition.downloadBarValue
import com.bridabex.subtemp.recognition.downloadBarVisibility
import com.bridabex.subtemp.recognition.isDownloadBarInderterminate
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.widget.MySwitch
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Offline image recognition of the current store: the switch that turns it on or off (stored through
 * SettingsManager and handed to the recognition manager, which then downloads or cancels the model), and
 * the model download's progress.
 */
class OfflineRecognitionSettingFragment : BaseFragment() {
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_offline_recognition_setting, container, false)
        initActionBar(inflater.context, view as LinearLayout)
        actionBar.setLogo(getString(R.string.settings_offline_image_recognition))
        showBackButton()

        val storeSettings = EntityManager.currentStore().storeSettings
        val switch = view.findViewById<MySwitch>(R.id.switch_offline_recognition)
        switch.isChecked = storeSettings.isOfflineRecognitionEnabled
        switch.setOnStateChangedListener { state ->
            val enabled = state == MySwitch.ON
            SettingsManager.updateStoreSettings(requireContext(), storeSettings, "Enable/Disable Offline Recognition $state", true, true) {
                storeSettings.isOfflineRecognitionEnabled = enabled
            }
            ImageRecognitionManager.pushNewEvent(RecognitionEvent.EnableOrDisableOfflineRecognition(enabled))
        }

        val bar = view.findViewById<ProgressBar>(R.id.download_progress)
        bar.visibility = View.GONE
        // The manager runs once a store is signed in (MainActivity's startup scene); before that there is no download.
        runCatching { ImageRecognitionManager.stateObservable }.getOrNull()?.subscribe { state ->
            bar.visibility = state.downloadBarVisibility()
            bar.isIndeterminate = state.isDownloadBarInderterminate()
            bar.progress = state.downloadBarValue()
        }?.addTo(disposables)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
}
