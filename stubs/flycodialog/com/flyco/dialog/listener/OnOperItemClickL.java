// Stand-in for OnOperItemClickL of FlycoDialog (com.flyco.dialog.listener), written from this app's callers.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Told which item of a dialog's list was clicked.
 */
public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
