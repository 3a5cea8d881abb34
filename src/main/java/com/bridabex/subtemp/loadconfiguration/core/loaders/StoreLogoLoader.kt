/*
 * Downloads the logo file named by a store's report theme, completing once the download succeeds,
 * or at once when there is no theme or logo path. loadReportTheme runs when the method is called,
 * not on subscription, and the downloaded file's value is discarded.
 */
package com.bridabex.subtemp.loadconfiguration.core.loaders

import com.bridabex.nomeMp.useCase.ReportThemeUseCase
import com.bridabex.subtemp.services.FileRepository
import com.bridabex.subtemp.utilities.ZYLog
import io.reactivex.Completable

object StoreLogoLoader {
    // region Public Methods

    fun downloadAndSaveStoreLogo(storeNumber: String): Completable {
        val report = ReportThemeUseCase.loadReportTheme(storeNumber)

        val logoFilePath = report?.logoFilePath
        if (!logoFilePath.isNullOrEmpty()) {
            ZYLog.log("Update Config downloaded tenant logo")
            return FileRepository.loadFile(logoFilePath).ignoreElement()
        }

        ZYLog.log("Update Config did not download tenant logo")
        return Completable.complete()
    }
    // endregion

}
