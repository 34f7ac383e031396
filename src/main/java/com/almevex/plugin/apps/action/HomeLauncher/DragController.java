/*
 * Declares how a drag is started with a view, source, payload and action code, and how listeners
 * register to hear its start and end. DRAG_ACTION_MOVE and DRAG_ACTION_COPY are the two action
 * codes.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.view.View;

public interface DragController {
    
    /**
     * Interface fields are implicitly public static final, so these codes cannot be reassigned.
     */
    public static int DRAG_ACTION_MOVE = 0;
    public static int DRAG_ACTION_COPY = 1;
    
    public void startDrag(View v, DragSource source, Object dragInfo, int dragAction);

    public void setDragListener(DragListener l);
    public void removeDragListener(DragListener l);
    
    interface DragListener {
        void onDragStart(View v, DragSource source, Object info, int dragAction);
        void onDragEnd();
    }
}
