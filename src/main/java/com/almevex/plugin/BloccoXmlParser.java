/*
 * Parses process and input command text into tables of element names to text. parseProcessCommand
 * and pasrseInputCommand both delegate to parseCommands, which cuts the text into <input>…</input>
 * slices by plain string search. It passes each slice to parseCommand, which walks the slice with
 * a pull parser. parseCommand reads the type and name attributes by position and stores each
 * closing element's preceding text under that element's name. Nothing is kept between calls.
 */
package com.almevex.plugin;

import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 
 * このクラスを使うと、プロセス実行コマンドのXMLを解析してHashtableに格納することができます。
 * 
 */
public class BloccoXmlParser
{
	/** クラス名 */
	private static final String CLASS = BloccoXmlParser.class.getSimpleName();

	/** ログ用タグ */
	private static final String TAG = BloccoXmlParser.CLASS;

	/** デバッグ */
	private static final boolean DEBUG = false;

	// ------------------------------
	// プロセス実行コマンドの各種リテラル
	// ------------------------------

	/** プロセス実行コマンド 出力<br/> */
	public static final String OUTPUT = "output";

	/** プロセス実行コマンド 実行する命令の塊 */
	public static final String PROCESS = "process";

	/** プロセス実行コマンド 実行する命令の名前和られたオブジェクト */
	public static final String IG = "ig";

	/** プロセス実行コマンド 入力 */
	public static final String INPUT = "input";

	/** プロセス実行コマンド 名前属性 */
	public static final String NAME = "name";

	/** プロセス実行コマンド 型属性 */
	public static final String TYPE = "type";

	/** プロセス実行コマンド プロセスID */
	public static final String PROCESS_ID = "processId";

	/** プロセス実行コマンド PID */
	public static final String PID = "pid";

	/** プロセス実行コマンド コマンド */
	public static final String COMMAND = "command";

	/** プロセス実行コマンド イベント */
	public static final String EVENT = "event";

	/** プロセス実行コマンド 値 */
	public static final String VALUE = "value";

	// ------------------------------
	// メソッド-public
	// ------------------------------

	/**
	 * 
	 * プロセス処理のコマンドを解析する。
	 * 
	 * @param xml
	 *            <String> プロセス処理のコマンド
	 * 
	 * @return 解析結果のリスト
	 * @throws XmlPullParserException
	 */
	public static ArrayList<Hashtable<String,String>> parseProcessCommand(String xml) throws XmlPullParserException
	{
		return parseCommands(xml);
	}	
	
	/**
	 * 
	 * 入力処理のコマンドを解析する。
	 * 
	 * @param xml
	 *            <String> 入力処理のコマンド
	 * 
	 * @return 解析結果のリスト
	 * @throws XmlPullParserException
	 */
	public static ArrayList<Hashtable<String,String>> pasrseInputCommand(String xml) throws XmlPullParserException
	{
		return parseCommands(xml);
	}
	
	public static ArrayList<Hashtable<String,String>> parseCommands(String xml) throws XmlPullParserException
	{
		// Text with no "<input" at all yields an empty list.
		ArrayList<Hashtable<String,String>> list = new ArrayList<Hashtable<String,String>>();
		int index = 0;
		do{
			
			// Starting from end on later passes skips the current element, since "</input>" does
			// not contain "<input".
			index = xml.indexOf("<input",index);
			if ( index == -1 ){
				break;
			}
			
			int end = xml.indexOf("</input>",index);
			// A self-closing or unclosed last element has no closing tag after it, so the rest of
			// the text is parsed as the last command.
			if ( end == -1 ){
				// This slice runs to the end of the text, so anything after the element also
				// reaches the parser.
				list.add(parseCommand(xml.substring(index)));
				break;
			}
			// 8 is the length of "</input>", so the closing tag is included. For "<input
			// a>x</input>" at 0, end is 10 and the slice is 0..18.
			list.add(parseCommand(xml.substring(index, end+8)));
			// The next search starts at the closing tag just found.
			index = end;
			
		}while(true);
		
		
		return list;
	}	
	
	
	
	/**
	 * 
	 * 1つのコマンドを解析する。
	 * 
	 * @param xml
	 *            <String> コマンド
	 * 
	 * @return 解析結果
	 * @throws XmlPullParserException
	 */
	public static Hashtable<String,String> parseCommand(String xml) throws XmlPullParserException
	{

		XmlPullParser xmlPullParser = Xml.newPullParser();
		// An exception from setInput propagates to the caller. Errors raised while walking the
		// events are caught below.
		xmlPullParser.setInput(new StringReader(xml));
		Hashtable<String, String> hasharray = null;
		//
		try
		{
			
			int eventType = xmlPullParser.getEventType();
			
			String tmpValue = "";
			
			//
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				//
				if (eventType == XmlPullParser.START_DOCUMENT)
				{
					//STARTタグの場合 
				}
				else if (eventType == XmlPullParser.END_DOCUMENT)
				{
					// ENDタグの場合
				}
				else if (eventType == XmlPullParser.START_TAG)
				{
					//
					if (xmlPullParser.getName().equals(OUTPUT))
					{
						hasharray = new Hashtable<String, String>();
					}
					else if (xmlPullParser.getName().equals(INPUT))
					{
						hasharray = new Hashtable<String, String>();
						// 属性が2つ(type, name)でなければ解析を終える
						if (xmlPullParser.getAttributeCount() != 2)
						{
							// Any attribute count other than exactly two returns a table without
							// type or name.
							return hasharray;
						}
						// Attributes are read by position, so type must come before name, as in
						// <input type='1' name='memo'>.
						hasharray.put(TYPE, xmlPullParser.getAttributeValue(0));
						hasharray.put(NAME, xmlPullParser.getAttributeValue(1));
					}
					else if (xmlPullParser.getName().equals(EVENT))
					{
						// Each of these start tags begins a fresh table, dropping entries
						// collected before it.
						hasharray = new Hashtable<String, String>();
					}
					else if (xmlPullParser.getName().equals(PROCESS))
					{
						hasharray = new Hashtable<String, String>();
					}
					else if (xmlPullParser.getName().equals(IG))
					{
						hasharray = new Hashtable<String, String>();
					}
					
				}

				else if (eventType == XmlPullParser.END_TAG)
				{
					if (xmlPullParser.getName().equals(PID))
					{
						hasharray.put(PID, tmpValue);
					}
					else if (xmlPullParser.getName().equals(PROCESS_ID))
					{
						hasharray.put(PROCESS_ID, tmpValue);
					}
					else if (xmlPullParser.getName().equals(VALUE))
					{
						hasharray.put(VALUE, tmpValue);
					}
					else if (xmlPullParser.getName().equals(COMMAND))
					{
						hasharray.put(COMMAND, tmpValue);
					}
					else if (xmlPullParser.getName().equals(EVENT))
					{

					}
					else if (xmlPullParser.getName().equals(IG))
					{

					}
					else if (xmlPullParser.getName().equals(INPUT))
					{

					}
					else if (xmlPullParser.getName().equals(PROCESS))
					{

					}
					else
					{
						// Any other closing tag is stored under its own name, with "" if the
						// element had no text.
						hasharray.put(xmlPullParser.getName(), tmpValue);
					}
					tmpValue = "";
				}

				else if (eventType == XmlPullParser.TEXT)
				{

					tmpValue = xmlPullParser.getText();
				}
				// 次の解析イベントへ移動する
				eventType = xmlPullParser.next();

			}
            
		}
		catch (XmlPullParserException e)
		{
			e.printStackTrace();
			Log.e(TAG,"error: "+e);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			Log.e(TAG,"error: "+e);
		}
		// null when none of the recognised start tags appeared.
		return hasharray;
	}
}
