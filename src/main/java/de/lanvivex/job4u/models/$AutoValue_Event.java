/*
 * Holds one event: a numeric id, name, color, optional content and image, a url, its Dates, an
 * EventType, its Location and a list of Plan entries. Values are fixed in the constructor and
 * handed back unchanged by the accessors. The plans list is stored and returned as the same
 * reference, so a caller's changes to that list show up in this object's equals and hashCode.
 * location is the only reference that is null-checked, and equals, hashCode and toString cover all
 * ten fields.
 */
package de.lanvivex.job4u.models;

import com.annimon.stream.Optional;

import java.util.List;

abstract class $AutoValue_Event extends Event {
  private final long id;
  private final String name;
  private final int color;
  private final Optional<CharSequence> content;
  private final Optional<String> imageUrl;
  private final String url;
  private final Dates dates;
  private final EventType type;
  private final Location location;
  private final List<Plan> plans;

  $AutoValue_Event(
      long id,
      String name,
      int color,
      Optional<CharSequence> content,
      Optional<String> imageUrl,
      String url,
      Dates dates,
      EventType type,
      Location location,
      List<Plan> plans) {
    this.id = id;
    this.name = name;
    this.color = color;
    this.content = content;
    this.imageUrl = imageUrl;
    this.url = url;
    this.dates = dates;
    this.type = type;
    // location is the only required reference; name, url, dates, type, plans and the two Optionals
    // may arrive as null and are kept as such.
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    this.plans = plans;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public int color() {
    return color;
  }

  @Override
  public Optional<CharSequence> content() {
    return content;
  }

  @Override
  public Optional<String> imageUrl() {
    return imageUrl;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public Dates dates() {
    return dates;
  }

  @Override
  public EventType type() {
    return type;
  }

  @Override
  public Location location() {
    return location;
  }

  @Override
  public List<Plan> plans() {
    return plans;
  }

  @Override
  public String toString() {
    return "Event{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "color=" + color + ", "
        + "content=" + content + ", "
        + "imageUrl=" + imageUrl + ", "
        + "url=" + url + ", "
        + "dates=" + dates + ", "
        + "type=" + type + ", "
        + "location=" + location + ", "
        + "plans=" + plans
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event) {
      Event that = (Event) o;
      // The primitive id and color compare with ==, and location is compared without a guard since
      // the constructor rejects null for it. Every remaining field matches when both sides are
      // null or when the two values are equal.
      return (this.id == that.id())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.color == that.color())
           && ((this.content == null) ? (that.content() == null) : this.content.equals(that.content()))
           && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
           && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
           && ((this.dates == null) ? (that.dates() == null) : this.dates.equals(that.dates()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && (this.location.equals(that.location()))
           && ((this.plans == null) ? (that.plans() == null) : this.plans.equals(that.plans()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its upper half into its lower half. For id
    // 0x100000002 that is 1 ^ 0x100000002, which truncates to 3.
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    // color is already an int, so it is XORed in directly instead of through a hashCode call.
    h ^= color;
    h *= 1000003;
    h ^= (content == null) ? 0 : content.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    h ^= (dates == null) ? 0 : dates.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= location.hashCode();
    h *= 1000003;
    h ^= (plans == null) ? 0 : plans.hashCode();
    return h;
  }

}
