package com.bridabex.subtemp.signinviews.fingerprint

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.signinviews.FingerPrintAuthUnrecoverableErrorException
import com.bridabex.subtemp.signinviews.FingerprintAuthNotEnrolledException
import io.reactivex.Observable

/**
 * Asks the fingerprint reader to authorize: each touch gives an [AuthorizationResult]; an error of
 * the reader ends the stream with [FingerPrintAuthUnrecoverableErrorException]. Disposing cancels
 * the reading.
 */
@Suppress("DEPRECATION")
class FingerPrintAuthorization {

    fun authorize(mode: Int, cryptoHelper: CryptoHelper): Observable<AuthorizationResult> = Observable.create { emitter ->
        val manager = fingerprintManager()
        if (manager == null || !manager.hasEnrolledFingerprints()) {
            emitter.onError(FingerprintAuthNotEnrolledException())
            return@create
        }
        val cancellationSignal = CancellationSignal()
        manager.authenticate(null, cancellationSignal, 0, object : FingerprintManager.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                emitter.onNext(AuthorizationResult.Authorized)
            }

            override fun onAuthenticationFailed() {
                emitter.onNext(AuthorizationResult.ErrorRecoverable)
            }

            override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
                emitter.onNext(AuthorizationResult.ErrorRecoverable)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) return
                emitter.tryOnError(FingerPrintAuthUnrecoverableErrorException(errString?.toString()))
            }
        }, null)
        emitter.setCancellable { cancellationSignal.cancel() }
    }

    companion object {
        private fun fingerprintManager(): FingerprintManager? =
            SubWayApplication.getAppContext().getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager

        fun checkFingerPrintSupportedOnThisDevice(): Boolean = fingerprintManager()?.isHardwareDetected == true
    }
}
