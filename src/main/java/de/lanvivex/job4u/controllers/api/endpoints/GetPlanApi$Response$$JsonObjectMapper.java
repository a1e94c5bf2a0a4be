/*
 * Reads and writes the plan response, whose JSON holds two parallel string arrays, svg and layer.
 * parse walks the object's fields and parseField copies each array into its own list. serialize
 * writes each non-null list back as an array. The two lists are paired by position only in
 * GetPlanApi.toPlanList.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetPlanApi$Response$$JsonObjectMapper extends JsonMapper<GetPlanApi.Response> {

  public GetPlanApi$Response$$JsonObjectMapper() {
  }

  public GetPlanApi.Response parse(JsonParser jp) throws IOException {
    GetPlanApi.Response object = new GetPlanApi.Response();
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

  public void parseField(GetPlanApi.Response object, String fieldName, JsonParser jp) throws IOException {
    if ("layer".equals(fieldName)) {
      // A non-array value, JSON null included, sets layers to null. JSON null elements inside the
      // array are stored as null.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> layerList = new ArrayList<String>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          layerList.add(jp.getValueAsString(null));
        }
        object.layers = layerList;
      } else {
        object.layers = null;
      }
    } else if ("svg".equals(fieldName)) {
      // Same handling as layer: only a real array fills svgs.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> svgList = new ArrayList<String>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          svgList.add(jp.getValueAsString(null));
        }
        object.svgs = svgList;
      } else {
        object.svgs = null;
      }
    }
  }

  public void serialize(GetPlanApi.Response object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    List<String> layers = object.layers;
    // A null list writes no layer key at all. Null entries are dropped, so the written array can
    // be shorter than the list.
    if (layers != null) {
      jgen.writeFieldName("layer");
      jgen.writeStartArray();
      for (String layer : layers) {
        if (layer != null) {
          jgen.writeString(layer);
        }
      }
      jgen.writeEndArray();
    }
    List<String> svgs = object.svgs;
    if (svgs != null) {
      jgen.writeFieldName("svg");
      jgen.writeStartArray();
      for (String svg : svgs) {
        if (svg != null) {
          jgen.writeString(svg);
        }
      }
      jgen.writeEndArray();
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
