/*
 * Holds one immutable offer: an id, a required name, an int color, required content that may be
 * any CharSequence, an Optional image URL and an Optional WebViewTarget. Every reference argument
 * is null-checked in the constructor. equals and hashCode include all six fields, and a parcelable
 * subclass completes the class.
 */
package de.lanvivex.job4u.models;

import com.annimon.stream.Optional;

abstract class $AutoValue_Offer extends Offer {

  private final long id;
  private final String name;
  private final int color;
  private final CharSequence content;
  private final Optional<String> imageUrl;
  private final Optional<WebViewTarget> webViewTarget;

  $AutoValue_Offer(
      long id,
      String name,
      int color,
      CharSequence content,
      Optional<String> imageUrl,
      Optional<WebViewTarget> webViewTarget) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // Color has no range check, so any int is stored as given, including 0 and negative values.
    this.color = color;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
    if (webViewTarget == null) {
      throw new NullPointerException("Null webViewTarget");
    }
    this.webViewTarget = webViewTarget;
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
  public CharSequence content() {
    return content;
  }

  @Override
  public Optional<String> imageUrl() {
    return imageUrl;
  }

  @Override
  public Optional<WebViewTarget> webViewTarget() {
    return webViewTarget;
  }

  @Override
  public String toString() {
    return "Offer{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "color=" + color + ", "
        + "content=" + content + ", "
        + "imageUrl=" + imageUrl + ", "
        + "webViewTarget=" + webViewTarget
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Offer) {
      Offer that = (Offer) o;
      // Content is compared with its own equals. String.equals only accepts another String, so a
      // String and another CharSequence class holding the same characters can compare unequal.
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.color == that.color())
           && (this.content.equals(that.content()))
           && (this.imageUrl.equals(that.imageUrl()))
           && (this.webViewTarget.equals(that.webViewTarget()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded to 32 bits as (id >>> 32) ^ id; for example, id 7 contributes 7.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // Color is already an int, so it is XORed in directly with no folding.
    h ^= color;
    h *= 1000003;
    h ^= content.hashCode();
    h *= 1000003;
    h ^= imageUrl.hashCode();
    h *= 1000003;
    h ^= webViewTarget.hashCode();
    return h;
  }

}
