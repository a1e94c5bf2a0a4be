/*
 * Parses and writes ListNewsApi.Response as JSON through the Jackson streaming API under the
 * LoganSquare JsonMapper contract. parseField maps no field names, so parse reads an object and
 * discards every field, and serialize emits at most an empty object.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ListNewsApi$Response$$JsonObjectMapper extends JsonMapper<ListNewsApi.Response> {
  @Override
  public ListNewsApi.Response parse(JsonParser jsonParser) throws IOException {
    ListNewsApi.Response instance = new ListNewsApi.Response();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object yields null after its whole value is skipped, not an empty
    // Response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField leaves the parser on the value's first token; skipChildren then consumes any
      // nested object or array so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ListNewsApi.Response instance, String fieldName, JsonParser jsonParser) throws IOException {

  }

  @Override
  public void serialize(ListNewsApi.Response object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
