package com.almevex.plugin;

import java.util.HashMap;

/**
 * Commands handed on to Blocco with a notification, by name.
 */
public class BloccoCommand {

	public HashMap<String, String> command = new HashMap<String, String>();
}
