/*
 * Groups several unrelated jobs in one class: the constructor used sets kind and fills payload and
 * cache, and each method casts those two fields to the shape it expects. handleMessage decodes
 * channel messages and wraps itself with the reply callback in a kind 9 instance, whose
 * onConfigRemoved encodes and sends the reply. logResult, logStatement and flush branch on kind.
 * Kind 5 is a weak-reference cache drained by expungeStaleRefs, and other methods memoize SVG
 * paths, record function signatures, resolve classes and handle named pending tasks.
 */
package audio;

import channels.ConfigGeneration;
import channels.IncomingCall;
import channels.RestorationChannel;

import android.graphics.Path;
import android.util.Log;

import messaging.BinaryMessageHandler;
import messaging.EncodedReply;
import messaging.MessageCodec;
import messaging.MessageReceiver;
import messaging.ReplyHandler;
import messaging.ResultHandler;

import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.ah;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.r_2;

import functions.ActivityInflater;

import enhancement.EnhancementInfo;
import enhancement.FunctionBuilder;
import enhancement.TypeQualifiers;

import context.ContextOwner;

import owners.ContextOwners;

import app.sql.SqlLogger;

import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

import org.json.JSONObject;

import strings.StringUtils2;

import tasks.KeyedWeakReference;
import tasks.TaskExecutors;

import names.ObjectWrapper;
import names.TextParser;

import collections.CollectionSizes;

import scopes.MemberScope;

import descriptors.ClassDescriptor;

import model.JavaClassElement;

import reply.ReplyCallback;

import settings.ConfigTracker;

import geometry.PathPoint;

/**
 * Which methods make sense depends on the constructor used, because payload and cache are cast
 * differently in each method; calling a method meant for another setup ends in a cast or null
 * error.
 */
public final class MessageHandler implements SqlLogger, ah, BinaryMessageHandler, ResultHandler, ReplyHandler {
    /**
     * Chooses the branch in logResult, logStatement, flush and onConfigRemoved; fixed-kind
     * constructors set 0, 11, 13, 15 or 16.
     */
    public int kind;
    /**
     * Not final: parsePathInto replaces it with the built Path so later calls reuse it.
     */
    public Object cache;
    public final Object payload;

    /**
     * handleMessage uses this form with kind 9, passing itself as object and the reply callback as
     * any.
     */
    public MessageHandler(int m7, Object object, Object any) {
        this.kind = m7;
        this.cache = object;
        this.payload = any;
    }

    /**
     * The registry's b map receives defineFunction's entries, and the class name becomes the name
     * passed into every signature built there.
     */
    public MessageHandler(android.support.v4.media.session.g_2 registry, String str) {
        kind = 13;
        com.bumptech.glide.f.h(str, "className");
        this.cache = registry;
        this.payload = str;
    }

    /**
     * Kind 10: handleMessage reads the codec and channel name from the channel and delivers
     * decoded messages to the receiver.
     */
    public MessageHandler(com.didi.fentavia.router.f channel, MessageReceiver receiver) {
        this(10, (Object) channel, (Object) receiver);
    }

    /**
     * Kind 15: resolveClass casts payload back to these components to find package fragments.
     */
    public MessageHandler(kotlin.reflect.jvm.internal.impl.load.java.lazy.c_2 components) {
        ContextOwner owner = ContextOwners.DEFAULT;
        kind = 15;
        this.payload = components;
        this.cache = owner;
    }

    /**
     * Kind 16 keeps the thread that ran the constructor in cache.
     */
    public MessageHandler(Object obj) {
        kind = 16;
        this.payload = obj;
        this.cache = Thread.currentThread();
    }

    // Kind 5 keeps a weak-reference cache; other kinds keep pending task names and runnables.
    public MessageHandler(int i) {
        kind = i;
        if (i != 5) {
            this.payload = new HashSet<>();
            this.cache = new HashMap<>();
            return;
        }
        // Keys map to KeyedWeakReference entries, and the queue in cache is what expungeStaleRefs
        // polls for references whose objects were collected.
        this.payload = new HashMap<>();
        this.cache = new ReferenceQueue<>();
    }

    public MessageHandler(Object object, Object any) {
        kind = 11;
        this.payload = object;
        this.cache = any;
    }

    /**
     * Commas become spaces so arguments such as 10,20 split on spaces in applyPathCommand; cache
     * stays null, so the first parsePathInto builds the path.
     */
    public MessageHandler(String s) {
        kind = 0;
        this.payload = kotlin.text.b_2.C(s, ",") ? StringUtils2.replace(s, ",", " ") : s;
    }

    @Override
    public void logResult(Object resultError) {
        // Kind 2 forwards to the wrapped handler, kind 7 stores payload bytes as the restoration
        // channel's data, and every other kind encodes a success envelope with the incoming call's
        // codec and sends it through the reply in payload.
        switch (kind) {
            case 2:
                ((MessageHandler) payload).logResult(resultError);
                return;
            case 7:
                RestorationChannel channel = (RestorationChannel) cache;
                channel.data = (byte[]) payload;
                return;
            default:
                ((EncodedReply) payload).send(((IncomingCall) cache).channel.codec.encodeSuccessEnvelope(resultError));
                return;
        }
    }

    // Applies one SVG path command with up to six numeric arguments to the path, from the current
    // point, and gives the point where it ends.
    public static PathPoint applyPathCommand(Path path, String str, StringTokenizer stringTokenizer, PathPoint point) {
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        float f4 = 0.0f;
        float f5 = 0.0f;
        float f6 = 0.0f;
        // Counts non-empty tokens only, so repeated spaces don't shift argument positions; tokens
        // past the sixth are read but ignored.
        int i = 0;
        try {
            // A token that fails to parse ends the loop through the empty catch, so it and every
            // later argument keep the value 0.
            while (stringTokenizer.hasMoreTokens()) {
                String cursorParser = stringTokenizer.nextToken();
                if (!(cursorParser.length() == 0)) {
                    if (i == 0) {
                        f2 = Float.parseFloat(cursorParser);
                    }
                    if (i == 1) {
                        f = Float.parseFloat(cursorParser);
                    }
                    if (i == 2) {
                        f4 = Float.parseFloat(cursorParser);
                    }
                    if (i == 3) {
                        f3 = Float.parseFloat(cursorParser);
                    }
                    if (i == 4) {
                        f5 = Float.parseFloat(cursorParser);
                    }
                    if (i == 5) {
                        f6 = Float.parseFloat(cursorParser);
                    }
                    i++;
                }
            }
        } catch (Exception e) {
        }
        // Uppercase branches use absolute coordinates and lowercase ones offsets from point; with
        // point (10,5) and arguments 3 4, the l branch calls rLineTo(3,4) and returns (13,9).
        if (com.bumptech.glide.f.c(str, "M")) {
            path.moveTo(f2, f);
            point = new PathPoint(f2, f);
        } else if (com.bumptech.glide.f.c(str, "m")) {
            path.rMoveTo(f2, f);
            point = new PathPoint(point.x + f2, point.y + f);
        }
        if (com.bumptech.glide.f.c(str, "L")) {
            path.lineTo(f2, f);
            point = new PathPoint(f2, f);
        } else if (com.bumptech.glide.f.c(str, "l")) {
            path.rLineTo(f2, f);
            point = new PathPoint(point.x + f2, point.y + f);
        }
        // For cubic curves the third pair (f5,f6) is the end point, so only it moves point.
        if (com.bumptech.glide.f.c(str, "C")) {
            path.cubicTo(f2, f, f4, f3, f5, f6);
            point = new PathPoint(f5, f6);
        } else if (com.bumptech.glide.f.c(str, "c")) {
            path.rCubicTo(f2, f, f4, f3, f5, f6);
            point = new PathPoint(point.x + f5, point.y + f6);
        }
        // For quadratic curves the second pair (f4,f3) is the end point.
        if (com.bumptech.glide.f.c(str, "Q")) {
            path.quadTo(f2, f, f4, f3);
            point = new PathPoint(f4, f3);
        } else if (com.bumptech.glide.f.c(str, "q")) {
            path.rQuadTo(f2, f, f4, f3);
            point = new PathPoint(point.x + f4, point.y + f3);
        }
        // Horizontal lines use only the first argument, as x, keeping the current y.
        if (com.bumptech.glide.f.c(str, "H")) {
            path.lineTo(f2, point.y);
            point = new PathPoint(f2, point.y);
        } else if (com.bumptech.glide.f.c(str, "h")) {
            path.rLineTo(f2, 0.0f);
            point = new PathPoint(point.x + f2, point.y);
        }
        // Vertical lines also use only the first argument, here as y.
        if (com.bumptech.glide.f.c(str, "V")) {
            path.lineTo(point.x, f2);
            point = new PathPoint(point.x, f2);
        } else if (com.bumptech.glide.f.c(str, "v")) {
            path.rLineTo(0.0f, f2);
            point = new PathPoint(point.x, point.y + f2);
        }
        // Closing leaves point unchanged, so the returned point is still the last end point.
        if (com.bumptech.glide.f.c(str, "Z") || com.bumptech.glide.f.c(str, "z")) {
            path.close();
        }
        return point;
    }

    @Override
    public void a(boolean z, String str) {
        // Only when z is true does each UserInfoBean in payload get the same timestamp in its f
        // field and get passed, with true, to r_2.a; otherwise nothing happens.
        if (z) {
            al.c("[UserInfo] Successfully uploaded user info.");
            long currentTimeMillis = System.currentTimeMillis();
            Iterator<UserInfoBean> it = ((List) payload).iterator();
            while (it.hasNext()) {
                UserInfoBean next = it.next();
                next.f = currentTimeMillis;
                r_2.a((r_2) cache, next, true);
            }
        }
    }

    public void defineFunction(String str, ActivityInflater configure) {
        Map map = (Map) ((android.support.v4.media.session.g_2) this.cache).b;
        FunctionBuilder builder = new FunctionBuilder(this, str);
        // configure must run first, because the parameters and return type read below are filled
        // on the builder.
        configure.invoke(builder);
        String functionName = (String) this.payload;
        ArrayList arrayList = builder.parameters;
        // Parameter order is kept in both lists, so the i-th qualifier in arrayList3 belongs to
        // the i-th parameter type in the signature.
        ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList, 10));
        for (Pair pair : (ArrayList<Pair>) arrayList) {
            arrayList2.add((String) pair.first);
        }
        String receiverAsmType = (String) builder.returnType.first;
        String javaType = builder.javaType;
        String functionSignature = kotlin.reflect.jvm.internal.impl.load.kotlin.d_2.f(functionName,
                kotlin.reflect.jvm.internal.impl.load.kotlin.d_2.e(javaType, receiverAsmType, arrayList2));
        TypeQualifiers returnQualifiers = (TypeQualifiers) builder.returnType.second;
        ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList, 10));
        for (Pair pair2 : (ArrayList<Pair>) arrayList) {
            arrayList3.add((TypeQualifiers) pair2.second);
        }
        // A signature that is defined again replaces the earlier entry in the map.
        map.put(functionSignature, new EnhancementInfo(returnQualifiers, arrayList3));
    }

    public void flush() {
        // Kind 7 has nothing to send; other kinds answer with an empty (null) reply.
        switch (kind) {
            case 7:
                return;
            default:
                ((EncodedReply) payload).send(null);
                return;
        }
    }

    public synchronized Object getCached(String str) {
        // Expunging first drops entries whose objects were collected; null comes back both for a
        // missing key and for a cleared reference.
        expungeStaleRefs();
        KeyedWeakReference reference = (KeyedWeakReference) ((Map) this.payload).get(str);
        return reference != null ? reference.get() : null;
    }

    public void parsePathInto(Path path) {
        com.bumptech.glide.f.i(path, "toPath");
        Path path2 = (Path) this.cache;
        // After the first parse, the memoized Path is copied into the caller's path, and later
        // changes to cache's contents don't come from here.
        if (path2 != null) {
            path.set(path2);
            return;
        }
        Path path3 = new Path();
        // Command letters are returned as tokens, so "M10 20L30 40" yields M, "10 20", L, "30 40",
        // giving moveTo(10,20) then lineTo(30,40).
        StringTokenizer stringTokenizer = new StringTokenizer((String) this.payload, "MLHVCSQRAZmlhvcsqraz", true);
        String str = "";
        // Starts at the origin, so a leading relative command is measured from (0,0).
        PathPoint point = new PathPoint(0.0f, 0.0f);
        while (stringTokenizer.hasMoreTokens()) {
            String segment = stringTokenizer.nextToken();
            String s = segment;
            if (s.length() == 0) {
                continue;
            } else if (PathCommands.ALL.contains(s)) {
                // Z and z take no arguments, so they are applied as soon as they are seen rather
                // than waiting for a number token.
                if (com.bumptech.glide.f.c(segment, "Z") || com.bumptech.glide.f.c(segment, "z")) {
                    point = applyPathCommand(path3, segment, new StringTokenizer("", ""), point);
                }
                str = segment;
            } else {
                // Numbers apply to the last command seen; str holds it between tokens.
                point = applyPathCommand(path3, str, new StringTokenizer(segment, " "), point);
            }
        }
        this.cache = path3;
        path.set(path3);
    }

    public synchronized void putCached(Object obj, String str) {
        KeyedWeakReference reference;
        expungeStaleRefs();
        // Null objects are not stored; re-putting the same object under the same key keeps the
        // existing reference, and a different object replaces it.
        if (obj != null && ((reference = (KeyedWeakReference) ((Map) this.payload).get(str)) == null || reference.get() != obj)) {
            ((Map) this.payload).put(str, new KeyedWeakReference(str, obj, (ReferenceQueue) this.cache));
        }
    }

    /**
     * A reference for this key that is already queued is later skipped by expungeStaleRefs,
     * because the map no longer holds it.
     */
    public synchronized void removeCached(String str) {
        ((Map) this.payload).remove(str);
    }

    /**
     * Not synchronized itself; getCached, putCached and clearAll hold the lock when they call it.
     */
    public void expungeStaleRefs() {
        while (true) {
            KeyedWeakReference reference = (KeyedWeakReference) ((ReferenceQueue) this.cache).poll();
            if (reference == null) {
                return;
            }
            KeyedWeakReference storedReference = (KeyedWeakReference) ((Map) this.payload).get(reference.key);
            // Removes the key only if the entry now stored is cleared, because a newer live
            // reference may have replaced the polled one under the same key.
            if (storedReference != null && storedReference.get() == null) {
                ((Map) this.payload).remove(reference.key);
            }
        }
    }

    /**
     * For Outer.Inner, resolves Outer first by recursion and then looks up "Inner" in its member
     * scope; a top-level class goes instead to the package fragment of its parent name. Null comes
     * back when the outer class is unresolved, the classifier isn't a ClassDescriptor, or no
     * fragment exists.
     */
    public ClassDescriptor resolveClass(JavaClassElement javaClass) {
        ClassDescriptor result;
        ClassDescriptor resolvedClass;
        Object obj;
        kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2 reflectClass = (kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2) javaClass;
        ObjectWrapper fqName = reflectClass.e();
        Class<?> cls = reflectClass.a;
        kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2 outerClass = null;
        Class<?> declaringClass = cls.getDeclaringClass();
        if (declaringClass != null) {
            outerClass = new kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2(declaringClass);
        }
        if (outerClass != null) {
            resolvedClass = resolveClass(outerClass);
            MemberScope scope = null;
            if (resolvedClass != null) {
                scope = resolvedClass.memberScope();
            }
            if (scope != null) {
                obj = scope.findClassifier(TextParser.parse(cls.getSimpleName()), NoLookupLocation.FROM_JAVA_LOADER);
            } else {
                obj = null;
            }
            if (obj instanceof ClassDescriptor) {
                result = (ClassDescriptor) obj;
            } else {
                result = null;
            }
            return result;
        }
        Object payloadAny = this.payload;
        ObjectWrapper parentName = fqName.parent();
        com.bumptech.glide.f.g(parentName, "fqName.parent()");
        kotlin.reflect.jvm.internal.impl.load.java.lazy.c_2 components = (kotlin.reflect.jvm.internal.impl.load.java.lazy.c_2) payloadAny;
        kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.g_2 fragment = (kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.g_2) kotlin.collections.c_2.Z(components.a(parentName));
        if (fragment == null) {
            return null;
        }
        return fragment.j.d.v(TextParser.parse(cls.getSimpleName()), javaClass);
    }

    @Override
    public void logStatement(String tag, String message, Object throwable) {
        // Same kind split as logResult, but kind 7 only writes an Android error log, and the
        // default sends an error envelope built from tag, message and throwable.
        switch (kind) {
            case 2:
                ((MessageHandler) payload).logStatement(tag, message, throwable);
                return;
            case 7:
                StringBuilder sb = new StringBuilder();
                sb.append("Error ");
                sb.append(tag);
                sb.append(" while sending restoration data to framework: ");
                sb.append(message);
                Log.e("RestorationChannel", sb.toString());
                return;
            default:
                ((EncodedReply) payload).send(((IncomingCall) cache).channel.codec.encodeErrorEnvelope(tag, message, throwable));
                return;
        }
    }

    /**
     * cache may be null, a Map or a JSONObject; a missing key gives null in each case, and any
     * other type throws ClassCastException.
     */
    public Object lookupValue(String str) {
        Object obj = this.cache;
        if (obj == null) {
            return null;
        }
        if (obj instanceof Map) {
            return ((Map) obj).get(str);
        }
        if (obj instanceof JSONObject) {
            return ((JSONObject) obj).opt(str);
        }
        throw new ClassCastException();
    }

    public synchronized void cancelTask(String str) {
        // Runs on the cache map of pending runnables and the payload set of names from the int
        // constructor.
        Runnable runnable = (Runnable) ((Map) this.cache).remove(str);
        if (runnable != null) {
            // When a runnable was pending under the name, it is handed, with this handler, 5 and
            // the name, to a task on the shared executor; otherwise the name is removed from the
            // set.
            TaskExecutors.shared().execute(new androidx.camera.core.processing.a_2(this, runnable, 5, str));
        } else {
            ((Set) this.payload).remove(str);
        }
    }

    public synchronized void clearAll() {
        ((Map) this.payload).clear();
        // Draining after clearing finds no keys left, so queued references are simply discarded.
        expungeStaleRefs();
    }

    @Override
    public void handleMessage(ByteBuffer byteBuffer, ReplyCallback callback) {
        try {
            ((MessageReceiver) payload).onMessage(((MessageCodec) ((com.didi.fentavia.router.f) cache).d).decodeMessage(byteBuffer), new MessageHandler(9, this, callback));
        } catch (RuntimeException e) {
            String str = "BasicMessageChannel#" + ((com.didi.fentavia.router.f) cache).c;
            Log.e(str, "Failed to handle message", e);
            // On a runtime failure the sender still gets an empty reply, logged under the
            // channel's name.
            callback.reply(null);
        }
    }

    @Override
    public void onConfigRemoved(Object config) {
        switch (kind) {
            // Kind 8 removes this config generation from the tracker's queue and logs an error if
            // the queue still holds entries; the default encodes config with the parent handler's
            // codec and sends it as the reply.
            case 8:
                ((ConcurrentLinkedQueue) ((ConfigTracker) cache).queue).remove((ConfigGeneration) payload);
                if (!((ConcurrentLinkedQueue) ((ConfigTracker) cache).queue).isEmpty()) {
                    Log.e("SettingsChannel",
                            "The queue becomes empty after removing config generation " + String.valueOf(((ConfigGeneration) payload).number));
                }
                return;
            default:
                ((EncodedReply) payload).send(((MessageCodec) ((com.didi.fentavia.router.f) ((MessageHandler) cache).cache).d).encodeMessage(config));
                return;
        }
    }
}
