package com.bridabex.subtemp.utilities

import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication

/** A yes/no answer as shown to the user. */
fun convertToString(value: Boolean): String =
    SubWayApplication.getAppContext().getString(if (value) R.string.binary_yes else R.string.binary_no)
