/*
 * Backs the ProductMeasure model with a Realm proxy whose getters and setters read and write a
 * single database row, using column keys kept in the nested a_2. Those keys are bound by
 * realm$injectObjectContext from the thread's object context, which callers here set just before
 * constructing a proxy and clear right after. Static methods move whole object graphs in and out
 * of the database. copyOrUpdate, copy and update build rows with OsObjectBuilder, insert and
 * insertOrUpdate write through native table calls, and createDetachedCopy reads rows back into
 * unmanaged objects. Each graph walk shares one identity cache, so repeated or cyclic links
 * resolve to one row.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo;
import com.bridabex.subtemp.realm.pojos.Product;
import com.bridabex.subtemp.realm.pojos.ProductMeasure;
import com.bridabex.subtemp.realm.pojos.UnitOfMeasure;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class p4_2 extends com.bridabex.subtemp.realm.pojos.ProductMeasure
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the 22 ProductMeasure properties as the open schema reports
     * it, and every accessor and static writer in this class reads its keys from here instead of
     * resolving names. The *_id integers and the link fields are separate columns. Setting the
     * product link leaves product_id untouched, and the reverse also holds, so keeping the two in
     * step is up to the callers of this class.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Primary key column; copyOrUpdate, insert and insertOrUpdate search it by the object's
         * integer id to decide whether a row already exists.
         */
        long idColumnIndex;
        long entryAllowedIndex;
        long groupIndex;
        long nameIndex;
        long positionIndex;
        long typeIndex;
        long warningLimitIndex;
        long barcodesModifiedDateIndex;
        long exportNameIndex;
        /**
         * The six *_id keys from here down are plain integer columns, written from the model's int
         * getters; nothing in this class derives them from the matching link columns.
         */
        long product_idIndex;
        long unitOfMeasure_idIndex;
        long displayUOM_idIndex;
        long customDynamicMeasureInfo_idIndex;
        long dynamicMeasureInfo_idIndex;
        long componentMeasure_idIndex;
        /**
         * The six link keys from here down hold object keys of rows in other tables, except
         * componentMeasure, which points back into this same ProductMeasure table. They are read
         * with getLink and written with setLink or nativeSetLink.
         */
        long productIndex;
        long unitOfMeasureIndex;
        long displayUOMIndex;
        long customDynamicMeasureInfoIndex;
        long dynamicMeasureInfoIndex;
        long componentMeasureIndex;
        long useCatchWeightIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // Sizes the parent's column map for the 22 entries added below. Adding a property
            // means adding an addColumnDetails call here, a field and its copy line, and raising
            // both this count and the one passed to the schema builder in
            // createExpectedObjectSchemaInfo.
            super(22);
            // Every key is looked up by name in the ProductMeasure object schema of the given
            // OsSchemaInfo, so the keys stay valid only for the Realm file whose schema produced
            // them.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductMeasure");
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.entryAllowedIndex = addColumnDetails("entryAllowed", "entryAllowed", objectSchemaInfo);
            this.groupIndex = addColumnDetails("group", "group", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.positionIndex = addColumnDetails("position", "position", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.warningLimitIndex = addColumnDetails("warningLimit", "warningLimit", objectSchemaInfo);
            this.barcodesModifiedDateIndex = addColumnDetails("barcodesModifiedDate", "barcodesModifiedDate", objectSchemaInfo);
            this.exportNameIndex = addColumnDetails("exportName", "exportName", objectSchemaInfo);
            this.product_idIndex = addColumnDetails("product_id", "product_id", objectSchemaInfo);
            this.unitOfMeasure_idIndex = addColumnDetails("unitOfMeasure_id", "unitOfMeasure_id", objectSchemaInfo);
            this.displayUOM_idIndex = addColumnDetails("displayUOM_id", "displayUOM_id", objectSchemaInfo);
            this.customDynamicMeasureInfo_idIndex = addColumnDetails("customDynamicMeasureInfo_id", "customDynamicMeasureInfo_id", objectSchemaInfo);
            this.dynamicMeasureInfo_idIndex = addColumnDetails("dynamicMeasureInfo_id", "dynamicMeasureInfo_id", objectSchemaInfo);
            this.componentMeasure_idIndex = addColumnDetails("componentMeasure_id", "componentMeasure_id", objectSchemaInfo);
            this.productIndex = addColumnDetails("product", "product", objectSchemaInfo);
            this.unitOfMeasureIndex = addColumnDetails("unitOfMeasure", "unitOfMeasure", objectSchemaInfo);
            this.displayUOMIndex = addColumnDetails("displayUOM", "displayUOM", objectSchemaInfo);
            this.customDynamicMeasureInfoIndex = addColumnDetails("customDynamicMeasureInfo", "customDynamicMeasureInfo", objectSchemaInfo);
            this.dynamicMeasureInfoIndex = addColumnDetails("dynamicMeasureInfo", "dynamicMeasureInfo", objectSchemaInfo);
            this.componentMeasureIndex = addColumnDetails("componentMeasure", "componentMeasure", objectSchemaInfo);
            this.useCatchWeightIndex = addColumnDetails("useCatchWeight", "useCatchWeight", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final a_2 src2 = (a_2) src;
            final a_2 dst2 = (a_2) dst;
            dst2.idColumnIndex = src2.idColumnIndex;
            dst2.entryAllowedIndex = src2.entryAllowedIndex;
            dst2.groupIndex = src2.groupIndex;
            dst2.nameIndex = src2.nameIndex;
            dst2.positionIndex = src2.positionIndex;
            dst2.typeIndex = src2.typeIndex;
            dst2.warningLimitIndex = src2.warningLimitIndex;
            dst2.barcodesModifiedDateIndex = src2.barcodesModifiedDateIndex;
            dst2.exportNameIndex = src2.exportNameIndex;
            dst2.product_idIndex = src2.product_idIndex;
            dst2.unitOfMeasure_idIndex = src2.unitOfMeasure_idIndex;
            dst2.displayUOM_idIndex = src2.displayUOM_idIndex;
            dst2.customDynamicMeasureInfo_idIndex = src2.customDynamicMeasureInfo_idIndex;
            dst2.dynamicMeasureInfo_idIndex = src2.dynamicMeasureInfo_idIndex;
            dst2.componentMeasure_idIndex = src2.componentMeasure_idIndex;
            dst2.productIndex = src2.productIndex;
            dst2.unitOfMeasureIndex = src2.unitOfMeasureIndex;
            dst2.displayUOMIndex = src2.displayUOMIndex;
            dst2.customDynamicMeasureInfoIndex = src2.customDynamicMeasureInfoIndex;
            dst2.dynamicMeasureInfoIndex = src2.dynamicMeasureInfoIndex;
            dst2.componentMeasureIndex = src2.componentMeasureIndex;
            dst2.useCatchWeightIndex = src2.useCatchWeightIndex;
        }
    }

    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo; it describes the schema this proxy expects, while a_2 describes
     * the keys actually found.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it and proxyState, so
     * touching a proxy before injection fails with NullPointerException.
     */
    private a_2 columnInfo;
    /**
     * Carries the realm, the row, the accept-default flag and the excluded field names taken from
     * the object context. Its under-construction flag decides which branch each setter takes.
     */
    private ProxyState<com.bridabex.subtemp.realm.pojos.ProductMeasure> proxyState;

    p4_2() {
        // The body assumes proxyState is already filled. Callers in this class set the thread's
        // object context right before `new p4_2()`, and once this line runs, later setter calls
        // take the managed, non-default path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps a second call from replacing an already bound row and column info
        // with whatever the thread's context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that newProxyInstance or copyOrUpdate filled just before
        // construction; if that context was cleared or never set, the values copied below are
        // whatever it currently holds.
        final BaseRealm.ObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<com.bridabex.subtemp.realm.pojos.ProductMeasure>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        // checkIfValid runs before the row is touched, so a closed Realm or a call from the wrong
        // thread is reported instead of reading stale data. The stored value is a long; the
        // setters only ever write ints, so the narrowing cast returns the same number, for example
        // 42L becomes 42.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColumnIndex);
    }

    @SuppressWarnings("cast")
    public void realmSet$id(int value) {
        // While the object is being built, any id the model's own constructor assigns is dropped,
        // whatever acceptDefaultValue says. The row already carries its primary key from creation,
        // so nothing is lost.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the method always throws once the Realm checks pass. For example,
        // calling realmSet$id(7) on a managed object with id 3 raises RealmException and leaves 3
        // in place.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");

    }

    public boolean realmGet$entryAllowed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.entryAllowedIndex);
    }

    /**
     * Each non-link setter has the same three paths. During construction it either drops the value
     * or writes it as a default through the table. After construction it checks the Realm and
     * writes straight to the row.
     */
    public void realmSet$entryAllowed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false, values that the model's field initializers assign
            // during construction are discarded. This keeps a proxy built over an existing row
            // from overwriting that row's data with Java defaults.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The write goes through the table with the row's object key; the final true marks it
            // as a default value rather than an ordinary change.
            row.getTable().setBoolean(columnInfo.entryAllowedIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.entryAllowedIndex, value);
    }

    /**
     * The column is optional, so the returned string may be null; callers must handle null as well
     * as the empty string.
     */
    public String realmGet$group() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupIndex);
    }

    public void realmSet$group(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null group is written with setNull, because setString is only reached with a
            // non-null value; the same split appears in the managed branch below.
            if (value == null) {
                row.getTable().setNull(columnInfo.groupIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.groupIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.groupIndex, value);
    }

    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same pattern as group. Both the construction branch and the managed branch map null to
     * setNull, so a stored null reads back as null rather than as an empty string.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Position is stored and returned as a full long, so no narrowing happens here, unlike the
     * int-typed id fields.
     */
    public long realmGet$position() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.positionIndex);
    }

    public void realmSet$position(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.positionIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.positionIndex, value);
    }

    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * The type column is optional like group and name; passing null clears it instead of raising
     * an error.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    /**
     * Returns the stored double unchanged; the column is required, so it never reads back as null.
     */
    public double realmGet$warningLimit() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.warningLimitIndex);
    }

    public void realmSet$warningLimit(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.warningLimitIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.warningLimitIndex, value);
    }

    public java.util.Date realmGet$barcodesModifiedDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first so that an empty date cell yields null; getDate is only
        // called when the cell holds a value.
        if (proxyState.getRow$realm().isNull(columnInfo.barcodesModifiedDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.barcodesModifiedDateIndex);
    }

    public void realmSet$barcodesModifiedDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null clears the date through setNull; a non-null Date is stored through setDate,
            // both here and in the managed branch.
            if (value == null) {
                row.getTable().setNull(columnInfo.barcodesModifiedDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.barcodesModifiedDateIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.barcodesModifiedDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.barcodesModifiedDateIndex, value);
    }

    public String realmGet$exportName() {
        proxyState.getRealm$realm().checkIfValid();
        // Like the other optional strings, exportName may come back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exportNameIndex);
    }

    public void realmSet$exportName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.exportNameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.exportNameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.exportNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.exportNameIndex, value);
    }

    public int realmGet$product_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Product_id is a plain integer column, read as a long and narrowed; it is separate from
        // the product link read by realmGet$product.
        return (int) proxyState.getRow$realm().getLong(columnInfo.product_idIndex);
    }

    /**
     * Writing product_id changes only this integer column; the product link keeps pointing at
     * whatever row it pointed to before.
     */
    public void realmSet$product_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.product_idIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.product_idIndex, value);
    }

    public int realmGet$unitOfMeasure_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.unitOfMeasure_idIndex);
    }

    public void realmSet$unitOfMeasure_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.unitOfMeasure_idIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.unitOfMeasure_idIndex, value);
    }

    public int realmGet$displayUOM_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.displayUOM_idIndex);
    }

    public void realmSet$displayUOM_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.displayUOM_idIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.displayUOM_idIndex, value);
    }

    public int realmGet$customDynamicMeasureInfo_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.customDynamicMeasureInfo_idIndex);
    }

    public void realmSet$customDynamicMeasureInfo_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.customDynamicMeasureInfo_idIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.customDynamicMeasureInfo_idIndex, value);
    }

    public int realmGet$dynamicMeasureInfo_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dynamicMeasureInfo_idIndex);
    }

    public void realmSet$dynamicMeasureInfo_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dynamicMeasureInfo_idIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dynamicMeasureInfo_idIndex, value);
    }

    public int realmGet$componentMeasure_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.componentMeasure_idIndex);
    }

    public void realmSet$componentMeasure_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.componentMeasure_idIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.componentMeasure_idIndex, value);
    }

    public com.bridabex.subtemp.realm.pojos.Product realmGet$product() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null. Otherwise the link's object key is resolved through the realm
        // into a Product instance, with default values not accepted and no fields excluded.
        if (proxyState.getRow$realm().isNullLink(columnInfo.productIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.bridabex.subtemp.realm.pojos.Product.class, proxyState.getRow$realm().getLink(columnInfo.productIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$product(com.bridabex.subtemp.realm.pojos.Product value) {
        // The Realm cast sits before the construction check because copyToRealmOrUpdate, used only
        // on the construction path, needs the typed Realm.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field listed in the excluded set is left alone during construction, so the link
            // keeps whatever the row already holds.
            if (proxyState.getExcludeFields$realm().contains("product")) {
                return;
            }
            // On the construction path an unmanaged Product is first copied into this Realm, or
            // used to update a matching row, so that it has an object key to link to.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.productIndex);
                return;
            }
            // checkValidObject guards the value before its proxy state is read for the object key
            // that the link stores.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.productIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // On the managed path no copy is made: the value must already pass checkValidObject, and
        // null simply clears the link.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.productIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.productIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    public com.bridabex.subtemp.realm.pojos.UnitOfMeasure realmGet$unitOfMeasure() {
        proxyState.getRealm$realm().checkIfValid();
        // UnitOfMeasure and displayUOM both point into the UnitOfMeasure table; they are
        // independent links and may point at the same row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.unitOfMeasureIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.bridabex.subtemp.realm.pojos.UnitOfMeasure.class, proxyState.getRow$realm().getLink(columnInfo.unitOfMeasureIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$unitOfMeasure(com.bridabex.subtemp.realm.pojos.UnitOfMeasure value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("unitOfMeasure")) {
                return;
            }
            // Same construction-time rule as product: an unmanaged UnitOfMeasure is copied or
            // updated into the Realm before its object key is linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.unitOfMeasureIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.unitOfMeasureIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.unitOfMeasureIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.unitOfMeasureIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    public com.bridabex.subtemp.realm.pojos.UnitOfMeasure realmGet$displayUOM() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.displayUOMIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.bridabex.subtemp.realm.pojos.UnitOfMeasure.class, proxyState.getRow$realm().getLink(columnInfo.displayUOMIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$displayUOM(com.bridabex.subtemp.realm.pojos.UnitOfMeasure value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluding displayUOM does not exclude unitOfMeasure. Each link setter checks only
            // its own field name against the excluded set.
            if (proxyState.getExcludeFields$realm().contains("displayUOM")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.displayUOMIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.displayUOMIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.displayUOMIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.displayUOMIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    public com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo realmGet$customDynamicMeasureInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.customDynamicMeasureInfoIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo.class, proxyState.getRow$realm().getLink(columnInfo.customDynamicMeasureInfoIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$customDynamicMeasureInfo(com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded-field names are matched exactly against the strings
            // "customDynamicMeasureInfo" and "dynamicMeasureInfo", so the two links can be
            // excluded separately.
            if (proxyState.getExcludeFields$realm().contains("customDynamicMeasureInfo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.customDynamicMeasureInfoIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.customDynamicMeasureInfoIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.customDynamicMeasureInfoIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.customDynamicMeasureInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    public com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo realmGet$dynamicMeasureInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.dynamicMeasureInfoIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo.class, proxyState.getRow$realm().getLink(columnInfo.dynamicMeasureInfoIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$dynamicMeasureInfo(com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dynamicMeasureInfo")) {
                return;
            }
            // An unmanaged DynamicMeasureInfo handed in during construction is persisted through
            // copyToRealmOrUpdate before the link is set.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.dynamicMeasureInfoIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.dynamicMeasureInfoIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.dynamicMeasureInfoIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.dynamicMeasureInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    public com.bridabex.subtemp.realm.pojos.ProductMeasure realmGet$componentMeasure() {
        proxyState.getRealm$realm().checkIfValid();
        // componentMeasure links back into the ProductMeasure table itself, so the returned object
        // is another instance of this model and may be the same row as the caller.
        if (proxyState.getRow$realm().isNullLink(columnInfo.componentMeasureIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.bridabex.subtemp.realm.pojos.ProductMeasure.class, proxyState.getRow$realm().getLink(columnInfo.componentMeasureIndex), false, Collections.<String>emptyList());
    }

    /**
     * A measure may link to itself. Setting m.componentMeasure to m stores m's own object key in
     * the link column, and the getter then returns a proxy over the same row.
     */
    public void realmSet$componentMeasure(com.bridabex.subtemp.realm.pojos.ProductMeasure value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("componentMeasure")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.componentMeasureIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.componentMeasureIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.componentMeasureIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.componentMeasureIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    public Boolean realmGet$useCatchWeight() {
        proxyState.getRealm$realm().checkIfValid();
        // Unlike entryAllowed, this Boolean has three states: an empty cell reads as null, and
        // only a set cell is unboxed from getBoolean.
        if (proxyState.getRow$realm().isNull(columnInfo.useCatchWeightIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.useCatchWeightIndex);
    }

    public void realmSet$useCatchWeight(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is stored as an empty cell through setNull; true and false go through
            // setBoolean, both during construction and afterwards.
            if (value == null) {
                row.getTable().setNull(columnInfo.useCatchWeightIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.useCatchWeightIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.useCatchWeightIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.useCatchWeightIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the ProductMeasure class with 22 persisted properties and no computed ones,
        // matching the 22 keys that a_2 resolves.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProductMeasure", false, 22, 0);
        // Of the three booleans, the first is set only for id, making it the primary key. The last
        // is false for exactly the fields whose setters accept null: group, name, type,
        // barcodesModifiedDate, exportName and useCatchWeight.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "entryAllowed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "group", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "position", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "warningLimit", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "barcodesModifiedDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "exportName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "product_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "unitOfMeasure_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "displayUOM_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "customDynamicMeasureInfo_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "dynamicMeasureInfo_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "componentMeasure_id", RealmFieldType.INTEGER, false, false, true);
        // Link properties name their target class, and there are six of them. Product,
        // DynamicMeasureInfo and UnitOfMeasure each appear as targets, UnitOfMeasure and
        // DynamicMeasureInfo twice, and componentMeasure targets ProductMeasure itself.
        builder.addPersistedLinkProperty("", "product", RealmFieldType.OBJECT, "Product");
        builder.addPersistedLinkProperty("", "unitOfMeasure", RealmFieldType.OBJECT, "UnitOfMeasure");
        builder.addPersistedLinkProperty("", "displayUOM", RealmFieldType.OBJECT, "UnitOfMeasure");
        builder.addPersistedLinkProperty("", "customDynamicMeasureInfo", RealmFieldType.OBJECT, "DynamicMeasureInfo");
        builder.addPersistedLinkProperty("", "dynamicMeasureInfo", RealmFieldType.OBJECT, "DynamicMeasureInfo");
        builder.addPersistedLinkProperty("", "componentMeasure", RealmFieldType.OBJECT, "ProductMeasure");
        builder.addPersistedProperty("", "useCatchWeight", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class load, so every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a new a_2 from the live schema each time; unlike getExpectedObjectSchemaInfo,
        // nothing is cached here.
        return new a_2(schemaInfo);
    }

    // Wraps an existing row in a new proxy bound to the given realm.
    static p4_2 newProxyInstance(BaseRealm realm, Row row) {
        // The context must be set before `new` and cleared after it: construction reads realm, row
        // and column info from it, and clearing stops a later construction on this thread from
        // picking up this row.
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.ProductMeasure.class), false, Collections.<String>emptyList());
        p4_2 obj = new p4_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Persists an object graph root. A live object from the same Realm file is returned as is.
     * Otherwise, with update set and a row matching the id, the row is overwritten through update;
     * in every other case a new row is built through copy.
     */
    public static com.bridabex.subtemp.realm.pojos.ProductMeasure copyOrUpdate(Realm realm, a_2 columnInfo, com.bridabex.subtemp.realm.pojos.ProductMeasure object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the same-Realm shortcut and are always copied or updated, even when
        // they come from this very file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Objects managed by a Realm on another thread are rejected outright rather than
                // being read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object already lives here, so it is returned
                // without writing anything.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps graph objects to proxies already produced during this walk, so a second
        // reference to the same object reuses its proxy instead of writing the row twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.bridabex.subtemp.realm.pojos.ProductMeasure) cachedRealmObject;
        }

        com.bridabex.subtemp.realm.pojos.ProductMeasure realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.ProductMeasure.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            long rowIndex = Table.NO_MATCH;
            // Looks up the row by id. For example, with update true and id 7 present, the proxy
            // below wraps that row; with id 7 absent, canUpdate turns false and copy creates the
            // row.
            rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // try/finally guarantees the thread's object context is cleared even if
                    // building the proxy throws, so no stale row leaks into the next construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new p4_2();
                    // The proxy is cached before update recurses into links, so a link cycle that
                    // returns to this object resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // The caller's update flag is passed on even when no row matched, so linked objects
            // inside copy are still updated where their own ids exist.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an object that has no managed counterpart yet. Scalars go into one
     * builder call, then each link is resolved through the cache or by recursing into the target
     * class's copyOrUpdate.
     */
    public static com.bridabex.subtemp.realm.pojos.ProductMeasure copy(Realm realm, a_2 columnInfo, com.bridabex.subtemp.realm.pojos.ProductMeasure newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.bridabex.subtemp.realm.pojos.ProductMeasure) cachedRealmObject;
        }

        ProductMeasure realmObject = null;

        // The import flags go to the builder, which applies them to the scalar values written
        // below.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(com.bridabex.subtemp.realm.pojos.ProductMeasure.class), flags);
        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.addBoolean(columnInfo.entryAllowedIndex, newObject.realmGet$entryAllowed());
        builder.addString(columnInfo.groupIndex, newObject.realmGet$group());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addInteger(columnInfo.positionIndex, newObject.realmGet$position());
        builder.addString(columnInfo.typeIndex, newObject.realmGet$type());
        builder.addDouble(columnInfo.warningLimitIndex, newObject.realmGet$warningLimit());
        builder.addDate(columnInfo.barcodesModifiedDateIndex, newObject.realmGet$barcodesModifiedDate());
        builder.addString(columnInfo.exportNameIndex, newObject.realmGet$exportName());
        builder.addInteger(columnInfo.product_idIndex, newObject.realmGet$product_id());
        builder.addInteger(columnInfo.unitOfMeasure_idIndex, newObject.realmGet$unitOfMeasure_id());
        builder.addInteger(columnInfo.displayUOM_idIndex, newObject.realmGet$displayUOM_id());
        builder.addInteger(columnInfo.customDynamicMeasureInfo_idIndex, newObject.realmGet$customDynamicMeasureInfo_id());
        builder.addInteger(columnInfo.dynamicMeasureInfo_idIndex, newObject.realmGet$dynamicMeasureInfo_id());
        builder.addInteger(columnInfo.componentMeasure_idIndex, newObject.realmGet$componentMeasure_id());
        // useCatchWeight is passed as a possibly null Boolean, so a null in the source object
        // becomes an empty cell in the new row.
        builder.addBoolean(columnInfo.useCatchWeightIndex, newObject.realmGet$useCatchWeight());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is made after the row exists and outside construction, so the link setters
        // below take their managed path, and checkValidObject must accept every value they
        // receive.
        realmObject = newProxyInstance(realm, row);
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Finally add any object fields that needs to be updated
        com.bridabex.subtemp.realm.pojos.Product productObj = newObject.realmGet$product();
        if (productObj == null) {
            // A null source link is written as an explicit cleared link on the new row.
            realmObject.realmSet$product(null);
        } else {
            // A cache hit means the linked object was already written in this walk, and its proxy
            // is reused.
            com.bridabex.subtemp.realm.pojos.Product cacheproduct = (com.bridabex.subtemp.realm.pojos.Product) cache.get(productObj);
            if (cacheproduct != null) {
                realmObject.realmSet$product(cacheproduct);
            } else {
                // A link target not yet seen is persisted by recursing with the same realm, update
                // flag, cache and flags, and its result becomes the link.
                realmObject.realmSet$product(r4_2.copyOrUpdate(realm, (r4_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.Product.class), productObj, update, cache, flags));
            }
        }
        com.bridabex.subtemp.realm.pojos.UnitOfMeasure unitOfMeasureObj = newObject.realmGet$unitOfMeasure();
        if (unitOfMeasureObj == null) {
            realmObject.realmSet$unitOfMeasure(null);
        } else {
            com.bridabex.subtemp.realm.pojos.UnitOfMeasure cacheunitOfMeasure = (com.bridabex.subtemp.realm.pojos.UnitOfMeasure) cache.get(unitOfMeasureObj);
            if (cacheunitOfMeasure != null) {
                realmObject.realmSet$unitOfMeasure(cacheunitOfMeasure);
            } else {
                realmObject.realmSet$unitOfMeasure(f6_2.copyOrUpdate(realm, (f6_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.UnitOfMeasure.class), unitOfMeasureObj, update, cache, flags));
            }
        }
        com.bridabex.subtemp.realm.pojos.UnitOfMeasure displayUOMObj = newObject.realmGet$displayUOM();
        if (displayUOMObj == null) {
            realmObject.realmSet$displayUOM(null);
        } else {
            com.bridabex.subtemp.realm.pojos.UnitOfMeasure cachedisplayUOM = (com.bridabex.subtemp.realm.pojos.UnitOfMeasure) cache.get(displayUOMObj);
            if (cachedisplayUOM != null) {
                realmObject.realmSet$displayUOM(cachedisplayUOM);
            } else {
                realmObject.realmSet$displayUOM(f6_2.copyOrUpdate(realm, (f6_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.UnitOfMeasure.class), displayUOMObj, update, cache, flags));
            }
        }
        com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo customDynamicMeasureInfoObj = newObject.realmGet$customDynamicMeasureInfo();
        if (customDynamicMeasureInfoObj == null) {
            realmObject.realmSet$customDynamicMeasureInfo(null);
        } else {
            com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo cachecustomDynamicMeasureInfo = (com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo) cache.get(customDynamicMeasureInfoObj);
            if (cachecustomDynamicMeasureInfo != null) {
                realmObject.realmSet$customDynamicMeasureInfo(cachecustomDynamicMeasureInfo);
            } else {
                realmObject.realmSet$customDynamicMeasureInfo(f3_2.copyOrUpdate(realm, (f3_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo.class), customDynamicMeasureInfoObj, update, cache, flags));
            }
        }
        com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo dynamicMeasureInfoObj = newObject.realmGet$dynamicMeasureInfo();
        if (dynamicMeasureInfoObj == null) {
            realmObject.realmSet$dynamicMeasureInfo(null);
        } else {
            com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo cachedynamicMeasureInfo = (com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo) cache.get(dynamicMeasureInfoObj);
            if (cachedynamicMeasureInfo != null) {
                realmObject.realmSet$dynamicMeasureInfo(cachedynamicMeasureInfo);
            } else {
                realmObject.realmSet$dynamicMeasureInfo(f3_2.copyOrUpdate(realm, (f3_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo.class), dynamicMeasureInfoObj, update, cache, flags));
            }
        }
        com.bridabex.subtemp.realm.pojos.ProductMeasure componentMeasureObj = newObject.realmGet$componentMeasure();
        if (componentMeasureObj == null) {
            realmObject.realmSet$componentMeasure(null);
        } else {
            com.bridabex.subtemp.realm.pojos.ProductMeasure cachecomponentMeasure = (com.bridabex.subtemp.realm.pojos.ProductMeasure) cache.get(componentMeasureObj);
            if (cachecomponentMeasure != null) {
                realmObject.realmSet$componentMeasure(cachecomponentMeasure);
            } else {
                // Recursing into this class for componentMeasure handles cycles. If A links to B
                // and B links back to A, copying A caches A's proxy first, copying B finds A in
                // the cache, and B's link points at A's row.
                realmObject.realmSet$componentMeasure(copyOrUpdate(realm, (a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.ProductMeasure.class), componentMeasureObj, update, cache, flags));
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a managed object, following links up to maxDepth. The cache
     * records each copy with the smallest depth at which it was filled, so shared and cyclic links
     * map to one copy.
     */
    public static com.bridabex.subtemp.realm.pojos.ProductMeasure createDetachedCopy(com.bridabex.subtemp.realm.pojos.ProductMeasure realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 1 and a root at depth 0, the root's links are copied at depth 1, their own
        // links are requested at depth 2 and come back null, and a null realmObject always yields
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.bridabex.subtemp.realm.pojos.ProductMeasure unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.bridabex.subtemp.realm.pojos.ProductMeasure();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.bridabex.subtemp.realm.pojos.ProductMeasure) cachedObject.object;
            }
            unmanagedObject = (com.bridabex.subtemp.realm.pojos.ProductMeasure) cachedObject.object;
            // For example, an object first filled at depth 2 and met again at depth 1 is refilled
            // from depth 1, so its links get one more level before maxDepth stops them.
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$entryAllowed(realmObject.realmGet$entryAllowed());
        unmanagedObject.realmSet$group(realmObject.realmGet$group());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$position(realmObject.realmGet$position());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$warningLimit(realmObject.realmGet$warningLimit());
        unmanagedObject.realmSet$barcodesModifiedDate(realmObject.realmGet$barcodesModifiedDate());
        unmanagedObject.realmSet$exportName(realmObject.realmGet$exportName());
        unmanagedObject.realmSet$product_id(realmObject.realmGet$product_id());
        unmanagedObject.realmSet$unitOfMeasure_id(realmObject.realmGet$unitOfMeasure_id());
        unmanagedObject.realmSet$displayUOM_id(realmObject.realmGet$displayUOM_id());
        unmanagedObject.realmSet$customDynamicMeasureInfo_id(realmObject.realmGet$customDynamicMeasureInfo_id());
        unmanagedObject.realmSet$dynamicMeasureInfo_id(realmObject.realmGet$dynamicMeasureInfo_id());
        unmanagedObject.realmSet$componentMeasure_id(realmObject.realmGet$componentMeasure_id());

        // Deep copy of product
        unmanagedObject.realmSet$product(r4_2.createDetachedCopy(realmObject.realmGet$product(), currentDepth + 1, maxDepth, cache));

        // Deep copy of unitOfMeasure
        unmanagedObject.realmSet$unitOfMeasure(f6_2.createDetachedCopy(realmObject.realmGet$unitOfMeasure(), currentDepth + 1, maxDepth, cache));

        // Deep copy of displayUOM
        unmanagedObject.realmSet$displayUOM(f6_2.createDetachedCopy(realmObject.realmGet$displayUOM(), currentDepth + 1, maxDepth, cache));

        // Deep copy of customDynamicMeasureInfo
        unmanagedObject.realmSet$customDynamicMeasureInfo(f3_2.createDetachedCopy(realmObject.realmGet$customDynamicMeasureInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of dynamicMeasureInfo
        unmanagedObject.realmSet$dynamicMeasureInfo(f3_2.createDetachedCopy(realmObject.realmGet$dynamicMeasureInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of componentMeasure
        unmanagedObject.realmSet$componentMeasure(createDetachedCopy(realmObject.realmGet$componentMeasure(), currentDepth + 1, maxDepth, cache));
        // useCatchWeight is copied after the links, so its null, true or false state passes
        // through unchanged.
        unmanagedObject.realmSet$useCatchWeight(realmObject.realmGet$useCatchWeight());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row, the one behind realmObject, with every field of newObject. Links
     * go through the cache or copyOrUpdate, and the builder writes everything in one step before
     * the same proxy is returned.
     */
    static com.bridabex.subtemp.realm.pojos.ProductMeasure update(Realm realm, a_2 columnInfo, com.bridabex.subtemp.realm.pojos.ProductMeasure realmObject, com.bridabex.subtemp.realm.pojos.ProductMeasure newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(com.bridabex.subtemp.realm.pojos.ProductMeasure.class), flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.addBoolean(columnInfo.entryAllowedIndex, newObject.realmGet$entryAllowed());
        builder.addString(columnInfo.groupIndex, newObject.realmGet$group());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addInteger(columnInfo.positionIndex, newObject.realmGet$position());
        builder.addString(columnInfo.typeIndex, newObject.realmGet$type());
        builder.addDouble(columnInfo.warningLimitIndex, newObject.realmGet$warningLimit());
        builder.addDate(columnInfo.barcodesModifiedDateIndex, newObject.realmGet$barcodesModifiedDate());
        builder.addString(columnInfo.exportNameIndex, newObject.realmGet$exportName());
        builder.addInteger(columnInfo.product_idIndex, newObject.realmGet$product_id());
        builder.addInteger(columnInfo.unitOfMeasure_idIndex, newObject.realmGet$unitOfMeasure_id());
        builder.addInteger(columnInfo.displayUOM_idIndex, newObject.realmGet$displayUOM_id());
        builder.addInteger(columnInfo.customDynamicMeasureInfo_idIndex, newObject.realmGet$customDynamicMeasureInfo_id());
        builder.addInteger(columnInfo.dynamicMeasureInfo_idIndex, newObject.realmGet$dynamicMeasureInfo_id());
        builder.addInteger(columnInfo.componentMeasure_idIndex, newObject.realmGet$componentMeasure_id());

        // Add "object reference" fields
        com.bridabex.subtemp.realm.pojos.Product productObj = newObject.realmGet$product();
        if (productObj == null) {
            builder.addNull(columnInfo.productIndex);
        } else {
            com.bridabex.subtemp.realm.pojos.Product cacheproduct = (com.bridabex.subtemp.realm.pojos.Product) cache.get(productObj);
            if (cacheproduct != null) {
                builder.addObject(columnInfo.productIndex, cacheproduct);
            } else {
                // Nested targets are always copied with update set to true here, unlike copy,
                // which passes on the caller's flag.
                builder.addObject(columnInfo.productIndex, r4_2.copyOrUpdate(realm, (r4_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.Product.class), productObj, true, cache, flags));
            }
        }
        com.bridabex.subtemp.realm.pojos.UnitOfMeasure unitOfMeasureObj = newObject.realmGet$unitOfMeasure();
        if (unitOfMeasureObj == null) {
            builder.addNull(columnInfo.unitOfMeasureIndex);
        } else {
            com.bridabex.subtemp.realm.pojos.UnitOfMeasure cacheunitOfMeasure = (com.bridabex.subtemp.realm.pojos.UnitOfMeasure) cache.get(unitOfMeasureObj);
            if (cacheunitOfMeasure != null) {
                builder.addObject(columnInfo.unitOfMeasureIndex, cacheunitOfMeasure);
            } else {
                builder.addObject(columnInfo.unitOfMeasureIndex, f6_2.copyOrUpdate(realm, (f6_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.UnitOfMeasure.class), unitOfMeasureObj, true, cache, flags));
            }
        }
        com.bridabex.subtemp.realm.pojos.UnitOfMeasure displayUOMObj = newObject.realmGet$displayUOM();
        if (displayUOMObj == null) {
            builder.addNull(columnInfo.displayUOMIndex);
        } else {
            com.bridabex.subtemp.realm.pojos.UnitOfMeasure cachedisplayUOM = (com.bridabex.subtemp.realm.pojos.UnitOfMeasure) cache.get(displayUOMObj);
            if (cachedisplayUOM != null) {
                builder.addObject(columnInfo.displayUOMIndex, cachedisplayUOM);
            } else {
                builder.addObject(columnInfo.displayUOMIndex, f6_2.copyOrUpdate(realm, (f6_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.UnitOfMeasure.class), displayUOMObj, true, cache, flags));
            }
        }
        com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo customDynamicMeasureInfoObj = newObject.realmGet$customDynamicMeasureInfo();
        if (customDynamicMeasureInfoObj == null) {
            builder.addNull(columnInfo.customDynamicMeasureInfoIndex);
        } else {
            com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo cachecustomDynamicMeasureInfo = (com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo) cache.get(customDynamicMeasureInfoObj);
            if (cachecustomDynamicMeasureInfo != null) {
                builder.addObject(columnInfo.customDynamicMeasureInfoIndex, cachecustomDynamicMeasureInfo);
            } else {
                builder.addObject(columnInfo.customDynamicMeasureInfoIndex, f3_2.copyOrUpdate(realm, (f3_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo.class), customDynamicMeasureInfoObj, true, cache, flags));
            }
        }
        com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo dynamicMeasureInfoObj = newObject.realmGet$dynamicMeasureInfo();
        if (dynamicMeasureInfoObj == null) {
            builder.addNull(columnInfo.dynamicMeasureInfoIndex);
        } else {
            com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo cachedynamicMeasureInfo = (com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo) cache.get(dynamicMeasureInfoObj);
            if (cachedynamicMeasureInfo != null) {
                builder.addObject(columnInfo.dynamicMeasureInfoIndex, cachedynamicMeasureInfo);
            } else {
                builder.addObject(columnInfo.dynamicMeasureInfoIndex, f3_2.copyOrUpdate(realm, (f3_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo.class), dynamicMeasureInfoObj, true, cache, flags));
            }
        }
        com.bridabex.subtemp.realm.pojos.ProductMeasure componentMeasureObj = newObject.realmGet$componentMeasure();
        if (componentMeasureObj == null) {
            builder.addNull(columnInfo.componentMeasureIndex);
        } else {
            com.bridabex.subtemp.realm.pojos.ProductMeasure cachecomponentMeasure = (com.bridabex.subtemp.realm.pojos.ProductMeasure) cache.get(componentMeasureObj);
            if (cachecomponentMeasure != null) {
                builder.addObject(columnInfo.componentMeasureIndex, cachecomponentMeasure);
            } else {
                builder.addObject(columnInfo.componentMeasureIndex, copyOrUpdate(realm, (a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.ProductMeasure.class), componentMeasureObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.useCatchWeightIndex, newObject.realmGet$useCatchWeight());

        // All values collected above are applied to the existing row at once; before this call
        // nothing has been written to this row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Writes an object and its linked graph through native table calls and returns the row's
     * object key. An object from the same Realm file returns its existing key, while an id that
     * already exists makes the insert fail with a duplicate primary key error.
     */
    public static long insert(Realm realm, com.bridabex.subtemp.realm.pojos.ProductMeasure object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.ProductMeasure.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.ProductMeasure.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        Integer primaryKeyValue = object.realmGet$id();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (objKey == Table.NO_MATCH) {
            // A fresh row is created carrying the id as its primary key, and every later native
            // write targets this object key.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // A matching id is an error for plain insert; insertOrUpdate reuses the row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before any link is written, so a cycle back to this object reuses this
        // row instead of inserting it again.
        cache.put(object, objKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.entryAllowedIndex, objKey, object.realmGet$entryAllowed(), false);
        String groupValue = object.realmGet$group();
        // Null strings are skipped rather than written, so the new row's column keeps the value
        // given at row creation.
        if (groupValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, objKey, groupValue, false);
        }
        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, nameValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, objKey, object.realmGet$position(), false);
        String typeValue = object.realmGet$type();
        if (typeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, typeValue, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.warningLimitIndex, objKey, object.realmGet$warningLimit(), false);
        Date barcodesModifiedDateValue = object.realmGet$barcodesModifiedDate();
        if (barcodesModifiedDateValue != null) {
            // Dates are stored as epoch milliseconds from getTime; for example, new Date(1500) is
            // written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.barcodesModifiedDateIndex, objKey, barcodesModifiedDateValue.getTime(), false);
        }
        String exportNameValue = object.realmGet$exportName();
        if (exportNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exportNameIndex, objKey, exportNameValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.product_idIndex, objKey, object.realmGet$product_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unitOfMeasure_idIndex, objKey, object.realmGet$unitOfMeasure_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.displayUOM_idIndex, objKey, object.realmGet$displayUOM_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.customDynamicMeasureInfo_idIndex, objKey, object.realmGet$customDynamicMeasureInfo_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dynamicMeasureInfo_idIndex, objKey, object.realmGet$dynamicMeasureInfo_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.componentMeasure_idIndex, objKey, object.realmGet$componentMeasure_id(), false);

        Product productObj = object.realmGet$product();
        // Each link target is inserted recursively unless the cache already holds its key, and the
        // new row then links to that key.
        if (productObj != null) {
            Long cacheproduct = cache.get(productObj);
            if (cacheproduct == null) {
                cacheproduct = r4_2.insert(realm, productObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, objKey, cacheproduct, false);
        }
        UnitOfMeasure unitOfMeasureObj = object.realmGet$unitOfMeasure();
        if (unitOfMeasureObj != null) {
            Long cacheunitOfMeasure = cache.get(unitOfMeasureObj);
            if (cacheunitOfMeasure == null) {
                cacheunitOfMeasure = f6_2.insert(realm, unitOfMeasureObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.unitOfMeasureIndex, objKey, cacheunitOfMeasure, false);
        }
        UnitOfMeasure displayUOMObj = object.realmGet$displayUOM();
        if (displayUOMObj != null) {
            Long cachedisplayUOM = cache.get(displayUOMObj);
            if (cachedisplayUOM == null) {
                cachedisplayUOM = f6_2.insert(realm, displayUOMObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.displayUOMIndex, objKey, cachedisplayUOM, false);
        }
        DynamicMeasureInfo customDynamicMeasureInfoObj = object.realmGet$customDynamicMeasureInfo();
        if (customDynamicMeasureInfoObj != null) {
            Long cachecustomDynamicMeasureInfo = cache.get(customDynamicMeasureInfoObj);
            if (cachecustomDynamicMeasureInfo == null) {
                cachecustomDynamicMeasureInfo = f3_2.insert(realm, customDynamicMeasureInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customDynamicMeasureInfoIndex, objKey, cachecustomDynamicMeasureInfo, false);
        }
        DynamicMeasureInfo dynamicMeasureInfoObj = object.realmGet$dynamicMeasureInfo();
        if (dynamicMeasureInfoObj != null) {
            Long cachedynamicMeasureInfo = cache.get(dynamicMeasureInfoObj);
            if (cachedynamicMeasureInfo == null) {
                cachedynamicMeasureInfo = f3_2.insert(realm, dynamicMeasureInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dynamicMeasureInfoIndex, objKey, cachedynamicMeasureInfo, false);
        }
        ProductMeasure componentMeasureObj = object.realmGet$componentMeasure();
        if (componentMeasureObj != null) {
            Long cachecomponentMeasure = cache.get(componentMeasureObj);
            if (cachecomponentMeasure == null) {
                // componentMeasure recurses into this same insert, so a chain of measures is
                // written depth first, each linked after its target exists.
                cachecomponentMeasure = insert(realm, componentMeasureObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.componentMeasureIndex, objKey, cachecomponentMeasure, false);
        }
        Boolean useCatchWeightValue = object.realmGet$useCatchWeight();
        if (useCatchWeightValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.useCatchWeightIndex, objKey, useCatchWeightValue, false);
        }
        return objKey;
    }

    /**
     * Inserts a batch with the same per-object rules as the single insert. Objects already in the
     * cache are skipped, and live objects from this file only have their existing key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.ProductMeasure.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.ProductMeasure.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        while (objects.hasNext()) {
            ProductMeasure object = (ProductMeasure) objects.next();
            // Objects written earlier in this batch, or as link targets of earlier ones, are not
            // written a second time.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object from this file is mapped to its own row key without any write,
                    // so later links to it resolve directly.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Integer primaryKeyValue = object.realmGet$id();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                // A duplicate id aborts the whole batch at this object; objects before it in the
                // iterator have already been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.entryAllowedIndex, objKey, object.realmGet$entryAllowed(), false);
            String groupValue = object.realmGet$group();
            if (groupValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, objKey, groupValue, false);
            }
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, nameValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, objKey, object.realmGet$position(), false);
            String typeValue = object.realmGet$type();
            if (typeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, typeValue, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.warningLimitIndex, objKey, object.realmGet$warningLimit(), false);
            Date barcodesModifiedDateValue = object.realmGet$barcodesModifiedDate();
            if (barcodesModifiedDateValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.barcodesModifiedDateIndex, objKey, barcodesModifiedDateValue.getTime(), false);
            }
            String exportNameValue = object.realmGet$exportName();
            if (exportNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.exportNameIndex, objKey, exportNameValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.product_idIndex, objKey, object.realmGet$product_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.unitOfMeasure_idIndex, objKey, object.realmGet$unitOfMeasure_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.displayUOM_idIndex, objKey, object.realmGet$displayUOM_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.customDynamicMeasureInfo_idIndex, objKey, object.realmGet$customDynamicMeasureInfo_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dynamicMeasureInfo_idIndex, objKey, object.realmGet$dynamicMeasureInfo_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.componentMeasure_idIndex, objKey, object.realmGet$componentMeasure_id(), false);

            Product productObj = object.realmGet$product();
            if (productObj != null) {
                Long cacheproduct = cache.get(productObj);
                if (cacheproduct == null) {
                    cacheproduct = r4_2.insert(realm, productObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, objKey, cacheproduct, false);
            }
            UnitOfMeasure unitOfMeasureObj = object.realmGet$unitOfMeasure();
            if (unitOfMeasureObj != null) {
                Long cacheunitOfMeasure = cache.get(unitOfMeasureObj);
                if (cacheunitOfMeasure == null) {
                    cacheunitOfMeasure = f6_2.insert(realm, unitOfMeasureObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.unitOfMeasureIndex, objKey, cacheunitOfMeasure, false);
            }
            UnitOfMeasure displayUOMObj = object.realmGet$displayUOM();
            if (displayUOMObj != null) {
                Long cachedisplayUOM = cache.get(displayUOMObj);
                if (cachedisplayUOM == null) {
                    cachedisplayUOM = f6_2.insert(realm, displayUOMObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.displayUOMIndex, objKey, cachedisplayUOM, false);
            }
            DynamicMeasureInfo customDynamicMeasureInfoObj = object.realmGet$customDynamicMeasureInfo();
            if (customDynamicMeasureInfoObj != null) {
                Long cachecustomDynamicMeasureInfo = cache.get(customDynamicMeasureInfoObj);
                if (cachecustomDynamicMeasureInfo == null) {
                    cachecustomDynamicMeasureInfo = f3_2.insert(realm, customDynamicMeasureInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.customDynamicMeasureInfoIndex, objKey, cachecustomDynamicMeasureInfo, false);
            }
            DynamicMeasureInfo dynamicMeasureInfoObj = object.realmGet$dynamicMeasureInfo();
            if (dynamicMeasureInfoObj != null) {
                Long cachedynamicMeasureInfo = cache.get(dynamicMeasureInfoObj);
                if (cachedynamicMeasureInfo == null) {
                    cachedynamicMeasureInfo = f3_2.insert(realm, dynamicMeasureInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.dynamicMeasureInfoIndex, objKey, cachedynamicMeasureInfo, false);
            }
            ProductMeasure componentMeasureObj = object.realmGet$componentMeasure();
            if (componentMeasureObj != null) {
                Long cachecomponentMeasure = cache.get(componentMeasureObj);
                if (cachecomponentMeasure == null) {
                    cachecomponentMeasure = insert(realm, componentMeasureObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.componentMeasureIndex, objKey, cachecomponentMeasure, false);
            }
            Boolean useCatchWeightValue = object.realmGet$useCatchWeight();
            if (useCatchWeightValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.useCatchWeightIndex, objKey, useCatchWeightValue, false);
            }
        }
    }

    /**
     * Writes an object graph, creating the row for a new id or overwriting the existing row for a
     * known one, and returns the object key. Unlike insert, a matching id never raises an error.
     */
    public static long insertOrUpdate(Realm realm, com.bridabex.subtemp.realm.pojos.ProductMeasure object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.ProductMeasure.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.ProductMeasure.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        long objKey = Table.NO_MATCH;
        if (Integer.valueOf(object.realmGet$id()) != null) {
            objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (objKey == Table.NO_MATCH) {
            // Only a missing id gets a new row; an existing one is reused as is, and each field
            // below is then overwritten.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()));
        }
        cache.put(object, objKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.entryAllowedIndex, objKey, object.realmGet$entryAllowed(), false);
        String groupValue = object.realmGet$group();
        if (groupValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, objKey, groupValue, false);
        } else {
            // Null is written out explicitly here, unlike insert, so a reused row does not keep an
            // old group value.
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIndex, objKey, false);
        }
        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, objKey, object.realmGet$position(), false);
        String typeValue = object.realmGet$type();
        if (typeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, typeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.warningLimitIndex, objKey, object.realmGet$warningLimit(), false);
        Date barcodesModifiedDateValue = object.realmGet$barcodesModifiedDate();
        if (barcodesModifiedDateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.barcodesModifiedDateIndex, objKey, barcodesModifiedDateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.barcodesModifiedDateIndex, objKey, false);
        }
        String exportNameValue = object.realmGet$exportName();
        if (exportNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exportNameIndex, objKey, exportNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exportNameIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.product_idIndex, objKey, object.realmGet$product_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unitOfMeasure_idIndex, objKey, object.realmGet$unitOfMeasure_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.displayUOM_idIndex, objKey, object.realmGet$displayUOM_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.customDynamicMeasureInfo_idIndex, objKey, object.realmGet$customDynamicMeasureInfo_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dynamicMeasureInfo_idIndex, objKey, object.realmGet$dynamicMeasureInfo_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.componentMeasure_idIndex, objKey, object.realmGet$componentMeasure_id(), false);

        Product productObj = object.realmGet$product();
        if (productObj != null) {
            Long cacheproduct = cache.get(productObj);
            if (cacheproduct == null) {
                cacheproduct = r4_2.insertOrUpdate(realm, productObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, objKey, cacheproduct, false);
        } else {
            // A null link is cleared explicitly, so an updated row loses a product link it had
            // before.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.productIndex, objKey);
        }
        UnitOfMeasure unitOfMeasureObj = object.realmGet$unitOfMeasure();
        if (unitOfMeasureObj != null) {
            Long cacheunitOfMeasure = cache.get(unitOfMeasureObj);
            if (cacheunitOfMeasure == null) {
                cacheunitOfMeasure = f6_2.insertOrUpdate(realm, unitOfMeasureObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.unitOfMeasureIndex, objKey, cacheunitOfMeasure, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.unitOfMeasureIndex, objKey);
        }
        UnitOfMeasure displayUOMObj = object.realmGet$displayUOM();
        if (displayUOMObj != null) {
            Long cachedisplayUOM = cache.get(displayUOMObj);
            if (cachedisplayUOM == null) {
                cachedisplayUOM = f6_2.insertOrUpdate(realm, displayUOMObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.displayUOMIndex, objKey, cachedisplayUOM, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.displayUOMIndex, objKey);
        }
        DynamicMeasureInfo customDynamicMeasureInfoObj = object.realmGet$customDynamicMeasureInfo();
        if (customDynamicMeasureInfoObj != null) {
            Long cachecustomDynamicMeasureInfo = cache.get(customDynamicMeasureInfoObj);
            if (cachecustomDynamicMeasureInfo == null) {
                cachecustomDynamicMeasureInfo = f3_2.insertOrUpdate(realm, customDynamicMeasureInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customDynamicMeasureInfoIndex, objKey, cachecustomDynamicMeasureInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.customDynamicMeasureInfoIndex, objKey);
        }
        DynamicMeasureInfo dynamicMeasureInfoObj = object.realmGet$dynamicMeasureInfo();
        if (dynamicMeasureInfoObj != null) {
            Long cachedynamicMeasureInfo = cache.get(dynamicMeasureInfoObj);
            if (cachedynamicMeasureInfo == null) {
                cachedynamicMeasureInfo = f3_2.insertOrUpdate(realm, dynamicMeasureInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dynamicMeasureInfoIndex, objKey, cachedynamicMeasureInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dynamicMeasureInfoIndex, objKey);
        }
        ProductMeasure componentMeasureObj = object.realmGet$componentMeasure();
        if (componentMeasureObj != null) {
            Long cachecomponentMeasure = cache.get(componentMeasureObj);
            if (cachecomponentMeasure == null) {
                // Recursion through insertOrUpdate lets componentMeasure chains and cycles resolve
                // via the cache, the same way as in insert.
                cachecomponentMeasure = insertOrUpdate(realm, componentMeasureObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.componentMeasureIndex, objKey, cachecomponentMeasure, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.componentMeasureIndex, objKey);
        }
        Boolean useCatchWeightValue = object.realmGet$useCatchWeight();
        if (useCatchWeightValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.useCatchWeightIndex, objKey, useCatchWeightValue, false);
        } else {
            // An absent useCatchWeight clears the cell on the reused row rather than leaving the
            // previous true or false in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.useCatchWeightIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert and the same
     * overwrite-and-clear rules as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.ProductMeasure.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.ProductMeasure.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        while (objects.hasNext()) {
            ProductMeasure object = (ProductMeasure) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = Table.NO_MATCH;
            // The id lookup decides whether this object reuses a row; duplicates within a batch
            // update the same row instead of failing.
            if (Integer.valueOf(object.realmGet$id()) != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, objKey);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.entryAllowedIndex, objKey, object.realmGet$entryAllowed(), false);
            String groupValue = object.realmGet$group();
            if (groupValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, objKey, groupValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupIndex, objKey, false);
            }
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, nameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, objKey, object.realmGet$position(), false);
            String typeValue = object.realmGet$type();
            if (typeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, typeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.warningLimitIndex, objKey, object.realmGet$warningLimit(), false);
            Date barcodesModifiedDateValue = object.realmGet$barcodesModifiedDate();
            if (barcodesModifiedDateValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.barcodesModifiedDateIndex, objKey, barcodesModifiedDateValue.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.barcodesModifiedDateIndex, objKey, false);
            }
            String exportNameValue = object.realmGet$exportName();
            if (exportNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.exportNameIndex, objKey, exportNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.exportNameIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.product_idIndex, objKey, object.realmGet$product_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.unitOfMeasure_idIndex, objKey, object.realmGet$unitOfMeasure_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.displayUOM_idIndex, objKey, object.realmGet$displayUOM_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.customDynamicMeasureInfo_idIndex, objKey, object.realmGet$customDynamicMeasureInfo_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dynamicMeasureInfo_idIndex, objKey, object.realmGet$dynamicMeasureInfo_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.componentMeasure_idIndex, objKey, object.realmGet$componentMeasure_id(), false);

            Product productObj = object.realmGet$product();
            if (productObj != null) {
                Long cacheproduct = cache.get(productObj);
                if (cacheproduct == null) {
                    cacheproduct = r4_2.insertOrUpdate(realm, productObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, objKey, cacheproduct, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.productIndex, objKey);
            }
            UnitOfMeasure unitOfMeasureObj = object.realmGet$unitOfMeasure();
            if (unitOfMeasureObj != null) {
                Long cacheunitOfMeasure = cache.get(unitOfMeasureObj);
                if (cacheunitOfMeasure == null) {
                    cacheunitOfMeasure = f6_2.insertOrUpdate(realm, unitOfMeasureObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.unitOfMeasureIndex, objKey, cacheunitOfMeasure, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.unitOfMeasureIndex, objKey);
            }
            UnitOfMeasure displayUOMObj = object.realmGet$displayUOM();
            if (displayUOMObj != null) {
                Long cachedisplayUOM = cache.get(displayUOMObj);
                if (cachedisplayUOM == null) {
                    cachedisplayUOM = f6_2.insertOrUpdate(realm, displayUOMObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.displayUOMIndex, objKey, cachedisplayUOM, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.displayUOMIndex, objKey);
            }
            DynamicMeasureInfo customDynamicMeasureInfoObj = object.realmGet$customDynamicMeasureInfo();
            if (customDynamicMeasureInfoObj != null) {
                Long cachecustomDynamicMeasureInfo = cache.get(customDynamicMeasureInfoObj);
                if (cachecustomDynamicMeasureInfo == null) {
                    cachecustomDynamicMeasureInfo = f3_2.insertOrUpdate(realm, customDynamicMeasureInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.customDynamicMeasureInfoIndex, objKey, cachecustomDynamicMeasureInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.customDynamicMeasureInfoIndex, objKey);
            }
            DynamicMeasureInfo dynamicMeasureInfoObj = object.realmGet$dynamicMeasureInfo();
            if (dynamicMeasureInfoObj != null) {
                Long cachedynamicMeasureInfo = cache.get(dynamicMeasureInfoObj);
                if (cachedynamicMeasureInfo == null) {
                    cachedynamicMeasureInfo = f3_2.insertOrUpdate(realm, dynamicMeasureInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.dynamicMeasureInfoIndex, objKey, cachedynamicMeasureInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.dynamicMeasureInfoIndex, objKey);
            }
            ProductMeasure componentMeasureObj = object.realmGet$componentMeasure();
            if (componentMeasureObj != null) {
                Long cachecomponentMeasure = cache.get(componentMeasureObj);
                if (cachecomponentMeasure == null) {
                    cachecomponentMeasure = insertOrUpdate(realm, componentMeasureObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.componentMeasureIndex, objKey, cachecomponentMeasure, false);
            } else {
                // Clearing the self link keeps a measure that no longer has a component from
                // pointing at its old one.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.componentMeasureIndex, objKey);
            }
            Boolean useCatchWeightValue = object.realmGet$useCatchWeight();
            if (useCatchWeightValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.useCatchWeightIndex, objKey, useCatchWeightValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.useCatchWeightIndex, objKey, false);
            }
        }
    }

    /**
     * Builds a one-line description of the current row, for example ProductMeasure =
     * proxy[{id:3},{entryAllowed:true},...], with null shown as the word null.
     */
    @Override
    public String toString() {
        // An invalid or deleted object reports "Invalid object" instead of reading columns that
        // would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductMeasure = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entryAllowed:");
        stringBuilder.append(realmGet$entryAllowed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group:");
        stringBuilder.append(realmGet$group() != null ? realmGet$group() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{warningLimit:");
        stringBuilder.append(realmGet$warningLimit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barcodesModifiedDate:");
        stringBuilder.append(realmGet$barcodesModifiedDate() != null ? realmGet$barcodesModifiedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exportName:");
        stringBuilder.append(realmGet$exportName() != null ? realmGet$exportName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_id:");
        stringBuilder.append(realmGet$product_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitOfMeasure_id:");
        stringBuilder.append(realmGet$unitOfMeasure_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayUOM_id:");
        stringBuilder.append(realmGet$displayUOM_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customDynamicMeasureInfo_id:");
        stringBuilder.append(realmGet$customDynamicMeasureInfo_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dynamicMeasureInfo_id:");
        stringBuilder.append(realmGet$dynamicMeasureInfo_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{componentMeasure_id:");
        stringBuilder.append(realmGet$componentMeasure_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product:");
        // Links print only the target type name, never its fields, so a componentMeasure cycle
        // cannot make this method recurse.
        stringBuilder.append(realmGet$product() != null ? "Product" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitOfMeasure:");
        stringBuilder.append(realmGet$unitOfMeasure() != null ? "UnitOfMeasure" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayUOM:");
        stringBuilder.append(realmGet$displayUOM() != null ? "UnitOfMeasure" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customDynamicMeasureInfo:");
        stringBuilder.append(realmGet$customDynamicMeasureInfo() != null ? "DynamicMeasureInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dynamicMeasureInfo:");
        stringBuilder.append(realmGet$dynamicMeasureInfo() != null ? "DynamicMeasureInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{componentMeasure:");
        stringBuilder.append(realmGet$componentMeasure() != null ? "ProductMeasure" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useCatchWeight:");
        stringBuilder.append(realmGet$useCatchWeight() != null ? realmGet$useCatchWeight() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state bound by realm$injectObjectContext. Static methods here read realm and row
     * through it to decide whether an object already lives in a given file.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
