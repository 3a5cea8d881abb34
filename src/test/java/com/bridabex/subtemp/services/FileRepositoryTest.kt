/*
 * Checks that FileRepository.loadFile downloads a tenant logo from a local MakerServer seeded from
 * stubs/server/seed.json, and later answers from its cache.
 */
package com.bridabex.subtemp.services

import com.bridabex.networking.ServerEnvironments
import com.bridabex.subtemp.utilities.Preferences
import makerserver.MakerServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Paths
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class FileRepositoryTest {

    @Test
    fun downloadsAFileOnceAndThenServesItFromTheCache() {
        // Port 0 lets the server choose a free port, which is then given to the LOCAL environment
        // so the app's clients reach it.
        val server = MakerServer.fromSeed(Paths.get("stubs/server/seed.json")).start(0)
        ServerEnvironments.localPort = server.port()
        Preferences.environment = ServerEnvironments.LOCAL
        val url = RestClientFactory.tenantLogoUrl("demo-foods-logo.png")
        // The expected bytes come from the seed data itself.
        val png = Base64.getDecoder().decode(
            server.data().getAsJsonObject("files").getAsJsonObject("demo-foods-logo.png")["base64"].asString)

        val downloaded = FileRepository.loadFile(url).blockingGet()
        assertArrayEquals(png, downloaded.readBytes())
        // With the server stopped, the second load can only succeed from the cache, and it must
        // return the same file.
        server.stop()
        assertEquals(downloaded, FileRepository.loadFile(url).blockingGet())
    }
}
