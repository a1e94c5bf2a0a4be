/*
 * Holds one immutable news item: a numeric id, a required headline, and Optional subline,
 * description, image URL and link. The constructor rejects null for every reference argument, so
 * an absent value must arrive as an empty Optional. equals and hashCode cover all six fields. A
 * parcelable subclass completes the class.
 */
package de.lanvivex.job4u.models;

import com.annimon.stream.Optional;

abstract class $AutoValue_News extends News {

  private final long id;
  private final String headline;
  private final Optional<String> subline;
  private final Optional<String> description;
  private final Optional<String> imageUrl;
  private final Optional<String> url;

  /**
   * Nulls are checked in field order, so the exception message names the first null argument.
   */
  $AutoValue_News(
      long id,
      String headline,
      Optional<String> subline,
      Optional<String> description,
      Optional<String> imageUrl,
      Optional<String> url) {
    this.id = id;
    if (headline == null) {
      throw new NullPointerException("Null headline");
    }
    this.headline = headline;
    if (subline == null) {
      throw new NullPointerException("Null subline");
    }
    this.subline = subline;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String headline() {
    return headline;
  }

  @Override
  public Optional<String> subline() {
    return subline;
  }

  @Override
  public Optional<String> description() {
    return description;
  }

  @Override
  public Optional<String> imageUrl() {
    return imageUrl;
  }

  @Override
  public Optional<String> url() {
    return url;
  }

  @Override
  public String toString() {
    return "News{"
        + "id=" + id + ", "
        + "headline=" + headline + ", "
        + "subline=" + subline + ", "
        + "description=" + description + ", "
        + "imageUrl=" + imageUrl + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any News qualifies and is read through its accessors, so another News implementation holding
    // the same six values is equal.
    if (o instanceof News) {
      News that = (News) o;
      return (this.id == that.id())
           && (this.headline.equals(that.headline()))
           && (this.subline.equals(that.subline()))
           && (this.description.equals(that.description()))
           && (this.imageUrl.equals(that.imageUrl()))
           && (this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in the same way: multiply by 1000003, then XOR in the field's hash. Int
    // overflow simply wraps.
    int h = 1;
    h *= 1000003;
    // Folds the long id into 32 bits. Id 5 stays 5, while id 1 << 32 gives 1 ^ 0 = 1. Starting
    // from h = 1000003, id 5 yields 1000003 ^ 5 = 1000006.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= headline.hashCode();
    h *= 1000003;
    h ^= subline.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= imageUrl.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    return h;
  }

}
