/*
 * Checks renaming of stored entries in ActivityChangeTitle, and holds the helpers the other tests
 * share. waitFor polls while the main looper runs, row and tapRow lay out a RecyclerView to reach
 * a row's view, and answerDialog fills in and confirms the latest dialog. The test stores three
 * entries with an empty one in the middle, renames by row position, and checks the entries t64.f
 * returns.
 */
package selsalor.edgeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.od4;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;

public class ChangeTitleTest extends AppTestBase {
    /**
     * Runs the main looper until the condition holds, while background tasks finish.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Runs at most 500 rounds of idling plus a 10 ms sleep, about five seconds of sleep in
        // all. If the condition still fails, the final assert throws, and an interrupt is also
        // turned into an AssertionError.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Lays the list out and gives the row at the position.
     */
    public static View row(RecyclerView list, int position) {
        // Exact specs of 1080 × 4000 px make the list bind enough holders. For a position that was
        // not laid out, no holder exists and the next line throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /**
     * Types each text into the dialog's field given before it and presses OK.
     */
    public static void answerDialog(Object... fieldsAndTexts) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Arguments come in pairs of a view id and its text, so an odd count throws
        // ArrayIndexOutOfBoundsException. The looper is idled after OK so that work the button
        // posts has run before the asserts.
        for (int i = 0; i < fieldsAndTexts.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) fieldsAndTexts[i])).setText((String) fieldsAndTexts[i + 1]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Three entries are stored but the screen lists two rows, so row 1 reaches stored index 2
     * ("C"). Renaming it twice must change that same entry and keep its URL. A name of a single
     * space must leave "A" as it was.
     */
    @Test
    public void renamingARowTwiceChangesTheEntryItShows() {
        q34 prefs = t64.d(RuntimeEnvironment.getApplication());
        ArrayList<od4> links = new ArrayList<>();
        links.add(new od4("A", "http://a"));
        links.add(new od4("", ""));
        links.add(new od4("C", "http://c"));
        t64.g(t64.a(links), RuntimeEnvironment.getApplication(), prefs);

        ActivityChangeTitle screen = Robolectric.buildActivity(ActivityChangeTitle.class,
                new Intent().putExtra("BUNDLE_CHANGE_TITLE_TYPE", 6)).setup().get();
        waitFor(() -> screen.changeManager != null);
        assertEquals(2, screen.changeManager.getItemCount());

        tapRow(screen.recyclerView, 1);
        answerDialog(R.id.edt_input, "X");
        tapRow(screen.recyclerView, 1);
        answerDialog(R.id.edt_input, "Y");

        assertEquals("A", t64.f(prefs).get(0).b);
        assertEquals("Y", t64.f(prefs).get(2).b);
        assertEquals("http://c", t64.f(prefs).get(2).c);

        tapRow(screen.recyclerView, 0);
        answerDialog(R.id.edt_input, " ");
        assertEquals("A", t64.f(prefs).get(0).b);
    }
}
