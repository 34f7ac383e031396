/*
 * Converts between format XML and typed entries. parseFormatXML reads a document whose root tag
 * names a format and whose text is escaped item markup. It turns each item from ItemManager into
 * the matching FormatData subclass and stores the entries with the format code. The typed getters
 * hand those entries out only when the stored code matches their format. createFormatXML goes the
 * other way: it wraps the entries' item XML as escaped text in a root tag named by the first
 * entry, then strips the XML declaration.
 */
package com.almevex.plugin.format2;

import android.util.Xml;

import com.almevex.plugin.BloccoOutputManager;
import com.almevex.plugin.format2.data.ContactFD;
import com.almevex.plugin.format2.data.DateFD;
import com.almevex.plugin.format2.data.DateTimeFD;
import com.almevex.plugin.format2.data.EmailFD;
import com.almevex.plugin.format2.data.GeoFD;
import com.almevex.plugin.format2.data.ImageFD;
import com.almevex.plugin.format2.data.LocationFD;
import com.almevex.plugin.format2.data.MailFD;
import com.almevex.plugin.format2.data.NumberFD;
import com.almevex.plugin.format2.data.RssFD;
import com.almevex.plugin.format2.data.ScheduleFD;
import com.almevex.plugin.format2.data.StationFD;
import com.almevex.plugin.format2.data.TelFD;
import com.almevex.plugin.format2.data.TextFD;
import com.almevex.plugin.format2.data.TimeFD;
import com.almevex.plugin.format2.data.TwitterFD;
import com.almevex.plugin.format2.data.UrlFD;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class BloccoFormatManager {
	/**
	 * -1 from the start of each parse until it completes, so until then every typed getter returns
	 * an empty list.
	 */
	private int mFormatType = -1;
	/**
	 * Each parseFormatXML call clears this list, so it holds only the last document's entries.
	 */
	private ArrayList<FormatData> datas = new ArrayList<FormatData>();

	public BloccoFormatManager () {

	}
	/**
	 * Returns the code for the last end tag's name, -1 if that name is unknown, or 0 on a parse or
	 * IO error. An error leaves mFormatType at -1 but keeps any entries already added.
	 * Example: "<Url>&lt;item&gt;…&lt;/item&gt;</Url>" gives 16384.
	 */
	public int parseFormatXML(String formatXml) {
		// Starts at 0, so a document with no end tag at all also returns 0, the same as an error.
		int formatType = 0;
		datas.clear();
		mFormatType = -1;
		try{			
			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(new StringReader(formatXml));
			int eventType = xmlPullParser.getEventType();

			// Holds the latest text event and is not reset after an end tag, so an end tag with no
			// text of its own reparses earlier text. For <A><B>t</B></A>, both end tags parse t,
			// and A's code is returned.
			String tmpValue = "";
			//終了まで繰り返す
			while (eventType != XmlPullParser.END_DOCUMENT) {
				//終了要素にきたら終了
				if (XmlPullParser.END_TAG == eventType) {
					String formatName = xmlPullParser.getName();
					formatType = this.getFormatType(formatName);
					ItemManager iManager = new ItemManager();
					// ItemManager parses only the text most recently seen, not the markup of the
					// tag being closed.
					ArrayList<Item> items = iManager.parseItemXML(tmpValue);
					for(Item item : items){
						// newFormatData returns null for unknown names, whose items are skipped.
						FormatData data = this.newFormatData(formatName);
						if (data == null) break;
						data.setItem(item);
						datas.add(data);
					}

				} else if (XmlPullParser.TEXT == eventType) {
					// getText returns the text with entities resolved, so the escaped item markup
					// written by createFormatXML arrives here as real item tags.
					tmpValue = xmlPullParser.getText();
				}
				eventType = xmlPullParser.next();
			}

		} catch (XmlPullParserException e) {
			e.printStackTrace();
			return 0;
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
		mFormatType = formatType;
		return formatType;
	}

	/**
	 * With isUnicode true, this looks for the escaped form "&lt;item&gt;", which is how
	 * serializer.text writes item markup; with false, it looks for the raw "<item>".
	 */
	public boolean findItem(String textEncoded, boolean isUnicode) {
		String regexp = "";
		if (isUnicode)
			regexp = "&lt;item&gt;";
		else
			regexp = "<item>";       
		// Neither pattern contains regex metacharacters, so find is a plain substring search.
		Pattern pattern = Pattern.compile(regexp);
		Matcher matcher = pattern.matcher(textEncoded);
		return matcher.find();
	}

	/**
	 * The unchecked cast lets any list through; a non-FormatData element throws ClassCastException
	 * when it is first read, and that exception is rethrown unchanged. Every other failure,
	 * including an empty list failing at get(0), becomes an IllegalArgumentException with no
	 * message.
	 */
	public String createFormatXML(ArrayList<?> formatDatas) throws ClassCastException, IllegalArgumentException{

		ArrayList<FormatData> data = (ArrayList<FormatData>) formatDatas;
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {

			serializer.setOutput(writer);           
			serializer.startDocument("UTF-8",true);
			// The root tag comes from the first entry alone; entries of other formats are still
			// written inside it.
			String formatName = data.get(0).getFormatName();
			serializer.startTag("",formatName);
			StringBuilder itemStringBuilder = new StringBuilder();
			for(FormatData d : data){
				itemStringBuilder.append(d.getItemXML());
			}

			// Writing all items as one escaped text node is what lets parseFormatXML read them
			// back as a single TEXT event.
			serializer.text(itemStringBuilder.toString());
			serializer.endTag("", formatName);
			serializer.endDocument();

		} catch (ClassCastException ccs) {
			throw ccs;
		}catch (Exception e) {
			e.printStackTrace();
			throw new IllegalArgumentException();
		}
		String xmlStr = writer.toString();
		return cutXmlHeader(xmlStr);

	}

	/**
	 * Like every typed getter, this builds a new list that is empty unless the last completed
	 * parse recorded this format's code, and it casts the entries one by one to the getter's type.
	 */
	public ArrayList<ContactFD> getContactData(){
		ArrayList<ContactFD> fDatas = new ArrayList<ContactFD>();
		if(mFormatType == BloccoOutputManager.FORMAT_TYPE_CONTACT){
			for(FormatData data : datas){
				fDatas.add((ContactFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<DateFD> getDateData(){
		ArrayList<DateFD> fDatas = new ArrayList<DateFD>();
		if(mFormatType == BloccoOutputManager.FORMAT_TYPE_DATE){
			for(FormatData data : datas){
				fDatas.add((DateFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<DateTimeFD> getDateTimeData(){
		ArrayList<DateTimeFD> fDatas = new ArrayList<DateTimeFD>();
		if(mFormatType == BloccoOutputManager.FORMAT_TYPE_DATETIME){
			for(FormatData data : datas){
				fDatas.add((DateTimeFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<EmailFD> getEmailData(){
		ArrayList<EmailFD> fDatas = new ArrayList<EmailFD>();
		// This literal must equal the one getFormatType returns for FormatName.FORMAT_NAME_EMAIL,
		// or this getter never returns entries.
		if(mFormatType == 8388608){
			for(FormatData data : datas){
				fDatas.add((EmailFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<GeoFD> getGeoData(){
		ArrayList<GeoFD> fDatas = new ArrayList<GeoFD>();
		if(mFormatType == BloccoOutputManager.FORMAT_TYPE_GEO){
			for(FormatData data : datas){
				fDatas.add((GeoFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<ImageFD> getImageData(){
		ArrayList<ImageFD> fDatas = new ArrayList<ImageFD>();
		if(mFormatType == BloccoOutputManager.FORMAT_TYPE_IMAGE){
			for(FormatData data : datas){
				fDatas.add((ImageFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<LocationFD> getLocationData (){
		ArrayList<LocationFD> fDatas = new ArrayList<LocationFD>();
		if(mFormatType == BloccoOutputManager.FORMAT_TYPE_LOCATION){
			for(FormatData data : datas){
				fDatas.add((LocationFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<MailFD> getMailData(){
		ArrayList<MailFD> fDatas = new ArrayList<MailFD>();
		if(mFormatType == BloccoOutputManager.FORMAT_TYPE_MAIL){
			for(FormatData data : datas){
				fDatas.add((MailFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<NumberFD> getNumberData(){
		ArrayList<NumberFD> fDatas = new ArrayList<NumberFD>();
		// This literal must equal the one getFormatType returns for FormatName.FORMAT_NAME_NUMBER,
		// or this getter never returns entries.
		if(mFormatType == 16777216){
			for(FormatData data : datas){
				fDatas.add((NumberFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<RssFD> getRssData(){
		ArrayList<RssFD> fDatas = new ArrayList<RssFD>();
		if(mFormatType == BloccoOutputManager.FORMAT_TYPE_RSS){
			for(FormatData data : datas){
				fDatas.add((RssFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<ScheduleFD> getScheduleData(){
		ArrayList<ScheduleFD> fDatas = new ArrayList<ScheduleFD>();
		if(mFormatType == BloccoOutputManager.FORMAT_TYPE_SCHEDULE){
			for(FormatData data : datas){
				fDatas.add((ScheduleFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<StationFD> getStationData(){
		ArrayList<StationFD> fDatas = new ArrayList<StationFD>();
		if(mFormatType == BloccoOutputManager.FORMAT_TYPE_STATION){
			for(FormatData data : datas){
				fDatas.add((StationFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<TelFD> getTelData(){
		ArrayList<TelFD> fDatas = new ArrayList<TelFD>();
		if(mFormatType == BloccoOutputManager.FORMAT_TYPE_TEL){
			for(FormatData data : datas){
				fDatas.add((TelFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<TextFD> getTextData(){
		ArrayList<TextFD> fDatas = new ArrayList<TextFD>();
		if(mFormatType == BloccoOutputManager.FORMAT_TYPE_TEXT){
			for(FormatData data : datas){
				fDatas.add((TextFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<TimeFD> getTimeData(){
		ArrayList<TimeFD> fDatas = new ArrayList<TimeFD>();
		if(mFormatType == BloccoOutputManager.FORMAT_TYPE_TIME){
			for(FormatData data : datas){
				fDatas.add((TimeFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<TwitterFD> getTwitterData(){
		ArrayList<TwitterFD> fDatas = new ArrayList<TwitterFD>();
		if(mFormatType == BloccoOutputManager.FORMAT_TYPE_TWITTER){
			for(FormatData data : datas){
				fDatas.add((TwitterFD)data);
			}
		}
		return fDatas;
	}

	public ArrayList<UrlFD> getUrlData(){
		ArrayList<UrlFD> fDatas = new ArrayList<UrlFD>();
		if(mFormatType == BloccoOutputManager.FORMAT_TYPE_URL){
			for(FormatData data : datas){
				fDatas.add((UrlFD)data);
			}
		}
		return fDatas;
	}

	/**
	 * Names are compared case-sensitively, so a root tag of url gives -1.
	 */
	private int getFormatType(String formatName){
		int fType;
		if(formatName.equals(FormatName.FORMAT_NAME_CONTACT)){
			fType = BloccoOutputManager.FORMAT_TYPE_CONTACT;
		}else if(formatName.equals(FormatName.FORMAT_NAME_DATE)){
			fType = BloccoOutputManager.FORMAT_TYPE_DATE;
		}else if(formatName.equals(FormatName.FORMAT_NAME_DATETIME)){
			fType = BloccoOutputManager.FORMAT_TYPE_DATETIME;
		}
		else if(formatName.equals(FormatName.FORMAT_NAME_EMAIL)){
			// Same literal that getEmailData checks; change both together.
			fType = 8388608;
		}else if(formatName.equals(FormatName.FORMAT_NAME_GEO)){
			fType = BloccoOutputManager.FORMAT_TYPE_GEO;
		}else if(formatName.equals(FormatName.FORMAT_NAME_IMAGE)){
			fType = BloccoOutputManager.FORMAT_TYPE_IMAGE;
		}else if(formatName.equals(FormatName.FORMAT_NAME_LOCATION)){
			fType = BloccoOutputManager.FORMAT_TYPE_LOCATION;
		}else if(formatName.equals(FormatName.FORMAT_NAME_MAIL)){
			fType = BloccoOutputManager.FORMAT_TYPE_MAIL;
		}else if(formatName.equals(FormatName.FORMAT_NAME_NUMBER)){
			// Same literal that getNumberData checks; change both together.
			fType = 16777216;
		}else if(formatName.equals(FormatName.FORMAT_NAME_RSS)){
			fType = BloccoOutputManager.FORMAT_TYPE_RSS;
		}else if(formatName.equals(FormatName.FORMAT_NAME_SCHEDULE)){
			fType = BloccoOutputManager.FORMAT_TYPE_SCHEDULE;
		}else if(formatName.equals(FormatName.FORMAT_NAME_STATION)){
			fType = BloccoOutputManager.FORMAT_TYPE_STATION;
		}else if(formatName.equals(FormatName.FORMAT_NAME_TEL)){
			fType = BloccoOutputManager.FORMAT_TYPE_TEL;
		}else if(formatName.equals(FormatName.FORMAT_NAME_TEXT)){
			fType = BloccoOutputManager.FORMAT_TYPE_TEXT;
		}else if(formatName.equals(FormatName.FORMAT_NAME_TIME)){
			fType = BloccoOutputManager.FORMAT_TYPE_TIME;
		}else if(formatName.equals(FormatName.FORMAT_NAME_TWITTER)){
			fType = BloccoOutputManager.FORMAT_TYPE_TWITTER;
		}else if(formatName.equals(FormatName.FORMAT_NAME_URL)){
			fType = BloccoOutputManager.FORMAT_TYPE_URL;
		}else{
			return -1;
		}
		return fType;
	}

	/**
	 * This must accept exactly the names getFormatType maps; a name known only to getFormatType
	 * yields a code but no entries.
	 */
	private FormatData newFormatData(String formatName){
		if(formatName.equals(FormatName.FORMAT_NAME_CONTACT)){
			return new ContactFD();
		}else if(formatName.equals(FormatName.FORMAT_NAME_DATE)){
			return new DateFD();
		}else if(formatName.equals(FormatName.FORMAT_NAME_DATETIME)){
			return new DateTimeFD();
		}
		else if(formatName.equals(FormatName.FORMAT_NAME_EMAIL)){
			return new EmailFD();
		}else if(formatName.equals(FormatName.FORMAT_NAME_GEO)){
			return new GeoFD();
		}else if(formatName.equals(FormatName.FORMAT_NAME_IMAGE)){
			return new ImageFD();
		}else if(formatName.equals(FormatName.FORMAT_NAME_LOCATION)){
			return new LocationFD();
		}else if(formatName.equals(FormatName.FORMAT_NAME_MAIL)){
			return new MailFD();
		}else if(formatName.equals(FormatName.FORMAT_NAME_NUMBER)){
			return new NumberFD();
		}else if(formatName.equals(FormatName.FORMAT_NAME_RSS)){
			return new RssFD();
		}else if(formatName.equals(FormatName.FORMAT_NAME_SCHEDULE)){
			return new ScheduleFD();
		}else if(formatName.equals(FormatName.FORMAT_NAME_STATION)){
			return new StationFD();
		}else if(formatName.equals(FormatName.FORMAT_NAME_TEL)){
			return new TelFD();
		}else if(formatName.equals(FormatName.FORMAT_NAME_TEXT)){
			return new TextFD();
		}else if(formatName.equals(FormatName.FORMAT_NAME_TIME)){
			return new TimeFD();
		}else if(formatName.equals(FormatName.FORMAT_NAME_TWITTER)){
			return new TwitterFD();
		}else if(formatName.equals(FormatName.FORMAT_NAME_URL)){
			return new UrlFD();
		}else{
			return null;
		}

	}

	/**
	 * Removes the declaration only when it matches this exact text, quotes and spacing included,
	 * and it removes every occurrence; any other form stays in the output.
	 */
	private String cutXmlHeader(String xmlStr){
		String header = "<?xml version='1.0' encoding='UTF-8' standalone='yes' ?>";
		return xmlStr.replace(header , "");
	}
}
