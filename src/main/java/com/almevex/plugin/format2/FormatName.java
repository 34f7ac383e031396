/*
 * Holds the format names that serve as root tag names in format XML, which BloccoFormatManager
 * maps to codes and entry classes.
 */
package com.almevex.plugin.format2;

public class FormatName {
	/**
	 * None has no branch in getFormatType or newFormatData, so parsing a None document returns -1
	 * with no entries.
	 */
	public static final String FORMAT_NAME_NONE ="None";
	public static final String FORMAT_NAME_CONTACT ="Contact";
	public static final String FORMAT_NAME_DATE ="Date";
	public static final String FORMAT_NAME_DATETIME ="DateTime";
	public static final String FORMAT_NAME_EMAIL ="Email";
	public static final String FORMAT_NAME_GEO ="Geo";
	public static final String FORMAT_NAME_IMAGE ="Image";
	public static final String FORMAT_NAME_LOCATION ="Location";
	public static final String FORMAT_NAME_MAIL ="Mail";
	public static final String FORMAT_NAME_NUMBER ="Number";
	public static final String FORMAT_NAME_RSS ="Rss";
	public static final String FORMAT_NAME_SCHEDULE ="Schedule";
	public static final String FORMAT_NAME_STATION ="Station";
	public static final String FORMAT_NAME_TEL ="Tel";
	public static final String FORMAT_NAME_TEXT ="Text";
	public static final String FORMAT_NAME_TIME ="Time";
	public static final String FORMAT_NAME_TWITTER ="Twitter";
	public static final String FORMAT_NAME_URL ="Url";
	
	/** フォーマットが登録されていない場合のフォーマット名称 */
	public static final String FORMAT_NAME_PERSON ="Person";
	/**
	 * Like Person, the names Status, Weather, Stock and Web have no branch in BloccoFormatManager,
	 * so they also parse to -1.
	 */
	public static final String FORMAT_NAME_STATUS ="Status";
	public static final String FORMAT_NAME_WEATHER ="Weather";
	public static final String FORMAT_NAME_STOCK ="Stock";
	public static final String FORMAT_NAME_WEB ="Web";
}
