package com.almevex.plugin;

/**
 * Receives the Save and Cancel clicks of the buttons that BloccoBaseManager.buildUi adds.
 */
public interface BloccoOutputManagerListener {

	void onSave();

	void onCancel();
}
