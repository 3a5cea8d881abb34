package com.bridabex.delightUtils

import android.content.Context
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

/**
 * The Android context the shared core keeps its databases and settings in. The app sets it when
 * it starts, before the first query.
 */
lateinit var platformContext: Context

/** Opens (creating it from the schema when new) the named SQLite database of the app. */
fun platformSqlDriver(name: String, schema: SqlDriver.Schema): SqlDriver =
    AndroidSqliteDriver(schema, platformContext, name)
