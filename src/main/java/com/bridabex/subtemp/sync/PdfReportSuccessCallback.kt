/*
 * Success callback that completes the emitter's Single with the bytes wrapped by getAsOptional.
 */
package com.bridabex.subtemp.sync

import com.bridabex.subtemp.utilities.getAsOptional
import io.reactivex.SingleEmitter
import org.notests.rxfeedback.Optional

class PdfReportSuccessCallback(private val emitter: SingleEmitter<Optional<ByteArray>>) : (ByteArray) -> Unit {
    override fun invoke(bytes: ByteArray) {
        emitter.onSuccess(bytes.getAsOptional())
    }
}
