// Stand-in for the device camera with its QR code decoder, which a desktop run has not: it yields
// the code that was held up to it with show() (by a test or a try), once, to the scanner that is
// open.
package qrcamera

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

object QRCodeCamera {
    private val codes = BehaviorSubject.create<String>()

    /** Holds [code] up to the camera. */
    fun show(code: String) = codes.onNext(code)

    /** The codes the camera reads while subscribed; a code is read once. */
    fun scannedCodes(): Observable<String> = codes.filter { it.isNotEmpty() }.doOnNext { codes.onNext("") }
}
