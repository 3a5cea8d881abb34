/*
 * Turns a sync error into its errorMessage, in the form of a text transform function.
 */
package com.bridabex.nomeMp.useCase

import model.SyncError

private object SendSyncErrorsByEmailSyncDataErrorsString : (SyncError) -> CharSequence {
    override fun invoke(error: SyncError): CharSequence = error.errorMessage
}
