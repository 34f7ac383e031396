package com.almevex.plugin.apps.action.HomeLauncher;

import android.view.View;

/**
 * Interface defining an object that can originate drag & drop operations
 */
public interface DragSource {

	/**
	 * Specify you are using the provided DragController
	 * @param dragger The DragController
	 */
    void setDragger(DragController dragger);

    /**
     * This will be called to notify that a drag has been completed
     * 
     * @param view
     		The view to perform the dragged view operation on
     * @param success 
     		Indicate if the drag operation completed a drop on a DropTarget
     */
    void onDropCompleted(View view, boolean success);
}
