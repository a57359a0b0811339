package selsalor.edgeview;

import static org.junit.Assert.assertEquals;
import static selsalor.edgeview.ChangeTitleTest.answerDialog;
import static selsalor.edgeview.ChangeTitleTest.tapRow;
import static selsalor.edgeview.ChangeTitleTest.waitFor;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.xd4;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import selsalor.edgeview.linkedge.activity.LinkEdgeActivity;

public class LinkEdgeTest extends AppTestBase {
    private LinkEdgeActivity openEditor() {
        return Robolectric.buildActivity(LinkEdgeActivity.class, new Intent().putExtra("LINK_TYPE", 1)).setup().get();
    }

    @Test
    public void linkAddedInTheEditorShowsOnItsPageAndOpensInTheBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        LinkEdgeActivity editor = openEditor();
        tapRow(editor.recyclerView, 0);
        answerDialog(R.id.edt_input_link_name, "Docs", R.id.edt_input_link_contain, "https://example.org/");

        xd4 page = new xd4(app);
        waitFor(() -> page.s != null);
        assertEquals("Docs", page.s.a(page.s.c.get(0)));
        tapRow(page.q, 0);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/", opened.getDataString());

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
        answerDialog(R.id.edt_input_link_name, "Docs", R.id.edt_input_link_contain, "example.org");
        assertEquals(editor.getString(R.string.enter_link_contain), ShadowToast.getTextOfLatestToast());
        tapRow(editor.recyclerView, 0);
        answerDialog(R.id.edt_input_link_name, "Docs", R.id.edt_input_link_contain, "");
        assertEquals(editor.getString(R.string.enter_link_not_null), ShadowToast.getTextOfLatestToast());
        assertEquals("", t64.f(prefs).get(0).c);
    }
}
