/*
 * Declares the two scroll requests, left and right, that a drag can make.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

public interface DragScroller {
    public void scrollLeft();
    public void scrollRight();
}
