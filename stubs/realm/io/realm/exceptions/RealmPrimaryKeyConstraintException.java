// Stand-in for Realm Java (io.realm.exceptions): an object with this primary key is already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
