/*
 * Opens the web view screen on a URL target and takes the WebViewClient the screen installed from
 * Robolectric's shadow WebView. Most tests call that client's callbacks directly to check routing:
 * same-host links stay in the view, PDF links start PdfActivity, and foreign hosts get a
 * confirmation dialog. They also check that a confirmed link no app can open shows an error toast
 * and that a failed subresource leaves the page shown. The last two tests check that the
 * PdfReaderActivity intent factories resolve to a declared activity and that an HTML target is
 * loaded as base64 data.
 */
package de.lanvivex.job4u.views.webview;

import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.WebViewTarget;
import de.lanvivex.job4u.views.base.pdf.PdfReaderActivity;
import de.lanvivex.job4u.views.pdf.PdfActivity;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DefaultWebViewActivityTest {

    private DefaultWebViewActivity activity;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void setUp() {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoDefaultWebViewActivity()
                .webViewTarget(WebViewTarget.createWithUrl("Messe", "https://backend.example/messe/bremen/"))
                .build();
        activity = Robolectric.buildActivity(DefaultWebViewActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.webview);
        // Read after setup(), by which time the screen has installed its client.
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void loadsTargetUrlAndKeepsSameHostLinks() {
        assertEquals("https://backend.example/messe/bremen/", shadowOf(webView).getLastLoadedUrl());
        // false means the client leaves the load to the WebView itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://backend.example/aussteller/"));
    }

    @Test
    public void pdfLinkOpensPdfScreen() {
        // true means the client handled the link itself and started another screen.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://backend.example/plan.pdf"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pdfReaderFactoriesStartARegisteredScreen() {
        Intent fromAsset = PdfReaderActivity.fromAsset(activity, "default.pdf", "Plan");
        Intent fromUrl = PdfReaderActivity.fromUrl(activity, "https://backend.example/plan.pdf", "Plan");

        // A non-null ResolveInfo means the intent points at an activity declared in the manifest.
        assertNotNull(activity.getPackageManager().resolveActivity(fromAsset, 0));
        assertNotNull(activity.getPackageManager().resolveActivity(fromUrl, 0));
    }

    @Test
    public void foreignHostAsksFirst() {
        // The link is claimed, but no screen starts. A dialog is shown instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/"));

        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // a host that only contains our host's name is foreign too
        dialog.dismiss();
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://backend.example.org/"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void confirmedLinkThatNoAppOpensShowsError() {
        // With activity checking on, startActivity throws when no activity resolves the intent, as
        // on a device that has no browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // The toast must carry the screen's webview_error string.
        assertEquals(activity.getString(R.string.webview_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSubresourceKeepsPageShown() {
        // The dynamic proxy answers false to every method call, so isForMainFrame() reports a
        // request for a subresource.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false); // not for the main frame
        client.onReceivedError(webView, image, null);

        // The WebView stays visible, so the page already loaded remains on screen.
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void htmlTargetKeepsItsText() {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoDefaultWebViewActivity()
                .webViewTarget(WebViewTarget.create("Angebote", "<p>50 % Rabatt am Stand #12</p>"))
                .build();
        // A second screen is built on an HTML target instead of a URL.
        WebView html = Robolectric.buildActivity(DefaultWebViewActivity.class, intent).setup().get().findViewById(R.id.webview);

        // Percent and hash signs have a special meaning in URL-encoded data. Base64 carries them
        // through unchanged.
        ShadowWebView.LoadData loaded = shadowOf(html).getLastLoadData();
        assertEquals("base64", loaded.encoding);
        // Decoding the base64 as UTF-8 must give back exactly the original markup.
        assertEquals("<p>50 % Rabatt am Stand #12</p>", new String(Base64.decode(loaded.data, Base64.DEFAULT), StandardCharsets.UTF_8));
    }
}
