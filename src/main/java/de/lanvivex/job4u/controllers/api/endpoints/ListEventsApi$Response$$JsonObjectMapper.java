/*
 * Maps ListEventsApi.Response, which declares no fields, to and from JSON. parse checks that the
 * input is an object and then skips every field's value. serialize writes an empty object or
 * nothing.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ListEventsApi$Response$$JsonObjectMapper extends JsonMapper<ListEventsApi.Response> {

  public ListEventsApi$Response$$JsonObjectMapper() {
  }

  public ListEventsApi.Response parse(JsonParser jp) throws IOException {
    ListEventsApi.Response object = new ListEventsApi.Response();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      jp.skipChildren();
    }
    return object;
  }

  /**
   * No keys are read, so every value is left to the skipChildren call in parse.
   */
  public void parseField(ListEventsApi.Response object, String fieldName, JsonParser jp) throws IOException {
  }

  public void serialize(ListEventsApi.Response object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // With writeStartAndEnd true the output is {}; with false nothing is written.
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
