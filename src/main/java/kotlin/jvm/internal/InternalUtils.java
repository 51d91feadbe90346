/*
 * Static helpers on a class with no fields: reflection lookups over Kotlin callables and
 * descriptors, map and JSON conversion, placeholder formatting, manifest permission and state
 * checks, file appending, and a validator for a component dependency graph. Each method works from
 * its arguments alone. The JSON builders pass org.json's checked exceptions through sneakyThrow,
 * so those exceptions surface unchecked. getParentClassDescriptor, toJsonValue, castComponent and
 * resolveClassDescriptor recurse, each step moving one level through a container, a nested value,
 * a holder or an enclosing name.
 */
package kotlin.jvm.internal;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import calls.Caller;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.mlkit_vision_barcode.h9_2;
import com.google.firebase.components.DependencyCycleException;
import com.selbenex.evzh.charging.utils.web.BridgeMessage;

import components.Component;
import components.ComponentKey;
import components.ComponentNode;
import components.Dependency;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.DeclarationDescriptor;
import descriptors.ModuleDescriptor;
import descriptors.PackageFragmentDescriptor;

import injection.GeneratedComponent;
import injection.GeneratedComponentHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import jvmreflect.ImplLookup;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.t_2;

import name.FqName;
import name.FqNameUnsafe;
import name.Name;

import org.json.JSONArray;
import org.json.JSONObject;

import reflection.ReflectFunction;
import reflection.ReflectProperty;

import scopes.MemberScope;
import scopes.PackageMemberScope;

import support.Closeables;
import support.ManifestPermission;

import text.Charsets;

public abstract class InternalUtils {
    /**
     * Chooses ResolvableApiException when status.d is non-null and a plain ApiException otherwise;
     * either way the given status is wrapped.
     */
    public static ApiException createApiException(Status status) {
        if ((status.d != null ? 1 : 0) != 0) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }

    /**
     * Returns null when ImplLookup cannot view the property as a t_2; otherwise the value held by
     * propertyImpl.j is cast to Field.
     */
    public static final Field getJavaField(ReflectProperty property) {
        com.bumptech.glide.f.h(property, "<this>");
        t_2 propertyImpl = ImplLookup.asPropertyImpl(property);
        if (propertyImpl != null) {
            return (Field) propertyImpl.j.getValue();
        }
        return null;
    }

    /**
     * A Method comes back only when a callable implementation exists, its g() caller is non-null
     * and that caller's member is a Method; any missing link, or a Field or Constructor member,
     * yields null.
     */
    public static final Method getJavaMethod(ReflectFunction function) {
        Caller caller;
        com.bumptech.glide.f.h(function, "<this>");
        kotlin.reflect.jvm.internal.d_2 callableImpl = ImplLookup.asCallableImpl(function);
        Member member = null;
        if (!(callableImpl == null || (caller = callableImpl.g()) == null)) {
            member = caller.getMember();
        }
        if (member instanceof Method) {
            return (Method) member;
        }
        return null;
    }

    /**
     * Climbs until it reaches the container whose own container is a package fragment, and returns
     * that container if it is a classifier, else null. For a function in Inner, nested in Outer,
     * in package p, the first step finds Inner inside Outer and recurses on Inner, whose container
     * Outer sits in p, so Outer is returned.
     */
    public static final ClassifierDescriptor getParentClassDescriptor(DeclarationDescriptor declaration) {
        com.bumptech.glide.f.h(declaration, "<this>");
        DeclarationDescriptor container = declaration.getContainingDeclaration();
        if (container == null || (declaration instanceof PackageFragmentDescriptor)) {
            return null;
        }
        if (container.getContainingDeclaration() instanceof PackageFragmentDescriptor) {
            if (!(container instanceof ClassifierDescriptor)) {
                return null;
            }
            return (ClassifierDescriptor) container;
        }
        return getParentClassDescriptor(container);
    }

    /**
     * Turns an expected entry count into a hash table capacity that keeps the count under a 0.75
     * load factor. Negatives pass through unchanged and 0 to 2 become count + 1. Counts below 2^30
     * become count / 0.75 + 1, truncated, so 3 gives 5 and 12 gives 17; larger counts give
     * Integer.MAX_VALUE.
     */
    public static final int expectedSizeToCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return (int) ((((float) i) / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment has no host activity, so this
     * must run while the fragment is attached; the activity and true then go to h9_2.b.
     */
    public static final void applyActivityFlag(Fragment fragment) {
        com.bumptech.glide.f.h(fragment, "<this>");
        FragmentActivity requireActivity = fragment.requireActivity();
        com.bumptech.glide.f.g(requireActivity, "requireActivity()");
        h9_2.b(requireActivity, true);
    }

    /**
     * Copies only the first entry in the map's iteration order into an immutable one-entry map; an
     * empty map makes iterator().next() throw NoSuchElementException.
     */
    public static final Map firstEntryAsSingletonMap(Map map) {
        com.bumptech.glide.f.h(map, "<this>");
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        com.bumptech.glide.f.g(singletonMap, "with(...)");
        return singletonMap;
    }

    /**
     * A null map gives an empty object. Keys are cast to String, so any other key type throws
     * ClassCastException. Values are stored as given, without passing through toJsonValue.
     */
    public static final JSONObject toJson(HashMap map) {
        try {
            JSONObject json = new JSONObject();
            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    json.put((String) entry.getKey(), entry.getValue());
                }
            }
            return json;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Converts a value into something JSONObject and JSONArray accept; null when it can't.
    public static Object toJsonValue(Object obj) {
        if (obj == null) {
            return JSONObject.NULL;
        }
        if ((obj instanceof JSONArray) || (obj instanceof JSONObject)) {
            return obj;
        }
        if (obj.equals(JSONObject.NULL)) {
            return obj;
        }
        try {
            // Collections, arrays (primitive arrays too, read through java.lang.reflect.Array) and
            // maps convert element by element through this same method, so nesting of any depth
            // becomes nested JSONArray and JSONObject values.
            if (obj instanceof Collection) {
                JSONArray array = new JSONArray();
                for (Object item : (Collection) obj) {
                    array.put(toJsonValue(item));
                }
                return array;
            } else if (obj.getClass().isArray()) {
                JSONArray array = new JSONArray();
                int length = Array.getLength(obj);
                for (int i = 0; i < length; i++) {
                    array.put(toJsonValue(Array.get(obj, i)));
                }
                return array;
            } else if (obj instanceof Map) {
                JSONObject json = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    // A non-String key throws ClassCastException, and the catch below turns the
                    // whole map into null.
                    json.put((String) entry.getKey(), toJsonValue(entry.getValue()));
                }
                return json;
            } else if ((obj instanceof Boolean) || (obj instanceof Byte) || (obj instanceof Character) || (obj instanceof Double) || (obj instanceof Float) || (obj instanceof Integer) || (obj instanceof Long) || (obj instanceof Short) || (obj instanceof String)) {
                return obj;
            } else {
                // Other types from java.* packages, such as java.math.BigDecimal, fall back to
                // toString(); any other type gives null.
                if (obj.getClass().getPackage().getName().startsWith("java.")) {
                    return obj.toString();
                }
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Throws any Throwable without declaring it: the cast to T is erased, so a checked exception
     * leaves unwrapped. The RuntimeException return type only lets callers write throw
     * sneakyThrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * Unwraps GeneratedComponentHolder layers one call at a time until a GeneratedComponent
     * appears, and cls.cast throws ClassCastException if that component is not a cls. Any other
     * object ends in IllegalStateException naming its class.
     */
    public static Object castComponent(Class<?> cls, Object obj) {
        if (obj instanceof GeneratedComponent) {
            return cls.cast(obj);
        }
        if (obj instanceof GeneratedComponentHolder) {
            return castComponent(cls, ((GeneratedComponentHolder) obj).generatedComponent());
        }
        throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", new Object[]{obj.getClass(), GeneratedComponent.class, GeneratedComponentHolder.class}));
    }

    /**
     * Appends the Charsets.DEFAULT bytes of text at the end of the file, creating the file if it
     * is absent. Closeables.closeFinally runs on both paths; on failure it receives the write's
     * throwable before that throwable is rethrown.
     */
    public static void appendText(File file, String text) throws IOException {
        Charset charset = Charsets.DEFAULT;
        com.bumptech.glide.f.h(file, "<this>");
        com.bumptech.glide.f.h(text, "text");
        com.bumptech.glide.f.h(charset, "charset");
        byte[] bytes = text.getBytes(charset);
        com.bumptech.glide.f.g(bytes, "getBytes(...)");
        FileOutputStream fileOutputStream = new FileOutputStream(file, true);
        try {
            fileOutputStream.write(bytes);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closeables.closeFinally(fileOutputStream, th);
            }
        }
        Closeables.closeFinally(fileOutputStream, null);
    }

    public static final ClassDescriptor resolveClassDescriptor(ModuleDescriptor module, FqName fqName) {
        NoLookupLocation noLookupLocation = NoLookupLocation.FROM_BUILTINS;
        com.bumptech.glide.f.h(module, "<this>");
        com.bumptech.glide.f.h(fqName, "fqName");
        ClassDescriptor classDescriptor = null;
        // The root name has no short name or parent, so it can never name a class.
        if (fqName.isRoot()) {
            return null;
        }
        FqName parent = fqName.parent();
        com.bumptech.glide.f.g(parent, "fqName.parent()");
        PackageMemberScope packageScope = ((kotlin.reflect.jvm.internal.impl.descriptors.impl.b_2) module.getPackage(parent)).g;
        Name shortName = fqName.shortName();
        com.bumptech.glide.f.g(shortName, "fqName.shortName()");
        // The parent is first tried as a package, so a.b.C resolves as C in package a.b. If that
        // fails, the parent is resolved as a class recursively and the short name is looked up
        // among its inner classes. For a.b.C.D, that finds C in package a.b and then D inside C.
        ClassifierDescriptor classifier = packageScope.getContributedClassifier(shortName, noLookupLocation);
        if (classifier instanceof ClassDescriptor) {
            return (ClassDescriptor) classifier;
        }
        FqName parent2 = fqName.parent();
        com.bumptech.glide.f.g(parent2, "fqName.parent()");
        ClassDescriptor outerClass = resolveClassDescriptor(module, parent2);
        MemberScope innerScope;
        if (outerClass != null && (innerScope = outerClass.getInnerClassesScope()) != null) {
            Name shortName2 = fqName.shortName();
            com.bumptech.glide.f.g(shortName2, "fqName.shortName()");
            classifier = innerScope.getContributedClassifier(shortName2, noLookupLocation);
        } else {
            classifier = null;
        }
        if (classifier instanceof ClassDescriptor) {
            classDescriptor = (ClassDescriptor) classifier;
        }
        return classDescriptor;
    }

    /**
     * Appends name as one identifier segment, so a.b plus C gives a.b.C, then converts the result
     * to the FqName form.
     */
    public static final FqName childFqName(FqNameUnsafe fqName, String name) {
        FqName child = fqName.child(Name.identifier(name)).toSafe();
        com.bumptech.glide.f.g(child, "child(Name.identifier(name)).toSafe()");
        return child;
    }

    /**
     * Makes an immutable one-entry map from the pair's first value to its second.
     */
    public static final Map toSingletonMap(Pair pair) {
        com.bumptech.glide.f.h(pair, "pair");
        Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        com.bumptech.glide.f.g(singletonMap, "singletonMap(...)");
        return singletonMap;
    }

    /**
     * Every argument is stringified first and written back into args, so a caller passing its own
     * array sees it changed. A toString that throws is logged and replaced by a marker naming the
     * class, identity hash and exception. Each %s takes the next argument: ("a %s b %s", 1, 2, 3)
     * gives "a 1 b 2 [3]", and surplus %s stay as they are.
     */
    public static String lenientFormat(String template, Object... args) {
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            Object value;
            if (arg == null) {
                value = "null";
            } else {
                try {
                    value = arg.toString();
                } catch (Exception e) {
                    String objectToString = android.support.v4.media.e_2.D(arg.getClass().getName(), "@",
                            Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectToString), e);
                    value = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[index] = value;
        }
        // Reserves about 16 characters per argument on top of the template; the builder still
        // grows if needed.
        StringBuilder builder = new StringBuilder(template.length() + args.length * 16);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
            i++;
        }
        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in square brackets.
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i]);
            for (int i5 = i + 1; i5 < args.length; i5++) {
                builder.append(", ");
                builder.append(args[i5]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Takes the first entry whose name matches under TextUtils.equals and throws
     * IllegalStateException when there is none. A declared maxSdkVersion below minMaxSdkVersion
     * throws IllegalArgumentException; for example, 28 against a required 30. When the minimum is
     * Integer.MAX_VALUE, the message asks for the attribute to be deleted instead of naming a
     * minimum.
     */
    public static void checkPermissionMaxSdk(List list, String permissionName, int minMaxSdkVersion) {
        Iterator it = list.iterator();
        ManifestPermission permission = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ManifestPermission candidate = (ManifestPermission) it.next();
            if (TextUtils.equals(candidate.name, permissionName)) {
                permission = candidate;
                break;
            }
        }
        if (permission == null) {
            throw new IllegalStateException(android.support.v4.media.e_2.m("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"", permissionName, "\" />"));
        }
        int maxSdkVersion = permission.maxSdkVersion;
        if (maxSdkVersion < minMaxSdkVersion) {
            throw new IllegalArgumentException(new StringBuilder("The AndroidManifest.xml file <uses-permission android:name=\"")
                    .append(permissionName).append("\" android:maxSdkVersion=\"").append(maxSdkVersion)
                    .append("\" /> does not meet the requirements, ")
                    .append(minMaxSdkVersion != Integer.MAX_VALUE
                    ? android.support.v4.media.e_2.g("the minimum requirement for maxSdkVersion is ", minMaxSdkVersion)
                    : android.support.v4.media.e_2.i("please delete the android:maxSdkVersion=\"", maxSdkVersion, "\" attribute"))
                    .toString());
        }
    }

    /**
     * Builds an object with module set to the message module's name, message set to its action,
     * and data set to the given object.
     */
    public static final JSONObject buildMessageJson(BridgeMessage bridgeMessage, JSONObject data) {
        try {
            com.bumptech.glide.f.h(bridgeMessage, "message");
            JSONObject json = new JSONObject();
            json.put("module", bridgeMessage.module.name);
            json.put("message", bridgeMessage.action);
            json.put("data", data);
            return json;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The message is built with String.format, so it uses %s-style placeholders, and only when the
     * check fails.
     */
    public static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

    // Throws when an interface has several non-set providers or the components depend on each other in a cycle.
    public static void validateComponentGraph(ArrayList components) {
        // Maps each ComponentKey (an interface plus whether it is a set contribution) to the nodes
        // that provide it. Each component gets one node, shared by all the interfaces it provides.
        HashMap hashMap = new HashMap<>(components.size());
        Iterator it = components.iterator();
        while (it.hasNext()) {
            Component component = (Component) it.next();
            ComponentNode node = new ComponentNode(component);
            for (Class cls : (Set<Class>) component.providedInterfaces) {
                // A nonzero type marks a set contribution. A set key may gather many providers but
                // a non-set key only one, and set and non-set providers of the same interface
                // never clash because their keys differ.
                boolean isSet = component.type != 0;
                ComponentKey key = new ComponentKey(cls, isSet);
                if (!hashMap.containsKey(key)) {
                    hashMap.put(key, new HashSet<>());
                }
                Set set = (Set) hashMap.get(key);
                if (!set.isEmpty() && !isSet) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", new Object[]{cls}));
                }
                set.add(node);
            }
        }
        Iterator it3 = hashMap.values().iterator();
        while (it3.hasNext()) {
            for (ComponentNode node : (Set<ComponentNode>) it3.next()) {
                for (Dependency dependency : (Set<Dependency>) node.component.dependencies) {
                    // Only dependencies whose injection is 0 become edges; the rest are skipped,
                    // as are dependencies that no component provides.
                    if ((dependency.injection == 0 ? 1 : 0) == 0) {
                        continue;
                    }
                    // A dependency of type 2 looks up the set key, so it links to every set
                    // contributor of that interface.
                    Set set2 = (Set) hashMap.get(new ComponentKey(dependency.anInterface, dependency.type == 2));
                    if (set2 == null) {
                        continue;
                    }
                    for (ComponentNode provider : (Set<ComponentNode>) set2) {
                        node.dependencies.add(provider);
                        provider.dependents.add(node);
                    }
                }
            }
        }
        HashSet hashSet = new HashSet<>();
        for (Set set3 : (Collection<Set>) hashMap.values()) {
            hashSet.addAll(set3);
        }
        HashSet hashSet2 = new HashSet<>();
        for (ComponentNode node : (HashSet<ComponentNode>) hashSet) {
            if (node.dependents.isEmpty()) {
                hashSet2.add(node);
            }
        }
        // Peels the graph: start from nodes nothing depends on, remove each one, and free a
        // dependency once its last dependent is gone. The counter i records how many nodes were
        // removed.
        int i = 0;
        while (!hashSet2.isEmpty()) {
            ComponentNode node = (ComponentNode) hashSet2.iterator().next();
            hashSet2.remove(node);
            i++;
            for (ComponentNode next : (HashSet<ComponentNode>) node.dependencies) {
                next.dependents.remove(node);
                if (next.dependents.isEmpty()) {
                    hashSet2.add(next);
                }
            }
        }
        // If every component was peeled there is no cycle. If A needs B and B needs A, neither
        // starts free, i stays 0 and both are reported.
        if (i == components.size()) {
            return;
        }
        // Only nodes still holding both dependents and dependencies are listed, so a leaf that a
        // cycle depends on is left out.
        ArrayList arrayList = new ArrayList<>();
        for (ComponentNode node : (HashSet<ComponentNode>) hashSet) {
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                arrayList.add(node.component);
            }
        }
        throw new DependencyCycleException(arrayList);
    }
}
