/*
 * Maps a job category object to and from GetExhibitorApi.Response.Job.Category. It reads only id
 * and title and ignores other keys. For non-object input it returns null, and that null is what
 * ends up as an entry in a job's category list.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetExhibitorApi$Response$Job$Category$$JsonObjectMapper extends JsonMapper<GetExhibitorApi.Response.Job.Category> {

  public GetExhibitorApi$Response$Job$Category$$JsonObjectMapper() {
  }

  public GetExhibitorApi.Response.Job.Category parse(JsonParser jp) throws IOException {
    GetExhibitorApi.Response.Job.Category object = new GetExhibitorApi.Response.Job.Category();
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

  public void parseField(GetExhibitorApi.Response.Job.Category object, String fieldName, JsonParser jp) throws IOException {
    if ("id".equals(fieldName)) {
      // A null or non-numeric id leaves 0.
      object.id = jp.getValueAsLong();
    } else if ("title".equals(fieldName)) {
      object.title = jp.getValueAsString(null);
    }
  }

  public void serialize(GetExhibitorApi.Response.Job.Category object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Always written because id is a primitive; title is written only when it is not null.
    jgen.writeNumberField("id", object.id);
    if (object.title != null) {
      jgen.writeStringField("title", object.title);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
