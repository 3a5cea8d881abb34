package com.bridabex.subtemp.measure

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bridabex.subtemp.databinding.LiveMeasureViewBinding

/** The live BLE measurement panel that a measure flow places over its screen. */
class LiveMeasureView(context: Context) : RelativeLayout(context) {
    val binding: LiveMeasureViewBinding = LiveMeasureViewBinding.inflate(LayoutInflater.from(context), this, true)
}
