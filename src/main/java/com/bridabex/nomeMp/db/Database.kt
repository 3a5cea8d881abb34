package com.bridabex.nomeMp.db

import com.bridabex.nomeMp.TempSharedDatabase

/** The shared core's database. */
val database: TempSharedDatabase
    get() = DatabaseConfig.database()
