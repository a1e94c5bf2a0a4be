/*
 * Shows one exhibitor's company data and toggles its favourite status in the event's journal. The
 * exhibitor and event arrive as required intent extras and are shown at once in onCreate. They
 * also go into the ExhibitorModule behind the presenter. The presenter reports the favourite
 * status through onUpdateFavouriteStatus, and the button's label and its next action depend on
 * that last status.
 */
package de.lanvivex.job4u.views.exhibitors.details;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.OptionalInt;
import com.annimon.stream.Stream;
import com.f2prateek.dart.InjectExtra;
import com.squareup.picasso.Picasso;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Company;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.models.Job;
import de.lanvivex.job4u.utils.ContentView;
import de.lanvivex.job4u.utils.Toasts;
import de.lanvivex.job4u.utils.Views;
import de.lanvivex.job4u.views.base.MvpActivity;

/**
 * Company details of one exhibitor, with a button that adds it to or removes it from the
 * favourites of the event's journal.
 */
public class ExhibitorActivity extends MvpActivity<ExhibitorView, ExhibitorPresenter> implements ExhibitorView {

    /**
     * createPresenter reads both extras, so they must be set before it runs.
     */
    @InjectExtra
    Event event;
    @InjectExtra
    Exhibitor exhibitor;

    /**
     * The views are bound from activity_exhibitor, which getContentView supplies.
     */
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_website)
    TextView tvWebsite;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_jobs)
    TextView tvJobs;
    @BindView(R.id.button_favourite)
    Button buttonFavourite;

    /**
     * Null until the presenter first reports a status; a click before then counts as adding.
     */
    private ExhibitorFavouriteStatus favouriteStatus;

    @Override
    protected ContentView getContentView() {
        return ContentView.layout(R.layout.activity_exhibitor);
    }

    @Override
    protected ExhibitorPresenter createPresenter(AppComponent appComponent) {
        // A new component is built for each presenter, and it carries this screen's exhibitor and
        // event.
        return DaggerExhibitorComponent.builder()
                .appComponent(appComponent)
                .exhibitorModule(new ExhibitorModule(exhibitor, event))
                .build()
                .presenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbars(getString(R.string.exhibitor_toolbar), OptionalInt.empty());
        // The data comes from the intent, so the details appear without waiting for the presenter.
        onExhibitorObtained(exhibitor);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The status is requested again each time the screen becomes visible, so a change made
        // elsewhere shows up when the user returns.
        getPresenter().requestFavouriteStatus();
    }

    @Override
    public void onExhibitorObtained(Exhibitor exhibitor) {
        // Each field's view is hidden when the value is absent.
        Company company = exhibitor.company();
        showText(tvName, company.name());
        showText(tvAddress, company.getAddress());
        showText(tvPhone, company.phone());
        showText(tvWebsite, company.website());
        showText(tvEmail, company.email());
        showText(tvContact, company.contact());
        // Job names are joined one per line, e.g. "Welder\nDriver", and an empty list gives "",
        // which the filter turns into an absent value so the view is hidden.
        showText(tvJobs, Optional.of(Stream.of(exhibitor.jobs()).map(Job::name).collect(Collectors.joining("\n")))
                .filter(jobs -> !jobs.isEmpty()));

        // Without a logo, null is passed to Picasso; the placeholder colour fills the view until
        // an image arrives.
        Picasso.with(this)
                .load(company.logo().orElse(null))
                .placeholder(R.color.exhibitor_logo_placeholder)
                .into(ivLogo);
    }

    private static void showText(TextView view, Optional<String> text) {
        // Text and visibility are set together so a hidden view keeps no stale text.
        view.setText(text.orElse(null));
        Views.setVisibleOrGoneIf(view, text.isPresent());
    }

    @OnClick(R.id.button_favourite)
    void onFavouriteClicked() {
        // The choice rests on the last status received, and there is no guard against a second tap
        // while a request is running.
        if (favouriteStatus == ExhibitorFavouriteStatus.ADDED) {
            getPresenter().removeFromJournalFavourite();
        } else {
            getPresenter().addToJournalAsFavourite();
        }
    }

    @Override
    public void onUpdateFavouriteStatus(ExhibitorFavouriteStatus status) {
        favouriteStatus = status;
        // The label shows the action the next click will take, not the current state.
        buttonFavourite.setText(status == ExhibitorFavouriteStatus.ADDED
                ? R.string.exhibitor_favourite_remove
                : R.string.exhibitor_favourite_add);
    }

    @Override
    public void requestFavouriteStatusFailed() {
        // On failure the stored status and the label stay unchanged.
        Toasts.showShort(this, R.string.toast_error);
    }

    @Override
    public void addToJournalAsFavouriteSuccess() {
        // A successful add updates the status locally without asking the presenter again.
        onUpdateFavouriteStatus(ExhibitorFavouriteStatus.ADDED);
    }

    @Override
    public void addToJournalAsFavouriteFailed() {
        Toasts.showShort(this, R.string.toast_error);
    }

    @Override
    public void removeFromJournalAsFavouriteSuccess() {
        // This mirrors the add case, so the next click adds the exhibitor again.
        onUpdateFavouriteStatus(ExhibitorFavouriteStatus.NOT_ADDED);
    }

    @Override
    public void removeFromJournalAsFavouriteFailed() {
        Toasts.showShort(this, R.string.toast_error);
    }
}
