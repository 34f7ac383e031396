package com.almevex.plugin.format;

public class UrlData {
	/**
	 * Same value that BloccoFormatManager.getFormatType assigns to "Url"; keep the two equal.
	 */
	public static final int type = 16384;
	public String url = "";
	public String name = "";
	public String uri = "";
	
}
