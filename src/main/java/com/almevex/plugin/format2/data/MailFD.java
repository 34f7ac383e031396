package com.almevex.plugin.format2.data;

import com.almevex.plugin.format2.FormatData;
import com.almevex.plugin.format2.FormatName;

/**
 * An entry of the Mail format.
 */
public class MailFD extends FormatData {

	@Override
	public String getFormatName() {
		return FormatName.FORMAT_NAME_MAIL;
	}
}
