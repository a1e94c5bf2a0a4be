package de.lanvivex.job4u.views.webview;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.WebViewTarget;
import de.lanvivex.job4u.views.pdf.PdfActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void loadsTargetUrlAndKeepsSameHostLinks() {
        assertEquals("https://backend.example/messe/bremen/", shadowOf(webView).getLastLoadedUrl());
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://backend.example/aussteller/"));
    }

    @Test
    public void pdfLinkOpensPdfScreen() {
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://backend.example/plan.pdf"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void foreignHostAsksFirst() {
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/"));

        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
