/*
 * Runs a screen laid out by singleapp_main whose only touch action is a long press, which opens a
 * menu built from SingleAppAddAdapter. When BloccoLauncherUtils.isBloccoInstalled is false a
 * notice row with a store button is shown, and on the first launch a one-time notice dialog
 * appears. Menu positions 3 and 4 open other screens, while 0 to 2 need the static instances held
 * in BloccoLauncherUtils. Those positions either pick apps through
 * BloccoLauncherInstalledAppsActivity, whose result replaces the stored package list, or hand the
 * stored list (or an empty one) to IconControlTask and close this screen.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class SingleAppClock extends Activity implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, DialogInterface.OnClickListener {

	private GestureDetector gestureDetector;
	private static final String SINGLEAPP = "com.almevex.singleapp.to.blocco.ACTION";
	/**
	 * Every boolean gesture callback returns this, so with it false none of them reports the event
	 * as handled.
	 */
	private static final boolean DEBUG = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The detector only sees the events that onTouchEvent passes to it, so that override is
		// what makes the long-press menu work.
		gestureDetector = new GestureDetector(this, this);
		this.setContentView(R.layout.singleapp_main);
		
		View bloccoLink = findViewById(R.id.link_to_blocco);
		TextView bloccoLinkText = (TextView)findViewById(R.id.text_link_to_blocco);
		Button   bloccoLinkBtn = (Button)findViewById(R.id.btn_link_to_blocco);
		
		boolean isBloccoInstalled = BloccoLauncherUtils.isBloccoInstalled(this);
		// The button's click listener is attached only on this branch; in the other branch both
		// the row and the button are hidden.
		if(!isBloccoInstalled){
			bloccoLink.setVisibility(View.VISIBLE);
			bloccoLinkText.setText(getBaseContext().getResources().getString(R.string.BloccoLauncher_single_notice_text));
			bloccoLinkBtn.setText(getBaseContext().getResources().getString(R.string.BloccoLauncher_single_notice_button));			
			bloccoLinkBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.gclue.tpon"));
					startActivity(intent);
				}
			});
		}else{
			bloccoLink.setVisibility(View.GONE);
			bloccoLinkBtn.setVisibility(View.GONE);
		}
		
		// FIRST_START defaults to true, so the notice shows whenever the key has never been
		// written.
		final SharedPreferences common = getSharedPreferences("COMMON", MODE_PRIVATE);	        	
		boolean isFirst = common.getBoolean("FIRST_START", true);
		if (isFirst){
			showDialog(this, 
					getBaseContext().getResources().getString(R.string.BloccoLauncher_single_first_start_title), 
					getBaseContext().getResources().getString(R.string.BloccoLauncher_single_first_start)
					);

			// The flag is cleared right after show returns, not when OK is pressed, so the notice
			// appears once even if it is dismissed another way.
			SharedPreferences.Editor editor = common.edit();
			editor.putBoolean("FIRST_START", false);
			editor.commit();	                                  	
		}					
	}
	
	/**
	 * Pressing OK sets RESULT_OK as the given activity's result, which its caller only receives
	 * once that activity finishes.
	 */
	private static void showDialog(final Activity activity, String title, String text){
        AlertDialog.Builder ad = new AlertDialog.Builder(activity);
        // タイトル
        ad.setTitle(title);
        // メッセージ
        ad.setMessage(text);
        // OKボタンの設定
        ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
			public void onClick(DialogInterface dialog, int whichButton) {
                activity.setResult(RESULT_OK);
            }
        });
        // AlertDialogの作成
        ad.create();
        // ダイアログの表示
        ad.show();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        if(gestureDetector.onTouchEvent(event)) {
			return true;
		} else {
			return super.onTouchEvent(event);
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return DEBUG;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return DEBUG;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// A new adapter and dialog are built on every long press; nothing is reused between
		// presses.
		Dialog dialog = createDialog();
		dialog.show();
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return DEBUG;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		// Do nothing
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return DEBUG;
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {
		return DEBUG;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent event) {
		return DEBUG;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		return DEBUG;
	}

	/**
	 * A tap on any row calls this activity's onClick, with that row's position as which.
	 */
	Dialog createDialog() {
		SingleAppAddAdapter adapter = new SingleAppAddAdapter(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.BloccoLauncher_single_menu_title));
        builder.setAdapter(adapter,this);
        builder.setInverseBackgroundForced(true);
        return builder.create();
    }

	/**
	 * Positions 3 and 4 only open screens. Any other position first needs all four
	 * BloccoLauncherUtils instances to be set, or else warning2 is toasted. A position above 4
	 * that passes this check does nothing.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Help
		if(which == 3) {
			Intent intent = new Intent(this, SingleAppHelpActivity.class);
			startActivity(intent);			
			
		// To Blocco
		}else if (which == 4) {
			Intent intent = new Intent(this, SingleAppIntroduceBloccoActivity.class);
			startActivity(intent);

		}else{
			if (BloccoLauncherUtils.launcherInstance == null ||
					BloccoLauncherUtils.launcherModelInstance == null ||
					BloccoLauncherUtils.nondisplayedAppsAccessInstance == null ||
					BloccoLauncherUtils.nondisplayedAppsBySingleAppAccessInstance == null){
				Toast.makeText(this, R.string.BloccoLauncher_single_warning2, Toast.LENGTH_SHORT).show();
			}else{
				
				// Add from installed app list
				if ( which == 0){
					displayNondisplayedAppList();
					
				// Apply to blocco applications
				} else if( which == 1 ) {
					// getPackageNames returns null for an empty table, hence both checks; with no
					// stored names, warning1 is shown and the activity stays open.
					List<String> apps = BloccoLauncherUtils.nondisplayedAppsBySingleAppAccessInstance.getPackageNames();
					if (apps != null && apps.size() > 0){
						String[] array = apps.toArray(new String[0]);
						// The task gets the application context, which outlives the finish call
						// just below.
						IconControlTask iconControlTask = new IconControlTask(BloccoLauncherUtils.launcherInstance, this.getApplicationContext());
						iconControlTask.execute(array);
						finish();
					}else{
						Toast.makeText(BloccoLauncherUtils.launcherInstance, R.string.BloccoLauncher_single_warning1, Toast.LENGTH_SHORT).show();						
					}
					
				// Run the icon task with no package names
				} else if( which == 2 ) {
					// Same as position 1 but with an empty array, run whether or not any names are
					// stored.
					IconControlTask iconControlTask = new IconControlTask(BloccoLauncherUtils.launcherInstance, this.getApplicationContext());
					iconControlTask.execute(new String[0]);
					finish();
				}
			}
		}
	}
	
	
	/**
	 * onActivityResult ignores the request code 0 and treats any OK result as this picker's.
	 */
	private void displayNondisplayedAppList(){
		Intent intent = new Intent(this,BloccoLauncherInstalledAppsActivity.class);
		intent.setAction(SINGLEAPP);
		this.startActivityForResult(intent, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
		if (resultCode == RESULT_OK) {
			String appNameString = "";
			Bundle extras = intent.getExtras();
			if (extras != null) {
				appNameString = extras.getString("APPNAME");
			}
			// A missing extra or an empty string shows warning3 and leaves the stored table as it
			// was.
			if(appNameString != null && !appNameString.equals("")) {
				List<String> apps = BloccoLauncherUtils.splitAppNameString(appNameString); 
				
				// The table is cleared before inserting, so the picked set replaces earlier picks,
				// and insertApp drops any duplicates. The accessor is not null-checked here; this
				// relies on the check that ran before position 0 started the picker.
				BloccoLauncherUtils.nondisplayedAppsBySingleAppAccessInstance.deleteApps();
				for (String app : apps) {
					BloccoLauncherUtils.nondisplayedAppsBySingleAppAccessInstance.insertApp(BloccoLauncherUtils.launcherInstance, app);
				}
				Toast.makeText(this, R.string.BloccoLauncher_single_register_complete, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, R.string.BloccoLauncher_single_warning3, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
