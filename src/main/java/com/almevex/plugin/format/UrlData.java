package com.almevex.plugin.format;

import com.almevex.plugin.BloccoOutputManager;

public class UrlData {
	/**
	 * The code that BloccoFormatManager.getFormatType also gives "Url".
	 */
	public static final int type = BloccoOutputManager.FORMAT_TYPE_URL;
	public String url = "";
	public String name = "";
	public String uri = "";
	
}
