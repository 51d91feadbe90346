/*
 * Bridges Flutter calls named Common_ to native session state, the ObjectBox user table and
 * app-wide event keys. Login success parses the user JSON with the shared Gson from MessageChannel
 * and upserts a UserEntity keyed by user id. It then records the user id, token and logged-in
 * state in AppSession before refreshing live data and posting loginInfo. Login info goes the other
 * way: the stored row for AppSession's user id is turned back into JSON and returned through
 * result. Token expiry and logout clear the session and start the login route, while privacy
 * consent and page lifecycle calls are forwarded as events.
 */
package flutter.calls;

import android.support.v4.media.StringConcat;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import com.bumptech.glide.f;
import com.didi.drouter.router.Request;
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase;
import com.selbenex.evzh.charging.data.database.UserEntity;
import com.selbenex.evzh.charging.data.database.UserEntity_;
import com.selbenex.evzh.charging.flutter.call.BasicMethodCallHandler;
import com.selbenex.evzh.charging.flutter.channel.MessageChannel;
import com.selbenex.evzh.charging.flutter.model.PageLifeBean;
import com.selbenex.evzh.charging.flutter.model.UserInfoModel;
import com.selbenex.evzh.charging.flutter.model.UserInfoModelKt;
import com.selbenex.evzh.charging.utils.flow.FlowBus;
import com.selbenex.evzh.charging.utils.flow.FlowHelp;

import session.AppSession;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import kotlin.reflect.KProperty;

import logging2.LogFacade;

import io.objectbox.Box;

public final class CommonCallHandler extends BasicMethodCallHandler {
    @Override
    public void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        f.h(call, "call");
        f.h(result, "result");
        String method = call.method;

        // Every call is logged with its method name before dispatch, including unknown or null
        // names.
        LogFacade.debug(StringConcat.concat("CommonCallHandler >> method=", method));

        if (method != null) {
            switch (method) {
                case "Common_noBindDevice": {
                    // The payload is an empty string, so only the key carries meaning. It is
                    // posted on MessageChannel.scope through FlowBus rather than through FlowHelp.
                    FlowBus.INSTANCE.with("flutterNoBindDevice").post(MessageChannel.scope, "");
                    break;
                }

                case "Common_tokenExceed":
                    // Acts only while the session reports logged in. Token and flag are cleared
                    // before the login route is started.
                    if (AppSession.INSTANCE.isLoggedIn()) {
                        AppSession.INSTANCE.setToken("");
                        AppSession.INSTANCE.setLoggedIn(false);
                        Request request = Request.build("selbenex://app/app/login");
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                        request.getExtra().putInt("router_start_activity_flags", 268468224);
                        request.start(null, null);
                    }
                    break;

                case "Common_privacyAgree": {
                    // The stored choice is written before agreeGdpr is posted with the same
                    // boolean, here true. Common_privacyDisAgree follows the same path with false.
                    KProperty property = AppSession.delegatedProperties[6];
                    AppSession.gdprPref.setValue(AppSession.INSTANCE, property, true);
                    FlowBus.INSTANCE.with("agreeGdpr").post(MessageChannel.scope, true);
                    break;
                }

                case "Common_privacyDisAgree": {
                    KProperty property = AppSession.delegatedProperties[6];
                    AppSession.gdprPref.setValue(AppSession.INSTANCE, property, false);
                    FlowBus.INSTANCE.with("agreeGdpr").post(MessageChannel.scope, false);
                    break;
                }
                case "Common_loginSuccess": {
                    final String userInfo = (String) call.argument("userInfo");
                    // Gson returns null for a null or empty userInfo string, which the check below
                    // treats as no login. Malformed JSON throws out of this handler instead.
                    final UserInfoModel info = (UserInfoModel) ((com.google.gson.Gson) MessageChannel.gson.getValue()).fromJson(
                            userInfo, UserInfoModel.class
                    );

                    LogFacade.debug("flutterLoginSuccess >>> ");

                    // A user without a token is ignored entirely: no row is written and the
                    // session is unchanged.
                    if (info != null && info.getToken() != null) {
                        LogFacade.debug("flutterLoginSuccess111 >>> ");

                        // The ObjectBox store is a shared static. When it is unset, this branch
                        // stops at the throw below without writing anything.
                        BoxStore boxStore = AppDatabase.store;
                        if (boxStore == null) {
                            f.H("boxStore");
                            throw null;
                        }
                        Box box = boxStore.boxFor(UserEntity.class);
                        QueryBuilder builder = box.query();
                        builder.equal(UserEntity_.userId, info.getId());
                        // Looks up an existing row for this user id, so a repeated login updates
                        // that row instead of adding another.
                        UserEntity userInfoEntity = (UserEntity) builder.build().findFirst();
                        if (userInfoEntity == null) {
                            // A new row starts with id 0, which ObjectBox treats as not yet stored
                            // and replaces with a fresh id on put. Only the user id and the empty
                            // last field are set before the copies below.
                            userInfoEntity = new UserEntity(0L, info.getId(), null, null, null, null, null, null, null, null, "");
                        }

                        userInfoEntity.setName(info.getName());
                        userInfoEntity.setPhone(info.getPhone());
                        userInfoEntity.setFaceUrl(info.getFaceUrl());
                        userInfoEntity.setUserSrcType(info.getUserSrcType());
                        userInfoEntity.setStatus(info.getStatus());
                        userInfoEntity.setToken(info.getToken());

                        // put updates the found row or inserts the new one.
                        box.put(userInfoEntity);

                        long userId = info.getId();
                        KProperty property = AppSession.delegatedProperties[0];
                        f.h(property, "property");
                        // The user id is written straight into prefs under userIdPref's key.
                        // Common_logOutSuccess resets the same key to -1.
                        AppSession.INSTANCE.getPrefs().putLong(AppSession.userIdPref.key, userId);

                        final String token = info.getToken() != null ? info.getToken() : "";
                        AppSession.INSTANCE.setToken(token);
                        AppSession.INSTANCE.setLoggedIn(true);
                        // Token and logged-in flag are set before initLiveData and the loginInfo
                        // event. The event payload is just the method name, Common_loginSuccess.
                        AppDatabase.initLiveData();
                        FlowHelp.INSTANCE.post("loginInfo", method);
                    }
                    break;
                }
                case "Common_loginInfo": {
                    final UserInfoModel info;

                    LogFacade.debug("currentUser=" + AppSession.INSTANCE + ".currentUser");

                    // The answer comes from the local store, not from Flutter: the row matching
                    // AppSession's user id is converted back to UserInfoModel.
                    long userId = AppSession.INSTANCE.getUserId();
                    BoxStore boxStore = AppDatabase.store;
                    if (boxStore == null) {
                        f.H("boxStore");
                        throw null;
                    }
                    Box box = boxStore.boxFor(UserEntity.class);
                    QueryBuilder builder = box.query();
                    builder.equal(UserEntity_.userId, userId);
                    UserEntity userInfoEntity = (UserEntity) builder.build().findFirst();

                    if (userInfoEntity != null) {
                        info = UserInfoModelKt.toUserInfoModel(userInfoEntity);
                        if (info != null) {
                            LogFacade.debug("transmit MethodChannel.Result >> +++");

                            // Uses the same Gson instance that parses Common_loginSuccess, so the
                            // JSON carries the fields UserInfoModel holds.
                            String json = ((com.google.gson.Gson) MessageChannel.gson.getValue()).toJson(info);

                            if (json != null) {
                                // the user info carries the token, so its content is not logged
                                LogFacade.debug("transmit MethodChannel.Result >> [hidden]");
                                result.success(json);
                            }
                        }
                    }

                    break;
                }

                case "Common_logOutSuccess": {
                    KProperty property = AppSession.delegatedProperties[0];
                    f.h(property, "property");
                    // -1 marks no signed-in user. DeviceCallHandler skips its database deletes
                    // when getUserId returns it.
                    AppSession.INSTANCE.getPrefs().putLong(AppSession.userIdPref.key, -1L);
                    AppSession.INSTANCE.setToken("");
                    AppSession.INSTANCE.setLoggedIn(false);
                    // Unlike Common_tokenExceed, logout clears the session and starts the login
                    // route even when the session is not logged in.
                    Request request = Request.build("selbenex://app/app/login");
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    request.getExtra().putInt("router_start_activity_flags", 268468224);
                    request.start(null, null);
                    break;
                }
                case "Common_pageLife": {
                    final String pageState = (String) call.argument("pageState");
                    final String routeName = (String) call.argument("routeName");

                    LogFacade.debug("pageState=" + pageState + " routeName=" + routeName);

                    // Both arguments must be present. Empty strings still pass and are posted as
                    // given.
                    if (pageState != null && routeName != null) {
                        PageLifeBean bean = new PageLifeBean(pageState, routeName);

                        FlowHelp.INSTANCE.post("pageLife", bean);
                    }
                    break;
                }
            }
        }
    }
}
