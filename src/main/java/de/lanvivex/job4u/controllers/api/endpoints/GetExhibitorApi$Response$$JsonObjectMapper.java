/*
 * Converts between exhibitor JSON objects and GetExhibitorApi.Response using Jackson streaming
 * calls. parse walks the object's fields one by one and hands each name and value to parseField.
 * parseField copies known keys into Response fields and passes each entry of the jobs array to the
 * shared Job mapper. serialize writes the fields back under the same JSON keys and leaves out
 * nulls, so a round trip keeps only the keys listed here.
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

public final class GetExhibitorApi$Response$$JsonObjectMapper extends JsonMapper<GetExhibitorApi.Response> {
  /**
   * Fetched once from LoganSquare's registry and shared by parse and serialize for every nested
   * job object.
   */
  private static final JsonMapper<GetExhibitorApi.Response.Job> jobMapper = LoganSquare.mapperFor(GetExhibitorApi.Response.Job.class);

  public GetExhibitorApi$Response$$JsonObjectMapper() {
  }

  public GetExhibitorApi.Response parse(JsonParser jp) throws IOException {
    GetExhibitorApi.Response object = new GetExhibitorApi.Response();
    // A fresh parser has no current token yet, so it is advanced first. That lets the START_OBJECT
    // check work both for a fresh parser and for one a parent mapper has already positioned.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Anything other than an object, such as JSON null or a bare string, is skipped whole and
    // yields null instead of a half-filled Response.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves from the field name to its value, so parseField sees the value as the current token.
      jp.nextToken();
      parseField(object, fieldName, jp);
      // Skips the value's contents when parseField left the parser on an unread object or array,
      // as happens for unknown keys. For scalars and for arrays already read it does nothing, so
      // the next nextToken lands on the next field name.
      jp.skipChildren();
    }
    return object;
  }

  /**
   * Unknown keys are ignored. Some JSON keys differ from the field names: title fills name, mail
   * fills email and aussteller_logo fills logo.
   */
  public void parseField(GetExhibitorApi.Response object, String fieldName, JsonParser jp) throws IOException {
    if ("aussteller_chatportal_url".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null or a non-scalar value; numbers come back
      // as their text.
      object.chatportalUrl = jp.getValueAsString(null);
    } else if ("city".equals(fieldName)) {
      object.city = jp.getValueAsString(null);
    } else if ("contact".equals(fieldName)) {
      object.contact = jp.getValueAsString(null);
    } else if ("mail".equals(fieldName)) {
      object.email = jp.getValueAsString(null);
    } else if ("house_number".equals(fieldName)) {
      object.houseNumber = jp.getValueAsString(null);
    } else if ("jobs".equals(fieldName)) {
      // Only a real array fills jobs; any other value, JSON null included, sets jobs to null. Each
      // element goes to jobMapper, which returns null for elements that are not objects, so the
      // list can hold null entries.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetExhibitorApi.Response.Job> list = new ArrayList<GetExhibitorApi.Response.Job>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          list.add(jobMapper.parse(jp));
        }
        object.jobs = list;
      } else {
        object.jobs = null;
      }
    } else if ("aussteller_logo".equals(fieldName)) {
      object.logo = jp.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      object.name = jp.getValueAsString(null);
    } else if ("phone".equals(fieldName)) {
      object.phone = jp.getValueAsString(null);
    } else if ("postcode".equals(fieldName)) {
      object.postCode = jp.getValueAsString(null);
    } else if ("show_in_exhibition_plan_only".equals(fieldName)) {
      // A JSON null leaves the Boolean null rather than false, so "not given" stays apart from
      // false.
      object.showInPlanOnly = jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsBoolean() : null;
    } else if ("street".equals(fieldName)) {
      object.street = jp.getValueAsString(null);
    } else if ("website".equals(fieldName)) {
      object.website = jp.getValueAsString(null);
    }
  }

  /**
   * With writeStartAndEnd false, the fields are written into an object the caller has already
   * opened.
   */
  public void serialize(GetExhibitorApi.Response object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.chatportalUrl != null) {
      jgen.writeStringField("aussteller_chatportal_url", object.chatportalUrl);
    }
    if (object.city != null) {
      jgen.writeStringField("city", object.city);
    }
    if (object.contact != null) {
      jgen.writeStringField("contact", object.contact);
    }
    if (object.email != null) {
      jgen.writeStringField("mail", object.email);
    }
    if (object.houseNumber != null) {
      jgen.writeStringField("house_number", object.houseNumber);
    }
    List<GetExhibitorApi.Response.Job> jobs = object.jobs;
    // An empty list still writes "jobs": []. Null entries are dropped rather than written as JSON
    // null.
    if (jobs != null) {
      jgen.writeFieldName("jobs");
      jgen.writeStartArray();
      for (GetExhibitorApi.Response.Job job : jobs) {
        if (job != null) {
          jobMapper.serialize(job, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    if (object.logo != null) {
      jgen.writeStringField("aussteller_logo", object.logo);
    }
    if (object.name != null) {
      jgen.writeStringField("title", object.name);
    }
    if (object.phone != null) {
      jgen.writeStringField("phone", object.phone);
    }
    if (object.postCode != null) {
      jgen.writeStringField("postcode", object.postCode);
    }
    if (object.showInPlanOnly != null) {
      jgen.writeBooleanField("show_in_exhibition_plan_only", object.showInPlanOnly);
    }
    if (object.street != null) {
      jgen.writeStringField("street", object.street);
    }
    if (object.website != null) {
      jgen.writeStringField("website", object.website);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
