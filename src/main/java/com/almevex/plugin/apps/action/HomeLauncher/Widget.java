/*
 * Builds the search widget item: item type 1001, spanX 4, spanY 1, laid out by widget_search.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

/**
 * Represents a widget.
 */
class Widget extends ItemInfo {
    int layoutResource;

    static Widget makeSearch() {
        Widget w = new Widget();
        w.itemType = 1001;
        w.spanX = 4;
        w.spanY = 1;
        w.layoutResource = R.layout.widget_search;
        return w;
    }
}
