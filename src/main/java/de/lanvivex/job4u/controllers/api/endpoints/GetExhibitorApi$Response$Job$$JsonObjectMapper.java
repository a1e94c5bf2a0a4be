/*
 * Reads and writes one job object of the exhibitor response, using the same token walk as the
 * Response mapper. parse loops over the fields, and parseField fills id, name and the cat array.
 * Each cat element is passed to the shared Category mapper in both directions.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetExhibitorApi$Response$Job$$JsonObjectMapper extends JsonMapper<GetExhibitorApi.Response.Job> {
  /**
   * Fetched once from LoganSquare and reused for every category element.
   */
  private static final JsonMapper<GetExhibitorApi.Response.Job.Category> categoryMapper = LoganSquare.mapperFor(GetExhibitorApi.Response.Job.Category.class);

  public GetExhibitorApi$Response$Job$$JsonObjectMapper() {
  }

  public GetExhibitorApi.Response.Job parse(JsonParser jp) throws IOException {
    GetExhibitorApi.Response.Job object = new GetExhibitorApi.Response.Job();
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

  public void parseField(GetExhibitorApi.Response.Job object, String fieldName, JsonParser jp) throws IOException {
    if ("cat".equals(fieldName)) {
      // A non-array cat value sets categories to null. Elements that are not objects come back
      // from categoryMapper as null entries.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetExhibitorApi.Response.Job.Category> list = new ArrayList<GetExhibitorApi.Response.Job.Category>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          list.add(categoryMapper.parse(jp));
        }
        object.categories = list;
      } else {
        object.categories = null;
      }
    } else if ("id".equals(fieldName)) {
      // getValueAsLong yields 0 when the value is null or cannot be read as a number, so a job
      // without a usable id keeps 0.
      object.id = jp.getValueAsLong();
    } else if ("name".equals(fieldName)) {
      object.name = jp.getValueAsString(null);
    }
  }

  public void serialize(GetExhibitorApi.Response.Job object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    List<GetExhibitorApi.Response.Job.Category> categories = object.categories;
    if (categories != null) {
      jgen.writeFieldName("cat");
      jgen.writeStartArray();
      for (GetExhibitorApi.Response.Job.Category category : categories) {
        if (category != null) {
          categoryMapper.serialize(category, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    // id is a primitive, so it is always written, 0 included, while a null name or null categories
    // are left out.
    jgen.writeNumberField("id", object.id);
    if (object.name != null) {
      jgen.writeStringField("name", object.name);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
