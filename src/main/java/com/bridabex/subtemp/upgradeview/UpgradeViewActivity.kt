package com.bridabex.subtemp.upgradeview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.bridabex.subtemp.R

/**
 * Shown when this version may no longer be used: the only way on is the store listing, and Back
 * leaves the app.
 */
class UpgradeViewActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upgrade_view)
        findViewById<Button>(R.id.update_now_button).setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                // No app can open the store listing on this device.
            }
        }
    }
}
