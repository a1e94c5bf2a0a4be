/*
 * Builds Intents the app launches: an in-app web view, a chooser offering camera apps and image
 * pickers, and a calendar insert for an Event. takePicture() asks the PackageManager for every
 * activity matching each action and makes one explicit Intent per match, so the chooser lists them
 * side by side.
 */
package de.lanvivex.job4u.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.MediaStore;

import de.lanvivex.job4u.Henson;
import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.WebViewTarget;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZoneOffset;

public final class Intents {

    private Intents() {
        throw new AssertionError();
    }

    /**
     * Build an intent which launches a website. It is built using Henson.
     *
     * @param url
     *            Web World Wide Web Uniform Resource Locator.
     */
    public static Intent webLink(Context context, String title, String url) {
        return Henson.with(context).gotoDefaultWebViewActivity()
                .webViewTarget(WebViewTarget.createWithUrl(url, title))
                .build();
    }

    /**
     * When tempUri is not null it is passed to each camera app as EXTRA_OUTPUT, the place to write
     * the captured photo.
     */
    public static Intent takePicture(Context context, Uri tempUri) {
        final List<Intent> cameraIntents = new ArrayList<>();
        final PackageManager packageManager = context.getPackageManager();

        final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(cameraIntent, 0);
        for (ResolveInfo res : listCam) {
            // Copy the base intent and pin it to one resolved activity, so each camera app becomes
            // its own chooser entry.
            final Intent finalIntent = new Intent(cameraIntent);
            finalIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            finalIntent.setPackage(res.activityInfo.packageName);
            if (tempUri != null) {
                finalIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            }
            cameraIntents.add(finalIntent);
        }

        // Gallery entries grant read access to the returned content and are limited to image MIME
        // types.
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        galleryIntent.setType("image/*");
        List<ResolveInfo> listGallery = packageManager.queryIntentActivities(galleryIntent, 0);
        for (ResolveInfo res : listGallery) {
            final Intent finalIntent = new Intent(galleryIntent);
            finalIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            finalIntent.setPackage(res.activityInfo.packageName);
            cameraIntents.add(finalIntent);
        }

        // Defaults to the last gathered intent, a gallery one if any gallery app matched, else the
        // last camera one; the system documents picker is preferred when it is among the matches.
        Intent mainIntent = cameraIntents.get(cameraIntents.size() - 1);

        for (Intent intent : cameraIntents) {
            if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        // The main intent is removed so it is not listed a second time among the extra initial
        // intents.
        cameraIntents.remove(mainIntent);

        final Intent chooserIntent = Intent.createChooser(mainIntent, context.getString(R.string.dialog_take_picture_title));
        final Intent[] extraIntents = cameraIntents.toArray(new Intent[0]);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

        return chooserIntent;
    }

    public static Intent addToCalendar(Context context, Event event) {
        final Event.Dates dates = event.dates();

        // Begin and end are each day's start in UTC, turned from epoch seconds into the
        // milliseconds the calendar extras expect by multiplying by 1000; the custom app URI links
        // the entry back to this app through the event id.
        return new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dates.fromDay().get().atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dates.untilDay().get().atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000)
                .putExtra(CalendarContract.Events.TITLE, event.name())
                .putExtra(CalendarContract.Events.DESCRIPTION, context.getString(R.string.calendar_event_description))
                .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location().locationName())
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
                .putExtra(CalendarContract.Events.CUSTOM_APP_PACKAGE, context.getPackageName())
                .putExtra(CalendarContract.Events.CUSTOM_APP_URI, "job4u-event://" + event.id());
    }
}
