/*
 * Converts OkHttp responses into typed results for the drake net library. It first tries the
 * library's default converter, and only when that throws ConvertException does it read the body
 * itself, choosing a path by HTTP code. For 2xx it expects an envelope with status, message and
 * data fields, and decodes the data part with kotlinx.serialization into the request's KType. For
 * 4xx and 5xx with a body it builds an EvErrorResponse, runs session or device side effects for
 * some statuses, and then throws ServerResponseException; any other code ends in ConvertException.
 */
package com.selbenex.evzh.charging.data.net;


import com.bumptech.glide.f;
import com.didi.drouter.router.Request;
import com.drake.net.NetConfig;
import com.drake.net.convert.NetConverter;
import com.drake.net.exception.ConvertException;
import com.drake.net.exception.ResponseException;
import com.drake.net.exception.ServerResponseException;
import com.drake.net.request.RequestExtensionKt;
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice;
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceStore;
import com.selbenex.evzh.charging.data.database.DeviceEntity;
import com.selbenex.evzh.charging.data.model.EvErrorResponse;

import local.DeviceConfigBox;

import session.AppSession;

import java.io.IOException;
import java.lang.reflect.Type;

import repository.ChargeConfigRepository;

import logging2.LogFacade;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KType;

public final class ApiResponseConverter implements NetConverter {

    /**
     * Built once in the static block and shared by every instance and by the static parseBody, so
     * all decoding uses the same settings.
     */
    public static final Json jsonConfig;

    /**
     * The status value inside the JSON envelope that counts as success; it is compared with the
     * body's status field, never with the HTTP code.
     */
    public final int successCode;
    /**
     * Envelope field names: status and message are read on both paths, data only for 2xx and
     * timestamp only for 4xx and 5xx.
     */
    public final String statusKey;
    public final String messageKey;
    public final String dataKey;
    public final String timestampKey;

    /**
     * Created lazily from UserRepositoryProvider and resolved only on the status 1017 path, where
     * it is cast to ChargeConfigRepository for its device box.
     */
    public final Lazy userRepositoryLazy;

    // Builds the shared JSON format from the default one with the decoder settings.
    static {
        jsonConfig = JsonKt.Json(Json.Default, JsonDecoderConfig.INSTANCE);
    }

    /**
     * Keys and success code are fixed here; no constructor argument can change them.
     */
    public ApiResponseConverter() {
        this.successCode = 200;
        this.statusKey = "status";
        this.messageKey = "message";
        this.dataKey = "data";
        this.timestampKey = "timestamp";
        this.userRepositoryLazy = LazyKt.lazy(UserRepositoryProvider.INSTANCE);
    }

    @Override
    public final Object onConvert(Type succeed, Response response) throws IOException, JSONException {
        try {
            // Only a ConvertException from the default converter leads to the envelope handling
            // below; anything the default converter returns goes straight back to the caller.
            return NetConverter.DEFAULT.onConvert(succeed, response);
        } catch (ConvertException e) {
            // For example, 204 takes the success path, 404 and 503 take the error path, and 302
            // falls through to the final else.
            int code = response.code();
            LogFacade.debug(android.support.v4.media.StringConcat.concat("code:", code));
            if (200 <= code && code < 300) {
                ResponseBody body = response.body();
                if (body != null) {
                    // The body is read once into a string and reused by both the envelope parse
                    // and the fallback parse, because an OkHttp body can be consumed only once.
                    String json = body.string();
                    if (json != null) {
                        // Both decodes need the target KType from the request, so a request
                        // without one fails before any JSON is touched.
                        KType kType = RequestExtensionKt.getKType(response.request());
                        if (kType == null) {
                            throw new ConvertException(response, "Request does not contain KType");
                        }

                        Object result;
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // A missing or non-numeric status raises JSONException and sends
                            // control to the fallback below. Example:
                            // {"status":401,"message":"Denied"} throws ResponseException with
                            // "Denied" and 401, while {"status":200,"data":{...}} goes on to
                            // decode data.
                            int status = jsonObject.getInt(this.statusKey);
                            if (status != this.successCode) {
                                LogFacade.debug("onConvert:++++++++++2");
                                // If the body has no message field, the app's localized
                                // no_error_message string is used.
                                String errorMessage = jsonObject.optString(this.messageKey,
                                        NetConfig.INSTANCE.getApp().getString(com.selbenex.evzh.charging.R.string.no_error_message));
                                LogFacade.debug("onConvert:++++++++++3");
                                throw new ResponseException(response, errorMessage, null, status);
                            }
                            LogFacade.debug("onConvert:++++++++++1");

                            // A missing data key raises JSONException, and a data value that does
                            // not fit the type raises SerializationException; both are handled by
                            // the catch below.
                            String dataString = jsonObject.getString(this.dataKey);
                            result = parseBody(dataString, kType);
                        } catch (SerializationException | JSONException serializationException) {
                            LogFacade.debug("onConvert:++++++++++4");
                            LogFacade.error(serializationException.getMessage());
                            // The fallback decodes the whole body, not just data, as the target
                            // type, so a response without the envelope can still convert. If this
                            // second decode also fails, its exception leaves onConvert.
                            result = parseBody(json, kType);
                        }

                        return result;
                    }
                }

                // A 2xx response without a body gives null rather than an exception.
                return null;
            } else if ((500 <= code && code < 600) || (400 <= code && code < 500)) {
                LogFacade.debug("onConvert:+++++++++++++++++++=1");
                ResponseBody body = response.body();
                if (body != null) {
                    String json = body.string();
                    if (json != null) {
                        // The KType is only checked here; the error body is read with JSONObject
                        // and not decoded by type.
                        if (RequestExtensionKt.getKType(response.request()) == null) {
                            throw new ConvertException(response, "Request does not contain KType");
                        }
                        LogFacade.debug("onConvert:+++++++++++++++++++=2");
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // All three keys are required. If message or timestamp is missing,
                            // getString throws and the error is reported only by its HTTP code.
                            int status = jsonObject.getInt(this.statusKey);
                            String srvMessage = jsonObject.getString(this.messageKey);
                            String srvTimestamp = jsonObject.getString(this.timestampKey);
                            EvErrorResponse errorResponse = new EvErrorResponse(status, srvMessage, srvTimestamp);
                            // Statuses 4125 and 4132 clear the token and the logged-in flag and
                            // route to login, but only when the session still reports logged in.
                            if (status == 4125 || status == 4132) {
                                // Log out and open the login page as a fresh task
                                LogFacade.debug("onConvert: Log out++++++++++");
                                AppSession session = AppSession.INSTANCE;
                                if (session.isLoggedIn()) {
                                    session.setToken("");
                                    session.setLoggedIn(false);
                                    Request.build("selbenex://app/app/login")
                                            .putExtra(Request.START_ACTIVITY_FLAGS, 268468224).start();
                                }
                            } else if (status == 1017) {
                                // Drop the current device unless it is bound offline, then open the main page
                                DeviceEntity currentDevice = CurrentDevice.device;
                                // If there is no current device or it has no number, nothing is
                                // removed and no navigation happens.
                                String deviceNumber = currentDevice != null ? currentDevice.getDeviceNumber() : null;
                                if (deviceNumber != null) {
                                    DeviceEntity device = DeviceStore.byNumber(deviceNumber);
                                    // Removal goes ahead only when DeviceStore finds a device for
                                    // this number and the f.c check of its isOfflineBind value
                                    // against Boolean.TRUE does not hold.
                                    if (device != null && !f.c(device.isOfflineBind(), Boolean.TRUE)) {
                                        ChargeConfigRepository repository = (ChargeConfigRepository) userRepositoryLazy.getValue();
                                        DeviceConfigBox configBox = repository.configBox;
                                        // The stored row is removed through the repository's DAO
                                        // before the in-memory current device is reset and the
                                        // main page opened.
                                        configBox.deviceDao.remove(device);
                                        // Resetting clears the connected flag and sets canSearch
                                        // again along with the device.
                                        if (CurrentDevice.device != null) {
                                            CurrentDevice.device = null;
                                            CurrentDevice.connected = false;
                                            CurrentDevice.canSearch = true;
                                        }
                                        Request.build("selbenex://app/app/main").start();
                                    }
                                }
                            }

                            // The side effects above run first, and the exception is then thrown
                            // for every status, including 4125, 4132 and 1017. The EvErrorResponse
                            // is attached so callers can read its status and timestamp.
                            String message = errorResponse.getMessage();
                            throw new ServerResponseException(response, message, null, errorResponse);
                        } catch (SerializationException | JSONException serializationException) {
                            LogFacade.error(serializationException.getMessage());
                            // For example, a 502 that returns an HTML page fails JSONObject
                            // parsing and gives ServerResponseException with the message "502".
                            String error = String.valueOf(code);
                            throw new ServerResponseException(response, error);
                        }
                    }
                }

                // An error response without a body gives null.
                return null;
            } else {
                // Codes outside 200 to 599, such as 1xx and 3xx, end here.
                throw new ConvertException(response);
            }
        }
    }

    /**
     * Looks up a serializer for kType in the shared format's module and decodes json with it; text
     * that does not match the type raises SerializationException.
     */
    public static Object parseBody(String json, KType kType) {
        return jsonConfig.decodeFromString(SerializersKt.serializer(jsonConfig.getSerializersModule(), kType), json);
    }
}
