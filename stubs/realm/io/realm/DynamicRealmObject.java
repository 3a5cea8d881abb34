// Stand-in for Realm Java (io.realm): a stored object read and written by field name.
package io.realm;

public class DynamicRealmObject {
    private final RealmObject row;

    DynamicRealmObject(RealmObject row) {
        this.row = row;
    }

    private java.lang.reflect.Field field(String fieldName) {
        return ModelInfo.of(row.getClass()).field(fieldName);
    }

    public void set(String fieldName, Object value) {
        ModelInfo.set(row, field(fieldName), value);
    }

    public void setFloat(String fieldName, float value) {
        set(fieldName, value);
    }

    public double getDouble(String fieldName) {
        return ((Number) ModelInfo.get(row, field(fieldName))).doubleValue();
    }
}
