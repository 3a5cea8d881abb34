/*
 * Declares the getter and setter pairs a Realm model proxy implements for a record with an int id,
 * name, code, custom flag, modification date, type, a primary POS key and two POS key list
 * strings. The linked Store and ProductMeasure objects each have an object accessor and also a
 * separate int id accessor, so the link and its numeric key each have their own getter and setter.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.ProductMeasure;
import com.bridabex.subtemp.realm.pojos.Store;

import java.util.Date;

public interface i2_2 {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public boolean realmGet$isCustom();
    public void realmSet$isCustom(boolean value);
    public Date realmGet$modifiedDate();
    public void realmSet$modifiedDate(Date value);
    public Store realmGet$store();
    public void realmSet$store(Store value);
    public int realmGet$store_id();
    public void realmSet$store_id(int value);
    public ProductMeasure realmGet$productMeasure();
    public void realmSet$productMeasure(ProductMeasure value);
    public int realmGet$productMeasure_id();
    public void realmSet$productMeasure_id(int value);
    public int realmGet$primaryPOSKey();
    public void realmSet$primaryPOSKey(int value);
    public String realmGet$parentPOSKeyList();
    public void realmSet$parentPOSKeyList(String value);
    public String realmGet$posKeyList();
    public void realmSet$posKeyList(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
