/*
 * Holds one immutable journal entry: its id, creation time, journalId, Optional text and photo
 * Uri, and an OptionalLong companyId. It is not parcelable and extends JournalEntry directly. The
 * constructor rejects null for created and the three optional fields, so absence must be an empty
 * Optional or OptionalLong. The two long ids are primitives and are always set. equals and
 * hashCode use all six fields.
 */
package de.lanvivex.job4u.models;

import android.net.Uri;

import com.annimon.stream.Optional;
import com.annimon.stream.OptionalLong;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_JournalEntry extends JournalEntry {

  private final long id;
  private final ZonedDateTime created;
  private final long journalId;
  private final Optional<String> text;
  private final Optional<Uri> photoUri;
  /**
   * This is an OptionalLong, so an entry can exist without a company id. By contrast,
   * JournalFavourite stores companyId as a plain long.
   */
  private final OptionalLong companyId;

  AutoValue_JournalEntry(
      long id,
      ZonedDateTime created,
      long journalId,
      Optional<String> text,
      Optional<Uri> photoUri,
      OptionalLong companyId) {
    this.id = id;
    if (created == null) {
      throw new NullPointerException("Null created");
    }
    this.created = created;
    this.journalId = journalId;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (photoUri == null) {
      throw new NullPointerException("Null photoUri");
    }
    this.photoUri = photoUri;
    if (companyId == null) {
      throw new NullPointerException("Null companyId");
    }
    this.companyId = companyId;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public ZonedDateTime created() {
    return created;
  }

  @Override
  public long journalId() {
    return journalId;
  }

  @Override
  public Optional<String> text() {
    return text;
  }

  @Override
  public Optional<Uri> photoUri() {
    return photoUri;
  }

  @Override
  public OptionalLong companyId() {
    return companyId;
  }

  @Override
  public String toString() {
    return "JournalEntry{"
        + "id=" + id + ", "
        + "created=" + created + ", "
        + "journalId=" + journalId + ", "
        + "text=" + text + ", "
        + "photoUri=" + photoUri + ", "
        + "companyId=" + companyId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JournalEntry) {
      JournalEntry that = (JournalEntry) o;
      // Compares with any JournalEntry through its accessors. The primitive ids use ==, and the
      // other fields use equals.
      return (this.id == that.id())
           && (this.created.equals(that.created()))
           && (this.journalId == that.journalId())
           && (this.text.equals(that.text()))
           && (this.photoUri.equals(that.photoUri()))
           && (this.companyId.equals(that.companyId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= created.hashCode();
    h *= 1000003;
    // journalId is folded like id. For example, journalId 2 contributes 2, and journalId 1 << 33
    // also contributes 2, since its high half is 2 and its low half is 0.
    h ^= (int) ((journalId >>> 32) ^ journalId);
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    h ^= photoUri.hashCode();
    h *= 1000003;
    h ^= companyId.hashCode();
    return h;
  }

}
