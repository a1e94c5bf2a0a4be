/*
 * Opens the exhibition list with the backend rule applied, using an intent built by Henson under
 * Robolectric, and checks how many rows the list's adapter holds.
 */
package de.lanvivex.job4u.views.exhibitions;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import de.lanvivex.job4u.BackendRule;
import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.views.exhibitions.list.ExhibitionListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExhibitionListActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void listsOnlyExhibitions() {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoExhibitionListActivity().build();
        ExhibitionListActivity activity = Robolectric.buildActivity(ExhibitionListActivity.class, intent).setup().get();
        // Runs the tasks queued on the main looper, so any result the screen posts there reaches
        // the adapter before the count is read.
        shadowOf(Looper.getMainLooper()).idle();

        // of the three events, the appointment is left out
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
