// Stand-in for DataBindingUtil of androidx data binding (androidx.databinding), written from this app's
// one caller (LibActivity), which only needs the layout set; no binding classes are generated here.
package androidx.databinding;

import android.app.Activity;

public class DataBindingUtil {

    /**
     * Sets the layout on the activity. There is no generated binding, so the result is null.
     */
    public static <T> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        return null;
    }
}
