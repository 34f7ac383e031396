/*
 * Drives the single-app clock screen. The clock is reached through ActivitySelectingActivity with
 * a LAUNCHER intent, and the home Launcher with a HOME intent. A long press on the clock opens a
 * five-row menu: rows 0 to 2 act on the CONTENT_URI_SINGLEAPP table and the home grid, and rows 3
 * and 4 open the help and introduction screens. Each test sets the plug-in's selectedApps to Notes
 * alone, so the clock's choices can be shown to stay apart from the plug-in's.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SingleAppTest {

  private Context app;

  @Before
  public void setUp() {
    SampleApps.noLauncher();
    // Notes is the plug-in's own selection. row0ChoosesTheStoredApps checks that the picker
    // ignores it and that saving leaves it unchanged.
    BloccoLauncherActivity.selectedApps = new ArrayList<String>(Arrays.asList(SampleApps.name("Notes")));
    app = RuntimeEnvironment.getApplication();
    SampleApps.install(app);
  }

  @Test
  public void firstStartShowsDialogOnlyOnce() {
    clock();
    AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(first.isShowing());
    assertEquals(str(R.string.BloccoLauncher_single_first_start_title), shadowOf(first).getTitle().toString());
    assertEquals(str(R.string.BloccoLauncher_single_first_start), shadowOf(first).getMessage().toString());
    clock();
    // The same dialog object is still the latest after a second clock starts, so no new dialog was
    // shown.
    assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void linkPanelOnlyWithoutBlocco() {
    SingleAppClock c = clock();
    View panel = c.findViewById(R.id.link_to_blocco);
    TextView button = (TextView) c.findViewById(R.id.btn_link_to_blocco);
    assertEquals(View.VISIBLE, panel.getVisibility());
    assertEquals(str(R.string.BloccoLauncher_single_notice_text),
        ((TextView) c.findViewById(R.id.text_link_to_blocco)).getText().toString());
    assertEquals(str(R.string.BloccoLauncher_single_notice_button), button.getText().toString());
    // The button starts a VIEW intent for the store page of that same package.
    button.performClick();
    Intent market = shadowOf(c).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, market.getAction());
    assertEquals("market://details?id=com.gclue.tpon", market.getDataString());

    PackageInfo blocco = new PackageInfo();
    blocco.packageName = "com.gclue.tpon";
    shadowOf(app.getPackageManager()).installPackage(blocco);
    // Once that package is installed, a new clock hides the link panel.
    assertEquals(View.GONE, clock().findViewById(R.id.link_to_blocco).getVisibility());
  }

  @Test
  public void longPressOpensMenuWithFiveRows() {
    SingleAppClock c = clock();
    longPress(c);
    AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(menu.isShowing());
    assertEquals(str(R.string.BloccoLauncher_single_menu_title), shadowOf(menu).getTitle().toString());
    ListView list = menu.getListView();
    // The menu has exactly five rows, labelled in order by menu1 to menu5.
    assertEquals(5, list.getAdapter().getCount());
    int[] labels = { R.string.BloccoLauncher_single_menu1, R.string.BloccoLauncher_single_menu2,
        R.string.BloccoLauncher_single_menu3, R.string.BloccoLauncher_single_menu4, R.string.BloccoLauncher_single_menu5 };
    for (int i = 0; i < 5; i++) {
      assertEquals(str(labels[i]), ((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
    }
  }

  @Test
  public void row0ChoosesTheStoredApps() {
    // Row 0 needs a home Launcher to exist; without one, rows 0 to 2 only warn, as
    // rows0To2WithoutHomeScreenOnlyWarn checks.
    Launcher launcher = launcher();
    List<String> grid = SampleApps.grid(launcher);
    store("Mail");
    SingleAppClock c = clock();

    // Ticked from the store, not from the plug-in's selection; Mail off, Camera and Notes on.
    BloccoLauncherInstalledAppsActivity picker = pick(c);
    assertEquals(names("Mail"), sorted(picker.adapter.getCheckedApps()));
    // Each click toggles its box, which is how the same call turns Mail off and Camera and Notes
    // on.
    tick(picker, "Mail", "Camera", "Notes");
    ok(c, picker);
    // OK rewrites the stored set and shows register_complete. selectedApps and the visible grid
    // stay as they were, so saving hides nothing by itself.
    assertEquals(names("Camera", "Notes"), stored());
    assertEquals(str(R.string.BloccoLauncher_single_register_complete), ShadowToast.getTextOfLatestToast());
    assertEquals(names("Notes"), BloccoLauncherActivity.selectedApps);
    assertEquals(grid, SampleApps.grid(launcher));

    picker = pick(c);
    assertEquals(names("Camera", "Notes"), sorted(picker.adapter.getCheckedApps()));
    // Clearing every tick and pressing OK is refused with warning3, and the stored set stays.
    picker.findViewById(R.id.apps_clear).performClick();
    ok(c, picker);
    assertEquals(str(R.string.BloccoLauncher_single_warning3), ShadowToast.getTextOfLatestToast());
    assertEquals(names("Camera", "Notes"), stored());
  }

  @Test
  public void rows0To2WithoutHomeScreenOnlyWarn() {
    SingleAppClock c = clock();
    // No Launcher was built, so each of rows 0, 1 and 2 shows warning2, starts nothing and keeps
    // the clock open, for three toasts in all.
    for (int row = 0; row < 3; row++) {
      choose(c, row);
      assertEquals(str(R.string.BloccoLauncher_single_warning2), ShadowToast.getTextOfLatestToast());
      assertNull(shadowOf(c).getNextStartedActivity());
      assertFalse(c.isFinishing());
    }
    assertEquals(3, ShadowToast.shownToastCount());
  }

  @Test
  public void row1HidesStoredApps() {
    Launcher launcher = launcher();
    SingleAppClock c = clock();
    // With an empty store, row 1 warns with warning1 and keeps the clock open.
    choose(c, 1);
    assertEquals(str(R.string.BloccoLauncher_single_warning1), ShadowToast.getTextOfLatestToast());
    assertFalse(c.isFinishing());

    // After two apps are stored, row 1 hides both from the grid, keeps Notes and finishes the
    // clock.
    store("Mail", "Camera");
    choose(c, 1);
    SampleApps.runTasks();
    List<String> grid = SampleApps.grid(launcher);
    assertFalse(grid.contains("Mail") || grid.contains("Camera"));
    assertTrue(grid.contains("Notes"));
    assertTrue(c.isFinishing());
  }

  @Test
  public void row2ShowsEveryApp() {
    Launcher launcher = launcher();
    List<String> grid = SampleApps.grid(launcher);
    store("Mail");
    // A first clock hides Mail with row 1; a second clock's row 2 then restores the original grid.
    choose(clock(), 1);
    SampleApps.runTasks();
    assertFalse(SampleApps.grid(launcher).contains("Mail"));

    SingleAppClock c = clock();
    choose(c, 2);
    SampleApps.runTasks();
    assertEquals(grid, SampleApps.grid(launcher));
    assertTrue(c.isFinishing());
  }

  @Test
  public void rows3And4OpenHelpAndBlocco() {
    SingleAppClock c = clock();
    choose(c, 3);
    Activity help = open(c, SingleAppHelpActivity.class);
    // Help's content root is a ScrollView whose text includes the intro string. Row 4's screen
    // includes usage1.
    assertTrue(content(help) instanceof ScrollView);
    assertTrue(text(content(help)).contains(str(R.string.BloccoLauncher_single_help_intro)));
    choose(c, 4);
    assertTrue(text(content(open(c, SingleAppIntroduceBloccoActivity.class)))
        .contains(str(R.string.BloccoLauncher_single_blocco_usage1)));
  }

  private String str(int id) {
    return app.getString(id);
  }

  /**
   * Starts the selector with ACTION_MAIN and the given category, then builds whatever it forwards
   * to after asserting that the target class is the expected one.
   */
  private static <T extends Activity> T forward(Class<T> target, String category) {
    Activity selecting = Robolectric.buildActivity(ActivitySelectingActivity.class,
        new Intent(Intent.ACTION_MAIN).addCategory(category)).setup().get();
    return open(selecting, target);
  }

  /**
   * Takes the next started intent from the given activity, checks its target class, then fully
   * builds that activity.
   */
  private static <T extends Activity> T open(Activity from, Class<T> target) {
    Intent next = shadowOf(from).getNextStartedActivity();
    assertEquals(target.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(target, next).setup().visible().get();
  }

  private static SingleAppClock clock() {
    return forward(SingleAppClock.class, Intent.CATEGORY_LAUNCHER);
  }

  private static Launcher launcher() {
    return forward(Launcher.class, Intent.CATEGORY_HOME);
  }

  /**
   * Sends only ACTION_DOWN at (50, 300), then advances the main looper by one second, past
   * Android's long-press timeout, so the clock's long-press handling runs without an ACTION_UP.
   */
  private static void longPress(Activity c) {
    long now = SystemClock.uptimeMillis();
    c.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 300, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  private static void choose(SingleAppClock c, int row) {
    longPress(c);
    // Clicks the menu row by position with no view; the id passed is the same as the position.
    ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, row, row);
    ShadowLooper.idleMainLooper();
  }

  private static BloccoLauncherInstalledAppsActivity pick(SingleAppClock c) {
    choose(c, 0);
    // peek leaves the intent in the queue, so the following open can still take it with
    // getNextStartedActivity.
    IntentForResult next = shadowOf(c).peekNextStartedActivityForResult();
    assertEquals(BloccoLauncherReceiver.SINGLEAPP, next.intent.getAction());
    return open(c, BloccoLauncherInstalledAppsActivity.class);
  }

  private static void ok(SingleAppClock c, Activity picker) {
    picker.findViewById(R.id.apps_ok).performClick();
    // The picker's own start intent serves as the request intent when its result is handed back to
    // the clock.
    shadowOf(c).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
  }

  /** Clicks the checkbox of each row with one of these labels. */
  private static void tick(Activity picker, String... labels) {
    ListView list = (ListView) picker.findViewById(R.id.listview);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (Arrays.asList(labels).contains(((TextView) row.findViewById(R.id.text)).getText().toString())) {
        row.findViewById(R.id.checkbox).performClick();
      }
    }
  }

  private static List<String> names(String... labels) {
    List<String> names = new ArrayList<String>();
    for (String label : labels) {
      names.add(SampleApps.name(label));
    }
    return names;
  }

  /**
   * Sorts in place and returns the same list, so the caller's list is reordered as well.
   */
  private static List<String> sorted(List<String> names) {
    Collections.sort(names);
    return names;
  }

  /**
   * Writes the clock's stored choices straight into the single-app table as full class names.
   */
  private void store(String... labels) {
    for (String name : names(labels)) {
      ContentValues values = new ContentValues();
      values.put(NondisplayedAppsConstants.PACKAGENAME, name);
      app.getContentResolver().insert(NondisplayedAppsConstants.CONTENT_URI_SINGLEAPP, values);
    }
  }

  private List<String> stored() {
    List<String> names = new ArrayList<String>();
    // Reads every stored name and sorts it, so comparisons do not depend on table order.
    Cursor cur = app.getContentResolver().query(NondisplayedAppsConstants.CONTENT_URI_SINGLEAPP, null, null, null, null);
    while (cur.moveToNext()) {
      names.add(cur.getString(cur.getColumnIndex(NondisplayedAppsConstants.PACKAGENAME)));
    }
    cur.close();
    return sorted(names);
  }

  private static View content(Activity activity) {
    // The first child of the content frame is the root of the layout that the activity set.
    return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }

  /**
   * Joins the text of every TextView in the tree, depth first, each followed by a newline. Other
   * leaf views add nothing.
   */
  private static String text(View view) {
    if (view instanceof TextView) {
      return ((TextView) view).getText() + "\n";
    }
    String text = "";
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      text += text(((ViewGroup) view).getChildAt(i));
    }
    return text;
  }
}
