package com.almevex.plugin;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads back the command that save() returned, which Blocco hands in again when the user edits the
 * action.
 */
public class BloccoEditManager2 {

	private static final String TAG = "BloccoEditManager2";

	private ArrayList<Hashtable<String, String>> mCommands = new ArrayList<Hashtable<String, String>>();

	public BloccoEditManager2() {
	}

	/**
	 * True when the intent carries a non-empty COMMAND extra; its entries are kept for getCommand.
	 */
	public boolean isContainEditCommand(Intent intent) {
		String command = intent.getStringExtra("COMMAND");
		if (command == null || command.length() == 0) {
			return false;
		}
		try {
			mCommands = BloccoXmlParser.parseCommands(command);
		} catch (XmlPullParserException e) {
			Log.e(TAG, "error: " + e);
		}
		return true;
	}

	/**
	 * The value of the entry with that name, or "" when there is none.
	 */
	public String getCommand(String name) {
		for (Hashtable<String, String> entry : mCommands) {
			if (name.equals(entry.get(BloccoXmlParser.NAME))) {
				String value = entry.get(BloccoXmlParser.VALUE);
				return value != null ? value : "";
			}
		}
		return "";
	}
}
