package com.bridabex.subtemp.realm.pojos.extentions

import com.bridabex.subtemp.realm.pojos.AppModule
import com.bridabex.subtemp.realm.pojos.Store

/**
 * Each comma-separated entry must be an exact AppModule constant name, or valueOf throws
 * IllegalArgumentException; an empty string (a store without licence) is no module.
 */
var Store.licensedModules: Set<AppModule>
    get() = licensedModulesString
        .split(",")
        .filter { it.isNotEmpty() }
        .map { AppModule.valueOf(it) }
        .toSet()
    set(value) {
        // Being a Set, duplicate modules collapse to one entry, and the getter reads each entry
        // back with valueOf.
        licensedModulesString = value.joinToString(separator = ",", transform = { it.toString() })
    }

/** The same as the licensedModules property, for callers that call it as a function. */
@JvmName("licensedModulesOf")
fun Store.getLicensedModules(): Set<AppModule> = licensedModules

@JvmName("assignLicensedModules")
fun Store.setLicensedModules(modules: Set<AppModule>) {
    licensedModules = modules
}
