// Stand-in for Realm Java (io.realm): sort order of a query or results.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
