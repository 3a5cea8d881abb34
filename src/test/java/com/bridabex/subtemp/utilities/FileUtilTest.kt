/*
 * Checks FileUtil's two clean-ups on Robolectric's app folders. One deletes pictures marked full
 * resolution from the external files folder, and the other empties the cache folder.
 */
package com.bridabex.subtemp.utilities

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUtilTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Makes the parent folders first, then writes one character so the file exists on disk.
     */
    private fun file(dir: File, path: String) = File(dir, path).apply { parentFile!!.mkdirs(); writeText("x") }

    // At start the app drops full-resolution pictures but keeps the ones measurements show.
    @Test
    fun deletesOnlyFullResolutionPictures() {
        val root = context.getExternalFilesDir(null)!!
        val kept = file(root, "1234/2024/3/5/a.jpg")
        file(root, "1234/2024/3/5/a_fullres.jpg")
        FileUtil(context).deleteFullResMeasurementImages(context)
        // The walk keeps only files, so folders left empty after deletion do not affect the
        // result.
        assertEquals(listOf(kept), root.walk().filter { it.isFile }.toList())
    }

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        file(context.cacheDir, "reports/day.pdf")
        val util = FileUtil(context)
        util.getFile("export.csv").writeText("a,b")
        util.clearCache()
        // Nothing may remain in the cache folder, not even the nested reports folder.
        assertEquals(0, context.cacheDir.listFiles()!!.size)
    }
}
