package pl.nortalor.app.activity.webview

/**
 * These are intent extra keys; changing a value breaks callers that read extras with the literal
 * key.
 */
const val WEB_URL = "urk"
const val TITLE = "title"
const val PDF = "pdf"
