// Stand-in for the HTML-to-PDF print job (package pdf), which is not served here: written from the
// project's callers. The real job lays the HTML out in a WebView and prints it through Android's
// print framework, a renderer Robolectric lacks. This one writes the document's text (tags left
// out, one line per row or block) into a plain PDF file of the page source's page size, and hands
// its bytes to the callback.
package pdf

import android.content.Context
import android.print.PrintAttributes
import java.io.ByteArrayOutputStream
import java.io.File

class PdfPrintJob(private val name: String, private val pageSource: PageSource) {

    /** Gives the print attributes (page size) of the document. */
    interface PageSource {
        val attributes: PrintAttributes
    }

    interface Callback {
        fun onSuccess(bytes: ByteArray)
        fun onFailure(error: Throwable)
    }

    /** Writes the PDF to the cache folder as `<name>.pdf` and calls back on the calling thread. */
    fun print(context: Context, html: String, callback: Callback) {
        val bytes = try {
            pdf(textLines(html)).also { File(context.cacheDir, "$name.pdf").writeBytes(it) }
        } catch (e: Exception) {
            callback.onFailure(e)
            return
        }
        callback.onSuccess(bytes)
    }

    private fun textLines(html: String): List<String> = html
        .replace(Regex("(?is)<(style|script|head)[^>]*>.*?</\\1>"), "")
        .replace(Regex("(?i)</t[dh]>"), "  ")
        .replace(Regex("(?i)<br\\s*/?>|</(tr|div|p|h\\d|table|li)>"), "\n")
        .replace(Regex("<[^>]*>"), "")
        .replace("&nbsp", " ").replace("&#10003;", "v").replace("&lt;", "<").replace("&gt;", ">")
        .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&")
        .lines().map { it.replace(Regex("\\s+"), " ").trim() }.filter { it.isNotEmpty() }
        .flatMap { it.chunked(100) }

    private fun pdf(lines: List<String>): ByteArray {
        val size = pageSource.attributes.mediaSize ?: PrintAttributes.MediaSize.NA_LETTER
        val width = size.widthMils * 72 / 1000
        val height = size.heightMils * 72 / 1000
        val perPage = ((height - 72) / 12).coerceAtLeast(1)
        val pages = lines.chunked(perPage).ifEmpty { listOf(emptyList()) }
        val objects = mutableListOf("<< /Type /Catalog /Pages 2 0 R >>", "",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>")
        val kids = pages.map { page ->
            val text = page.joinToString("\n") { "(" + escape(it) + ") Tj T*" }
            val stream = "BT /F1 9 Tf 12 TL 36 ${height - 36} Td\n$text\nET"
            objects += "<< /Length ${stream.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$stream\nendstream"
            objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $width $height] " +
                "/Resources << /Font << /F1 3 0 R >> >> /Contents ${objects.size} 0 R >>"
            "${objects.size} 0 R"
        }
        objects[1] = "<< /Type /Pages /Kids [${kids.joinToString(" ")}] /Count ${pages.size} >>"
        val out = ByteArrayOutputStream()
        fun write(s: String) = out.write(s.toByteArray(Charsets.ISO_8859_1))
        write("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            out.size().also { write("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.size()
        write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { write(String.format("%010d 00000 n \n", it)) }
        write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toByteArray()
    }

    private fun escape(line: String) = line
        .map { if (it.code in 32..255) it else '?' }.joinToString("")
        .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
}
