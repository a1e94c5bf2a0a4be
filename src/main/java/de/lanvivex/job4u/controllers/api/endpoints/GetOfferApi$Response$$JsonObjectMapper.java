/*
 * Converts offer JSON to and from GetOfferApi.Response. parseField copies id, name, imageUrl and
 * url directly, while color goes through ColorTypeConverter and content through the CharSequence
 * converter registered with LoganSquare. serialize writes the same keys back. color and id are
 * always present; the other fields appear only when not null.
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

public final class GetOfferApi$Response$$JsonObjectMapper extends JsonMapper<GetOfferApi.Response> {
  /**
   * One shared instance parses and writes the color field.
   */
  protected static final ColorTypeConverter colorTypeConverter = new ColorTypeConverter();
  /**
   * Null until getCharSequenceTypeConverter first runs; parseField and serialize read it only
   * through that accessor.
   */
  private static TypeConverter<CharSequence> charSequenceTypeConverter;

  public GetOfferApi$Response$$JsonObjectMapper() {
  }

  public GetOfferApi.Response parse(JsonParser jp) throws IOException {
    GetOfferApi.Response object = new GetOfferApi.Response();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Non-object input is skipped and yields null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // Skips any object or array value left unread, so the loop resumes at the next field name.
      jp.skipChildren();
    }
    return object;
  }

  public void parseField(GetOfferApi.Response object, String fieldName, JsonParser jp) throws IOException {
    if ("color".equals(fieldName)) {
      // The converter's result is unboxed into the primitive int field.
      object.color = colorTypeConverter.parse(jp).intValue();
    } else if ("content".equals(fieldName)) {
      object.content = getCharSequenceTypeConverter().parse(jp);
    } else if ("id".equals(fieldName)) {
      // A null or non-numeric id becomes 0.
      object.id = jp.getValueAsLong();
    } else if ("imageUrl".equals(fieldName)) {
      object.imageUrl = jp.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      object.name = jp.getValueAsString(null);
    } else if ("url".equals(fieldName)) {
      object.url = jp.getValueAsString(null);
    }
  }

  public void serialize(GetOfferApi.Response object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Called unconditionally because color is a primitive int; the converter writes the color key
    // itself.
    colorTypeConverter.serialize(object.color, "color", true, jgen);
    if (object.content != null) {
      getCharSequenceTypeConverter().serialize(object.content, "content", true, jgen);
    }
    jgen.writeNumberField("id", object.id);
    if (object.imageUrl != null) {
      jgen.writeStringField("imageUrl", object.imageUrl);
    }
    if (object.name != null) {
      jgen.writeStringField("name", object.name);
    }
    if (object.url != null) {
      jgen.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

  /**
   * Looks the converter up in LoganSquare's registry on the first call and keeps it in the static
   * field, so later calls skip the lookup.
   */
  private static final TypeConverter<CharSequence> getCharSequenceTypeConverter() {
    if (charSequenceTypeConverter == null) {
      charSequenceTypeConverter = LoganSquare.typeConverterFor(CharSequence.class);
    }
    return charSequenceTypeConverter;
  }
}
