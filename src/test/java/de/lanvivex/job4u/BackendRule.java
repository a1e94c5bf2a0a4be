package de.lanvivex.job4u;

import de.lanvivex.job4u.backend.BackendStandIn;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the backend stand-in for each test and points the app at it; the app's IO work runs in
 * place, so a test sees its results once the main looper has run.
 */
public final class BackendRule extends ExternalResource {

    private static final String PROPERTY = "job4u.backend.url";

    private BackendStandIn backend;

    @Override
    protected void before() throws Throwable {
        // The server has to run first, because its URL is what the property receives.
        backend = BackendStandIn.start();
        System.setProperty(PROPERTY, backend.url());
        // IO work runs on the calling thread, so a test needs no waiting for background threads.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Android installs the manifest's providers before Application.onCreate, Robolectric on
        // first use; the ChuckInterceptor in the HTTP client needs its provider attached.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("de.lanvivex.job4u.chuck.provider").close();
    }

    @Override
    protected void after() {
        // Undoes before() in reverse: restores the schedulers, clears the URL, then stops the
        // server.
        RxJavaPlugins.reset();
        System.clearProperty(PROPERTY);
        backend.stop();
    }
}
