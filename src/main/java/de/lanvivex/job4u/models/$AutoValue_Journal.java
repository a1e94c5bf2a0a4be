/*
 * Records a journal's id, selection flag, optional color, creation time, optional title and
 * description, and the id of its event as a plain long. Only that id is stored, so the Event
 * itself is not reachable from here. Two journals match on their event when their eventId values
 * are equal, without any comparison of events.
 */
package de.lanvivex.job4u.models;

import com.annimon.stream.Optional;
import com.annimon.stream.OptionalInt;

import org.threeten.bp.ZonedDateTime;

/**
 * A journal linked to an event by eventId. All reference fields are required. Color uses
 * OptionalInt, so "no color" is distinct from color 0.
 */
abstract class $AutoValue_Journal extends Journal {
  private final long id;
  private final boolean selected;
  private final OptionalInt color;
  /**
   * created is a ZonedDateTime, whose equals also compares the zone; the same instant recorded in
   * two different zones makes two journals unequal.
   */
  private final ZonedDateTime created;
  private final Optional<String> title;
  private final Optional<String> description;
  private final long eventId;

  $AutoValue_Journal(
      long id,
      boolean selected,
      OptionalInt color,
      ZonedDateTime created,
      Optional<String> title,
      Optional<String> description,
      long eventId) {
    this.id = id;
    this.selected = selected;
    if (color == null) {
      throw new NullPointerException("Null color");
    }
    this.color = color;
    if (created == null) {
      throw new NullPointerException("Null created");
    }
    this.created = created;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    this.eventId = eventId;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public boolean selected() {
    return selected;
  }

  @Override
  public OptionalInt color() {
    return color;
  }

  @Override
  public ZonedDateTime created() {
    return created;
  }

  @Override
  public Optional<String> title() {
    return title;
  }

  @Override
  public Optional<String> description() {
    return description;
  }

  @Override
  public long eventId() {
    return eventId;
  }

  @Override
  public String toString() {
    return "Journal{"
        + "id=" + id + ", "
        + "selected=" + selected + ", "
        + "color=" + color + ", "
        + "created=" + created + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "eventId=" + eventId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Journal) {
      Journal that = (Journal) o;
      // selected and both longs compare with ==. The reference fields need no guards because the
      // constructor has already rejected null for each of them.
      return (this.id == that.id())
           && (this.selected == that.selected())
           && (this.color.equals(that.color()))
           && (this.created.equals(that.created()))
           && (this.title.equals(that.title()))
           && (this.description.equals(that.description()))
           && (this.eventId == that.eventId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode gives, so the
    // one-bit flag still changes the mix noticeably.
    h ^= this.selected ? 1231 : 1237;
    h *= 1000003;
    h ^= color.hashCode();
    h *= 1000003;
    h ^= created.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    // eventId is folded into 32 bits the same way as id; eventId 3 contributes 3, since its upper
    // 32 bits are zero.
    h ^= (int) ((this.eventId >>> 32) ^ this.eventId);
    return h;
  }

}
