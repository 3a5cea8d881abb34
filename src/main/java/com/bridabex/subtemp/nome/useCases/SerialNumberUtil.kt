/*
 * Returns a device identifier chosen by SDK level: on Android 10 (Q) and newer, the secure
 * ANDROID_ID setting; on Android 8 (O) through 9, Build.getSerial(); on older versions, the static
 * Build.SERIAL field. On both newer paths READ_PHONE_STATE must already be granted, or check
 * throws IllegalStateException, so callers must request it first.
 */
package com.bridabex.subtemp.nome.useCases

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.utils.system.SerialNumberProvider

object SerialNumberUtil : SerialNumberProvider {
    @SuppressLint("HardwareIds")
    override fun getSerialNumber(): String {
        val context = SubWayApplication.getAppContext()
        // Branches are tested newest first, so a Q-or-later device never reaches the O branch.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    val hasPermission =
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.READ_PHONE_STATE
                        ) == PackageManager.PERMISSION_GRANTED

                    check(hasPermission) {
                        "Permission should have been granted before reaching this code" }
                    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    val hasPermission =
                        context?.let {
                            ContextCompat.checkSelfPermission(
                                it,
                                Manifest.permission.READ_PHONE_STATE
                            ) == PackageManager.PERMISSION_GRANTED
                        } ?: false

                    check(hasPermission) {
                        "Permission should have been granted before reaching this code"
                    }
                    Build.getSerial()
            }

            else -> {
                Build.SERIAL
            }
        }
    }
}
