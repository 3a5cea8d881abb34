// Stand-in for the print helpers (package printing) of the same unserved library as pdf.PdfPrintJob:
// written from the project's callers. Sets the attributes every printed report shares.
package printing

import android.print.PrintAttributes

/** The given page size, in portrait, at 300 dpi, in colour, without margins. */
fun PrintAttributes.Builder.default(pageSize: PrintAttributes.MediaSize): PrintAttributes.Builder =
    setMediaSize(pageSize.asPortrait())
        .setResolution(PrintAttributes.Resolution("pdf", "pdf", 300, 300))
        .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
