package com.bridabex.subtemp.signinviews

/** The device has no enrolled fingerprint. */
class FingerprintAuthNotEnrolledException : Exception("No fingerprint enrolled")

/** The fingerprint reader failed for good. */
class FingerPrintAuthUnrecoverableErrorException(message: String?) : Exception(message)

/** The key store can no longer give the key of the saved credentials. */
class KeyStoreHelperUnrecoverableErrorException(cause: Throwable?) : Exception(cause)
