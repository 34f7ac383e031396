/*
 * Checks BloccoFormatManager's parse, create and find calls. The fixture builds documents whose
 * item XML is escaped as the text of a root element named after the format. Parsed entries are
 * turned back into item XML with getItemXML and compared with what went in. Each test gets a fresh
 * manager, because JUnit makes a new instance per test method.
 */
package com.almevex.plugin.format2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.almevex.plugin.format2.data.UrlFD;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 4: BloccoFormatManager called as a plug-in calls it. */
@RunWith(RobolectricTestRunner.class)
public class BloccoFormatManagerTest {

  private static final String U1 = "<item><url>http://a.example/</url><name>A</name></item>";
  private static final String U2 = "<item><url>http://b.example/?x=1</url><name>B</name></item>";
  /**
   * Example: the items appear as &lt;item&gt;&lt;url&gt;... text inside <Url>...</Url>.
   */
  private static final String URL_DOC = doc("Url", U1 + U2);

  private final BloccoFormatManager m = new BloccoFormatManager();

  private static String esc(String s) {
    // & is replaced first. Otherwise the & of an inserted &lt; would itself become &amp;lt;.
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  private static String doc(String root, String items) {
    // doc("Url", "<item>") gives "<Url>&lt;item&gt;</Url>".
    return "<" + root + ">" + esc(items) + "</" + root + ">";
  }

  private static String xml(List<? extends FormatData> datas) {
    StringBuilder s = new StringBuilder();
    for (FormatData d : datas) {
      // Joining with no separator means the equality checks cover both content and order.
      s.append(d.getItemXML());
    }
    return s.toString();
  }

  /**
   * Url and Text are left out, so each test adds whichever of the two it expects to be empty.
   */
  private int others(BloccoFormatManager f) {
    return f.getContactData().size() + f.getDateData().size() + f.getDateTimeData().size()
        + f.getEmailData().size() + f.getGeoData().size() + f.getImageData().size()
        + f.getLocationData().size() + f.getMailData().size() + f.getNumberData().size()
        + f.getRssData().size() + f.getScheduleData().size() + f.getStationData().size()
        + f.getTelData().size() + f.getTimeData().size() + f.getTwitterData().size();
  }

  @Test
  public void job1_parsesUrlAndTextDocuments_otherGettersEmpty() {
    // 16384 is the return expected for a Url document, and 8192 for a Text one.
    assertEquals(16384, m.parseFormatXML(URL_DOC));
    assertEquals(U1 + U2, xml(m.getUrlData()));
    assertEquals(0, m.getTextData().size() + others(m));

    BloccoFormatManager t = new BloccoFormatManager();
    String text = "<item><text>hello</text></item>";
    assertEquals(8192, t.parseFormatXML(doc("Text", text)));
    assertEquals(text, xml(t.getTextData()));
    assertEquals(0, t.getUrlData().size() + others(t));
  }

  @Test
  public void job2_createFormatXml_writesEscapedItemsUnderFirstFormat_andParsesBack() {
    m.parseFormatXML(URL_DOC);
    String out = m.createFormatXML(m.getUrlData());
    // The output must equal the input document exactly, with the root name taken from the data's
    // format.
    assertEquals(URL_DOC, out);

    BloccoFormatManager again = new BloccoFormatManager();
    assertEquals(16384, again.parseFormatXML(out));
    assertEquals(U1 + U2, xml(again.getUrlData()));

    try {
      // An empty list must throw, and fail() is reached only if it doesn't.
      m.createFormatXML(new ArrayList<UrlFD>());
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void job3_findItem_looksForEscapedOrRawItem() {
    // true looks for the escaped item form, false for the raw one. URL_DOC holds only the escaped
    // form, and U1 only the raw one.
    assertTrue(m.findItem(URL_DOC, true));
    assertFalse(m.findItem(URL_DOC, false));
    assertTrue(m.findItem(U1, false));
    assertFalse(m.findItem(U1, true));
  }

  @Test
  public void job4_unknownRootGivesMinusOneAndNothing_brokenDocumentGivesZero() {
    // An unknown root gives -1 whatever it contains, while an unclosed root or non-XML text gives
    // 0. The Url parse afterwards shows that these failures leave the manager usable.
    assertEquals(-1, m.parseFormatXML("<None>nothing</None>"));
    assertEquals(-1, m.parseFormatXML(doc("None", U1)));
    assertEquals(0, m.parseFormatXML("<Url>" + esc(U1)));
    assertEquals(0, m.parseFormatXML("not xml"));
    assertEquals(16384, m.parseFormatXML(doc("Url", U2)));
    assertEquals(U2, xml(m.getUrlData()));
  }

  @Test
  public void getItemXml_escapesTexts_soTheyRoundTrip() {
    // The text holds entities, so getItemXML must escape them again for the item to match after
    // parsing and after a create/parse round trip.
    String item = "<item><text>a &amp; &lt;b&gt; c</text></item>";
    m.parseFormatXML(doc("Text", item));
    assertEquals(item, xml(m.getTextData()));

    BloccoFormatManager again = new BloccoFormatManager();
    again.parseFormatXML(m.createFormatXML(m.getTextData()));
    assertEquals(item, xml(again.getTextData()));
  }

  @Test
  public void secondParseReplacesFirst_evenOfAnotherType() {
    m.parseFormatXML(doc("Url", U1));
    m.parseFormatXML(doc("Url", U2));
    assertEquals(U2, xml(m.getUrlData()));
    String text = "<item><text>hello</text></item>";
    assertEquals(8192, m.parseFormatXML(doc("Text", text)));
    assertEquals(text, xml(m.getTextData()));
  }

  @Test
  public void itemTextWithNoItemOrNoXml_givesNoEntries() {
    // Each body still parses as a Url document, but yields no entries. In the last one, esc turns
    // &bad; into &amp;bad;, so the item text carries an unknown entity, and even the valid U1
    // before it is dropped.
    assertEquals(16384, m.parseFormatXML(doc("Url", "plain <name>A</name>")));
    assertEquals(16384, m.parseFormatXML(doc("Url", "<item><url>x</url>")));
    assertEquals(16384, m.parseFormatXML(doc("Url", U1 + "&bad;")));
    assertEquals(0, m.getUrlData().size());
  }
}
