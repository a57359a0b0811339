/*
 * Checks the link editor and the pages built from xd4 and zd4, using the shared helpers in
 * ChangeTitleTest. Links are added by tapping a slot in LinkEdgeActivity and answering its dialog.
 * Pages are built afterwards and must show what was stored, and the stored entries are checked
 * through what t64.f returns.
 */
package selsalor.edgeview;

import static org.junit.Assert.assertEquals;
import static selsalor.edgeview.ChangeTitleTest.answerDialog;
import static selsalor.edgeview.ChangeTitleTest.row;
import static selsalor.edgeview.ChangeTitleTest.tapRow;
import static selsalor.edgeview.ChangeTitleTest.waitFor;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.dynamic.od4;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.xd4;
import com.google.android.gms.dynamic.zd4;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import selsalor.edgeview.linkedge.activity.LinkEdgeActivity;

public class LinkEdgeTest extends AppTestBase {
    private LinkEdgeActivity openEditor() {
        // LINK_TYPE 1 is the list that the xd4 page shows, as the first test confirms by finding
        // the added link there.
        return Robolectric.buildActivity(LinkEdgeActivity.class, new Intent().putExtra("LINK_TYPE", 1)).setup().get();
    }

    @Test
    public void linkAddedInTheEditorShowsOnItsPageAndOpensInTheBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        LinkEdgeActivity editor = openEditor();
        tapRow(editor.recyclerView, 0);
        answerDialog(R.id.edt_input_link_name, "Docs", R.id.edt_input_link_contain, "https://example.org/");

        xd4 page = new xd4(app);
        // page.s may be set only after background work, so the test waits for it before reading
        // the entry name.
        waitFor(() -> page.s != null);
        assertEquals("Docs", page.s.a(page.s.c.get(0)));
        tapRow(page.q, 0);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/", opened.getDataString());

        // Row 1 is an empty slot. Tapping it opens the editor for the same LINK_TYPE instead of a
        // browser.
        tapRow(page.q, 1);
        opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LinkEdgeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("LINK_TYPE", 0));
    }

    @Test
    public void linkWithoutHttpOrEmptyIsRefused() {
        q34 prefs = t64.d(RuntimeEnvironment.getApplication());
        LinkEdgeActivity editor = openEditor();
        tapRow(editor.recyclerView, 0);
        // An address with no scheme brings the enter_link_contain toast, and an empty one brings
        // enter_link_not_null. In both cases slot 0's URL stays empty.
        answerDialog(R.id.edt_input_link_name, "Docs", R.id.edt_input_link_contain, "example.org");
        assertEquals(editor.getString(R.string.enter_link_contain), ShadowToast.getTextOfLatestToast());
        tapRow(editor.recyclerView, 0);
        answerDialog(R.id.edt_input_link_name, "Docs", R.id.edt_input_link_contain, "");
        assertEquals(editor.getString(R.string.enter_link_not_null), ShadowToast.getTextOfLatestToast());
        assertEquals("", t64.f(prefs).get(0).c);
    }

    @Test
    public void deletedAndMovedLinksAreSavedAndOneLineGivesThePageOneColumn() {
        Application app = RuntimeEnvironment.getApplication();
        q34 prefs = t64.d(app);
        ArrayList<od4> links = new ArrayList<>();
        links.add(new od4("A", "http://a"));
        links.add(new od4("B", "http://b"));
        t64.g(t64.a(links), app, prefs);

        LinkEdgeActivity editor = Robolectric.buildActivity(LinkEdgeActivity.class, new Intent().putExtra("LINK_TYPE", 2)).setup().get();
        // The stored A and B are not in the type-2 list, whose first slot is empty.
        assertEquals("", editor.links.get(0).c);
        editor = openEditor();
        // what the drag manager calls when A is dropped on the fourth slot
        editor.linkAdapter.onMoveItem(0, 3);
        row(editor.recyclerView, 1).findViewById(R.id.btn_delete).performClick();
        editor.sw_enable_one_line.setChecked(true);

        // After the move, A's URL is at index 3, and after row 1's delete, index 1 is empty.
        // Turning on one line gives the xd4 page one span, while a new zd4 page keeps two.
        assertEquals("", t64.f(prefs).get(1).c);
        assertEquals("http://a", t64.f(prefs).get(3).c);
        xd4 page = new xd4(app);
        assertEquals(1, ((GridLayoutManager) page.q.getLayoutManager()).getSpanCount());
        assertEquals(2, ((GridLayoutManager) new zd4(app).q.getLayoutManager()).getSpanCount());
    }
}
