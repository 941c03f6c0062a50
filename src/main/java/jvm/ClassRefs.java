package jvm;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Kotlin's class references (kotlin.jvm.JvmClassMappingKt.getKotlinClass) under the name that the
 * files give them.
 */
public final class ClassRefs {

    private ClassRefs() {
    }

    public static <T> KClass<T> kotlinClass(Class<T> javaClass) {
        return JvmClassMappingKt.getKotlinClass(javaClass);
    }
}
