package com.bridabex.subtemp.services

import java.io.IOException

/**
 * Thrown before a request is sent when the device has no network.
 */
class NoConnectivityException : IOException("No network connection")
