package com.velvivo.dtmednet.mvp.view.custom;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Item touch helper driven by a DefaultItemTouchHelpCallback. Callers start drags themselves with
 * startDrag, for example on a long press.
 */
public class DefaultItemTouchHelper extends ItemTouchHelper {

    public DefaultItemTouchHelper(DefaultItemTouchHelpCallback callback) {
        super(callback);
    }
}
