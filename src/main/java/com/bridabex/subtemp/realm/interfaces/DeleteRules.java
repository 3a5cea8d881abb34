package com.bridabex.subtemp.realm.interfaces;

/**
 * A model that knows how it is deleted: it hands itself to the visitor's delete for its type, which removes it
 * together with what belongs to it.
 */
public interface DeleteRules {
    void delete(DeleteRulesVisitor visitor);
}
