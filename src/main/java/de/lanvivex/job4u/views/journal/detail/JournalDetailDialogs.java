package de.lanvivex.job4u.views.journal.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.widget.TextViewCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.inthecheesefactory.thecheeselibrary.widget.AdjustableImageView;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.models.JournalEntry;
import de.lanvivex.job4u.utils.Compat;
import de.lanvivex.job4u.utils.Emoji;
import de.lanvivex.job4u.utils.Image;
import de.lanvivex.job4u.utils.Views;
import de.lanvivex.job4u.views.journal.common.ExhibitorAutocompleteAdapter;
import de.lanvivex.job4u.views.journal.common.ExhibitorAutocompleteView;

import java.util.List;

/**
 * Methods in this class create the Dialogs that might be shown by {@link JournalDetailActivity}.
 * Some of them need further information in order to show/identify the current dialog (as indicated
 * in the method signature). This class has no own state and does not track dialog state.
 */
final class JournalDetailDialogs {

  /**
   * Only static factory methods are offered; a reflective instantiation throws.
   */
  private JournalDetailDialogs() {
    throw new AssertionError();
  }

  /**
   * Presents a dialog for the user to choose an {@link Event}.
   *
   * @param context        Some context to lookup {@link android.content.res.Resources}.
   * @param availableEvents The available events to choose one from.
   * @param selectionPerformed Callback invoked with the actual {@link Event} selected by the user.
   * @param selectionCanceled  Callback in case the selection was canceled.
   * @return The dialog.
   */
  static Dialog selectEvent(Context context,
                            List<Event> availableEvents,
                            Consumer<Event> selectionPerformed,
                            Runnable selectionCanceled) {
    // Cannot be dismissed by tapping outside, so only the cancel button ends it without a choice.
    return new MaterialDialog.Builder(context)
        .title(R.string.journal_detail_dialog_select_event)
        .negativeText(R.string.dialog_cancel)
        .onNegative((dialog, which) -> dialog.cancel())
        .cancelable(false)
        .cancelListener(di -> selectionCanceled.run())
        .items(Stream.of(availableEvents)
                   .map(Event::name)
                   .collect(Collectors.toList()))
        .itemsCallback((dialog, itemView, position, text) -> {
          // The position indexes the list passed in; the item labels come from that same list in
          // the same order.
          selectionPerformed.accept(availableEvents.get(position));
          dialog.dismiss();
        })
        .build();
  }

  /**
   * Presents a dialog for the user that lists all his/her favored {@link Exhibitor}s.
   *
   * @param context          Some context to lookup {@link android.content.res.Resources}.
   * @param favoriteExhibitors The exhibitors to list.
   * @param selectionPerformed Callback invoked with the {@link Exhibitor} selected by the user.
   * @param selectionCanceled  Callback in case the dialog was canceled.
   * @return The dialog.
   */
  static Dialog showFavorites(Context context, List<Exhibitor> favoriteExhibitors, Consumer<Exhibitor> selectionPerformed, Runnable selectionCanceled) {
    // Unlike selectEvent, this dialog can be canceled by back or by tapping outside, which also
    // runs selectionCanceled.
    return new MaterialDialog.Builder(context)
        .title(R.string.journal_detail_dialog_show_favorites)
        .negativeText(R.string.dialog_cancel)
        .cancelable(true)
        .cancelListener(di -> selectionCanceled.run())
        .items(Stream.of(favoriteExhibitors)
            .map(e -> e.company()
                .name()
                .orElse(""))
            .collect(Collectors.toList()))
        .itemsCallback((dialog, itemView, position, text) -> {
          // The position maps directly to favoriteExhibitors because every exhibitor produces
          // exactly one row.
          selectionPerformed.accept(favoriteExhibitors.get(position));
          dialog.dismiss();
        })
        .build();
  }

  /**
   * Creates a dialog to view the given journal entry.
   *
   * @param context  This is used to lookup the application resources.
   * @param fullEntry The entry to show, together with its linked exhibitor, if any.
   * @param entryDeleted Callback in case the user deletes the given entry.
   */
  static Dialog showEntry(
      final Context context,
      final FullJournalEntry fullEntry,
      final Runnable entryDeleted) {

    final JournalDetail.Entry entry = fullEntry.entry;
    final Optional<Exhibitor> linkedExhibitor = fullEntry.exhibitor;

    // Start creating the dialog.
    final MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
        .positiveText(R.string.dialog_close)
        .negativeText(R.string.dialog_delete)
        .title(context.getString(R.string.journal_detail_dialog_show_entry))
        .onNegative((dialog, which) -> entryDeleted.run());

    // Fill the new dialog.
    final LinearLayout content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);

    // A photo entry shows its text below the image in normal style. A text-only entry gets the
    // medium appearance. An entry with neither shows no text.
    if (entry.photoUri()
        .isPresent()) {
      // Photo
      AdjustableImageView iv = new AdjustableImageView(context);
      iv.setAdjustViewBounds(true);
      Image.load()
          .target(entry.photoUri()
                      .get())
          .into(iv);
      content.addView(iv,
                      ViewGroup.LayoutParams.MATCH_PARENT,
                      ViewGroup.LayoutParams.WRAP_CONTENT);
      // Text to photo
      TextView desc = new TextView(context);
      // The description view is added even when there is no text, leaving an empty TextView under
      // the photo.
      entry.text()
          .ifPresent(desc::setText);
      content.addView(desc);
    }
    else if (entry.text()
        .isPresent()) {
      // A note with text
      TextView text = new TextView(context);
      TextViewCompat.setTextAppearance(text, R.style.TextAppearance_AppCompat_Medium);
      text.setText(entry.text()
                       .get());
      content.addView(text);
    }
    // The exhibitor button has no click listener here; it only shows the linked company.
    if (linkedExhibitor.isPresent()) {
      Button exhibitorButton = new Button(context);
      TextViewCompat.setTextAppearance(exhibitorButton, R.style.Widget_AppCompat_Button_Borderless);
      Compat.setCompoundDrawablesIntrinsic(exhibitorButton,
                                           R.drawable.ic_account,
                                           0,
                                           0,
                                           0);
      exhibitorButton.setText(linkedExhibitor.get()
                                  .company()
                                  .name()
                                  .orElse(""));
      content.addView(exhibitorButton);
    }

    final MaterialDialog dialog = builder
        .customView(content, true)
        .build();

    // Share icon at the end of the title; tapping it shares the entry.
    final Drawable shareIcon = context.getResources()
        .getDrawable(R.drawable.ic_share);
    // MULTIPLY tints the share icon with the share button color.
    shareIcon.setColorFilter(new PorterDuffColorFilter(context.getResources()
                                                           .getColor(R.color.journal_dialog_share_btn),
                                                       PorterDuff.Mode.MULTIPLY));
    dialog.getTitleView()
        .setCompoundDrawablesWithIntrinsicBounds(null,
                                                 null,
                                                 shareIcon,
                                                 null);
    dialog.getTitleView()
        .setOnTouchListener((view, motionEvent) -> {

          if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // A tap counts as hitting the icon when its X in the title is at or past the title's
            // width minus its total right padding, which includes the drawable width. For
            // example, width 600 and padding 72 give a threshold of 528.
            if (motionEvent.getX() >= (dialog.getTitleView()
                .getWidth() - dialog.getTitleView()
                .getTotalPaddingRight())) {
              final Intent shareIntent = new Intent();
              shareIntent.setAction(Intent.ACTION_SEND);
              shareIntent.setType(entry.photoUri().isPresent() ? "image/*" : "text/plain");

              shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                                   context.getString(R.string.app_name) + " - Notiz");

              String shareTextTemplate =
                  context.getResources()
                      .getString(R.string.journal_dialog_share_text);
              String linkedCompanyStr = "";
              if (linkedExhibitor.isPresent()) {
                linkedCompanyStr += linkedExhibitor.get()
                    .toShareTextString();
              }
              // The template receives the entry text first and the share string of the linked
              // company second; each becomes "" when absent.
              String shareText = String.format(shareTextTemplate,
                                               entry.text()
                                                   .orElse(""),
                                               linkedCompanyStr);
              shareIntent.putExtra(Intent.EXTRA_TEXT,
                                   shareText);
              entry.photoUri()
                  .executeIfPresent(photoUri -> shareIntent.putExtra(Intent.EXTRA_STREAM,
                                                                     photoUri));
              context.startActivity(Intent.createChooser(shareIntent,
                                                         context.getString(R.string.journal_dialog_share_title)));

            }
          }
          // Every touch on the title is consumed, whether or not it hits the share icon.
          return true;
        });

    return dialog;
  }

  /**
   * Creates a dialog to be shown when the user might lose data in case he does not
   * first save the current action.
   *
   * @param context   This is used to lookup the application resources.
   * @param saveChanges Callback for the case the user decides to save the changes.
   * @param dontSave    Callback for the case the user decides to discard the changes.
   */
  static Dialog unsavedChanges(Context context, Runnable saveChanges, Runnable dontSave) {
    // Content is HTML, so markup inside the string resource is rendered.
    return new MaterialDialog.Builder(context)
        .title(R.string.journal_detail_dialog_unsaved_changes)
        .content(Compat.fromHtml(context,
                           R.string.journal_detail_dialog_unsaved_changes_content))
        .positiveText(R.string.journal_detail_dialog_save)
        .negativeText(R.string.journal_detail_dialog_dismiss)
        .onPositive((dialog, which) -> saveChanges.run())
        .onNegative((dialog, which) -> dontSave.run())
        .build();
  }

  /**
   * Creates a dialog to inform the user that he/she cant create more {@link JournalEntry}s.
   *
   * @param context          This is used to lookup the application resources.
   * @param dialogDismissed A callback in case the dialog is dismissed.
   */
  static Dialog cantCreateMore(Context context, Runnable dialogDismissed) {
    // The dismiss listener runs however the dialog closes, including back and the close button.
    return new MaterialDialog.Builder(context)
        .title(R.string.journal_detail_dialog_cant_create_more)
        .content(R.string.journal_detail_dialog_cant_create_more_content)
        .positiveText(R.string.dialog_close)
        .autoDismiss(true)
        .dismissListener(di -> dialogDismissed.run())
        .build();
  }

  /**
   * Creates a dialog to ask the user to confirm deleting the current entry.
   *
   * @param context  This is used to lookup the application resources.
   * @param onDelete A callback in case the user decides to delete the entry.
   */
  static Dialog confirmDelete(Context context, Runnable onDelete) {
    // Only the positive button has a callback; backing out or declining does nothing.
    return new MaterialDialog.Builder(context)
        .title(R.string.journal_detail_dialog_confirm_delete)
        .content(R.string.journal_detail_dialog_confirm_delete_content)
        .positiveText(R.string.journal_detail_dialog_delete)
        .negativeText(R.string.journal_detail_dialog_dont_delete)
        .onPositive((dialog, which) -> onDelete.run())
        .build();
  }

  /**
   * Builds a dialog to inform the user that the storage permission was denied.
   *
   * @param context the context used to resolve the string resources.
   */
  static Dialog storagePermissionDenied(Context context) {
    // The emoji fills a format argument in the title string.
    return new MaterialDialog.Builder(context)
        .title(context.getString(R.string.journal_detail_dialog_permission_denied,
                                 Emoji.WORRIED_FACE.get()))
        .content(R.string.journal_detail_dialog_permission_denied_content)
        .positiveText(R.string.dialog_close)
        .build();
  }

  /**
   * Builds a dialog for the users to enter text
   * and optionally to link an exhibitor to the new entry.
   *
   * @param context       A {@link Context} to lookup application resources.
   * @param entrySpecConsumer Receives the spec of the new entry when the user confirms.
   * @param possibleLinks The exhibitors that can be linked to the entry.
   * @param uri           If a photo entry should be created this parameter needs the
   *                      {@link Uri} to the photo. Null if a text entry should be created.
   * @param preview       Bitmap that can be used for preview (can be null).
   * @return The Dialog.
   */
  static Dialog createEntry(final Context context,
                            final Consumer<JournalEntry.Spec> entrySpecConsumer,
                            final List<Exhibitor> possibleLinks,
                            final Uri uri,
                            final Bitmap preview) {
    View customView = LayoutInflater.from(context)
        .inflate(R.layout.dialog_create_entry,
                 null,
                 false);

    ImageView previewView = customView.findViewById(R.id.iv_image);
    // The preview image and the divider are hidden together when there is no bitmap; a null bitmap
    // just leaves the ImageView empty.
    Views.setVisibleOrGoneIf(previewView,
                             preview != null);
    previewView.setImageBitmap(preview);

    Views.setVisibleOrGoneIf(customView.findViewById(R.id.divider),
                             preview != null);

    final ExhibitorAutocompleteView selectExhibitor = customView.findViewById(R.id.et_linked_exhibitor);
    ExhibitorAutocompleteAdapter adapter = new ExhibitorAutocompleteAdapter(context,
                                                                            possibleLinks);
    selectExhibitor.setAdapter(adapter);

    final EditText text = customView.findViewById(R.id.et_text);
    return new MaterialDialog.Builder(context)
        .title(uri != null ? R.string.journal_detail_dialog_create_photo_title : R.string.journal_detail_dialog_create_note_title)
        .customView(customView,
                    true)
        .positiveText(R.string.journal_detail_dialog_create_entry)
        .negativeText(R.string.journal_detail_dialog_cancel_entry)
        .onPositive((dialog, which) -> entrySpecConsumer.accept(JournalEntry.newSpec().text(text.getText()
                                                                                   .toString())
                                                                    .photoUri(uri)
                                                                    .companyId(selectExhibitor.getSelectedCompanyId()))
        )
        .onNegative((dialog, which) -> dialog.dismiss())
        .cancelable(false)
        .build();
  }

}
