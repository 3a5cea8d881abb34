package com.bridabex.subtemp.loadconfiguration.core.updaters;

import android.content.Context;
import android.text.TextUtils;

import com.bridabex.subtemp.utilities.Log;

import org.json.JSONObject;

/**
 * Base of the updaters that write one part of a store's configuration into Realm.
 */
public abstract class BaseUpdater {
    protected Log log;
    protected UpdateSession updateSession;

    protected void init(Log log, UpdateSession updateSession) {
        this.log = log;
        this.updateSession = updateSession;
    }

    public abstract void updateWithContext(Context context, UpdateContext updateContext);

    /** A sheet cell as a number: numbers as they are, text parsed, anything else (or unparsable) 0. */
    protected double numberFromObject(Object object) {
        if (object instanceof Number) return ((Number) object).doubleValue();
        if (object instanceof String && !((String) object).trim().isEmpty()) {
            try {
                return Double.parseDouble(((String) object).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    protected void validateImageName(String imageName, String type, String key) {
        if (TextUtils.isEmpty(imageName) && log != null) {
            log.info("%s %s has no image", type, key);
        }
    }

    /**
     * A row applies to every store unless its "stores" cell lists store numbers (comma separated),
     * then only to those.
     */
    protected boolean useItemWithStoreNumber(String storeNumber, String itemKey, JSONObject item) {
        String stores = item.optString("stores", "").trim();
        if (stores.isEmpty()) return true;
        for (String store : stores.split(",")) {
            if (store.trim().equals(storeNumber)) return true;
        }
        return false;
    }
}
