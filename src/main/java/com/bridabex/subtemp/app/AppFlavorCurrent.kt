package com.bridabex.subtemp.app

import com.bridabex.subtemp.BuildConfig
import com.bridabex.utils.system.AppFlavor

/**
 * The flavour this build was made for, from `BuildConfig.FLAVOR` ("gotemp" is Go, "boha…" is Boha).
 */
val AppFlavor.Companion.current: AppFlavor
    get() = if (BuildConfig.FLAVOR.startsWith("boha", ignoreCase = true)) AppFlavor.Boha else AppFlavor.Go
