/*
 * A dialog that shows a scanning prompt and listens to the camera's scanned codes only while it is
 * started. The first code read after each start is posted to the parent fragment manager as a
 * fragment result. Stopping the dialog drops the subscription, and a later start subscribes again,
 * so each visible period can post one result.
 */
package com.bridabex.subtemp.signinviews

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import qrcamera.QRCodeCamera
import com.bridabex.subtemp.R
import com.bridabex.subtemp.utilities.barcodescanner.BarcodeData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The QR code scanner: the first code the camera reads is posted as the fragment result
 * "969958", with the code in a [BarcodeData] under "BARCODE_DATA".
 */
class LoginQRScannerFragment : DialogFragment() {
    /**
     * The camera subscription, held from onStart until onStop.
     */
    private var scanning: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setText(R.string.signin_scan_qr)
            gravity = Gravity.CENTER
            // The prompt is at least ten times the larger padding dimension tall.
            minHeight = resources.getDimensionPixelSize(R.dimen.padding_larger) * 10
        }

    override fun onStart() {
        super.onStart()
        // take(1) ends the stream after the first code, so one result is posted per start. The
        // result is set on the main thread, where the fragment manager is used.
        scanning = QRCodeCamera.scannedCodes()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { code ->
                parentFragmentManager.setFragmentResult("969958", bundleOf("BARCODE_DATA" to BarcodeData(code)))
            }
    }

    override fun onStop() {
        // This is disposed before the fragment stops, so no code posts a result while the dialog
        // is stopped.
        scanning?.dispose()
        super.onStop()
    }
}
