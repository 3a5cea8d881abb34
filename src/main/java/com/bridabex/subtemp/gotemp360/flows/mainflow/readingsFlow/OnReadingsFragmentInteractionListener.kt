package com.bridabex.subtemp.gotemp360.flows.mainflow.readingsFlow

/**
 * The host of the readings history: it sends an exported readings file on, to Dropbox or by e-mail.
 */
interface OnReadingsFragmentInteractionListener {
    fun onUploadDropBox(path: String)
    fun onUploadEmail(path: String, subject: String)
}
