package com.almevex.plugin.format2.data;

import com.almevex.plugin.format2.FormatData;
import com.almevex.plugin.format2.FormatName;

/**
 * An entry of the Twitter format.
 */
public class TwitterFD extends FormatData {

	@Override
	public String getFormatName() {
		return FormatName.FORMAT_NAME_TWITTER;
	}
}
