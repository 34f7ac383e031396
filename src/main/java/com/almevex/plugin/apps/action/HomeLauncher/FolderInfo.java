/*
 * Folder item data: its display title and whether it's open.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

class FolderInfo extends ItemInfo {

	/**
	 * Folder name
	 */
	CharSequence title;

	boolean opened;

}
