/*
 * Lets the user configure the action and save it through the output manager. onCreate starts in
 * private mode with the app-picker button disabled, enables the button only while public mode is
 * checked, and restores MODE and APPNAME when editing. selectApps opens
 * BloccoLauncherInstalledAppsActivity, which writes the static selectedApps list itself and
 * returns the colon-joined APPNAME string to onActivityResult. onSave checks that list, writes the
 * commands and clears the list; onCancel clears it too.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

import com.almevex.plugin.BloccoBaseManager;
import com.almevex.plugin.BloccoEditManager2;
import com.almevex.plugin.BloccoOutputManager;
import com.almevex.plugin.BloccoOutputManagerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen for the action. The user picks PUBLIC or PRIVATE mode, and in PUBLIC mode a set
 * of apps. The result is stored through BloccoOutputManager as the MODE and APPNAME text commands.
 */
public class BloccoLauncherActivity extends Activity implements BloccoOutputManagerListener {

  private static final String TAG = "BloccoLauncher_ACTIVITY";
  private static final boolean DEBUG = false;
  private Context mContext;
  private Resources mRes;
  /**
   * Static, so each onCreate replaces the manager that onSave and onCancel use.
   */
  private static BloccoOutputManager mActionManager;

  /**
   * Shared with BloccoLauncherInstalledAppsActivity, which reads it to pre-check rows and
   * overwrites it on OK; onSave and onCancel clear it.
   */
  static List<String> selectedApps = new ArrayList<String>();

  /**
   * Only read after an edit command restores it; the radio group itself starts in private mode.
   */
  private String launcherMode = BloccoLauncherUtils.PUBLIC;
  private static RadioGroup radioGroup;
  /**
   * Colon-joined package list, as built by BloccoLauncherUtils.combineAppNameString, written as
   * APPNAME on a public save.
   */
  String appNameString = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);

    mContext = getBaseContext();

    setContentView(R.layout.blocco_main);
    mRes = getBaseContext().getResources();

    mActionManager = new BloccoOutputManager(this);

    radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
    // Private is the default, so the picker button starts disabled to match.
    radioGroup.check(R.id.private_mode);

    Button button = (Button) findViewById(R.id.select_apps);
    button.setEnabled(false);
    radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
      public void onCheckedChanged(RadioGroup group, int checkedId) {

        int selectedMode = radioGroup.getCheckedRadioButtonId();
        Button button = (Button) findViewById(R.id.select_apps);

        if (selectedMode == R.id.public_mode) {
          button.setEnabled(true);
        } else if (selectedMode == R.id.private_mode) {
          button.setEnabled(false);
        }
      }
    });

    button.setOnClickListener(new OnClickListener() {
      public void onClick(View v) {
        selectApps(v);
      }
    });

    // Build the action manager UI
    mActionManager.buildUi(BloccoLauncherActivity.this, getBaseContext());
    mActionManager.setOutputManagerListener(this);

    // Restore the stored settings when an existing action is being edited.
    BloccoEditManager2 editManager = new BloccoEditManager2();
    // Stored MODE and APPNAME are read back only when the intent carries an edit command;
    // otherwise the defaults above stay.
    if (editManager.isContainEditCommand(getIntent())) {
      launcherMode = editManager.getCommand("MODE");
      appNameString = editManager.getCommand("APPNAME");
      radioGroup = (RadioGroup) findViewById(R.id.radiogroup);

      // launcherMode must be non-null here, since equals is called on it; a value other than
      // PUBLIC or PRIVATE leaves the default radio state.
      if (launcherMode.equals(BloccoLauncherUtils.PUBLIC)) {
        radioGroup.check(R.id.public_mode);
        button.setEnabled(true);
        // Rebuilds the shared list so the picker opens with the stored apps checked, e.g.
        // "a.b:c.d" gives [a.b, c.d].
        selectedApps = BloccoLauncherUtils.splitAppNameString(appNameString);
      } else if (launcherMode.equals(BloccoLauncherUtils.PRIVATE)) {
        radioGroup.check(R.id.private_mode);
        button.setEnabled(false);
      }
    }

  }

  public void selectApps(View v) {
    Intent i = new Intent(this, BloccoLauncherInstalledAppsActivity.class);
    // Request code 0 is not checked in onActivityResult, so any OK result is treated as the
    // picker's.
    startActivityForResult(i, 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      // Reset first so an OK result without extras stores an empty APPNAME; a cancelled result
      // keeps the previous string.
      appNameString = "";
      Bundle b = data.getExtras();
      if (b != null) appNameString = b.getString("APPNAME");
    }
  }

  @Override
  public void onSave() {
    int selectedMode = radioGroup.getCheckedRadioButtonId();

    if (selectedMode == R.id.public_mode) {
      // The check uses the shared list, which the picker updates on OK, not appNameString; an
      // empty selection shows a warning and returns before saving.
      if (selectedApps.size() <= 0) {
        BloccoBaseManager.showBloccoToast(getBaseContext(), mRes
            .getString(R.string.BloccoLauncher_activity_warning1), Toast.LENGTH_LONG);
        return;
      }
      mActionManager.setTextCommand("MODE", BloccoLauncherUtils.PUBLIC);
      mActionManager.setTextCommand("APPNAME", appNameString);
    } else if (selectedMode == R.id.private_mode) {
      // Private mode writes only MODE; APPNAME is not set.
      mActionManager.setTextCommand("MODE", BloccoLauncherUtils.PRIVATE);
    }

    // Cleared before save so the next open of this screen starts empty unless an edit restores it.
    selectedApps.clear();
    mActionManager.save(BloccoLauncherActivity.this);
  }

  @Override
  public void onCancel() {
    selectedApps.clear();
    mActionManager.cancel(BloccoLauncherActivity.this);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // Back is consumed on key-down and shows a warning, so this screen is left through onSave or
    // onCancel instead of the back key.
    if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

      BloccoBaseManager.showBloccoToast(getBaseContext(), mRes.getString(R.string.BloccoLauncher_activity_warning2),
          Toast.LENGTH_LONG);
      return true;
    } else {
      return super.dispatchKeyEvent(event);
    }
  }

}
