package com.bridabex.subtemp.services.license

/**
 * The current licence agreement: its version and where its document is.
 */
data class LicenseAgreementInfo(val version: String = "", val url: String = "")
