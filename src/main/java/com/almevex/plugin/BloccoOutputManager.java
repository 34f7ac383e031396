/*
 * Builds a plugin's output command, hands it back to the launching activity, and reads command XML
 * that the host sends in. setTextCommand and setCommand store one XML fragment per key in
 * mHashCommand, and save wraps them all in an output element, returns them as the "COMMAND" extra
 * and finishes the activity. setOutput parses the "OUTPUT_CMD" extra into the table that
 * getCommand reads, so it has to run first. Many fields are static, so their values are shared by
 * every instance: mContext, SDK, pc, developerId, pluginIntro and the local-package settings.
 * buildUi sets the SDK flag that save and cancel check, and parseOutputCommand must run before
 * getFormatType or getData.
 */
package com.almevex.plugin;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.widget.Toast;

import com.almevex.plugin.format.FormatManager;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
 * 俺Blocco用UI作成補助クラス。
 * 
 * 
 *  Blocco output manager
 * 
 */

public final class BloccoOutputManager
{
	private static final String CLASS = BloccoOutputManager.class.getSimpleName();
	private static final String TAG = "BLOCCO_OUTPUT_MANAGER";
	private static final boolean DEBUG = false;
	private static final boolean VISIVILE_HEADER=true;
	
	
	/**
	 * Written into the type attribute by setTextCommand, setInputCommand and setProcessCommand;
	 * setCommand matches their string forms "1", "2" and "3".
	 */
	public static final int PLUGIN_TYPE_TEXT = 1;
	public static final int PLUGIN_TYPE_INPUT = 2;
	public static final int PLUGIN_TYPE_PROCESS = 3;
	
	
	/**
	 * When passed as invokeIntentFromReceiver's type, this value starts an activity; a type of 1
	 * sends a broadcast instead.
	 */
	public static final int ANDROID_APP_INVOKE_INTENT = 0;
	public static int BLOCCO_INPUT_RESULT = 999999;
	
	/**
	 * Static, so the last value set through any instance is what install sends as "DEVID".
	 */
	private static String developerId;//開発者識別ID
	private String pluginUrl;//開発者のurl
	private static String pluginIntro;//開発者からの挨拶
	
	/**
	 * Each value has a single bit set, so any one of them can be tested against a combined value
	 * with a bitwise AND.
	 */
	public static final int FORMAT_TYPE_NONE = 0x00000000;
	public static final int FORMAT_TYPE_RSS = 0x00000001;
	public static final int FORMAT_TYPE_LOCATION = 0x00000002;
	public static final int FORMAT_TYPE_STOCK = 0x00000004;
	public static final int FORMAT_TYPE_STATION = 0x00000008;
	public static final int FORMAT_TYPE_WEATHER = 0x00000010;
	public static final int FORMAT_TYPE_MAIL = 0x00000020;
	public static final int FORMAT_TYPE_STATUS = 0x00000040;
	public static final int FORMAT_TYPE_SCHEDULE = 0x00000080;
	public static final int FORMAT_TYPE_WEB = 0x00000800;
	public static final int FORMAT_TYPE_CONTACT = 0x00000400;
	public static final int FORMAT_TYPE_TEXT = 0x00002000;
	public static final int FORMAT_TYPE_URL = 0x00004000;
	public static final int FORMAT_TYPE_TIME = 0x00008000;
	public static final int FORMAT_TYPE_PERSON = 0x00010000;
	public static final int FORMAT_TYPE_TEL = 0x00020000;
	public static final int FORMAT_TYPE_GEO = 0x00040000;
	public static final int FORMAT_TYPE_DATE = 0x00080000;
	public static final int FORMAT_TYPE_DATETIME = 0x00100000;
	public static final int FORMAT_TYPE_IMAGE = 0x00200000;
	public static final int FORMAT_TYPE_TWITTER = 0x00400000;
	
	/**
	 * Set by setPc and cleared by every constructor call; save writes the pc_output marker only
	 * while it is true.
	 */
	private static boolean pc = false;
	/**
	 * Both flags are refreshed from the launch intent by buildUi and default to false. While SDK
	 * is true, save and cancel show a toast and skip setResult.
	 */
	private static Boolean SDK = false;
	private static Boolean TUTORIAL = false;	
	
	/**
	 * Maps element names to text. It stays null until setOutput runs.
	 */
	private Hashtable<String, String> mOutputCommandList = null;
	//
	private String pluginPackage;
	private String pluginReceiver;
	private String pluginActivity;
	private String pluginName;
	
	
	private String pluginShareUiXml;	
	/**
	 * Holds one XML fragment per key, so putting a key again replaces its earlier fragment.
	 * Because this is a HashMap, save emits the fragments in no defined order.
	 */
	private HashMap<String,String> mHashCommand;
	//アプリケーション//
	private static Context mContext;

	//
	static final String BLOCCO_PKG = "com.gclue.tpon";
	
	
	//
	private static String mLocalPkg;
	/**
	 * Set by setLocalPkg and never cleared here; each notify method copies mLocalPkg into its
	 * BloccoIgManager only while this is true.
	 */
	private static boolean mLocalPkgFlag;
	private String mCommandXml;
	private FormatManager mFormatManager;
	private BloccoBaseManager mBloccoBaseManager; 
	private String mFormatVersion;
	
	
	
	/**
	 * The context goes into a static field, so the toasts in save and cancel and the install
	 * broadcast use the context of whichever instance was constructed last.
	 */
	public BloccoOutputManager(Context context)
	{
		mContext = context;
		pluginPackage = "";
		pluginReceiver = "";
		pluginActivity = "";
		pluginName = "";
		pluginShareUiXml = "";
		mHashCommand = new HashMap<String, String>();
		pc=false;
		mBloccoBaseManager = new BloccoBaseManager(context);
		mFormatVersion = "1.0";
				
	}	
	
	/*
	 * フォーマットバージョン
	 */
	public void setFormatVersion(String version){
		mFormatVersion = version;
	}
	
	/*
	 * 保存
	 */
	public void save(Activity activity){
		
		//
		StringBuilder outputCommand = new StringBuilder(128);
		//
		if ( pc == true)
		{
			// The marker is placed before the output element, not inside it.
			outputCommand.append("<pc_output>true</pc_output>");
		} 
		//
		outputCommand.append("<output>");
		// Only the values are appended; each one is already a complete input element.
		Set<String> keySet = mHashCommand.keySet();
		Iterator<String> keyIte = keySet.iterator();

		while(keyIte.hasNext()){
			Object key = keyIte.next();
			Object value = mHashCommand.get(key);
			
			outputCommand.append(value);
		
		}
		outputCommand.append("</output>");
		//
		String outputCommandString = outputCommand.toString();
		//テスト用通知:ブロッコからの起動の場合
		if ( SDK == true  ){
			String toastMsg = "[ Blocco SDK ]"+ "\n\n";
			toastMsg = toastMsg + "ACTION: Save" + "\n";
			toastMsg = toastMsg + "COMMAND:" + "\n" + outputCommandString + "\n";
			//Notify:
			Toast.makeText(mContext, toastMsg, Toast.LENGTH_LONG).show();
		}
	
		//
		Intent oIntent = new Intent();
		// The caller reads the command from the "COMMAND" extra. For example, one text entry gives
		// "<output><input type='1' ...>...</input></output>".
		oIntent.putExtra("COMMAND", outputCommandString);
		// In SDK mode no result is set, so the caller gets the default RESULT_CANCELED, but the
		// activity is still finished.
		if ( SDK == false ){
	    	activity.setResult(Activity.RESULT_OK, oIntent);
		} 
    	activity.finish();
		
	}
	
	/*
	 * 登録URLを渡す
	 */
	public void setUrl(String url){
		pluginUrl = url;
	}
	
	/*
	 * 開発者ＩＤを渡す
	 */
	public void setDevid(String devid){
		developerId = devid;
	}
	
	
	
	/*
	 * シェアUI(xml)を渡す
	 */
	public void setShareUiXml(String shareUiXml){
		pluginShareUiXml = shareUiXml;
	}
	
	
	
	/*
	 * アウトプットコマンドを受け取る
	 */
	public void setOutput(Intent intent){
		//
		String outputCommandXml = intent.getStringExtra("OUTPUT_CMD");
		//
		mOutputCommandList = parseCommand(outputCommandXml);
	}
	
	
	/*
	 * 識別名を渡しコマンド名をGetする
	 */
	public String getCommand(String key){
		// A null or empty key returns "" without touching the table.
		if ( (key == null) || key.equals("") ){
			return "";
		}
		// A missing key also yields "". Otherwise the 0lt0/0gt0 placeholders are turned back into
		// angle brackets, so "0lt0b0gt0" comes back as "<b>".
		return (mOutputCommandList.get(key)!=null) ? mOutputCommandList.get(key).replaceAll("0lt0","<").replaceAll("0gt0", ">") : "";
	}
	


	
	
	/*
	 * 
	 * コマンドをコマンドリストへ変換する
	 * 
	 */
	private static Hashtable<String, String> parseCommand(String xml) {

		// Every '&' is replaced with the placeholder 0amp0 before parsing and restored afterwards
		// in tag names and text. So "a&b" is parsed as "a0amp0b" and stored as "a&b". A null xml
		// throws NullPointerException at replaceAll.
		XmlPullParser xmlPullParser = Xml.newPullParser();
		try {
			xmlPullParser.setInput(new StringReader(xml.replaceAll("&", "0amp0")));
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		}
		// Stays null, and is returned as null, unless an output start tag is seen.
		Hashtable<String, String> hasharray = null;

		// ---------------------------------
		// XMLを解析開始
		// ---------------------------------
	
		try {
			int eventType = xmlPullParser.getEventType();
			String tmpValue = "";

			while (eventType != XmlPullParser.END_DOCUMENT) {

				if (eventType == XmlPullParser.START_DOCUMENT

				|| eventType == XmlPullParser.END_DOCUMENT

				) {

					// START_DOCUMENT：XMLの始まり

					// END_DOCUMENT：XMLの終わり、の場合は何もしない

				} else if (eventType == XmlPullParser.START_TAG) {

					// Each output start tag begins a fresh table, dropping any entries gathered
					// before it.
					if (xmlPullParser.getName().equals("output")) {

						hasharray = new Hashtable<String, String>();

					} 

				} else if (eventType == XmlPullParser.END_TAG) {

					if (xmlPullParser.getName().equals("output")) {

					} else {

						// Entries are keyed by element name, not by the name attribute. In
						// <input><value>hi</value></input>, "value" maps to "hi", and "input" then
						// maps to "" because tmpValue was reset at </value>.
						String decode = xmlPullParser.getName().replaceAll("0amp0","&");
						hasharray.put(decode, tmpValue);
					}

					// Resetting here means an element with no text of its own is stored as ""
					// instead of the previous element's text.
					tmpValue = "";

				} else if (eventType == XmlPullParser.TEXT) {

					// Whitespace between tags also arrives as TEXT, so this holds whatever text
					// came last before the next closing tag.
					tmpValue = xmlPullParser.getText().replaceAll("0amp0","&");
					
				}

				eventType = xmlPullParser.next();

			}
		} catch (XmlPullParserException e) {
			// Parse errors are only logged, and whatever was gathered up to that point is
			// returned.
			e.printStackTrace();
			Log.i(TAG, "error: " + e);
		} catch (IOException e) {
			e.printStackTrace();
			Log.i(TAG, "error: " + e);
		}
		// ---------------------------------
		// XMLを解析終了
		// ---------------------------------

		return hasharray;
	}


	/*
	 * TEXTコマンド
	 */
	public void setTextCommand(String key,String value){
		

		// The key goes in as it is, with single-quoted attributes, and the value XML-escaped. Key
		// "memo" with value "hi" gives <input type='1' name='memo'><value>hi</value></input>.
		String outputCommand = "<input type='"+PLUGIN_TYPE_TEXT+ "' name='"+key+"'><value>"+TextUtils.htmlEncode(String.valueOf(value))+"</value></input>";
		// Keyed by the same key that becomes the name attribute, so setting a key again replaces
		// its earlier value.
		mHashCommand.put(key, outputCommand);
		
		
	}
	
	/*
	 * オリジナルLogo
	 */
	public void setLocalPkg(String localPkg){
		// Both fields are static, so the package applies to every instance and to the static
		// bloccoNotify.
		mLocalPkg = localPkg;
		mLocalPkgFlag= true;
	}
	
	/* 
	 * 内部通知
	 */
	public static void bloccoNotify(Context context,String msg){
		
		
		// Records only a comment through BloccoIgManager, adding the local package when one has
		// been set.
		BloccoIgManager bloccoIg = new BloccoIgManager(context);
		//Local_Pkg
		if ( mLocalPkgFlag == true ){
			bloccoIg.setLocalPkg(mLocalPkg);
		}
		bloccoIg.setComment(msg);
		//保存:
		bloccoIg.save();
		
		
	}
	
	
	
	
	//WidgetNotify
	public  void bloccoWidgetNotify(Context context,String msg){
		
		// Follows the same steps as the static bloccoNotify, but on an instance.
		BloccoIgManager bloccoIg = new BloccoIgManager(context);
		//Local_Pkg
		if ( mLocalPkgFlag == true ){
			bloccoIg.setLocalPkg(mLocalPkg);
		}
		bloccoIg.setComment(msg);
		//保存:
		bloccoIg.save();
	
		
	}	
	
	
	/**
	 * Every entry of bloccoCommand.command is passed to setCommand; a null bloccoCommand skips
	 * this. The local package is applied after the commands and just before save.
	 */
	public  void bloccoNotify(Context context,BloccoCommand bloccoCommand,String pkgName,String activityName,String msg){
		
		
		BloccoIgManager bloccoIg = new BloccoIgManager(context);
		//起動対象:Activity
		bloccoIg.setActivity(activityName);
		//起動対象:パッケージ名
		bloccoIg.setPackage(pkgName);
 	    //コメント：
		bloccoIg.setComment(msg);
		//処理可能なコマンドを渡す。
		if ( bloccoCommand != null ){
			
			//
			Set<String> keySet = bloccoCommand.command.keySet();
			Iterator<String> keyIte = keySet.iterator();
			
			while(keyIte.hasNext()){
				
				String key = keyIte.next();
				String value = bloccoCommand.command.get(key);
				
				
				//name属性が入力BOXの識別名となる
				bloccoIg.setCommand(key,value);
	
				
			}	
			
			
			
		}		
		//Local_Pkg
		if ( mLocalPkgFlag == true ){
			bloccoIg.setLocalPkg(mLocalPkg);
		}
		//保存:
		bloccoIg.save();
		
		
	}
	
	
	//WidgetNotify
	public  void bloccoWidgetNotify(Context context,BloccoCommand bloccoCommand,String pkgName,String activityName,String msg){
		
		// Same as the instance bloccoNotify with the same parameters.
		BloccoIgManager bloccoIg = new BloccoIgManager(context);
		
		//起動対象:Activity
		bloccoIg.setActivity(activityName);
		//起動対象:パッケージ名
		bloccoIg.setPackage(pkgName);
 	    //コメント：
		bloccoIg.setComment(msg);
		
		
		//処理可能なコマンドを渡す。
		if ( bloccoCommand != null ){
			
			//
			Set<String> keySet = bloccoCommand.command.keySet();
			Iterator<String> keyIte = keySet.iterator();
			
			while(keyIte.hasNext()){
				
				String key = keyIte.next();
				String value = bloccoCommand.command.get(key);
				
				//name属性が入力BOXの識別名となる
				bloccoIg.setCommand(key,value);
	
				
			}	
			
		}	
		//Local_Pkg
		if ( mLocalPkgFlag == true ){
			bloccoIg.setLocalPkg(mLocalPkg);
		}
		//保存:
		bloccoIg.save();
		
		
	}	
	
	//WidgetNotify
	public  void bloccoWidgetNotify(Context context,BloccoCommand bloccoCommand,String pkgName,String activityName,String msg,String actionName){
		
		// Same as the five-argument variant, but it also passes actionName before the commands are
		// copied.
		BloccoIgManager bloccoIg = new BloccoIgManager(context);
		
		//起動対象:Activity
		bloccoIg.setActivity(activityName);
		//起動対象:パッケージ名
		bloccoIg.setPackage(pkgName);
 	    //コメント：
		bloccoIg.setComment(msg);
 	    //アクション：
		bloccoIg.setActionName(actionName);
		
		
		//処理可能なコマンドを渡す。
		if ( bloccoCommand != null ){
			
			//
			Set<String> keySet = bloccoCommand.command.keySet();
			Iterator<String> keyIte = keySet.iterator();
			
			while(keyIte.hasNext()){
				
				String key = keyIte.next();
				String value = bloccoCommand.command.get(key);
				
				//name属性が入力BOXの識別名となる
				bloccoIg.setCommand(key,value);
	
				
			}	
			
		}	
		//Local_Pkg
		if ( mLocalPkgFlag == true ){
			bloccoIg.setLocalPkg(mLocalPkg);
		}
		//保存:
		bloccoIg.save();
		
		
	}	
	
	/*
	 * Android通知
	 */
	public  void androidNotify(Context context,Intent intent,String pkgname,String title,String msg){
       	// A null intent becomes an empty one with the default icon. With pkgname set and LOCAL_PKG
       	// true, the icon comes from LOCAL_PKG_ICON (0 if that extra is absent) and the intent is
       	// addressed to BLOCCO_PKG, carrying pkgname as LOCAL_PKG_IS. With pkgname set and
       	// LOCAL_PKG false, the intent goes to pkgname. Without a pkgname, the icon may still come
       	// from the extra, but the intent is replaced by an empty one.
       	int iconId = R.drawable.white32;
		//
		if ( intent == null ){
			intent = new Intent();
			iconId = R.drawable.white32;
		} else {
			//Local_Pkg:
			if (( pkgname != null ) && (!pkgname.equals(""))){
				boolean localPkg = intent.getBooleanExtra("LOCAL_PKG",false);
				if ( localPkg == true ){						
					iconId = intent.getIntExtra("LOCAL_PKG_ICON",0);
					intent.setPackage(BLOCCO_PKG);
					intent.putExtra("LOCAL_PKG_IS", pkgname);
				} else {
					intent.setPackage(pkgname);
				}
			} else {
				boolean localPkg = intent.getBooleanExtra("LOCAL_PKG",false);
				if ( localPkg == true ){			
					iconId = intent.getIntExtra("LOCAL_PKG_ICON",0);
				}			
				
				intent = new Intent();
			}
		}
	    
       
		//サービス取得
		NotificationManager notiManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
       
		//通知用情報を構築
        Notification notification = new Notification(iconId, title, System.currentTimeMillis());
        // Request code 0 with FLAG_UPDATE_CURRENT means a matching earlier PendingIntent has its
        // extras updated. Notification id 0 means each call replaces this app's previous
        // notification.
        PendingIntent pi = PendingIntent.getBroadcast(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context.getApplicationContext(), title, msg, pi);
        	
        //通知
        notiManager.notify(0, notification);
		
	}
	

	/*
	 * 入力処理コマンド設定
	 */
	  
	private void setInputCommand(String keyName,String pid,String processId,String command){
		
 
		// The values pid, processId and command are inserted as given, without escaping, and the
		// attributes are double-quoted. BloccoXmlParser reads type and name by position, so this
		// order matters.
		String outputCommand = "<input type=\""+PLUGIN_TYPE_INPUT+"\" name=\""+keyName+"\"><pid>"+pid+"</pid><processId>"+processId+"</processId><command>"+command+"</command></input>";
		mHashCommand.put(keyName, outputCommand);
		
	}	
	  
	/*
	 * プロセス処理コマンド設定
	 */
	  
	private void setProcessCommand(String keyName,String pid,String processId,String command){
		
 
		
		// Same shape as setInputCommand but with type 3 and single-quoted attributes.
		String outputCommand = "<input type='"+PLUGIN_TYPE_PROCESS+ "' name='"+keyName+"'><pid>"+pid+"</pid><processId>"+processId+"</processId><command>"+command+"</command></input>";
		mHashCommand.put(keyName, outputCommand);
		
	}
	
	/*
	 * コマンド設定
	 */
	public void setCommand(String pluginType,String keyName,String pid,String processId,String value,String command){
		
		
		//-------------------------------------------------------------------------//
		// TEXT:テキスト入力値
		//-------------------------------------------------------------------------//
		if ( pluginType.equals("1")){
			// value is used only by type "1", and pid, processId and command only by "2" and "3".
			// Any other type string adds nothing, and a null pluginType throws
			// NullPointerException.
			setTextCommand(keyName,value);
		//-------------------------------------------------------------------------//
		// INPUT:入力コマンド
		//-------------------------------------------------------------------------//
		} else if(pluginType.equals("2")){
			setInputCommand(keyName,pid,processId,command);
		} else if ( pluginType.equals("3")){
			setProcessCommand(keyName,pid,processId,command);
		}
	}
	/*
	 * キャンセル
	 */
	public void cancel(Activity activity){
		//テスト用通知:ブロッコからの起動の場合
		if ( SDK == true  ){
			String toastMsg = "[ Blocco SDK ]"+ "\n\n";
			toastMsg = toastMsg + "ACTION: Cancel" + "\n";
			//Notify:
			Toast.makeText(mContext, toastMsg, Toast.LENGTH_LONG).show();
		}
		
		//
		Intent cIntent = new Intent();
    	// As in save, SDK mode leaves the result unset and the activity is still finished.
    	if ( SDK == false ){
    		activity.setResult(Activity.RESULT_CANCELED, cIntent);
    	} 
    	activity.finish();
		
	}
	

	//＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
	// 起動インテントから設定を受け取りUIを構築
	//＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
	public void buildUi(Activity activity,Context context) {
		
		//
		Intent intent = activity.getIntent();
		// These overwrite the static flags on every call, so a launch without the extras sets them
		// back to false.
		SDK = intent.getBooleanExtra("SDK", false);
		TUTORIAL = intent.getBooleanExtra("TUTORIAL", false);
		String appName = intent.getStringExtra("APPNAME");
		//
		mBloccoBaseManager.buildUi(activity,14,appName);
		
	}	
	
	
	/*
	 * インストール
	 */
	public void install()
	{
		/** パッケージ名 */
		pluginPackage = mContext.getPackageName();

		try
		{
			/** パッケージ情報取得 */
			PackageManager pm = mContext.getPackageManager();

			// If the lookup throws, the exception is printed, pluginName keeps its previous value
			// ("" after construction), and the broadcast is still sent.
			ApplicationInfo appInfo = pm.getApplicationInfo(pluginPackage, 0);

			/** プラグイン名 */
			pluginName = appInfo.loadLabel(pm).toString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The broadcast is limited to BLOCCO_PKG. Setters never called leave "" for fields cleared
		// by the constructor and null for pluginUrl, developerId and pluginIntro.
		Intent sIntent = new Intent("com.almevex.main.OUTPUT_INSTALL");

		sIntent.setPackage(BLOCCO_PKG);
		sIntent.putExtra("PKGNAME", pluginPackage);
		sIntent.putExtra("APPNAME", pluginName);
		sIntent.putExtra("ACTNAME", pluginActivity);
		sIntent.putExtra("RECNAME", pluginReceiver);
		sIntent.putExtra("INTRO", pluginIntro);
		sIntent.putExtra("DEVID", developerId);
		sIntent.putExtra("URL", pluginUrl);
		sIntent.putExtra("UI_XML", pluginShareUiXml);
		sIntent.putExtra("FORMAT_VERSION", mFormatVersion);
		mContext.sendBroadcast(sIntent);
	}
	
	/*
	 * PC出力を有効にする
	 */
	public void setPc(){
		pc = true;
	}
	
	/**
	 * 
	 * インプットアクティビティクラス
	 * 
	 */
	public void setActivity(String activity)
	{
		pluginActivity = activity;
	}
	
	/**
	 * 
	 * 開発者からの挨拶
	 * 
	 */
	public void setIntro(String intro)
	{
		pluginIntro = intro;
	}	
	
	/**
	 * 
	 * レシーバクラスのセット
	 * 
	 */
	public void setReceiver(String receiver)
	{
		pluginReceiver = receiver;
	}
		
	/**
	 * 
	 * イベントリスナーをセットする
	 * 
	 */
	public void setOutputManagerListener(BloccoOutputManagerListener outputManagerListener)
	{
		mBloccoBaseManager.setBloccoManagerListener(outputManagerListener);
	}	
	
	
	/*
	 * Output Command parse	
	 */	
	public int parseOutputCommand(String commandXml){
		// Placeholders are restored before the text reaches FormatManager, so "0lt0a0gt0" becomes
		// "<a>". A null commandXml throws NullPointerException here.
		mCommandXml = commandXml;	
		mCommandXml = mCommandXml.replaceAll("0lt0", "<");
		mCommandXml = mCommandXml.replaceAll("0gt0", ">");		
		
		
		// A new FormatManager is created on each call, so getFormatType and getData reflect only
		// the latest parse.
		mFormatManager = new FormatManager();
		mFormatManager.setCommand(mCommandXml);
		
		
		return getFormatType();
	}
	
	
	/*
	 * formatType
	 */
	public int getFormatType(){
		
		return mFormatManager.getFormatType();
	}
	
	
	/*
	 * return data(ArrayList<Object>)
	 */
	public ArrayList<?> getData(){
		
		
		return mFormatManager.getData();
		
		
	}
	
	
    /**
	 * 
	 * インテントを少し遅らせて起動(type 0:Activity起動 / 1:ブロードキャスト送信)
	 */
	public void invokeIntentFromReceiver(Context context,Intent intent,int type) {
		
		// A new handler is created per call. Handler's no-argument constructor binds to the
		// calling thread's Looper.
		MyHandler handler = new MyHandler(context,intent);
		Message msg = handler.obtainMessage();
		
		//
		if(type == ANDROID_APP_INVOKE_INTENT){
			// obtainMessage leaves what at 0, which equals HANDLER_EVENT_START_ACTIVITY, so any
			// type other than 1 starts an activity.
			msg.what = MyHandler.HANDLER_EVENT_START_ACTIVITY;
		} else if ( type == 1){
			msg.what = MyHandler.HANDLER_EVENT_SEND_BROARDCAST;
		}
		//
		try {
			// The intent is delivered about 10 ms later on the handler's thread, not during this
			// call.
			handler.sendMessageDelayed(msg, 10);
		} catch (Exception e) {
			Log.e(TAG, "installPlugin:",e);
			e.printStackTrace();
		}
		
	}
    
	
	/**
	 * Holds one context and intent per instance; each message it handles uses that pair.
	 */
	private class MyHandler extends Handler {

		private static final int HANDLER_EVENT_START_ACTIVITY = 0;
		private static final int HANDLER_EVENT_SEND_BROARDCAST = 1;
		private Context context;
		private Intent intent;
	
		public MyHandler(Context context,Intent intent){
			this.context = context;
			this.intent = intent;
		}
		
		// ハンドル
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_EVENT_START_ACTIVITY:
				// A null context or intent is skipped, and exceptions are logged so a failed start
				// does not escape handleMessage.
				if ((context != null) && (intent !=null)) {
					try {
						context.startActivity(intent);
					} catch (Exception e) {
						Log.e(TAG, "Exception(case HANDLER_EVENT_START:)", e);
						e.printStackTrace();
					}
				}
				break;
			case HANDLER_EVENT_SEND_BROARDCAST:
				if ((context != null) && (intent !=null)) {
					try {
						context.sendBroadcast(intent);
					} catch (Exception e) {
						Log.e(TAG, "Exception(case HANDLER_EVENT_INSTALL:)", e);
						e.printStackTrace();
					}
				}				
				break;
			}
		}
	}
}
