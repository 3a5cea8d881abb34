package com.bridabex.subtemp.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_bridabex_subtemp_realm_EntityHelperRealmProxyInterface;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class EntityHelper extends RealmObject implements com_bridabex_subtemp_realm_EntityHelperRealmProxyInterface {

    /**
     * Callback invoked for each row dictionary during bulk updates
     */
    public static abstract class RowDictBlock {
        public abstract void callback(Map<String, String> rowDict);
    }

    /**
     * Passes each row dictionary to the callback, if one is given
     */
    public static void processRowDictArray(List<Map<String, String>> rowDicts,
                                    RowDictBlock callback) {
        for (Map<String, String> rowDict : rowDicts) {
            // A null callback makes the loop a no-op; rows are still walked in list order.
            if (callback != null) callback.callback(rowDict);
        }
    }

    /**
     * Matches rows to existing objects by key field; matched objects are taken out of
     * the map and handed to the update block, the remaining ones to the remove block
     */
    public static void syncManagedObjects(final String keyField,
                                          final Map<String, Object> objects,
                                          List<Map<String, String>> rowDicts,
                                          final FilterBlock filterBlock,
                                          final UpdateBlock updateBlock,
                                          final RemoveBlock removeBlock) {
        // With no map, neither block runs, not even the remove block.
        if (objects == null) {
            return;
        }

        processRowDictArray(rowDicts, new RowDictBlock() {
            @Override
            public void callback(Map<String, String> rowDict) {
                String key = rowDict.get(keyField);
                // Rows without a usable key are skipped, so they never match an object or reach
                // the update block.
                if (key == null || key.length() == 0) {
                    return;
                }
                // A rejected row leaves its object in the map, so that object is later handed to
                // the remove block.
                if (filterBlock != null) {
                    if (!filterBlock.callback(rowDict)) {
                        return;
                    }
                }
                Object object = objects.get(key);
                // Removing the match means a later row with the same key gets null, and the
                // caller's map ends up holding only unmatched objects.
                if (object != null) {
                    objects.remove(key);
                }
                if (updateBlock != null) {
                    // The object is null when no existing entry had this key.
                    updateBlock.callback(object, rowDict);
                }
            }
        });

        if (removeBlock != null) {
            // Receives the map's remaining values after every row was processed.
            removeBlock.callback(objects.values());
        }
    }
    /**
     * Callback invoked with the existing object (or null) for each accepted row
     */
    public static abstract class UpdateBlock {
        public abstract void callback(Object object, Map<String, String> rowDict);
    }
    /**
     * Callback invoked with the objects that had no matching row
     */
    public static abstract class RemoveBlock {
        public abstract void callback(Collection<Object> objects);
    }
    /**
     * Callback deciding whether a row is processed
     */
    public static abstract class FilterBlock {
        public abstract boolean callback(Map<String, String> rowDict);
    }


    private int id;

    public EntityHelper() {
        // Proxy subclasses need their Realm context injected before any accessor is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        // Going through the accessor lets a proxy override read the Realm value instead of the
        // field.
        return realmGet$id();
    }
    public void setId(int id) {
        realmSet$id(id);
    }

    @Override
    public int realmGet$id() {
        return id;
    }
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
}
