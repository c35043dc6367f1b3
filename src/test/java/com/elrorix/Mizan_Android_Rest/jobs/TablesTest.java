/*
 * Checks the tables screen after login: how many table cards each section tab shows, their
 * background colours by the server's table state, the Refresh menu item, a table whose state opens
 * nothing, and the search box that filters cards by code. One test opens table 2 on the server
 * through the app's own rstVisitController, as another device would, and then expects Refresh to
 * recolour only that card. Counts and colours are read from the live views after settle() lets
 * queued work and server answers run.
 */
package com.elrorix.Mizan_Android_Rest.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;

import androidx.appcompat.widget.SearchView;

import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.Fragment.SectionFragment;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.StandInServerRule.Reply;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;

import org.json.JSONObject;
import org.junit.Test;

/** Job 2: the tables screen. */
public class TablesTest extends UiTestBase
{
    /**
     * Reads the colour of a table card's background, found by its code through table(). The cast
     * holds only because this project's CardView uses a GradientDrawable background.
     */
    private int colour(int code)
    {
        return ((GradientDrawable) table(code).getBackground()).getColor().getDefaultColor();
    }

    private int shownTables()
    {
        // Counts table cards shown anywhere in the window, so cards on a tab that is not displayed
        // are left out.
        return views(main.getWindow().getDecorView(), v -> v.getId() == R.id.cardviewTable && v.isShown()).size();
    }

    @Test
    public void aTabPerSectionAndTablesColouredByTheServersState()
    {
        login();
        waitForScreen(SectionFragment.class);
        settle();
        // The first section's tab shows four tables, and table 1 has the plain table colour.
        assertEquals(4, shownTables());
        assertEquals(main.getColor(R.color.color_with_statut_table), colour(1));

        // Another waiter opens table 2 on the server; Refresh shows it.
        rstVisit visit = new rstVisit();
        // Builds a visit that opens table 2 in the first section, using the open-table action type
        // taken from the device profile.
        rstTableAction action = new rstTableAction();
        action.setRstTable_ID("7ab00000-0000-4000-8000-000000000002");
        action.setRstTableActionType_ID(GlobalVriable.getRstDeviceProfile().getOpenTableActionType_ID());
        action.setRstVisit_ID(visit.getID());
        visit.getRstTableActions().add(action);
        visit.setRstSection_ID("5ec00000-0000-4000-8000-000000000001");
        Reply<JSONObject> reply = new Reply<>();
        // The same Reply goes in as both callback arguments. get() is called on it before Refresh,
        // so the server already holds the open table when the states are fetched.
        rstVisitController.SendToServerAndResponse(main, visit, reply, reply);
        reply.get();
        clickMenu(R.id.action_refreshStatusTables);
        // Refresh answers asynchronously, so the test waits for table 2 to take the with-order
        // colour. Table 1 must stay unchanged.
        waitFor(() -> colour(2) == main.getColor(R.color.color_with_statut_table_with_order));
        assertEquals(main.getColor(R.color.color_with_statut_table), colour(1));

        // The second tab holds the garden's tables.
        tab("Garden");
        settle();
        // Table 13, on the Garden tab, has the without-service colour.
        assertEquals(main.getColor(R.color.color_with_statut_table_without_servie), colour(13));
        table(13).performClick(); // its state has no visit: nothing opens
        // The tap shows a dialog. The test waits for it to close, then checks that the tables
        // screen is still current.
        waitFor(() -> !dialog().isShowing());
        assertTrue(current() instanceof SectionFragment);

        // Leaving the tables while their states are on the way.
        ((android.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_refreshStatusTables, 0);
        clickNav(R.string.updatedata);
        waitFor(() -> !dialog().isShowing());
    }

    @Test
    public void searchByCodeNarrowsTheGrid()
    {
        login();
        settle();
        SearchView search = (SearchView) ((android.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // setQuery with submit false goes through the query-change listener. Code 3 leaves exactly
        // one card, and the empty query below brings back all four.
        search.setQuery("3", false);
        settle();
        assertEquals(1, shownTables());
        search.setQuery("", false);
        settle();
        assertEquals(4, shownTables());
    }
}
