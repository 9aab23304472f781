/*
 * Chooses one shared accessor when the class loads, using Gson's JavaVersion: the legacy
 * implementation below Java 9, the modern one otherwise; getAccessor returns it.
 */
package reflect;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
    private static final ReflectionAccessor accessor =
        JavaVersion.getMajorJavaVersion() < 9 ? new LegacyReflectionAccessor() : new ModernReflectionAccessor();

    public abstract void makeAccessible(AccessibleObject ao);

    public static ReflectionAccessor getAccessor() {
        return accessor;
    }
}
