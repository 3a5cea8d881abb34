// Stand-in for Realm Java (io.realm): the settings of a Realm. The name selects the in-memory store.
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

public class RealmConfiguration {
    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    public String getRealmFileName() {
        return name;
    }

    /**
     * Returns the bare name, which is the key of the in-memory store; Realm returns the absolute
     * path of the file.
     */
    public String getPath() {
        return name;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    /** The model classes the store has met (stored, created or queried) so far. */
    @SuppressWarnings("unchecked")
    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        Set<Class<? extends RealmModel>> out = new LinkedHashSet<>();
        for (Class<?> type : InMemoryStore.named(name).classes()) out.add((Class<? extends RealmModel>) type);
        return out;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /**
         * Ignored, as is allowQueriesOnUiThread, so no thread is refused queries or writes; Realm
         * uses both flags to allow or forbid them on the UI thread.
         */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
