/*
 * Converts a single entry of the event's "plans" array to and from Plan. parse walks the object's
 * keys and keeps "title" and "url" as strings. serialize writes back whichever of the two are not
 * null.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetEventApi$Response$Plan$$JsonObjectMapper extends JsonMapper<GetEventApi.Response.Plan> {
  @Override
  public GetEventApi.Response.Plan parse(JsonParser jsonParser) throws IOException {
    GetEventApi.Response.Plan instance = new GetEventApi.Response.Plan();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For a non-object array element, the value is skipped and null is returned. The caller adds
    // that null to the plans list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of any key other than "title" or "url" when that value is an object or
      // array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetEventApi.Response.Plan instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("title".equals(fieldName)) {
      // getValueAsString(null) yields null for JSON null or nested values, and the text for
      // numbers.
      instance.title = jsonParser.getValueAsString(null);
    }
    else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetEventApi.Response.Plan object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // When both fields are null the output is an empty object.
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
