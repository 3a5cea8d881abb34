/*
 * Creates two stores in a fresh Realm and gives each a program under the same key, one described
 * Cold holding and the other Elsewhere. After the first store is made current,
 * MeasurementProgramUseCase.workflowDescriptionsByKey must return only that store's description.
 * Because both programs share the key, a lookup that ignored the store could leave Elsewhere under
 * that key, so an exact map match shows the store filter is applied.
 */
package com.bridabex.subtemp.usecases

import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MeasurementProgramUseCaseTest {

    @Test
    fun workflowDescriptionsAreTheCurrentStoresOnly() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        val current = StoreManager.createStoreWithNumber("1")
        val other = StoreManager.createStoreWithNumber("2")
        for ((store, description) in listOf(current to "Cold holding", other to "Elsewhere")) {
            val program = RealmService.getInstance().createObject(MeasurementProgram::class.java)
            RealmService.getInstance().update {
                program.key = "ColdHolding"
                program.storeId = store.id
                program.workflowDescription = description
            }
        }
        // The current store is assigned only after both programs exist, so the filter is applied
        // when descriptions are read.
        StoreManager.assignCurrentStoreWithStore(context, current)

        assertEquals(mapOf("ColdHolding" to "Cold holding"), MeasurementProgramUseCase.workflowDescriptionsByKey())
    }
}
