/*
 * Covers the plug-in side: the INSTALL broadcast and its reply, and the settings activity that
 * returns a COMMAND XML result. It also covers the app picker that the settings activity starts
 * for a result, and the OUTPUT broadcast that posts a notification and starts the service.
 * Activities are driven by hand: each started intent is read from the shadow, the next activity is
 * built from it, and picker results are handed back with receiveResult. The helpers at the end
 * find rows, checkboxes and buttons by their visible text.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {

  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    SampleApps.install(app);
    // selectedApps is static, so it is reset here to keep one test's picks out of the next.
    BloccoLauncherActivity.selectedApps = new ArrayList<String>();
  }

  @Test
  public void installSendsOneOutputInstall() {
    app.sendBroadcast(new Intent("com.almevex.main.INSTALL").setPackage(app.getPackageName()));
    ShadowLooper.idleMainLooper();
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    // Robolectric records the test's own INSTALL broadcast too, so the reply is the second of the
    // two recorded intents.
    assertEquals(2, sent.size());
    Intent i = sent.get(1);
    assertEquals("com.almevex.main.OUTPUT_INSTALL", i.getAction());
    // The reply is addressed to the host package and identifies this plug-in by package, label,
    // activity and receiver names, with its intro string and descriptive fields.
    assertEquals("com.gclue.tpon", i.getPackage());
    assertEquals(app.getPackageName(), i.getStringExtra("PKGNAME"));
    assertEquals("Home Launcher", i.getStringExtra("APPNAME"));
    assertEquals("BloccoLauncherActivity", i.getStringExtra("ACTNAME"));
    assertEquals("BloccoLauncherReceiver", i.getStringExtra("RECNAME"));
    assertEquals(app.getString(R.string.BloccoLauncher_installer_explanation), i.getStringExtra("INTRO"));
    assertEquals("YOUR_DEVELOPER_ID", i.getStringExtra("DEVID"));
    assertEquals("http://www.vendor.example/", i.getStringExtra("URL"));
    assertEquals("1.0", i.getStringExtra("FORMAT_VERSION"));
  }

  @Test
  public void settingsSavesPrivateMode() {
    // With no COMMAND extra, the screen defaults to private mode, and select_apps stays disabled
    // until public mode is chosen.
    Activity a = settings(new Intent());
    assertEquals(R.id.private_mode, ((RadioGroup) a.findViewById(R.id.radiogroup)).getCheckedRadioButtonId());
    assertFalse(a.findViewById(R.id.select_apps).isEnabled());
    button(a, "Save").performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    // The result is XML made of input elements, each with a type, a name and a value. Private mode
    // sends MODE alone.
    assertEquals("<output><input type='1' name='MODE'><value>PRIVATE</value></input></output>",
        shadowOf(a).getResultIntent().getStringExtra("COMMAND"));
    assertTrue(a.isFinishing());
  }

  @Test
  public void settingsSavesAppsTickedInPicker() {
    Activity a = settings(new Intent());
    // Choosing public mode enables select_apps. The first picker session ticks Mail and Camera,
    // and OK returns them.
    a.findViewById(R.id.public_mode).performClick();
    Activity picker = picker(a);
    tick(picker, "Mail", "Camera");
    finishPicker(a, picker, picker.findViewById(R.id.apps_ok));
    // Clear unticks every row; Cancel then keeps the earlier choice.
    picker = picker(a);
    // On reopening, the picker shows the two earlier picks as ticked.
    assertEquals(2, tick(picker).size());
    picker.findViewById(R.id.apps_clear).performClick();
    assertEquals(0, tick(picker).size());
    finishPicker(a, picker, button(picker, "Cancel"));
    button(a, "Save").performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    String cmd = shadowOf(a).getResultIntent().getStringExtra("COMMAND");
    assertTrue(cmd, cmd.contains("<input type='1' name='MODE'><value>PUBLIC</value></input>"));
    String m = SampleApps.name("Mail"), c = SampleApps.name("Camera"), v = "name='APPNAME'><value>";
    // APPNAME joins the chosen full class names with ':' in either order. The trailing '<' checks
    // that no third name follows.
    assertTrue(cmd, cmd.contains(v + m + ":" + c + "<") || cmd.contains(v + c + ":" + m + "<"));
  }

  @Test
  public void pickerListsAppWithStyledLabel() {
    // A launchable app whose label is a SpannableString rather than a String. This checks that
    // such a label is still listed and can be matched by its text.
    ResolveInfo styled = new ResolveInfo();
    styled.activityInfo = new ActivityInfo();
    styled.activityInfo.packageName = "com.example.styled";
    styled.activityInfo.name = "com.example.styled.StyledActivity";
    styled.activityInfo.applicationInfo = new ApplicationInfo();
    styled.nonLocalizedLabel = new SpannableString("Styled");
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), styled);
    Activity a = settings(new Intent());
    a.findViewById(R.id.public_mode).performClick();
    assertEquals(Arrays.asList("Styled"), tick(picker(a), "Styled"));
  }

  @Test
  public void settingsWarnsAndCancels() {
    Activity a = settings(new Intent());
    a.findViewById(R.id.public_mode).performClick();
    // Saving public mode with no apps picked shows warning1 and keeps the screen open. Back then
    // shows warning2 and also leaves it open, and Cancel finally closes it with RESULT_CANCELED.
    button(a, "Save").performClick();
    assertEquals(app.getString(R.string.BloccoLauncher_activity_warning1), ShadowToast.getTextOfLatestToast());
    assertFalse(a.isFinishing());
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(app.getString(R.string.BloccoLauncher_activity_warning2), ShadowToast.getTextOfLatestToast());
    assertFalse(a.isFinishing());
    button(a, "Cancel").performClick();
    assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    assertTrue(a.isFinishing());
  }

  @Test
  public void editRestoresPublicModeAndTickedApps() {
    // An incoming COMMAND in the same format that the screen saves restores public mode, enables
    // selection and pre-ticks the named apps in the picker.
    Activity a = settings(new Intent().putExtra("COMMAND", "<output><input type='1' name='MODE'><value>PUBLIC"
        + "</value></input><input type='1' name='APPNAME'><value>" + SampleApps.name("Mail") + ":"
        + SampleApps.name("Camera") + "</value></input></output>"));
    assertEquals(R.id.public_mode, ((RadioGroup) a.findViewById(R.id.radiogroup)).getCheckedRadioButtonId());
    assertTrue(a.findViewById(R.id.select_apps).isEnabled());
    assertEquals(Arrays.asList("Camera", "Mail"), tick(picker(a)));
  }

  @Test
  public void runNotifiesAndStartsService() {
    // A PRIVATE command with no APPNAME still starts the service, which gets APPNAME as an empty
    // string. The notification text ends with the mode.
    app.sendBroadcast(new Intent(BloccoLauncherReceiver.OUTPUT).setPackage(app.getPackageName())
        .putExtra("OUTPUT_CMD", "<output><MODE>PRIVATE</MODE></output>"));
    ShadowLooper.idleMainLooper();
    List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
        .getAllNotifications();
    assertEquals(1, all.size());
    Bundle n = all.get(0).extras;
    // Concatenating with "" turns a missing CharSequence into "null", so the assert fails instead
    // of throwing.
    assertEquals(app.getString(R.string.BloccoLauncher_notice_notify_title), "" + n.getCharSequence("android.title"));
    assertTrue(("" + n.getCharSequence("android.text")).endsWith(" PRIVATE"));
    Intent s = shadowOf(app).getNextStartedService();
    assertEquals(BloccoLauncherService.class.getName(), s.getComponent().getClassName());
    assertEquals("PRIVATE", s.getStringExtra("MODE"));
    assertEquals("", s.getStringExtra("APPNAME"));
  }

  private static Activity settings(Intent intent) {
    return Robolectric.buildActivity(BloccoLauncherActivity.class, intent).setup().visible().get();
  }

  /** Clicks select_apps and brings up the picker that it starts. */
  private static Activity picker(Activity settings) {
    settings.findViewById(R.id.select_apps).performClick();
    // The click only records the start, so the picker is built from that recorded intent.
    Intent started = shadowOf(settings).getNextStartedActivity();
    return Robolectric.buildActivity(BloccoLauncherInstalledAppsActivity.class, started).setup().visible().get();
  }

  /** Clicks the picker's OK or Cancel and hands its result back to the settings screen. */
  private static void finishPicker(Activity settings, Activity picker, View button) {
    button.performClick();
    assertTrue(picker.isFinishing());
    // Robolectric does not carry a finished activity's result back to its caller, so the picker's
    // code and intent are handed to the settings screen here. The request intent names the picker
    // class.
    shadowOf(settings).receiveResult(new Intent(settings, BloccoLauncherInstalledAppsActivity.class),
        shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
  }

  /** Ticks the rows with these labels, then gives the labels of the ticked rows, sorted. */
  private static List<String> tick(Activity picker, String... labels) {
    ListView list = (ListView) picker.findViewById(R.id.listview);
    List<String> ticked = new ArrayList<String>();
    // Two passes: the first clicks the wanted boxes and the second reads every box after those
    // clicks. Idling before each pass lets the list lay out its rows; only rows that have a child
    // view are seen, so all rows must fit on screen.
    for (int pass = 0; pass < 2; pass++) {
      ShadowLooper.idleMainLooper();
      for (int i = 0; i < list.getChildCount(); i++) {
        CheckBox box = (CheckBox) list.getChildAt(i).findViewById(R.id.checkbox);
        String label = ((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString();
        if (pass == 0 && Arrays.asList(labels).contains(label)) box.performClick();
        if (pass == 1 && box.isChecked()) ticked.add(label);
      }
    }
    Collections.sort(ticked);
    return ticked;
  }

  /**
   * Finds a button anywhere in the window by its exact text and gives null when none matches, so a
   * missing button fails at the click.
   */
  private static Button button(Activity a, String text) {
    return find(a.getWindow().getDecorView(), text);
  }

  /**
   * Searches depth first, checking the view itself and then each child in order, and returns the
   * first match.
   */
  private static Button find(View v, String text) {
    if (v instanceof Button && text.equals(((Button) v).getText().toString())) return (Button) v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      Button b = find(((ViewGroup) v).getChildAt(i), text);
      if (b != null) return b;
    }
    return null;
  }
}
