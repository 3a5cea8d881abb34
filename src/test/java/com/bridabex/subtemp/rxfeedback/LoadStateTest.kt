/*
 * Checks that reducing a LoadState with a service Result replaces it: a success becomes loaded
 * data, a failure becomes an Error that holds the RequestError and no data.
 */
package com.bridabex.subtemp.rxfeedback

import com.bridabex.subtemp.services.base.RequestError
import com.bridabex.subtemp.services.base.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LoadStateTest {
    @Test
    fun resultReplacesTheStateWithLoadedDataOrTheError() {
        val loading = LoadState.IsLoading<String>()
        val loaded = loading.reduce(Result.Success("readings"))
        // Reducing from an already loaded state shows the earlier data is dropped on failure.
        val failed = loaded.reduce(Result.Failure(RequestError(500, "down")))

        assertEquals("readings", loaded.loadedData)
        assertEquals(LoadState.Error<String>(RequestError(500, "down")), failed)
        assertNull(failed.loadedData)
    }
}
