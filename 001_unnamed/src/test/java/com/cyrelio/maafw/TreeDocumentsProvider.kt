/*
 * Serves files of the local file system through the documents provider interface, with each file's
 * path as its document id, so every lookup just builds a File from the id. Queries fill
 * MatrixCursor rows through the shared add helper, no roots are listed, and documents open
 * read-only whatever mode is asked.
 */
package com.cyrelio.maafw

import android.database.MatrixCursor
import android.os.ParcelFileDescriptor
import android.os.CancellationSignal
import android.provider.DocumentsContract.Document
import android.provider.DocumentsProvider
import java.io.File

/** A documents provider for tests: each document is a file of this machine, its id the file's path. */
class TreeDocumentsProvider : DocumentsProvider() {
    override fun onCreate() = true

    override fun queryRoots(projection: Array<String>?) = MatrixCursor(projection)

    override fun queryDocument(documentId: String, projection: Array<String>?) = MatrixCursor(projection).apply { add(File(documentId)) }

    override fun queryChildDocuments(parentDocumentId: String, projection: Array<String>?, sortOrder: String?) =
        MatrixCursor(projection).apply { File(parentDocumentId).listFiles()!!.forEach { add(it) } }

    /**
     * Parentage is a plain path prefix with a slash, so "/t/a/b/c" is a child of "/t/a" at any
     * depth while "/t/ab" is not.
     */
    override fun isChildDocument(parentDocumentId: String, documentId: String) = documentId.startsWith("$parentDocumentId/")

    override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(documentId), ParcelFileDescriptor.MODE_READ_ONLY)

    private fun MatrixCursor.add(file: File) {
        newRow().add(Document.COLUMN_DOCUMENT_ID, file.path).add(Document.COLUMN_DISPLAY_NAME, file.name)
            .add(Document.COLUMN_MIME_TYPE, if (file.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream")
    }
}
