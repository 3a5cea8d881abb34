/*
 * Reports whether the current store's measurement mode setting, parsed by MeasurementMode.create,
 * is ItemList. The store is read again on every call.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.settings.MeasurementMode
import com.bridabex.subtemp.utilities.EntityManager

internal object IsItemListModeQuery : () -> Boolean {

    override fun invoke(): Boolean = EntityManager.currentStore().let {
        MeasurementMode.create(it.storeSettings.settingsMeasurementMode) ==
                MeasurementMode.ItemList
    }
}
