// Stand-in for Realm Java (io.realm): case sensitivity of a string comparison.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
