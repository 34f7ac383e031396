/*
 * Holds one Twitter entry's account, username, tweet, timestamp and img, each starting as an empty
 * string rather than null.
 */
package com.almevex.plugin.format;

import com.almevex.plugin.BloccoOutputManager;

public class TwitterData {
	/**
	 * The code that BloccoFormatManager.getFormatType also gives "Twitter".
	 */
	public static final int type = BloccoOutputManager.FORMAT_TYPE_TWITTER;
	public String account = "";
	public String username = "";
	public String tweet = "";
	public String timestamp = "";
	public String img = "";
}
