package com.bridabex.subtemp;

import com.bridabex.subtemp.utilities.ZYLog;

import io.realm.Realm;

/**
 * The data step that follows a Realm schema migration; SubWayApplication runs it in one write
 * transaction with the versions the schema migration reported. The schema steps of this build
 * (realm.Migration, up to version 73) fill every new field themselves, so no stored data needs
 * rewriting here.
 */
public class AppMigration {

    public void migrate(long oldVersion, long newVersion, Realm realm) {
        ZYLog.log("Data migration from schema " + oldVersion + " to " + newVersion + ": nothing to rewrite");
    }
}
