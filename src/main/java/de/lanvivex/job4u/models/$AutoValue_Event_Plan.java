/*
 * Pairs a plan url with an optional title, both of which must be non-null at construction, and
 * defines equality and hashing over just those two fields.
 */
package de.lanvivex.job4u.models;

import com.annimon.stream.Optional;

abstract class $AutoValue_Event_Plan extends Event.Plan {
  private final String url;
  private final Optional<String> title;

  $AutoValue_Event_Plan(
      String url,
      Optional<String> title) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public Optional<String> title() {
    return title;
  }

  @Override
  public String toString() {
    return "Plan{"
        + "url=" + url + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event.Plan) {
      Event.Plan that = (Event.Plan) o;
      // No null guards are needed, since the constructor rejects null for both fields. Two plans
      // with the same url, one titled and one untitled, are unequal.
      return (this.url.equals(that.url()))
           && (this.title.equals(that.title()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    return h;
  }

}
