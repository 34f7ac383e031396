/*
 * Collects the parts of one notification through setters and sends them as a single broadcast
 * limited to Blocco's package once save is called. Nothing is sent before save, and the setters
 * may be called in any order.
 */
package com.almevex.plugin;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * Records a notification for Blocco and sends it to Blocco as one OUTPUT_IG broadcast.
 */
public class BloccoIgManager {

	private static final String ACTION_OUTPUT_IG = "com.almevex.main.OUTPUT_IG";

	private Context mContext;
	private String mActivity;
	private String mPackage;
	private String mComment;
	private String mActionName;
	private String mLocalPkg;
	/**
	 * Entries build up across setCommand calls, and a repeated key keeps its last value.
	 */
	private HashMap<String, String> mCommand = new HashMap<String, String>();

	public BloccoIgManager(Context context) {
		mContext = context;
	}

	public void setActivity(String activity) {
		mActivity = activity;
	}

	public void setPackage(String pkg) {
		mPackage = pkg;
	}

	public void setComment(String comment) {
		mComment = comment;
	}

	public void setActionName(String actionName) {
		mActionName = actionName;
	}

	public void setLocalPkg(String localPkg) {
		mLocalPkg = localPkg;
	}

	public void setCommand(String key, String value) {
		mCommand.put(key, value);
	}

	public void save() {
		Intent intent = new Intent(ACTION_OUTPUT_IG);
		intent.setPackage(BloccoOutputManager.BLOCCO_PKG);
		// A field whose setter was never called goes out as a null extra.
		intent.putExtra("ACTNAME", mActivity);
		intent.putExtra("PKGNAME", mPackage);
		intent.putExtra("COMMENT", mComment);
		intent.putExtra("ACTION_NAME", mActionName);
		intent.putExtra("LOCAL_PKG", mLocalPkg);
		// HashMap is Serializable, so the map travels as a Serializable extra and the receiver
		// reads it with getSerializableExtra.
		intent.putExtra("COMMAND", mCommand);
		mContext.sendBroadcast(intent);
	}
}
