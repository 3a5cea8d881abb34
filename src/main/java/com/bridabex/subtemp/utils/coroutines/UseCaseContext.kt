package com.bridabex.subtemp.utils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs a use case's work off the main thread and returns its result to the caller's context. */
suspend fun <T> useCaseContext(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
