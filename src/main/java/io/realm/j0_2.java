package io.realm;

import io.realm.internal.TableQuery;
import io.realm.internal.l_2;
import io.realm.internal.objectstore.OsKeyPathMapping;

public class j0_2 implements l_2 {

    /**
     * Collects the pointers of the RealmAny values and runs the raw predicate. If any objects
     * are unmanaged this will be detected and throw an IllegalArgumentException.
     */
    public void callRawPredicate(TableQuery tableQuery, OsKeyPathMapping mapping, String query, RealmAny... args) {
        // Pointer i always belongs to args[i], so argument order must match the placeholders in
        // query. With no args, an empty array is passed.
        long[] argPointers = new long[args.length];
        // All pointers are collected before the predicate runs, so a failure on any argument
        // leaves tableQuery unchanged.
        try {
            for (int i = 0; i < args.length; i++) {
                argPointers[i] = args[i].a();
            }
        } catch (IllegalStateException ex) {
            // The original exception is kept as the cause.
            throw new IllegalArgumentException("Unmanaged Realm objects are not valid query arguments", ex);
        }
        tableQuery.rawPredicateWithPointers(mapping, query, argPointers);
    }
}
