package app.obviria;

import com.bridabex.subtemp.R;

/**
 * The Realm explorer's layouts, as the explorer's screens and adapters name them.
 */
public final class LayoutIds {
    public static final int activity_realm_classes_explorer = R.layout.activity_realm_classes_explorer;
    public static final int activity_realm_tables_explorer = R.layout.activity_realm_tables_explorer;
    public static final int activity_realm_objects_explorer = R.layout.activity_realm_objects_explorer;
    public static final int item_class = R.layout.item_class;

    private LayoutIds() {
    }
}
