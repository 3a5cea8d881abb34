package com.bridabex.subtemp.loadconfiguration.settings

import com.bridabex.subtemp.realm.pojos.Store
import io.realm.Realm

/**
 *
 * An interface to restore Store settings
 */
interface IStoreSettingsRestorer {

    /**
     * Applies saved settings to store in place, writing through realm.
     */
    fun restoreState(store: Store, realm: Realm)
}
