package com.velvivo.dtmednet.mvp.view.custom.picselector.listener;

/**
 * Drag state of a picture grid.
 */
public interface DragListener {
    /**
     * Whether the dragged picture is over the delete area.
     */
    void deleteState(boolean isDelete);

    /**
     * true when a drag starts, false when it ends.
     */
    void dragState(boolean isStart);
}
