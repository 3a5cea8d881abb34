// Stand-in for the PDF viewer view (com.github.barteksc.pdfviewer), which is not served here:
// written from the project's callers. It shows the first page of the file, drawn by the
// platform's PdfRenderer; a file that is no PDF shows nothing.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.io.File

class PDFView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /** The file last loaded. */
    var file: File? = null
        private set

    fun fromFile(file: File): Configurator = Configurator(file)

    inner class Configurator internal constructor(private val file: File) {
        fun load() {
            this@PDFView.file = file
            setImageBitmap(runCatching { firstPage(file) }.getOrNull())
        }
    }

    private fun firstPage(file: File): Bitmap =
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            renderer.openPage(0).use { page ->
                Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                    page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                }
            }
        }
}
