package com.bridabex.utils.system

/**
 * The product flavours the app is built in. Which one is running comes from the build's flavour
 * name (see `com.bridabex.subtemp.app.current`).
 */
enum class AppFlavor {
    Go,
    Boha;

    companion object
}
