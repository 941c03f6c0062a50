package gf;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Kotlin's class references (kotlin.jvm.internal.Reflection.getOrCreateKotlinClass) under the name
 * that the files give them.
 */
public final class x_2 {

    private x_2() {
    }

    public static <T> KClass<T> a(Class<T> javaClass) {
        return JvmClassMappingKt.getKotlinClass(javaClass);
    }
}
