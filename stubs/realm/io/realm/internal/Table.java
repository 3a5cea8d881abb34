// Stand-in for Realm Java (io.realm.internal): a native table. The in-memory stand-in has none; the type is only
// named by the app.
package io.realm.internal;

public final class Table {
    private Table() {
    }
}
