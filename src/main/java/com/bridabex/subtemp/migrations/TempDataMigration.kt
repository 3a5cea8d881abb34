package com.bridabex.subtemp.migrations

import android.util.Log

/**
 * Runs at every start, after the Realm database is configured and migrated. The temperature data
 * of this build is kept in its current form from the start, so there is nothing to move.
 */
fun tempDataMigration() {
    Log.d("TempDataMigration", "Temp data is up to date")
}
