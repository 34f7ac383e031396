package com.almevex.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Builds the part of a plug-in's settings screen that every plug-in shares: an optional header
 * naming the app, and the Save and Cancel buttons below the plug-in's own layout.
 */
public class BloccoBaseManager {

	private BloccoOutputManagerListener mListener;

	public BloccoBaseManager(Context context) {
	}

	public static void showBloccoToast(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}

	public void setBloccoManagerListener(BloccoOutputManagerListener listener) {
		mListener = listener;
	}

	/**
	 * Wraps the activity's own layout: the header (when appName is given) above it, with textSize
	 * as its text size, and the Save and Cancel buttons below it.
	 */
	public void buildUi(Activity activity, int textSize, String appName) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		View own = content.getChildAt(0);
		content.removeAllViews();

		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		if (appName != null && appName.length() > 0) {
			TextView header = new TextView(activity);
			header.setText(appName);
			header.setTextSize(textSize);
			header.setPadding(16, 16, 16, 16);
			root.addView(header);
		}
		if (own != null) {
			root.addView(own, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		}

		LinearLayout buttons = new LinearLayout(activity);
		buttons.addView(newButton(activity, "Save", true), new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		buttons.addView(newButton(activity, "Cancel", false), new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		root.addView(buttons);
		content.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private Button newButton(Activity activity, String label, final boolean save) {
		Button button = new Button(activity);
		button.setText(label);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Read at the click: the listener is set after buildUi.
				if (mListener == null) {
					return;
				}
				if (save) {
					mListener.onSave();
				} else {
					mListener.onCancel();
				}
			}
		});
		return button;
	}
}
