package com.almevex.plugin.format2.data;

import com.almevex.plugin.format2.FormatData;
import com.almevex.plugin.format2.FormatName;

/**
 * An entry of the DateTime format.
 */
public class DateTimeFD extends FormatData {

	@Override
	public String getFormatName() {
		return FormatName.FORMAT_NAME_DATETIME;
	}
}
