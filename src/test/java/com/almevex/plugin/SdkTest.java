/*
 * Robolectric tests of the plug-in SDK. They cover how BloccoOutputManager writes its result,
 * notifies Blocco, posts intents and notifications and reads commands back. They also cover edge
 * cases of BloccoXmlParser and FormatManager, each test working with a fresh manager.
 */
package com.almevex.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import com.almevex.plugin.format.FormatManager;
import com.almevex.plugin.format.TwitterData;
import com.almevex.plugin.format.UrlData;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {

  private Application app;
  private BloccoOutputManager manager;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // Both static flags are reset before each test, so a mode switched on in one test does not
    // carry into the next.
    ReflectionHelpers.setStaticField(BloccoOutputManager.class, "SDK", false);
    ReflectionHelpers.setStaticField(BloccoOutputManager.class, "mLocalPkgFlag", false);
    manager = new BloccoOutputManager(app);
  }

  @Test
  public void saveWritesEachCommandType() {
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    // Type 1 carries a value, while types 2 and 3 carry pid, processId and command instead; each
    // leaves its unused arguments null.
    manager.setCommand("1", "t", null, null, "v", null);
    manager.setCommand("2", "i", "p", "q", null, "c");
    manager.setCommand("3", "r", "p", "q", null, "c");
    manager.setPc();
    manager.save(a);
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    String cmd = shadowOf(a).getResultIntent().getStringExtra("COMMAND");
    // Fragments are matched literally, including the double quotes expected for type 2 and the
    // single quotes for types 1 and 3.
    String[] parts = { "<input type='1' name='t'><value>v</value></input>",
        "<input type=\"2\" name=\"i\"><pid>p</pid><processId>q</processId><command>c</command></input>",
        "<input type='3' name='r'><pid>p</pid><processId>q</processId><command>c</command></input>" };
    String rest = cmd;
    // Removing each expected fragment lets them appear in any order. The text left over shows the
    // inputs sit inside output, after the pc_output flag that setPc turned on.
    for (String part : parts) rest = rest.replace(part, "");
    assertEquals("<pc_output>true</pc_output><output></output>", rest);
  }

  @Test
  public void sdkModeSaveAndCancelOnlyToast() {
    for (String action : new String[] { "Save", "Cancel" }) {
      Activity a = Robolectric.buildActivity(Activity.class, new Intent().putExtra("SDK", true)).setup().get();
      manager = new BloccoOutputManager(a);
      manager.buildUi(a, a);
      if (action.equals("Save")) manager.save(a);
      else manager.cancel(a);
      // In SDK mode, Save and Cancel are expected only to show a toast naming the action and
      // finish the activity, leaving RESULT_CANCELED and no result intent.
      String toast = ShadowToast.getTextOfLatestToast();
      assertTrue(toast, toast.startsWith("[ Blocco SDK ]") && toast.contains("ACTION: " + action));
      assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
      assertNull(shadowOf(a).getResultIntent());
      assertTrue(a.isFinishing());
    }
  }

  @Test
  public void notifyFormsSendOutputIg() {
    BloccoCommand command = new BloccoCommand();
    command.command.put("k", "v");
    manager.setLocalPkg("local.pkg");
    // Five notify overloads are called, one of them static. The earlier setLocalPkg call is
    // expected to fill LOCAL_PKG in the first broadcast.
    BloccoOutputManager.bloccoNotify(app, "m1");
    manager.bloccoWidgetNotify(app, "m2");
    manager.bloccoNotify(app, command, "p3", "a3", "m3");
    manager.bloccoWidgetNotify(app, command, "p4", "a4", "m4");
    manager.bloccoWidgetNotify(app, command, "p5", "a5", "m5", "n5");
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    assertEquals(5, sent.size());
    for (int n = 0; n < 5; n++) {
      // Every overload must use the same action and package and keep its comment, with the
      // broadcasts arriving in call order m1 to m5.
      assertEquals("com.almevex.main.OUTPUT_IG", sent.get(n).getAction());
      assertEquals("com.gclue.tpon", sent.get(n).getPackage());
      assertEquals("m" + (n + 1), sent.get(n).getStringExtra("COMMENT"));
    }
    assertEquals("local.pkg", sent.get(0).getStringExtra("LOCAL_PKG"));
    Intent last = sent.get(4);
    // The six-argument overload maps its strings to PKGNAME, ACTNAME, COMMENT and ACTION_NAME, and
    // the BloccoCommand map travels as the COMMAND extra.
    assertEquals("p5", last.getStringExtra("PKGNAME"));
    assertEquals("a5", last.getStringExtra("ACTNAME"));
    assertEquals("n5", last.getStringExtra("ACTION_NAME"));
    assertEquals("v", ((java.util.HashMap<?, ?>) last.getSerializableExtra("COMMAND")).get("k"));
  }

  @Test
  public void parseOutputCommandReadsUrlAndTwitter() {
    // The second item's opening tag is written with the 0lt0 and 0gt0 tokens in place of angle
    // brackets. Two entries are expected, so parseOutputCommand must turn the tokens back before
    // reading.
    assertEquals(BloccoOutputManager.FORMAT_TYPE_URL, manager.parseOutputCommand(
        "<Url><item><url>http://a/</url><name>A</name></item>0lt0item0gt0<uri>u</uri></item></Url>"));
    assertEquals(2, manager.getData().size());
    assertEquals("http://a/", ((UrlData) manager.getData().get(0)).url);
    assertEquals("u", ((UrlData) manager.getData().get(1)).uri);
    assertEquals(BloccoOutputManager.FORMAT_TYPE_TWITTER,
        manager.parseOutputCommand("<Twitter><item><account>x</account><tweet>hi</tweet></item></Twitter>"));
    assertEquals("hi", ((TwitterData) manager.getData().get(0)).tweet);
  }

  @Test
  public void invokeIntentAfterDelay() {
    manager.invokeIntentFromReceiver(app, new Intent("x.BROADCAST"), 1);
    manager.invokeIntentFromReceiver(app, new Intent("x.START").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0);
    // Even a zero delay is posted rather than run at once, so nothing is sent until the main
    // looper runs. Idling it for 10 ms covers both delays.
    assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    assertNull(shadowOf(app).getNextStartedActivity());
    ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
    assertEquals("x.BROADCAST", shadowOf(app).getBroadcastIntents().get(0).getAction());
    assertEquals("x.START", shadowOf(app).getNextStartedActivity().getAction());
  }

  @Test
  public void androidNotifySendsToPackage() {
    NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
    manager.androidNotify(app, new Intent("x.OPEN"), "com.example.mail", "T", "M");
    // The notification's PendingIntent is expected to wrap the given intent, aimed at the given
    // package.
    assertEquals("com.example.mail", shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent()
        .getPackage());
    // A LOCAL_PKG intent goes to Blocco, naming the package.
    manager.androidNotify(app, new Intent("x.LOCAL").putExtra("LOCAL_PKG", true), "com.example.mail", "T", "M");
    // Notification 0 is read again, so the second call is expected to reuse the same id.
    Intent local = shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent();
    assertEquals("com.gclue.tpon", local.getPackage());
    assertEquals("com.example.mail", local.getStringExtra("LOCAL_PKG_IS"));
  }

  @Test
  public void getCommandDecodesTokensAndUnknownKey() {
    manager.setOutput(new Intent().putExtra("OUTPUT_CMD", "<output><A>a0lt0b0gt0</A></output>"));
    // The same tokens are decoded in values, so a0lt0b0gt0 comes back as a<b>. An unknown or empty
    // key gives "" rather than null.
    assertEquals("a<b>", manager.getCommand("A"));
    assertEquals("", manager.getCommand("B"));
    assertEquals("", manager.getCommand(""));
  }

  @Test
  public void xmlParserEmptiesInputWithoutTwoAttributes() throws Exception {
    ArrayList<Hashtable<String, String>> list = BloccoXmlParser.parseCommands("<output><input type='1'><value>x"
        + "</value></input><input type='1' name='M'><value>z</value></input></output>");
    // An input that lacks its name attribute still takes a place in the list, but as an empty
    // table.
    assertEquals(2, list.size());
    assertTrue(list.get(0).isEmpty());
    assertEquals("M", list.get(1).get("name"));
    assertEquals("z", list.get(1).get("value"));
  }

  @Test
  public void xmlParserReadsLastInputWithoutClosingTag() throws Exception {
    ArrayList<Hashtable<String, String>> list = BloccoXmlParser.parseCommands("<output><input type='1' name='M'>"
        + "<value>z</value></input><input type='1' name='N'/></output>");
    assertEquals(2, list.size());
    // A self-closing input is still read as an entry. An input left unclosed before the end of
    // output still keeps its value.
    assertEquals("N", list.get(1).get("name"));
    list = BloccoXmlParser.parseCommands("<output><input type='1' name='M'><value>z</value></output>");
    assertEquals("z", list.get(0).get("value"));
  }

  @Test
  public void formatManagerNoneForUnknownRootOrBadXml() {
    FormatManager format = new FormatManager();
    format.setCommand("<Rss><item><url>u</url></item></Rss>");
    // FormatManager does not read an Rss root, so the type is NONE and no data is kept.
    assertEquals(BloccoOutputManager.FORMAT_TYPE_NONE, format.getFormatType());
    assertTrue(format.getData().isEmpty());
    format.setCommand("<Url><item><url>u</item></Url>");
    // Mismatched tags make the parser throw, which leaves NONE and an empty list instead of a
    // partial one.
    assertEquals(BloccoOutputManager.FORMAT_TYPE_NONE, format.getFormatType());
    assertTrue(format.getData().isEmpty());
  }
}
