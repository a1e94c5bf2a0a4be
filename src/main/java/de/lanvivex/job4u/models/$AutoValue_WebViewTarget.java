/*
 * Holds an immutable description of a web view target: title, color, url, scroll and html, all as
 * plain references. Unlike the other models here, nothing is null-checked and no Optional is used.
 * Any field may therefore be null, and callers must test before use. equals and hashCode treat
 * null as a value of its own.
 */
package de.lanvivex.job4u.models;

abstract class $AutoValue_WebViewTarget extends WebViewTarget {

  private final String title;
  /**
   * Color and scroll are boxed Integers, so they can be absent as null rather than 0.
   */
  private final Integer color;
  private final String url;
  private final Integer scroll;
  private final String html;

  $AutoValue_WebViewTarget(
      String title,
      Integer color,
      String url,
      Integer scroll,
      String html) {
    this.title = title;
    this.color = color;
    this.url = url;
    this.scroll = scroll;
    this.html = html;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public Integer color() {
    return color;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public Integer scroll() {
    return scroll;
  }

  @Override
  public String html() {
    return html;
  }

  @Override
  public String toString() {
    return "WebViewTarget{"
        + "title=" + title + ", "
        + "color=" + color + ", "
        + "url=" + url + ", "
        + "scroll=" + scroll + ", "
        + "html=" + html
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WebViewTarget) {
      WebViewTarget that = (WebViewTarget) o;
      // Each field is compared null-safely: two nulls match, while a null and a value never do.
      return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.color == null) ? (that.color() == null) : this.color.equals(that.color()))
           && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
           && ((this.scroll == null) ? (that.scroll() == null) : this.scroll.equals(that.scroll()))
           && ((this.html == null) ? (that.html() == null) : this.html.equals(that.html()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0 to the hash, consistent with equals treating two nulls as a
    // match.
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (color == null) ? 0 : color.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    h ^= (scroll == null) ? 0 : scroll.hashCode();
    h *= 1000003;
    h ^= (html == null) ? 0 : html.hashCode();
    return h;
  }

}
