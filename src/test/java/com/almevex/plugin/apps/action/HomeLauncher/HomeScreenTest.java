/*
 * Exercises the home screen under Robolectric. Each test clears the shared launcher state,
 * installs the three sample apps, then builds a Launcher and reads its grid through
 * SampleApps.grid. Hiding goes through IconControlTask, whose work is finished only after
 * SampleApps.runTasks idles the main looper. The hidden names are read back from the CONTENT_URI
 * table with NondisplayedAppsTest.rows. The plug-in path is driven by a broadcast whose requested
 * service is then started by hand, and the last test checks the page-dot view by recording what it
 * draws on a Canvas.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import static com.almevex.plugin.apps.action.HomeLauncher.NondisplayedAppsConstants.CONTENT_URI;
import static com.almevex.plugin.apps.action.HomeLauncher.NondisplayedAppsTest.rows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Issue 5, jobs 1-5: the home grid, hiding and showing apps again, the plug-in's run, the page dots. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

  private Application app;
  /**
   * These are full activity class names as SampleApps.name builds them, such as
   * com.example.mail.MailActivity; they are used both as task arguments and as the rows expected
   * in the hidden-apps table.
   */
  private final String mail = SampleApps.name("Mail");
  private final String camera = SampleApps.name("Camera");
  private final String notes = SampleApps.name("Notes");

  @Before
  public void setUp() {
    // SampleApps.noLauncher resets the static instances in BloccoLauncherUtils, which persist from
    // one test to the next in the same JVM.
    SampleApps.noLauncher();
    app = RuntimeEnvironment.getApplication();
    SampleApps.install(app);
  }

  /**
   * Builds a fully set up, visible Launcher. runTask later reads
   * BloccoLauncherUtils.launcherInstance, so these tests rely on building one to fill that field.
   */
  private Launcher launcher() {
    return Robolectric.buildActivity(Launcher.class).setup().visible().get();
  }

  /**
   * Needs a Launcher built first, because it passes BloccoLauncherUtils.launcherInstance. Called
   * with no names, it shows every app again, as showingAgainBringsEveryAppBack checks.
   */
  private void runTask(String... names) {
    new IconControlTask(BloccoLauncherUtils.launcherInstance, app).execute(names);
    SampleApps.runTasks();
  }

  @Test
  public void homeShowsTheAppsAndATapStartsOne() {
    Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
    // Starting the selector with a HOME intent is expected to forward to Launcher, and that
    // forwarded intent builds the launcher under test.
    Intent next = shadowOf(Robolectric.buildActivity(ActivitySelectingActivity.class, home).setup().get())
        .getNextStartedActivity();
    assertEquals(Launcher.class.getName(), next.getComponent().getClassName());
    Launcher launcher = Robolectric.buildActivity(Launcher.class, next).setup().visible().get();
    // The grid comes out in label order, not in install order (Mail, Camera, Notes), and it
    // includes this package's own Home Launcher entry, giving four cells.
    assertEquals(Arrays.asList("Camera", "Home Launcher", "Mail", "Notes"), SampleApps.grid(launcher));

    GridView grid = (GridView) launcher.findViewById(R.id.all_apps);
    // Position 2 is Mail in that sorted list: Camera is 0, Home Launcher is 1, Mail is 2.
    TextView cell = (TextView) grid.getChildAt(2);
    assertEquals("Mail", cell.getText().toString());
    // The top compound drawable is the icon, and 0xff1565c0 is the color SampleApps registered as
    // Mail's icon resource, so this checks that the icon came from the app's own package.
    assertEquals(0xff1565c0, ((ColorDrawable) cell.getCompoundDrawables()[1]).getColor());
    grid.performItemClick(cell, 2, grid.getItemIdAtPosition(2));
    Intent started = shadowOf(launcher).getNextStartedActivity();
    assertEquals(mail, started.getComponent().getClassName());
    assertEquals("com.example.mail", started.getComponent().getPackageName());
  }

  @Test
  public void hidingAnAppTakesItOffAndStoresIt() {
    Launcher launcher = launcher();
    // The task is built here rather than through runTask, so the progress dialog can be seen while
    // the task has not yet completed.
    new IconControlTask(launcher, app).execute(camera);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
    SampleApps.runTasks();
    assertFalse(dialog.isShowing());
    assertEquals(Arrays.asList("Home Launcher", "Mail", "Notes"), SampleApps.grid(launcher));
    assertEquals(Arrays.asList(camera), rows(CONTENT_URI));
    // A newly built Launcher still omits Camera, so the hiding outlives the activity that made it.
    assertEquals(Arrays.asList("Home Launcher", "Mail", "Notes"), SampleApps.grid(launcher()));
  }

  @Test
  public void showingAgainBringsEveryAppBack() {
    Launcher launcher = launcher();
    runTask(camera, notes);
    assertEquals(Arrays.asList("Home Launcher", "Mail"), SampleApps.grid(launcher));
    // An empty name list brings every app back and also empties the table.
    runTask();
    assertEquals(Arrays.asList("Camera", "Home Launcher", "Mail", "Notes"), SampleApps.grid(launcher));
    assertTrue(rows(CONTENT_URI).isEmpty());
  }

  /**
   * Sends the OUTPUT broadcast with an XML command holding MODE and a colon-separated APPNAME,
   * then idles so the receiver runs. Robolectric only records the service the receiver asks for,
   * so the test starts that service by hand, and runTasks lets the resulting task finish.
   */
  private void run(String mode, String names) {
    app.sendBroadcast(new Intent(BloccoLauncherReceiver.OUTPUT).setPackage(app.getPackageName()).putExtra(
        "OUTPUT_CMD", "<output><MODE>" + mode + "</MODE><APPNAME>" + names + "</APPNAME></output>"));
    ShadowLooper.idleMainLooper();
    Intent service = shadowOf(app).getNextStartedService();
    assertEquals(BloccoLauncherService.class.getName(), service.getComponent().getClassName());
    Robolectric.buildService(BloccoLauncherService.class, service).create().startCommand(0, 1);
    SampleApps.runTasks();
  }

  @Test
  public void thePlugInsRunHidesTheNamedApps() {
    Launcher launcher = launcher();
    // SECRET leaves both the grid and the table untouched. PUBLIC, below, hides both named apps
    // and stores them in the order given.
    run("SECRET", mail + ":" + notes);
    assertEquals(Arrays.asList("Camera", "Home Launcher", "Mail", "Notes"), SampleApps.grid(launcher));
    assertTrue(rows(CONTENT_URI).isEmpty());
    run("PUBLIC", mail + ":" + notes);
    assertEquals(Arrays.asList("Camera", "Home Launcher"), SampleApps.grid(launcher));
    assertEquals(Arrays.asList(mail, notes), rows(CONTENT_URI));
  }

  @Test
  public void pageIndicatorDrawsADotAPageTheCurrentLargerWithItsNumber() {
    InfoView view = new InfoView(app);
    // A 200x40 view with three pages and index 1 selected, so the middle dot is the current one.
    view.layout(0, 0, 200, 40);
    view.setPageCount(3);
    view.setPageIndex(1);
    final List<Float> xs = new ArrayList<Float>();
    final List<Float> radii = new ArrayList<Float>();
    final List<String> texts = new ArrayList<String>();
    // This Canvas records circle centres, radii and text instead of drawing them.
    Canvas canvas = new Canvas() {
      @Override
      public void drawCircle(float cx, float cy, float radius, Paint paint) {
        xs.add(cx);
        radii.add(radius);
      }

      @Override
      public void drawText(String text, float x, float y, Paint paint) {
        texts.add(text);
      }
    };
    // The lists are cleared on each pass, so only the sixth draw is checked. This catches output
    // that changes or builds up across repeated draws.
    for (int i = 0; i < 6; i++) {
      xs.clear();
      radii.clear();
      texts.clear();
      view.draw(canvas);
    }
    // The asserts expect three distinct x positions, radius 10 for the current dot and 5 for the
    // others, and the label "2" for index 1, so the number shown is one-based.
    assertEquals(3, new HashSet<Float>(xs).size());
    assertEquals(Arrays.asList(5f, 10f, 5f), radii);
    assertEquals(Arrays.asList("2"), texts);
  }
}
