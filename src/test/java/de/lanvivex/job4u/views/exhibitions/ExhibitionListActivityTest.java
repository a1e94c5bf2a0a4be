package de.lanvivex.job4u.views.exhibitions;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.backend.BackendStandIn;
import de.lanvivex.job4u.views.exhibitions.list.ExhibitionListActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExhibitionListActivityTest {

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = BackendStandIn.start();
        System.setProperty("job4u.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("job4u.backend.url");
        backend.stop();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void listsOnlyExhibitions() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("de.lanvivex.job4u.chuck.provider").close();
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoExhibitionListActivity().build();
        ExhibitionListActivity activity = Robolectric.buildActivity(ExhibitionListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // of the three events, the appointment is left out
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
