package com.bridabex.nomeMp.useCase

import com.bridabex.nomeMp.data.RecognitionLabel
import com.bridabex.nomeMp.db.database

object RecognitionLabelUseCase {
    /** The labels the image recognition can give for the store's items. */
    fun loadLabels(storeNumber: String): List<RecognitionLabel> =
        database.recognitionLabelQueries.selectForStore(storeNumber).executeAsList()
}
