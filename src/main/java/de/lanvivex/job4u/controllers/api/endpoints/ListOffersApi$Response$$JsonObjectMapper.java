/*
 * Parses and writes ListOffersApi.Response as JSON; its only mapped field is the offers array.
 * Each array element is handed to the GetOfferApi.Response mapper for both reading and writing, so
 * that mapper defines the shape of a single offer.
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

public final class ListOffersApi$Response$$JsonObjectMapper extends JsonMapper<ListOffersApi.Response> {
  /**
   * Looked up once when the class initialises and shared by parseField and serialize.
   */
  private static final JsonMapper<GetOfferApi.Response> DE_LANVIVEX_JOB4U_CONTROLLERS_API_ENDPOINTS_GETOFFERAPI_RESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetOfferApi.Response.class);

  @Override
  public ListOffersApi.Response parse(JsonParser jsonParser) throws IOException {
    ListOffersApi.Response instance = new ListOffersApi.Response();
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
      // Consumes whatever value parseField left unread, such as that of any field other than
      // offers.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ListOffersApi.Response instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("offers".equals(fieldName)) {
      // A non-array offers value, JSON null included, leaves offers null instead of an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetOfferApi.Response> collection1 = new ArrayList<GetOfferApi.Response>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The nested parse starts on each element's first token, and its result is added exactly
          // as returned.
          collection1.add(DE_LANVIVEX_JOB4U_CONTROLLERS_API_ENDPOINTS_GETOFFERAPI_RESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.offers = collection1;
      } else {
        instance.offers = null;
      }
    }
  }

  @Override
  public void serialize(ListOffersApi.Response object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<GetOfferApi.Response> lslist = object.offers;
    if (lslist != null) {
      jsonGenerator.writeFieldName("offers");
      jsonGenerator.writeStartArray();
      for (GetOfferApi.Response lsobject : lslist) {
        if (lsobject != null) {
          // Passing true makes the nested mapper wrap each offer in its own braces; null entries
          // are left out of the array.
          DE_LANVIVEX_JOB4U_CONTROLLERS_API_ENDPOINTS_GETOFFERAPI_RESPONSE__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
