/*
 * Entry point for building screen intents in a fluent chain: Henson.with(context) wraps the
 * Context in a WithContextSetState, and each goto method on that object passes the same Context
 * into a new intent builder for one screen. The builder classes are not shown here, so callers
 * continue the chain with whatever those builders offer. No builder is cached: every goto call
 * returns a fresh one, and one state object can serve any number of goto calls.
 */
package de.lanvivex.job4u;

import android.content.Context;

import de.lanvivex.job4u.views.events.detail.EventDetailActivity$$IntentBuilder;
import de.lanvivex.job4u.views.events.list.EventListActivity$$IntentBuilder;
import de.lanvivex.job4u.views.events.planpdf.EventPlanPdfActivity$$IntentBuilder;
import de.lanvivex.job4u.views.events.plansvg.EventPlanSvgActivity$$IntentBuilder;
import de.lanvivex.job4u.views.exhibitions.list.ExhibitionListActivity$$IntentBuilder;
import de.lanvivex.job4u.views.exhibitors.details.ExhibitorActivity$$IntentBuilder;
import de.lanvivex.job4u.views.exhibitors.list.ExhibitorListActivity$$IntentBuilder;
import de.lanvivex.job4u.views.journal.QuickNoteDialogFragment$$IntentBuilder;
import de.lanvivex.job4u.views.journal.detail.JournalDetailActivity$$IntentBuilder;
import de.lanvivex.job4u.views.journal.list.JournalListActivity$$IntentBuilder;
import de.lanvivex.job4u.views.news.NewsActivity$$IntentBuilder;
import de.lanvivex.job4u.views.offers.list.OfferListActivity$$IntentBuilder;
import de.lanvivex.job4u.views.qrcode.QRCodeReaderActivity$$IntentBuilder;
import de.lanvivex.job4u.views.webview.DefaultWebViewActivity$$IntentBuilder;

public class Henson {
    
    /**
     * The private constructor leaves the static with method as the only way in, and Henson itself
     * holds no state.
     */
    private Henson() {
        // Non-instantiable
    }
    
    /**
     * No null check happens here, so a null Context is passed on unchanged to whichever builder is
     * created next.
     */
    public static WithContextSetState with(Context context) {
        return new WithContextSetState(context);
    }
    
    public static class WithContextSetState {
        
        /**
         * Set once by the constructor and handed by reference to every builder this object
         * creates.
         */
        private Context context;
        
        /**
         * Private, so instances only come from Henson.with.
         */
        private WithContextSetState(Context context) {
            this.context = context;
        }
            
        /**
         * Each goto method follows this one: it builds a new builder around the stored Context and
         * returns it without further setup.
         */
        public EventPlanSvgActivity$$IntentBuilder gotoEventPlanSvgActivity() {
            return new EventPlanSvgActivity$$IntentBuilder(context);
        }
    
        public JournalDetailActivity$$IntentBuilder gotoJournalDetailActivity() {
            return new JournalDetailActivity$$IntentBuilder(context);
        }
    
        public ExhibitorListActivity$$IntentBuilder gotoExhibitorListActivity() {
            return new ExhibitorListActivity$$IntentBuilder(context);
        }
    
        public QRCodeReaderActivity$$IntentBuilder gotoQRCodeReaderActivity() {
            return new QRCodeReaderActivity$$IntentBuilder(context);
        }
    
        public NewsActivity$$IntentBuilder gotoNewsActivity() {
            return new NewsActivity$$IntentBuilder(context);
        }
    
        public EventListActivity$$IntentBuilder gotoEventListActivity() {
            return new EventListActivity$$IntentBuilder(context);
        }
    
        public EventPlanPdfActivity$$IntentBuilder gotoEventPlanPdfActivity() {
            return new EventPlanPdfActivity$$IntentBuilder(context);
        }
    
        public ExhibitorActivity$$IntentBuilder gotoExhibitorActivity() {
            return new ExhibitorActivity$$IntentBuilder(context);
        }
    
        public ExhibitionListActivity$$IntentBuilder gotoExhibitionListActivity() {
            return new ExhibitionListActivity$$IntentBuilder(context);
        }
    
        public DefaultWebViewActivity$$IntentBuilder gotoDefaultWebViewActivity() {
            return new DefaultWebViewActivity$$IntentBuilder(context);
        }
    
        public JournalListActivity$$IntentBuilder gotoJournalListActivity() {
            return new JournalListActivity$$IntentBuilder(context);
        }
    
        public OfferListActivity$$IntentBuilder gotoOfferListActivity() {
            return new OfferListActivity$$IntentBuilder(context);
        }
    
        /**
         * The QuickNoteDialogFragment builder is created the same way and also receives only the
         * stored Context.
         */
        public QuickNoteDialogFragment$$IntentBuilder gotoQuickNoteDialogFragment() {
            return new QuickNoteDialogFragment$$IntentBuilder(context);
        }
    
        public EventDetailActivity$$IntentBuilder gotoEventDetailActivity() {
            return new EventDetailActivity$$IntentBuilder(context);
        }
    
    }
    
}
