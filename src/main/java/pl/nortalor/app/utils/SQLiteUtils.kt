/*
 * Opens an SQLite file read-only and runs raw queries, binding each parameter as its toString()
 * text.
 */
package pl.nortalor.app.utils

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.io.File

inline fun <T> withDatabase(dbFile: File, func: (SQLiteDatabase) -> T): T {
    var db: SQLiteDatabase? = null
    try {
        db = SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READONLY)
        // The close in finally releases the database even if func throws, so func must not keep db
        // after returning.
        return func(db)
    } finally {
        db?.close()
    }
}

fun SQLiteDatabase.runQuery(sql: String, params: List<Any>? = null) {
    val cursor = rawQuery(
        sql,
        params?.map { it.toString() }?.toTypedArray(),
    )
    cursor.moveToFirst()
    cursor.close()
}

fun <T> SQLiteDatabase.runQuery(sql: String, func: (Cursor) -> T): T {
    return runQuery(sql, null, func)
}

fun <T> SQLiteDatabase.runQuery(
    sql: String,
    params: List<Any>?,
    func: (Cursor) -> T
): T {
    val cursor = rawQuery(
        sql,
        params?.map { it.toString() }?.toTypedArray(),
    )
    // The result of moveToFirst is ignored, so on an empty result func gets a cursor on no row and
    // must check this itself.
    cursor.moveToFirst()
    val result = func(cursor)
    cursor.close()
    return result
}
