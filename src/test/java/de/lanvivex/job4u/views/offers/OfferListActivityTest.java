/*
 * Builds the offer list screen with RxJava's io and computation schedulers swapped for the
 * trampoline, so the offer load finishes on the test thread during setup. It then checks that
 * three offers are listed and that tapping the first one opens the web view screen on that offer's
 * URL. The scheduler handlers are global state, so tearDown resets them after each test.
 */
package de.lanvivex.job4u.views.offers;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.WebViewTarget;
import de.lanvivex.job4u.views.offers.list.OfferListActivity;
import de.lanvivex.job4u.views.webview.DefaultWebViewActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfferListActivityTest {

    @After
    public void tearDown() {
        // Puts the default schedulers back. Without this, the trampoline handlers would stay
        // installed for every later test run in the same JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void listsBundledOffersAndOpensOfferUrl() {
        // The trampoline runs each scheduled task on the calling thread, so work subscribed on io
        // completes inside setup() and does not run on a background thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // the bundled offers come after a made-up network delay
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoOfferListActivity().build();
        OfferListActivity activity = Robolectric.buildActivity(OfferListActivity.class, intent).setup().get();
        // Drains the tasks already queued on the main looper before the list is read, so anything
        // posted back to the UI has run.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_list);

        // Exactly three offers are expected, which is the size of the bundled list.
        assertEquals(3, list.getAdapter().getItemCount());
        ((MaterialRippleLayout) list.findViewHolderForAdapterPosition(0).itemView).getChildView().performClick();

        // getNextStartedActivity returns the intent that the tap passed to startActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DefaultWebViewActivity.class.getName(), started.getComponent().getClassName());
        // The target arrives as a Parcelable extra under the key "webViewTarget".
        WebViewTarget target = started.getParcelableExtra("webViewTarget");
        assertEquals("https://backend.example/angebote/bewerbungsfotos/", target.url());
    }
}
