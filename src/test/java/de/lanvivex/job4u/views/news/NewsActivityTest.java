/*
 * Opens the news screen with one news item passed through the Henson intent builder and checks
 * that the collapsing toolbar shows the headline and that the body text shows the subtitle and the
 * content.
 */
package de.lanvivex.job4u.views.news;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.widget.TextView;

import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void showsHeadlineAndContent() {
        // The content holds a bold tag, and the expected body text has no tag in it, so the screen
        // must render the markup rather than show it as text.
        News news = News.create(812, "Anmeldung geöffnet", "Jetzt Stand buchen", "Ab sofort <b>anmelden</b>.", null, null);
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoNewsActivity().news(news).build();
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();

        assertEquals("Anmeldung geöffnet", ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
        // The subtitle and the content are expected to be joined by one blank line. trim drops any
        // whitespace the view adds at either end.
        assertEquals("Jetzt Stand buchen\n\nAb sofort anmelden.",
                ((TextView) activity.findViewById(R.id.tv_content)).getText().toString().trim());
    }
}
