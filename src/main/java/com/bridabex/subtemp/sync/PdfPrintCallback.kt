package com.bridabex.subtemp.sync

import io.reactivex.SingleEmitter
import org.notests.rxfeedback.Optional
import pdf.PdfPrintJob

/**
 * Completes the report's Single with the printed bytes, or fails it with the print error.
 */
class PdfPrintCallback(private val emitter: SingleEmitter<Optional<ByteArray>>) : PdfPrintJob.Callback {
    override fun onSuccess(bytes: ByteArray) = PdfReportSuccessCallback(emitter)(bytes)

    override fun onFailure(error: Throwable) = emitter.onError(error)
}
