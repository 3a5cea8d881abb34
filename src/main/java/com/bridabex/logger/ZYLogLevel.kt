package com.bridabex.logger

/** How much a logger writes: each level includes the ones below it. */
enum class ZYLogLevel(val rawValue: Int) { None(0), Error(1), Info(2), Debug(3) }
