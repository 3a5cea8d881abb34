// Stand-in for Realm Java (io.realm): a Realm seen through its schema, as migrations and the explorer screens use it.
package io.realm;

import java.io.Closeable;

public class DynamicRealm implements Closeable {
    private final RealmConfiguration configuration;
    private final RealmSchema schema;

    private DynamicRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.schema = new RealmSchema(InMemoryStore.named(configuration.getPath()));
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    @Override
    public void close() {
    }
}
