/*
 * Holds the news-list response type and turns its items into News models.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lanvivex.job4u.models.News;
import de.lanvivex.job4u.utils.ApiHacks;

import java.util.List;
import java.util.Map;

final public class ListNewsApi {

	public static final class Response {

		/**
		 * Keys are ignored and each value becomes one News whose id is the title's hashCode. Items
		 * with equal titles therefore share an id, and a null title throws NullPointerException.
		 */
		public static List<News> mapToNews(Map<String, Item> map) {
			return Stream.of(map.values()).map(item -> {
				String resImage = ApiHacks.getImageForNews(item.image);
				return News.create(item.title.hashCode(), item.title, item.subtitle, item.description, resImage, item.url);
			}).collect(Collectors.toList());
		}

		public static final class Item {

			public String title;
			public String subtitle;
			public String description;
			public List<String> image;
			public String url;
		}
	}
}
