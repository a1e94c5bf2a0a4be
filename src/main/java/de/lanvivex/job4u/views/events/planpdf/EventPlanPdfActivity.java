/*
 * Shows an event's floor-plan PDF from the app assets and turns links in it into exhibitor detail
 * screens. The event field is read without null checks by onCreate, createLoadRequest,
 * createPresenter and the link handling, so it must be set before they run. Once the reader
 * reports more than one page, a selector lists the pages in reverse order for jumping between
 * them. A link whose last path segment is a number is treated as a company id, fetched through the
 * ApiManager and opened in the exhibitor screen, and that request is disposed on onStop.
 */
package de.lanvivex.job4u.views.events.planpdf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import com.annimon.stream.IntStream;
import com.annimon.stream.OptionalInt;
import com.annimon.stream.OptionalLong;
import com.karumi.expandableselector.ExpandableItem;
import com.karumi.expandableselector.ExpandableSelector;
import com.bravenix.mupdf.PdfLink;

import de.lanvivex.job4u.App;
import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.utils.Colors;
import de.lanvivex.job4u.utils.Compat;
import de.lanvivex.job4u.utils.ContentView;
import de.lanvivex.job4u.utils.Toasts;
import de.lanvivex.job4u.views.base.pdf.PdfLoadRequest;
import de.lanvivex.job4u.views.base.pdf.PdfReaderActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class EventPlanPdfActivity extends PdfReaderActivity<EventPlanView, EventPlanPresenter>
    implements EventPlanView {

  /**
   * Filled from the "event" extra, and supplies the plan file name, the colors, the toolbar title
   * and the id sent with exhibitor lookups.
   */
  Event event;

  ExpandableSelector expandableSelector;
  FloatingActionButton buttonJournal;
  FloatingActionButton buttonNote;
  FloatingActionButton buttonPhoto;
  FloatingActionButton buttonDetails;
  FloatingActionButton buttonExhibitors;
  /**
   * Icon color read from a color resource by the view binding and applied to every button icon in
   * initButtons.
   */
  int iconTint;

  ApiManager apiManager;
  RxSchedulers schedulers;

  /**
   * Holds the exhibitor lookups started from link clicks. onStop disposes them and onStart swaps
   * in a new set, because a disposed CompositeDisposable disposes anything added to it straight
   * away.
   */
  private CompositeDisposable subscriptions = new CompositeDisposable();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Taken from the app component here rather than injected, so both stay null until onCreate has
    // run.
    apiManager = App.appComponent(this).apiManager();
    schedulers = App.appComponent(this).schedulers();

    setStatusBarColor(Colors.withValue(event.color(), 0.8F));
    initToolbars(event.name(), OptionalInt.of(event.color()));
    initButtons();
  }

  @Override public void onStart() {
    super.onStart();
    if (subscriptions.isDisposed()) {
      subscriptions = new CompositeDisposable();
    }
  }

  @Override public void onStop() {
    super.onStop();
    subscriptions.dispose();
  }

  @Override protected PdfLoadRequest createLoadRequest(Intent intent) {
    // With event id 42 the asset name is job4u_42.pdf, and when no such asset opens, default.pdf
    // is shown instead.
    String fileName = String.format("job4u_%s.pdf", event.id());
    if (!isAssetExists(fileName)) {
      fileName = "default.pdf";
    }

    return new PdfLoadRequest(this, PdfLoadRequest.TYPE_ASSET, fileName);
  }

  @Override protected EventPlanPresenter createPresenter(AppComponent appComponent) {
    // Builds a component around the current event, so the presenter holds the same Event the
    // activity received.
    return DaggerEventPlanComponent.builder()
        .appComponent(appComponent)
        .eventPlanModule(new EventPlanModule(event))
        .build()
        .presenter();
  }

  @Override protected ContentView getContentView() {
    return ContentView.layout(R.layout.activity_event_plan_pdf);
  }

  private void initButtons() {
    expandableSelector.setOnExpandableItemClickListener(this::onExpandableItemClickListener);

    final ColorStateList colorStateList = ColorStateList.valueOf(event.color());
    buttonJournal.setBackgroundTintList(colorStateList);
    buttonNote.setBackgroundTintList(colorStateList);
    buttonPhoto.setBackgroundTintList(colorStateList);
    buttonDetails.setBackgroundTintList(colorStateList);
    buttonExhibitors.setBackgroundTintList(colorStateList);

    buttonJournal.setImageDrawable(Compat.tintedDrawable(buttonJournal.getDrawable(), iconTint));
    buttonNote.setImageDrawable(Compat.tintedDrawable(buttonNote.getDrawable(), iconTint));
    buttonPhoto.setImageDrawable(Compat.tintedDrawable(buttonPhoto.getDrawable(), iconTint));
    buttonDetails.setImageDrawable(Compat.tintedDrawable(buttonDetails.getDrawable(), iconTint));
    buttonExhibitors.setImageDrawable(Compat.tintedDrawable(buttonExhibitors.getDrawable(), iconTint));

    buttonDetails.setVisibility(View.VISIBLE);
  }

  private OptionalLong getCompanyIdFromUri(Uri uri) {
    try {
      // A segment of "123" yields 123. A missing segment or text such as "abc" makes parseLong
      // throw NumberFormatException, which becomes an empty result.
      return OptionalLong.of(Long.parseLong(uri.getLastPathSegment()));
    } catch (NumberFormatException e) {
      // Last path segment is missing or not a company id.
      return OptionalLong.empty();
    }
  }

  void showExhibitorDetails(Exhibitor exhibitor) {
    Timber.d("showExhibitorDetails");
    startActivity(
        Henson.with(this).gotoExhibitorActivity().event(event).exhibitor(exhibitor).build());
  }

  @Override public void onPageCountUpdated(int pageCount) {
    // A single-page plan gets no page selector.
    if (pageCount > 1) {
      final List<ExpandableItem> expandableItems = IntStream.range(0, pageCount)
          .mapToObj(i -> new ExpandableItem(Integer.toString(i + 1)))
          .toList();
      // With pageCount 3 the labels 1, 2, 3 are reversed to 3, 2, 1, so the highest page comes
      // first.
      Collections.reverse(expandableItems);
      expandableSelector.showExpandableItems(expandableItems);

      // Hidden first, then shown and expanded after a short delay.
      expandableSelector.setVisibility(View.INVISIBLE);
      // The no-argument Handler uses the calling thread's looper, so the delayed block runs on
      // that thread after 500 ms.
      new Handler().postDelayed(() -> {
        expandableSelector.setVisibility(View.VISIBLE);
        expandableSelector.expand();
      }, 500);
    }
  }

  public void onExpandableItemClickListener(int position, View view) {
    // Maps a position in the reversed list back to a zero-based page. With getPageCount() of 3,
    // position 0 (label 3) loads page 2 and position 2 (label 1) loads page 0.
    loadPage(Math.abs(position - getPageCount()) - 1);
  }

  @Override protected void onLinkClicked(PdfLink link) {
    super.onLinkClicked(link);

    Timber.d(String.format("Link clicked: %s", link.uri));
    // Links without a URI get only the base class handling.
    if (link.uri != null) {
      final OptionalLong companyId = getCompanyIdFromUri(link.uri);
      if (companyId.isPresent()) {
        // The lookup is composed with schedulers.applySingle() and the presenter's
        // handleLoading(). Success opens the exhibitor screen, and any error shows the same toast
        // as a link without a company id.
        subscriptions.add(
            apiManager.getExhibitor(event.id(), companyId.getAsLong())
                .compose(schedulers.applySingle())
                .compose(getPresenter().handleLoading())
                .subscribe(this::showExhibitorDetails, throwable -> {
                  Toasts.showShort(EventPlanPdfActivity.this, R.string.event_plan_error_link);
                }));
      } else {
        Toasts.showShort(EventPlanPdfActivity.this, R.string.event_plan_error_link);
      }
    }
  }

  @Override public void onDocumentLoaded() {
    // Hands over to the base class's no-argument loadPage() once the document is ready.
    loadPage();
  }

  /**
   * Reports whether the asset can be opened. Any IOException, including a missing file, gives
   * false, and an opened stream is closed in finally before the result is returned.
   */
  private boolean isAssetExists(String filename) {
    AssetManager am = getResources().getAssets();

    InputStream is = null;
    try {
      is = am.open(filename);
      if (is != null) {
        return true;
      }
    } catch (final IOException e) {
      // Ignore it.
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (final IOException e) {
          // Ignore it.
        }
      }
    }

    return false;
  }
}
