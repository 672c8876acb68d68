/*
 * Rethrows throwables without checked-exception declarations. Generic casts are erased at run
 * time, so the compiler accepts throwing any Throwable as an unchecked T.
 */
package com.facebook.stetho.a;

public class ExceptionUtil {

    /**
     * Errors and RuntimeExceptions are rethrown as they are, and anything else is wrapped. The
     * method never returns normally.
     */
    public static RuntimeException propagate(Throwable th) {
        propagateIfInstanceOf(th, Error.class);
        propagateIfInstanceOf(th, RuntimeException.class);
        throw new RuntimeException(th);
    }

    /**
     * Throws th when it is an instance of cls and returns normally otherwise; a null th is never
     * an instance, so it returns.
     */
    public static <T extends Throwable> void propagateIfInstanceOf(Throwable th, Class<T> cls) {
        try {
            if (cls.isInstance(th)) {
                // Erasure makes this cast a no-op at run time; the catch below receives th itself
                // and rethrows it unchanged.
                throw (T) th;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static <T extends Throwable> void throwUnchecked(Throwable th) {
        try {
            // Throws th unchecked, so a checked exception escapes without a throws clause.
            throw (T) th;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
