/*
 * Checks ApiManager against the local test backend that BackendRule starts for each test. Every
 * test takes the manager from the application's AppComponent and blocks on its Rx results. The
 * tests cover listing events and their mapped fields, a location taken from the event id,
 * exhibitors with their companies and jobs, news, offers and plans, and the error and offline
 * cases. The expected values are the backend's fixture data, so changing that data means changing
 * these assertions.
 */
package de.lanvivex.job4u.controllers.api;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bluelinelabs.logansquare.LoganSquare;

import de.lanvivex.job4u.BackendRule;
import de.lanvivex.job4u.App;
import de.lanvivex.job4u.backend.BackendStandIn;
import de.lanvivex.job4u.controllers.api.endpoints.GetExhibitorApi;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.EventType;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.models.Job;
import de.lanvivex.job4u.models.News;
import de.lanvivex.job4u.models.Offer;
import de.lanvivex.job4u.models.Plan;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private ApiManager api;

    @Before
    public void setUp() {
        // Taking the manager from the app's own component tests the same wiring the screens use,
        // not a hand-built instance.
        api = App.appComponent(RuntimeEnvironment.getApplication()).apiManager();
    }

    /**
     * Keys events by id so tests can pick fixtures whatever order the backend returns them in. If
     * an id repeats, the later event is kept.
     */
    private Map<Long, Event> events() {
        Map<Long, Event> events = new HashMap<>();
        // blockingIterable waits for each emission. BackendRule puts IO work on the trampoline
        // scheduler, so the request runs on the test thread.
        for (Event event : api.listEvents().blockingIterable()) {
            events.put(event.id(), event);
        }
        return events;
    }

    @Test
    public void eventsAreListed() {
        Map<Long, Event> events = events();

        // Three distinct ids are expected; the third, 5082, is checked in the location test below.
        assertEquals(3, events.size());
        assertEquals("job4u Messe Bremen", events.get(4711L).name());
        assertEquals("Bewerbungsmappen-Check", events.get(6120L).name());
    }

    @Test
    public void eventsCarryTypeDatesPlaceAndPlans() {
        Map<Long, Event> events = events();
        Event bremen = events.get(4711L);
        Event check = events.get(6120L);

        assertTrue(bremen.isExhibition());
        assertEquals(0xFF1E88E5, bremen.color());
        assertEquals(LocalDate.of(2018, 3, 24), bremen.dates().fromDay().get());
        assertEquals(LocalDate.of(2018, 3, 25), bremen.dates().untilDay().get());
        assertEquals("10:00", bremen.dates().starts().get());
        assertEquals("16:00", bremen.dates().ends().get());
        // A delta of 0 requires exactly the parsed double, with no rounding tolerance.
        assertEquals(53.0849, bremen.location().lat().getAsDouble(), 0);
        assertEquals("Findorffstraße 101, 28215 Bremen", bremen.location().locationSubline().get());
        assertEquals(1, bremen.plans().size());
        assertEquals("Hallenplan Halle 7", bremen.plans().get(0).title().get());
        assertTrue(bremen.content().get().toString().contains("über 60 Unternehmen"));

        assertEquals(EventType.TERMINE, check.type());
        assertFalse(check.isExhibition());
        assertEquals("https://backend.example/termine/bewerbungsmappen-check/", check.url());
        assertFalse(check.dates().untilDay().isPresent());
        assertTrue(check.plans().isEmpty());
    }

    @Test
    public void anEventWithoutCoordinatesTakesTheKnownPlaceOfItsId() {
        // This event's expected coordinates are checked on both axes, latitude and longitude, each
        // to the exact double.
        Event wilhelmshaven = events().get(5082L);

        assertEquals(53.522345, wilhelmshaven.location().lat().getAsDouble(), 0);
        assertEquals(8.1104872, wilhelmshaven.location().lng().getAsDouble(), 0);
    }

    @Test
    public void exhibitorsOfAnEventAreListed() {
        Map<Long, Exhibitor> exhibitors = new HashMap<>();
        for (Exhibitor exhibitor : api.listExhibitors(4711).blockingIterable()) {
            exhibitors.put(exhibitor.id(), exhibitor);
        }

        assertEquals(3, exhibitors.size());
        assertEquals("Hanse Logistik AG", exhibitors.get(102L).company().name().get());
        // An unknown event id is expected to give an empty list, not an error.
        assertTrue(api.listExhibitors(9999).toList().blockingGet().isEmpty());
    }

    @Test
    public void anExhibitorCarriesItsCompanyAndJobs() {
        Exhibitor werft = api.getExhibitor(4711, 101).blockingGet();

        assertEquals("Weserwerft Müller & Söhne GmbH", werft.company().name().get());
        assertEquals("Hafenstraße 12a\n28217 Bremen", werft.company().getAddress().get());
        assertEquals("ausbildung@weserwerft.example", werft.company().email().get());
        assertEquals("https://chat.backend.example/weserwerft", werft.company().chatportalUrl().get());
        assertFalse(werft.showInPlanOnly().get());

        List<Job> jobs = werft.jobs();
        assertEquals(2, jobs.size());
        assertEquals("Schiffbauer/in", jobs.get(0).name());
        assertEquals("Ausbildung", jobs.get(0).type().name());

        Exhibitor logistik = api.getExhibitor(4711, 102).blockingGet();
        assertFalse(logistik.company().phone().isPresent());
        // A job without a type maps to a null type, and an absent showInPlanOnly stays an empty
        // optional; exhibitor 103 shows the true case.
        assertNull(logistik.jobs().get(1).type());
        assertFalse(logistik.showInPlanOnly().isPresent());
        assertTrue(api.getExhibitor(4711, 103).blockingGet().showInPlanOnly().get());
    }

    @Test
    public void anExhibitorWithoutJobsOrWithANamelessJobIsMapped() throws IOException {
        // Parses minimal JSON straight into the response class, with no backend involved. It
        // checks that a missing jobs array maps to an empty list and a job without a name maps to
        // a null name.
        GetExhibitorApi.Response noJobs = LoganSquare.parse("{\"title\": \"Werft\"}", GetExhibitorApi.Response.class);
        GetExhibitorApi.Response namelessJob = LoganSquare.parse(
                "{\"title\": \"Hafen\", \"jobs\": [{\"id\": 7}]}", GetExhibitorApi.Response.class);

        assertTrue(noJobs.mapToExhibitor(1).jobs().isEmpty());
        assertNull(namelessJob.mapToExhibitor(2).jobs().get(0).name());
    }

    @Test
    public void aMissingExhibitorIsAnError() {
        // Exhibitor 201 does not exist for event 4711, and the miss must reach blockingGet as
        // NoSuchElementException; any other exception propagates and fails the test.
        try {
            api.getExhibitor(4711, 201).blockingGet();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void offlineRequestsAreAnsweredFromTheCache() throws IOException {
        // A second server outside the rule lets this test stop it mid-test. Overwriting the
        // property points the newly built manager at that server.
        BackendStandIn server = BackendStandIn.start();
        System.setProperty("job4u.backend.url", server.url());
        ApiManager cachingApi = App.appComponent(RuntimeEnvironment.getApplication()).apiManager();
        // This first, online request fills the cache that the offline call below reads.
        assertEquals(3, cachingApi.listEvents().toList().blockingGet().size());

        server.stop();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the server stopped and no active network, the only possible source of the three
        // events is the cache. So the manager must answer a FORCE_NETWORK request from the cache
        // when offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertEquals(3, cachingApi.listEvents(CacheControl.FORCE_NETWORK).toList().blockingGet().size());
    }

    @Test
    public void newsAreListed() {
        Map<String, News> news = new HashMap<>();
        for (News item : api.listNews().blockingGet()) {
            news.put(item.headline(), item);
        }

        assertEquals(3, news.size());
        News bremen = news.get("Anmeldung für die Messe Bremen geöffnet");
        assertEquals("https://backend.example/messe/bremen/", bremen.url().get());
        assertEquals("https://backend.example/wp-content/uploads/slider-bremen.jpg", bremen.imageUrl().get());
        // News ids do not come from the backend: the test expects the String hashCode of the
        // headline.
        assertEquals("Anmeldung für die Messe Bremen geöffnet".hashCode(), bremen.id());

        News tipps = news.get("Tipps für dein Vorstellungsgespräch");
        assertFalse(tipps.url().isPresent());
        assertFalse(tipps.imageUrl().isPresent());
        assertFalse(news.get("Neue Ausbildungsplätze in Wilhelmshaven").subline().isPresent());
    }

    @Test
    public void offersComeFromTheAsset() {
        // Sorting with Offer.CHRONOLOGICALLY fixes positions 0 to 2 whatever order the offers are
        // emitted in.
        List<Offer> offers = api.listOffers().toSortedList(Offer.CHRONOLOGICALLY).blockingGet();

        assertEquals(3, offers.size());
        Offer fotos = offers.get(0);
        assertEquals("Bewerbungsfotos zum Sonderpreis", fotos.name());
        assertEquals(0xFF8E24AA, fotos.color());
        assertEquals("Auf der Messe machen Profis dein Bewerbungsfoto – für nur 5 Euro.",
                fotos.content().toString().trim());
        assertEquals("https://backend.example/angebote/bewerbungsfotos/", fotos.webViewTarget().get().url());
        assertFalse(offers.get(1).imageUrl().isPresent());
        // The third offer has a web view target but no url, so the target is present while url()
        // is null.
        assertNull(offers.get(2).webViewTarget().get().url());
    }

    @Test
    public void plansOfTheExhibitionAreListed() {
        List<Plan> plans = api.listPlans(4711).blockingGet();

        assertEquals(2, plans.size());
        assertTrue(plans.get(0).svg().get().contains("aussteller-101"));
        assertEquals("Halle 7 Obergeschoss", plans.get(1).layer().get());
        try {
            // Event 6120 is not an exhibition. Asking for its plans must fail with an
            // HttpException carrying the 404 status, not with an empty list.
            api.listPlans(6120).blockingGet();
            fail();
        } catch (HttpException expected) {
            assertEquals(404, expected.code());
        }
    }
}
