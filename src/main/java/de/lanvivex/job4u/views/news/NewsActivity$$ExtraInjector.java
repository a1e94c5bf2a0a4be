/*
 * Copies the required "news" extra from the source into NewsActivity's news field, and throws when
 * it is absent.
 */
package de.lanvivex.job4u.views.news;

import com.f2prateek.dart.Dart;

public class NewsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final de.lanvivex.job4u.views.news.NewsActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "news");
    // The field has no Nullable annotation, so a missing extra is an error rather than a null.
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'news' for field 'news' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.news = (de.lanvivex.job4u.models.News) value;
  }
}
