package com.almevex.plugin.apps.action.HomeLauncher;

/**
 * An item of the home screen: its type and the cells it spans.
 */
class ItemInfo {

	int itemType;

	int spanX;

	int spanY;
}
