/*
 * Turns the given pairs into a map, serializes it with Gson to a JSON object and sets it as the
 * request body with the JSON media type.
 */
package app.net.body;

import com.bumptech.glide.f;
import com.drake.net.request.BodyRequest;
import com.drake.net.request.MediaConst;
import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import okhttp3.RequestBody;

public abstract class JsonBodyUtils {

  public static final void setJsonBody(final BodyRequest jsonBodyRequest, final Pair... pairs) {

    f.h(jsonBodyRequest, "<this>");
    final RequestBody.Companion companion =
        RequestBody.Companion;
    // If pairs holds duplicate keys, mapOf keeps the last value; with no pairs at all, the body is
    // an empty JSON object.
    final String json = new Gson().toJson(MapsKt.mapOf(pairs));
    f.g(json, "Gson().toJson(body.toMap())");
    jsonBodyRequest.setBody(companion.create(json, MediaConst.INSTANCE.getJSON()));
  }
}
