// Stand-in for Realm Java (io.realm): flags of copyToRealm; the in-memory stand-in has none to honour.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
