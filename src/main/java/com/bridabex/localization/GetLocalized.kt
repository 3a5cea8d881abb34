package com.bridabex.localization

/** The text for the key in the app's language, or the key itself when no translator is set. */
fun getLocalized(key: String): String = key.localized

@JvmName("getLocalizedReceiver")
fun String.getLocalized(): String = localized
