package com.bridabex.subtemp.loadconfiguration.core.updaters

import com.bridabex.subtemp.realm.pojos.Store
import org.json.JSONObject

/**
 * What the updaters read: the store and its stored configurations (master sheet, workflows, and the
 * valid ranges when the server gave them).
 */
class UpdateContext(
    @JvmField val store: Store,
    @JvmField val masterConfig: JSONObject,
    @JvmField val ztProgramsConfig: JSONObject,
    @JvmField val validRangesConfig: JSONObject?
)
