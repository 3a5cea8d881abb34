/*
 * Turns a store update Result into a Single: Failure becomes an error with a fixed message, and
 * any other result emits true.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.bridabex.subtemp.services.AuthorizationService
import com.bridabex.subtemp.services.base.RequestError
import com.bridabex.subtemp.services.base.Result

import io.reactivex.SingleEmitter

internal class UpdateStoreResultHandler(private val emitter: SingleEmitter<Boolean>) :
    (Result<AuthorizationService.AccessCodeLookup, RequestError>) -> Unit {

  override fun invoke(result: Result<AuthorizationService.AccessCodeLookup, RequestError>) {
    // The RequestError is dropped, and a successful AccessCodeLookup is never read.
    if (result is Result.Failure) {
      emitter.onError(Throwable("Error updating stores"))
    } else {
      emitter.onSuccess(true)
    }
  }
}
