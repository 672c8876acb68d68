package com.facebook.stetho.a;

public class a_2 {

    /**
     * Errors and RuntimeExceptions are rethrown as they are, and anything else is wrapped. The
     * method never returns normally.
     */
    public static RuntimeException a(Throwable th) {
        a(th, Error.class);
        a(th, RuntimeException.class);
        throw new RuntimeException(th);
    }

    public static <T extends Throwable> void a(Throwable th, Class<T> cls) {
        try {
            if (cls.isInstance(th)) {
                throw (T) th;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static <T extends Throwable> void b(Throwable th) {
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
