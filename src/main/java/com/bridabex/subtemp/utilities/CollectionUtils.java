/*
 * A linear first-match search for Java callers, with a single-method predicate interface that
 * lambdas can implement.
 */
package com.bridabex.subtemp.utilities;

import androidx.annotation.Nullable;

import java.util.Collection;

public class CollectionUtils {
    public interface PredicateBlock {
        boolean callback(Object object);
    }

    /** The first element the predicate accepts, or null. */
    @Nullable
    public static Object findFirstWithPredicate(@Nullable Collection<?> collection, PredicateBlock predicate) {
        // A null collection gives null, the same as no match.
        if (collection == null) return null;
        for (Object element : collection) {
            if (predicate.callback(element)) return element;
        }
        return null;
    }
}
