// Stand-in for the Dropbox service, an outside service that is not rebuilt here: written from the
// project's callers (reportview.SIUploadToDropBox). It receives each uploaded file into a folder of
// this machine, at the path the caller gives inside the account's folder.
package dropbox

import java.io.File

class DropboxClient(private val accountFolder: File) {

    /** Stores a copy of [file] at [path] (e.g. "/1234/report.pdf"), replacing what was there. */
    fun upload(path: String, file: File): File =
        file.copyTo(File(accountFolder, path.trimStart('/')), overwrite = true)
}
