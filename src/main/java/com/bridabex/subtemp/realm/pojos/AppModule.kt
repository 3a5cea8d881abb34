package com.bridabex.subtemp.realm.pojos

/**
 * The modules a store may be licensed for (Store.licensedModulesString holds their names).
 */
enum class AppModule {
    Temp,
    Sense
}
