package com.almevex.plugin.format;

public class TwitterData {
	/**
	 * Same value that BloccoFormatManager.getFormatType assigns to "Twitter"; keep the two equal.
	 */
	public static final int type = 4194304;
	public String account = "";
	public String username = "";
	public String tweet = "";
	public String timestamp = "";
	public String img = "";
}
