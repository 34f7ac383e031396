package com.almevex.plugin.apps.action.HomeLauncher;

import android.graphics.Rect;

/**
 * Interface defining an object that dragged item can be dropped
 */
public interface DropTarget {
	/**
	 * The item has been dragged over the view
	 * @param dragSource
	 * @param x
	 * @param y
	 * @param xOffset
	 * @param yOffset
	 * @param dragObject
	 */
	void onDragEnter(DragSource dragSource, int x, int y, int xOffset, int yOffset, Object dragObject);
	
	/**
	 * The object is being dragged over the view
	 * @param dragSource
	 * @param x
	 * @param y
	 * @param xOffset
	 * @param yOffset
	 * @param dragObject
	 */
    void onDragOver(DragSource dragSource, int x, int y, int xOffset, int yOffset, Object dragObject);

    /**
     * The object being dragged has left the view
     * @param dragSource
     * @param x
     * @param y
     * @param xOffset
     * @param yOffset
     * @param dragObject
     */
    void onDragExit(DragSource dragSource, int x, int y, int xOffset, int yOffset, Object dragObject);

    /**
     * A drop has been made on the view
     * @param dragSource
     * @param x
     * @param y
     * @param xOffset
     * @param yOffset
     * @param dragObject
     */
    void onDrop(DragSource dragSource, int x, int y, int xOffset, int yOffset, Object dragObject);
    
    /**
     * The object being dragged if currently over this view
     * @param dragSource
     * @param x
     * @param y
     * @param xOffset
     * @param yOffset
     * @param dragObject
     * @return
     	True if the target view can accept the drop
     */
    boolean acceptDrop(DragSource dragSource, int x, int y, int xOffset, int yOffset, Object dragObject);

    /**
     * If a drop can be made in the current view
     * @param dragSource
     * 		DragSource
     * @param x
     * 		X
     * @param y
     * 		Y
     * @param xOffset
     * 		offset in x direction of the top left corner of the drag view from the users touch point
     * @param yOffset
     * 		offset in y direction of y coordinate from the users touch point
     * @param dragView
     * 		The view that is being dragged
     * @param recycle
     * 		Rect to recycle. You can edit this and return it to save memory
     * @return
     * 	A recycle rect representing the destination that the dragged view just made into the drop point.
     */
    Rect estimateDropLocation(DragSource dragSource, int x, int y, int xOffset, int yOffset, Object dragView, Rect recycle);
}
