/*
 * Tests the tools edge. ToolsEdgeActivity moves tools between its two lists, t64 writes and reads
 * the stored list, and the page built by ul4 shows that list, with the one-line switch setting its
 * grid span. Loading happens off the main thread, so waitFor from ChangeTitleTest polls until
 * adapters or lists fill. Once eighteen tools are stored, further additions are refused with a
 * toast.
 */
package selsalor.edgeview;

import static org.junit.Assert.assertEquals;
import static selsalor.edgeview.ChangeTitleTest.tapRow;
import static selsalor.edgeview.ChangeTitleTest.waitFor;

import android.app.Application;

import com.google.android.gms.dynamic.dl4;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.ul4;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import selsalor.edgeview.toolsEdge.activity.ToolsEdgeActivity;

public class ToolsEdgeTest extends AppTestBase {
    private ToolsEdgeActivity openChooser() {
        ToolsEdgeActivity chooser = Robolectric.buildActivity(ToolsEdgeActivity.class).setup().get();
        // appsAdapter is only set after the activity's load finishes, so the chooser cannot be
        // used before this wait.
        waitFor(() -> chooser.appsAdapter != null);
        return chooser;
    }

    @Test
    public void toolChosenInTheSettingsShowsOnTheToolsPageAndAnEmptySlotGivesNone() {
        Application app = RuntimeEnvironment.getApplication();
        ToolsEdgeActivity chooser = openChooser();
        // Tapping the first selected row puts one item in appsAdapter; tapping the first row of
        // chooseAppRecyclerView takes it out again, so the count goes 1 then 0.
        tapRow(chooser.selectedRecyclerView, 0);
        assertEquals(1, chooser.appsAdapter.getItemCount());
        tapRow(chooser.chooseAppRecyclerView, 0);
        assertEquals(0, chooser.appsAdapter.getItemCount());
        chooser.sw_enable_one_line.setChecked(true);

        ul4 page = new ul4(app);
        // With one-line mode on, the page's grid t has a single column.
        assertEquals(1, page.t.getSpanCount());
        waitFor(() -> !ul4.a(page).isEmpty());
        // The only stored tool is the flashlight. Row 1 is the empty slot after it, and tapping
        // that slot opens ToolsEdgeActivity instead of a tool.
        assertEquals(app.getString(R.string.tool_flashlight), ((dl4) ul4.a(page).get(0)).b);
        tapRow(page.q, 1);
        assertEquals(ToolsEdgeActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nothingMovesOnceEighteenSlotsAreFull() {
        Application app = RuntimeEnvironment.getApplication();
        q34 prefs = t64.d(app);
        ArrayList<dl4> full = new ArrayList<>();
        // Tools named Tool 0 to Tool 17, with numbers 200 to 217, fill all eighteen slots before
        // the chooser opens.
        for (int i = 0; i < 18; i++) {
            full.add(new dl4("Tool " + i, 200 + i));
        }
        t64.l(full, app, prefs);

        ToolsEdgeActivity chooser = openChooser();
        tapRow(chooser.chooseAppRecyclerView, 0);
        // The add is refused with add_item_limit formatted with 18. The adapter keeps its one item
        // and the stored list still starts with Tool 0, so nothing moved.
        assertEquals(app.getString(R.string.add_item_limit, 18), ShadowToast.getTextOfLatestToast());
        assertEquals(1, chooser.appsAdapter.getItemCount());
        assertEquals("Tool 0", t64.h(prefs).get(0).b);
    }
}
