/*
 * Holds an immutable favourite record: id, creation time, journalId and companyId. Only created is
 * null-checked. The three ids are primitive longs, so none of them can be absent. It is not
 * parcelable, and equals and hashCode cover all four fields.
 */
package de.lanvivex.job4u.models;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_JournalFavourite extends JournalFavourite {

  private final long id;
  private final ZonedDateTime created;
  private final long journalId;
  private final long companyId;

  AutoValue_JournalFavourite(
      long id,
      ZonedDateTime created,
      long journalId,
      long companyId) {
    this.id = id;
    if (created == null) {
      throw new NullPointerException("Null created");
    }
    this.created = created;
    this.journalId = journalId;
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
  public long companyId() {
    return companyId;
  }

  @Override
  public String toString() {
    return "JournalFavourite{"
        + "id=" + id + ", "
        + "created=" + created + ", "
        + "journalId=" + journalId + ", "
        + "companyId=" + companyId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JournalFavourite) {
      JournalFavourite that = (JournalFavourite) o;
      // Any JournalFavourite qualifies and is compared through its accessors. The three longs use
      // ==, and created uses equals.
      return (this.id == that.id())
           && (this.created.equals(that.created()))
           && (this.journalId == that.journalId())
           && (this.companyId == that.companyId());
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
    h ^= (int) ((journalId >>> 32) ^ journalId);
    h *= 1000003;
    // Each long ends up as the XOR of its two 32-bit halves. Company ids 1 and 1 << 32 therefore
    // contribute the same value here, though equals still tells them apart.
    h ^= (int) ((companyId >>> 32) ^ companyId);
    return h;
  }

}
