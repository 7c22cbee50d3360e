package pl.nortalor.app.database

import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationUtils {
    companion object {
        fun modifyColumn(
            database: SupportSQLiteDatabase,
            tableName: String,
            oldColumnName: String,
            newColumnName: String,
            newColumnType: String,
            recreateIndexes: Boolean = true
        ) {
            val tableCreateSql = database
                .query("""SELECT sql FROM sqlite_master WHERE tbl_name = ? AND type = 'table'""", arrayOf(tableName))
                .apply { moveToFirst() }
                .getString(0)

            val indexSql = database
                .query("""SELECT sql FROM sqlite_master WHERE tbl_name = ? AND type = 'index'""", arrayOf(tableName))
                .run {
                    mutableListOf<String>().also { list -> while (moveToNext()) list.add(getString(0)) }
                }

            val columns = database
                .query("SELECT name FROM PRAGMA_TABLE_INFO('$tableName')")
                .run {
                    mutableListOf<String>().also { list -> while (moveToNext()) list.add(getString(0)) }
                }

            val newColumns = mutableListOf<String>()

            for (column in columns) {
                if (column == oldColumnName) {
                    newColumns.add(newColumnName)
                } else {
                    newColumns.add(column)
                }
            }

            // find where the old column is described
            val columnPattern = Regex("""`$oldColumnName`[^,)]*""")
            // Matches the backticked old name up to the next comma or closing parenthesis, so the
            // type and constraints go with it; `depth` REAL NOT NULL in (`id` INTEGER, `depth`
            // REAL NOT NULL) is matched whole, and `!!` throws when the name is absent.
            val range = columnPattern.find(tableCreateSql)!!.range

            // create temporary table
            val tmpTableName = "${tableName}_tmp_${System.currentTimeMillis()}"
            // Only the table name that follows CREATE TABLE is replaced.
            val createTmpTableSql = tableCreateSql
                .replaceRange(range, """`$newColumnName` $newColumnType""")
                .let { sql ->
                    val start = sql.indexOf(tableName, "CREATE TABLE".length)
                    sql.replaceRange(start, start + tableName.length, tmpTableName)
                }

            // copy data to temporary table
            val columnList = columns.joinToString(", ")
            val newColumnList = newColumns.joinToString(", ")
            val copySql = """INSERT INTO `$tmpTableName` ($newColumnList) SELECT $columnList FROM `$tableName`"""

            // drop old table and rename new one
            val dropOldTableSql = """DROP TABLE `$tableName`"""
            val renameSql = """ALTER TABLE `$tmpTableName` RENAME TO `$tableName`"""

            // Creating and filling the copy before the drop means the rows still exist somewhere
            // if a step fails midway.
            database.execSQL(createTmpTableSql)
            database.execSQL(copySql)
            database.execSQL(dropOldTableSql)
            database.execSQL(renameSql)
            if (recreateIndexes)
                // Runs after the rename so each index's ON clause names an existing table again.
                indexSql.forEach(database::execSQL)
        }
    }
}
