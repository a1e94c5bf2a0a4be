/*
 * Parses and writes ListNewsApi.Response.Item, the news record that ListNewsApi.Response.mapToNews
 * reads. parse walks the fields of one object and hands each value to parseField, which fills the
 * matching public field; serialize writes the same five names back and leaves out null fields.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ListNewsApi$Response$Item$$JsonObjectMapper extends JsonMapper<ListNewsApi.Response.Item> {
  @Override
  public ListNewsApi.Response.Item parse(JsonParser jsonParser) throws IOException {
    ListNewsApi.Response.Item instance = new ListNewsApi.Response.Item();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown fields, and any part of a value that parseField did not consume, are skipped here,
      // so the next nextToken lands on a field name or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ListNewsApi.Response.Item instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    }
    else if ("image".equals(fieldName)) {
      // Only an array fills image; any other value, including JSON null or a single string, sets
      // it to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // getValueAsString(null) gives null for a JSON null element, so ["a", null] becomes the
          // list ["a", null].
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.image = collection1;
      } else {
        instance.image = null;
      }
    }
    else if ("subtitle".equals(fieldName)) {
      instance.subtitle = jsonParser.getValueAsString(null);
    }
    else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
    else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ListNewsApi.Response.Item object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are omitted rather than written as JSON null, so fields absent on input stay
    // absent on output.
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    List<String> lslist = object.image;
    if (lslist != null) {
      jsonGenerator.writeFieldName("image");
      jsonGenerator.writeStartArray();
      for (String lsobject : lslist) {
        // Null elements are dropped, so that list is written back as ["a"].
        if (lsobject != null) {
          jsonGenerator.writeString(lsobject);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.subtitle != null) {
      jsonGenerator.writeStringField("subtitle", object.subtitle);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
