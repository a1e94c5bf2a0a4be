/*
 * Runs the start screen: a news slideshow, a two-column grid of navigation tiles and a side
 * drawer, all filled by StartPresenter through the StartView callbacks. onCreate wires the grid,
 * the slideshow and the drawer, then checks whether the launching intent links to an exhibitor.
 * onStart asks the presenter for news and endpoint caching, and asks for the grid after a delay.
 * Tile clicks and most drawer items end in handleDestination, while the QR code entry first passes
 * a camera permission check. The slideshow advances on its own only between onResume and onPause,
 * and pauses while the user touches it.
 */
package de.lanvivex.job4u.views.start;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.util.Pair;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.bravenix.slideshow.CircularViewPagerSupport;
import com.bravenix.slideshow.ClickableViewPager;
import com.bravenix.slideshow.SaverStrategies;
import com.bravenix.ui.Rv;
import com.bravenix.ui.model.RvBaseHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import de.lanvivex.job4u.App;
import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.models.News;
import de.lanvivex.job4u.models.WebViewTarget;
import de.lanvivex.job4u.utils.ContentView;
import de.lanvivex.job4u.utils.Diffs;
import de.lanvivex.job4u.utils.Toasts;
import de.lanvivex.job4u.views.base.MvpActivity;
import de.lanvivex.job4u.views.base.loading.LoadingTransformer;
import de.lanvivex.job4u.views.journal.QuickNoteDialogFragment;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;

import timber.log.Timber;

public class StartActivity extends MvpActivity<StartView, StartPresenter> implements StartView {

  /**
   * Tag the quick note dialog is shown under, so that onQuickNoteAddedSuccess can find and dismiss
   * it later.
   */
  private static final String QUICK_NOTE_FRAGMENT_TAG = "quick-note";
  /**
   * How long to wait after closing the drawer before acting on the chosen item, so the close
   * animation can finish first.
   */
  private static final long DRAWER_TOGGLE_DURATION_MS = 400;
  private static final long SLIDESHOW_INTERVAL_MS = 10000L; // 10 second interval until the next image

  @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
  @BindView(R.id.slideshow_news) ClickableViewPager slideshow;
  @BindView(R.id.tv_slideshow_empty) TextView tvSlideshowEmpty;
  @BindView(R.id.sidebar) NavigationView navigationView;
  @BindView(R.id.list_start) Rv list;
  @BindView(R.id.progress_bar)ProgressBar progressBar;
  StartRvAdapter adapter;
  StartSlideshowAdapter slideshowAdapter;
  CircularViewPagerSupport<News> circularSlideshow;
  /**
   * Starts as an empty disposable, so stopSlideshow can dispose it even before the first
   * startSlideshow.
   */
  Disposable slideshowSubscription = Disposables.empty();

  /**
   * Stops the auto-advance while a finger is on the slideshow and restarts it on release, so the
   * timer does not turn the page under the user.
   */
  private final ClickableViewPager.TouchListener onSlideshowItemTouchedListener = new ClickableViewPager.TouchListener() {
    @Override
    public void onTouchDown(ClickableViewPager pager) {
      StartActivity.this.stopSlideshow();
    }

    @Override
    public void onTouchUp(ClickableViewPager pager) {
      StartActivity.this.startSlideshow();
    }
  };

  @SuppressWarnings("WeakerAccess")
  private final ClickableViewPager.ClickListener onSlideshowItemClickedListener = vp -> {
    // The circular pager's current index is mapped to an adapter item; only news with a URL opens,
    // in a web view titled with the headline and tinted with the primary color.
    News news = slideshowAdapter.itemAt(circularSlideshow.getCurrentItem());
    if (news != null && news.url().isPresent()) {
      vp.playSoundEffect(SoundEffectConstants.CLICK);
      startActivity(Henson.with(this).gotoDefaultWebViewActivity() //
              .webViewTarget(WebViewTarget.createWithUrl(news.headline(), getResources().getColor(R.color.primary), news.url().get())) //
              .build());
    }
  };

  @SuppressWarnings("WeakerAccess")
  private final NavigationView.OnNavigationItemSelectedListener onNavigationItemClickedListener = (menuItem) -> {
    // A menu id with no matching Destination returns false, so the item is not shown as selected
    // and the drawer stays open.
    final Optional<Destination> destination = Destination.findByMenuId(menuItem.getItemId());
    if (destination.isPresent()) {
      drawerLayout.closeDrawer(Gravity.START);
      // The QR code entry is recognised by its caption text, not its id, and goes through the
      // camera permission check instead of handleDestination.
      if (destination.get().caption(this).equals(getText(R.string.start_section_qrcode))) {
        drawerLayout.postDelayed(()-> StartActivityPermissionsDispatcher.startQRCodeActivityWithPermissionCheck(this),
            DRAWER_TOGGLE_DURATION_MS);
      } else {
        drawerLayout.postDelayed(() -> handleDestination(destination.get()), DRAWER_TOGGLE_DURATION_MS);
      }
      return true;
    }
    return false;
  };


  @Override
  protected ContentView getContentView() {
    return ContentView.layout(R.layout.activity_start);
  }

  @Override
  protected StartPresenter createPresenter(AppComponent appComponent) {
    // Each call builds a new StartComponent on top of the app component and takes the presenter
    // from it.
    return DaggerStartComponent.builder() //
        .appComponent(appComponent) //
        .build() //
        .presenter();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initRecyclerView();
    initSlideshow(savedInstanceState);
    navigationView.setNavigationItemSelectedListener(onNavigationItemClickedListener);
    handleRedirect();
  }

  private void handleRedirect() {
    final Intent intent = getIntent();
    // A VIEW intent must carry both "event" and "exhibitor" query parameters as numbers; a link
    // without data, or with one absent or not numeric, shows the start screen like a normal
    // launch.
    if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
      final Uri uri = intent.getData();
      final long eventId;
      final long exhibitorId;
      try {
        eventId = Long.parseLong(uri.getQueryParameter("event"));
        exhibitorId = Long.parseLong(uri.getQueryParameter("exhibitor"));
      } catch (NumberFormatException e) {
        return;
      }
      // Single.zip waits for both the exhibitor and the event request and fails if either fails; a
      // failure shows an error toast instead of opening the exhibitor screen.
      final ApiManager apiManager = App.appComponent(getApplicationContext()).apiManager();
      final RxSchedulers schedulers = App.appComponent(getApplicationContext()).schedulers();
      Single.zip(apiManager.getExhibitor(eventId, exhibitorId), apiManager.getEvent(eventId), Pair::new) //
          .compose(schedulers.applySingle()) //
          .compose(LoadingTransformer.handleLoading(this)) //
          .subscribe((pair) -> {
            startActivity(Henson.with(this).gotoExhibitorActivity() //
                .event(pair.second) //
                .exhibitor(pair.first) //
                .build());
          }, (error) -> Toasts.showShort(this, R.string.toast_error));
    }
  }

  private void initRecyclerView() {
    // Two columns, so the six tiles the presenter delivers form three rows.
    final GridLayoutManager layoutManager = new GridLayoutManager(this,
        2, LinearLayoutManager.VERTICAL, false);
    list.setLayoutManager(layoutManager);
    // Transparent dividers on both axes serve as spacing between tiles; showLastDivider adds that
    // spacing after the last row and column as well.
    list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this) //
        .sizeResId(R.dimen.start_divider_size) //
        .color(Color.TRANSPARENT) //
        .showLastDivider() //
        .build());
    list.addItemDecoration(new VerticalDividerItemDecoration.Builder(this) //
        .sizeResId(R.dimen.start_divider_size) //
        .color(Color.TRANSPARENT) //
        .showLastDivider() //
        .build());

    adapter = new StartRvAdapter();
    adapter.setOnItemClickListener(this::onListItemClicked);
    adapter.setDiffComparator(Diffs.equals());
    list.setAdapter(adapter);
    // A long press on the journal tile adds a quick note to the selected journal, if there is one.
    list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
      @Override
      public void onChildViewAttachedToWindow(View view) {
        // The long click listener is set again each time a tile view is attached, so recycled
        // views get it too; the tile's position is read when the click happens.
        view.setOnLongClickListener(v -> {
          // Only the tile with the journal icon reacts; returning false for any other tile leaves
          // the long press unconsumed.
          final boolean journalTile = adapter.getItemAt(list.getChildAdapterPosition(view)).icon == R.drawable.ic_journal;
          if (journalTile) getPresenter().requestQuickNote();
          return journalTile;
        });
      }

      @Override
      public void onChildViewDetachedFromWindow(View view) {
      }
    });
  }

  private void initSlideshow(Bundle bundle) {
    slideshowAdapter = new StartSlideshowAdapter(SLIDESHOW_INTERVAL_MS);
    // The saved bundle lets the circular pager restore its items, which it stores as parcelables.
    circularSlideshow = CircularViewPagerSupport.builder(News.class) //
        .attachTo(slideshow) //
        .adapter(slideshowAdapter) //
        .savedInstanceState(bundle) //
        .saverStrategy(SaverStrategies.parcelables()) //
        .build();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, so news and caching are requested again each time the screen returns to
    // the foreground.
    getPresenter().loadLatestNews();
    getPresenter().cacheImportantApiCalls();

    // the navigation grid is loaded after a short delay
    new Handler().postDelayed(() -> getPresenter().loadNavigationGrid(), 300);
  }

  @Override public void onResume() {
    super.onResume();
    // Listeners and the timer are attached here and removed in onPause, so nothing advances or
    // reacts while the screen is in the background.
    slideshow.addTouchListener(onSlideshowItemTouchedListener);
    slideshow.addClickListener(onSlideshowItemClickedListener);
    circularSlideshow.onResume();
    startSlideshow();
  }

  @Override public void onPause() {
    super.onPause();
    slideshow.removeTouchListener(onSlideshowItemTouchedListener);
    slideshow.removeClickListener(onSlideshowItemClickedListener);
    circularSlideshow.onPause();
    stopSlideshow();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    circularSlideshow.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroyed() {
    super.onDestroyed();
    circularSlideshow.onDestroy();
  }

  @SuppressWarnings("WeakerAccess")
  void startSlideshow() {
    // Ticks every 10 seconds on the main thread; each tick scrolls one page forward from the
    // pager's current item, for example from item 4 to 5 with animation.
    this.slideshowSubscription = Observable.interval(SLIDESHOW_INTERVAL_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()) //
        .map(tick -> slideshow.getCurrentItem() + 1) //
        .subscribe(index -> {
          // A null pager means the views were unbound; in that case the timer disposes of itself.
          if (slideshow != null) {
            slideshow.setCurrentItem(index, true);
          } else {
            stopSlideshow();
          }
        });
  }

  @SuppressWarnings("WeakerAccess")
  void stopSlideshow() {
    // Disposing an empty or already disposed subscription does nothing, so stop can be called
    // repeatedly.
    this.slideshowSubscription.dispose();
  }

  /**
   * Returns false when the destination has no target; otherwise it acts on the destination and
   * returns true.
   */
  private boolean handleDestination(Destination destination) {
    if (destination.target != null) {
      // The intent is built only when the runnable runs, and a null intent starts nothing.
      final Runnable runnable = () -> {
        final Intent intent = destination.target.apply(StartActivity.this);
        if (intent != null) {
          startActivity(intent);
        }
      };

      // The more tile opens the side drawer instead of running its target; a destination with a
      // confirm dialog runs its target only through that dialog.
      if (destination.icon == R.drawable.ic_more) {
        drawerLayout.openDrawer(Gravity.LEFT);
      } else if (destination.confirmDialog != null) {
        destination.confirmDialog.create(StartActivity.this, runnable).show();
      } else {
        runnable.run();
      }
      return true;
    }
    return false;
  }

  @OnClick(R.id.button_toolbar)
  void onToolbarButtonClicked() {
    if (drawerLayout.isDrawerOpen(Gravity.START)) {
      drawerLayout.closeDrawer(Gravity.START);
    } else {
      drawerLayout.openDrawer(Gravity.START);
    }
  }

  @NeedsPermission(Manifest.permission.CAMERA)
  void startQRCodeActivity() {
    startActivity(Henson.with(this).gotoQRCodeReaderActivity() //
        .build());
  }

  @OnPermissionDenied(Manifest.permission.CAMERA)
  void onPermissionDenied() {
    Toasts.showLong(this, R.string.toast_permission_required);
  }

  @SuppressWarnings({"unused", "WeakerAccess"})
  void onListItemClicked(RvBaseHolder<Destination> holder, Destination item) {
    handleDestination(item);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the result, so a granted camera request continues to the QR code reader.
    StartActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @Override
  public void onLatestNewsEmpty() {
    // Only the empty text is made visible; the slideshow keeps whatever items it already holds.
    tvSlideshowEmpty.setVisibility(View.VISIBLE);
  }

  @Override
  public void onLatestNewsObtained(List<News> latestNews) {
    // A single news item is paired with a copy from News.create, which changes the list passed in
    // and gives the slideshow two entries. An empty list never arrives here, because the presenter
    // sends it to onLatestNewsEmpty.
    if (latestNews != null && latestNews.size() == 1) {
      latestNews.add(News.create(latestNews.get(0)));
    }
    circularSlideshow.setItems(latestNews);
    tvSlideshowEmpty.setVisibility(View.GONE);
  }

  @Override
  public void onLatestNewsError(Throwable error) {
    Toasts.showShort(this, R.string.toast_error);
  }

  @Override
  public void onNavigationGridObtained(List<Destination> destinations) {
    adapter.setItems(destinations);
  }

  @Override
  public void onAddQuickNoteToJournalClicked(Journal journal) {
    // Confirming the dialog hands the entry spec to the presenter, which saves it to the selected
    // journal and reports back through onQuickNoteAddedSuccess or onQuickNoteAddedError.
    final QuickNoteDialogFragment dialogFragment = QuickNoteDialogFragment.newInstance(journal);
    dialogFragment.setOnConfirmListener(spec -> getPresenter().addEntryToCurrentJournal(spec));
    dialogFragment.show(getSupportFragmentManager(), QUICK_NOTE_FRAGMENT_TAG);
  }

  @Override
  public void onQuickNoteAddedSuccess() {
    // The dialog is looked up by tag rather than kept in a field, so a recreated dialog is found
    // too; if none is found, that step is skipped.
    final QuickNoteDialogFragment quickNoteDialogFragment = (QuickNoteDialogFragment) getSupportFragmentManager() //
        .findFragmentByTag(QUICK_NOTE_FRAGMENT_TAG);
    if (quickNoteDialogFragment != null) quickNoteDialogFragment.dismiss();
    Toasts.showShort(this, R.string.journal_quicknote_added_content);
  }

  @Override
  public void onQuickNoteAddedError(Throwable throwable) {
    Toasts.showShort(this, R.string.toast_error);
  }

  @Override
  public void onCacheSuccess() {
    Timber.d("onCacheSuccess");
  }

  @Override
  public void onCacheFailed(Throwable throwable) {
    Timber.d("onCacheFailed");
    // Caching failures are shown to the user, while success is only logged.
    Toasts.showLong(this, R.string.start_cache_error);
  }

  @Override
  public final void showLoading() {
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public final void hideLoading() {
    progressBar.setVisibility(View.GONE);
  }
}
