/*
 * Static helpers that pass ConfigurationEntity lookups, saves and deletes to the shared
 * RealmService. findAll copies every stored configuration into a new RealmList, while allConfigs
 * returns RealmService's own list. findFirstByAttribute matches one field against a string value.
 */
package com.bridabex.subtemp.database.manager;

import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.pojos.ConfigurationEntity;

import io.realm.RealmList;

import java.util.List;

public class ConfigurationEntityManager {

    public static List<ConfigurationEntity> allConfigs() {

        return RealmService.getInstance().findAll(ConfigurationEntity.class);
    }

    public static ConfigurationEntity findFirstByAttribute(String attribute, String value) {

        return RealmService.getInstance().findNoCopy(attribute, value, ConfigurationEntity.class);
    }

    public static RealmList<ConfigurationEntity> findAll() {

        // A RealmList built with new is not bound to a Realm; it only holds the elements added
        // below.
        RealmList<ConfigurationEntity> list = new RealmList<ConfigurationEntity>();
        list.addAll(RealmService.getInstance().findAll(ConfigurationEntity.class));
        return list;
    }

    public static void createOrUpdate(ConfigurationEntity object) {

        RealmService.getInstance().createOrUpdateNoCopy(object);
    }

    public static void delete(ConfigurationEntity object) {

        RealmService.getInstance().delete(object);
    }
}
