/*
 * Converts the event's nested "object" JSON to and from EventDetails, using the same token loop as
 * the other mappers. It reads and writes only "post_type", kept as a string.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetEventApi$Response$EventDetails$$JsonObjectMapper extends JsonMapper<GetEventApi.Response.EventDetails> {
  @Override
  public GetEventApi.Response.EventDetails parse(JsonParser jsonParser) throws IOException {
    GetEventApi.Response.EventDetails instance = new GetEventApi.Response.EventDetails();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null gives null, which leaves Response.details null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Values of other keys, including whole objects or arrays, are stepped over here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetEventApi.Response.EventDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("post_type".equals(fieldName)) {
      // Keys other than "post_type" are ignored without error.
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetEventApi.Response.EventDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null type produces an empty object, which parses back to a null type.
    if (object.type != null) {
      jsonGenerator.writeStringField("post_type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
