package model

/**
 * The picked save folder, stored as JSON under "document_data" (Gson, by field name): its storage
 * id, base path, absolute path and tree uri.
 */
data class DocumentData(
    val storageId: String,
    val basePath: String,
    val absolutePath: String,
    val uri: String,
)
