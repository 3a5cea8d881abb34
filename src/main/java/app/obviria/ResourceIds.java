/*
 * Re-exports eight view ids of com.bridabex.subtemp.R as constants of app.obviria. Each value is
 * exactly the number that R assigns, and the private constructor means the class is never
 * instantiated.
 */
package app.obviria;

import com.bridabex.subtemp.R;

/**
 * The view ids of the Realm explorer's layouts.
 */
public final class ResourceIds {
    public static final int classes_listview = R.id.classes_listview;
    public static final int class_name_title_text_view = R.id.class_name_title_text_view;
    public static final int set_fields_btn = R.id.set_fields_btn;
    public static final int rows_listview = R.id.rows_listview;
    public static final int txt_title = R.id.txt_title;
    public static final int fields_listview = R.id.fields_listview;
    public static final int class_name_text_view = R.id.class_name_text_view;
    public static final int right_arrow = R.id.right_arrow;

    private ResourceIds() {
    }
}
