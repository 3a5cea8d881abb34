package com.bridabex.subtemp.loadconfiguration.core.uploadconfig

import com.bridabex.nomeMp.useCase.UploadDashboardConfigUseCase
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.rxfeedback.rxCompletableResult
import io.reactivex.Completable
import kotlinx.coroutines.MainScope

/** Uploads the store's dashboard config; completes when the portal took it, else fails. */
fun UploadDashboardConfigUseCase.uploadConfig(store: Store): Completable {
    val storeNumber = store.number
    return MainScope().rxCompletableResult { uploadConfig(storeNumber) }
}
