/*
 * Converts the event JSON object to and from GetEventApi.Response using LoganSquare on top of a
 * Jackson streaming parser and generator. parse checks that the input is an object, then passes
 * each key with its value to parseField, which maps JSON keys onto differently named fields (for
 * example "to" to endDate, "title" to name, "place" to locationName, "object" to details). Nested
 * values go through the EventDetails and Plan mappers, and color, content and the two dates go
 * through type converters. serialize writes the same keys back, omitting null fields.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import de.lanvivex.job4u.utils.logansquare.ColorTypeConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

public final class GetEventApi$Response$$JsonObjectMapper extends JsonMapper<GetEventApi.Response> {
  /**
   * Built here rather than looked up, because the int color field is written on every serialize
   * call and has no null check.
   */
  protected static final ColorTypeConverter DE_LANVIVEX_JOB4U_UTILS_LOGANSQUARE_COLORTYPECONVERTER = new ColorTypeConverter();

  /**
   * Nested mappers are resolved once, when the class loads, from LoganSquare's registry.
   */
  private static final JsonMapper<GetEventApi.Response.EventDetails> EVENTDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetEventApi.Response.EventDetails.class);

  private static final JsonMapper<GetEventApi.Response.Plan> PLAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetEventApi.Response.Plan.class);

  /**
   * Stays null until the first getter call below fills it.
   */
  private static TypeConverter<CharSequence> charSequenceTypeConverter;

  private static TypeConverter<LocalDate> localDateTypeConverter;

  @Override
  public GetEventApi.Response parse(JsonParser jsonParser) throws IOException {
    GetEventApi.Response instance = new GetEventApi.Response();
    // At top level the parser may not be on any token yet, so it is advanced once to reach the
    // opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as JSON null or an array, is skipped as a whole and gives null
    // instead of a half-filled Response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, the parser steps over any object or array value it did not consume, for
      // example an unknown key holding an object, so the next loop step lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetEventApi.Response instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys that match no branch leave the instance untouched.
    if ("color".equals(fieldName)) {
      instance.color = DE_LANVIVEX_JOB4U_UTILS_LOGANSQUARE_COLORTYPECONVERTER.parse(jsonParser);
    } else if ("content".equals(fieldName)) {
      instance.content = getCharSequenceTypeConverter().parse(jsonParser);
    } else if ("object".equals(fieldName)) {
      instance.details = EVENTDETAILS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("to".equals(fieldName)) {
      instance.endDate = getLocalDateTypeConverter().parse(jsonParser);
    } else if ("ends".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null and for object or array values, and gives
      // the text of numbers and booleans.
      instance.ends = jsonParser.getValueAsString(null);
    } else if ("imageUrl".equals(fieldName)) {
      instance.imageUrl = jsonParser.getValueAsString(null);
    } else if ("latitude".equals(fieldName)) {
      // Coordinates are kept as strings here. mapToEvent turns them into doubles.
      instance.locationLat = jsonParser.getValueAsString(null);
    } else if ("longitude".equals(fieldName)) {
      instance.locationLng = jsonParser.getValueAsString(null);
    } else if ("place".equals(fieldName)) {
      instance.locationName = jsonParser.getValueAsString(null);
    } else if ("locationSub".equals(fieldName)) {
      instance.locationSub = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("plans".equals(fieldName)) {
      // A non-array value, including JSON null, leaves plans null rather than empty.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<GetEventApi.Response.Plan> plans = new ArrayList<GetEventApi.Response.Plan>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object parses to null, so the list can hold null entries.
          plans.add(PLAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.plans = plans;
      } else {
        instance.plans = null;
      }
    } else if ("from".equals(fieldName)) {
      instance.startDate = getLocalDateTypeConverter().parse(jsonParser);
    } else if ("starts".equals(fieldName)) {
      instance.starts = jsonParser.getValueAsString(null);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetEventApi.Response object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, the caller has already opened the enclosing object and only the fields are
    // written.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Not guarded, because an int cannot be null.
    DE_LANVIVEX_JOB4U_UTILS_LOGANSQUARE_COLORTYPECONVERTER.serialize(object.color, "color", true, jsonGenerator);
    if (object.content != null) {
      getCharSequenceTypeConverter().serialize(object.content, "content", true, jsonGenerator);
    }
    if (object.details != null) {
      // The key has to come first, because the nested mapper then writes its own braces.
      jsonGenerator.writeFieldName("object");
      EVENTDETAILS__JSONOBJECTMAPPER.serialize(object.details, jsonGenerator, true);
    }
    if (object.endDate != null) {
      getLocalDateTypeConverter().serialize(object.endDate, "to", true, jsonGenerator);
    }
    if (object.ends != null) {
      jsonGenerator.writeStringField("ends", object.ends);
    }
    if (object.imageUrl != null) {
      jsonGenerator.writeStringField("imageUrl", object.imageUrl);
    }
    if (object.locationLat != null) {
      jsonGenerator.writeStringField("latitude", object.locationLat);
    }
    if (object.locationLng != null) {
      jsonGenerator.writeStringField("longitude", object.locationLng);
    }
    if (object.locationName != null) {
      jsonGenerator.writeStringField("place", object.locationName);
    }
    if (object.locationSub != null) {
      jsonGenerator.writeStringField("locationSub", object.locationSub);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("title", object.name);
    }
    List<GetEventApi.Response.Plan> plans = object.plans;
    if (plans != null) {
      jsonGenerator.writeFieldName("plans");
      jsonGenerator.writeStartArray();
      for (GetEventApi.Response.Plan plan : plans) {
        // Null entries are dropped, so a list parsed with nulls comes back shorter when
        // serialized.
        if (plan != null) {
          PLAN__JSONOBJECTMAPPER.serialize(plan, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.startDate != null) {
      getLocalDateTypeConverter().serialize(object.startDate, "from", true, jsonGenerator);
    }
    if (object.starts != null) {
      jsonGenerator.writeStringField("starts", object.starts);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  private static final TypeConverter<CharSequence> getCharSequenceTypeConverter() {
    // The converter is looked up on first use and the result is cached for later calls.
    if (charSequenceTypeConverter == null) {
      charSequenceTypeConverter = LoganSquare.typeConverterFor(CharSequence.class);
    }
    return charSequenceTypeConverter;
  }

  private static final TypeConverter<LocalDate> getLocalDateTypeConverter() {
    if (localDateTypeConverter == null) {
      localDateTypeConverter = LoganSquare.typeConverterFor(LocalDate.class);
    }
    return localDateTypeConverter;
  }
}
