package gf;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's base class of lambdas (kotlin.jvm.internal.Lambda) under the name that the files give it.
 */
public abstract class k_2<R> extends Lambda<R> {

    public k_2(int arity) {
        super(arity);
    }
}
