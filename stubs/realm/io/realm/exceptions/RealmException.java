// Stand-in for Realm Java (io.realm.exceptions): a misuse of the Realm API.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String message) {
        super(message);
    }
}
