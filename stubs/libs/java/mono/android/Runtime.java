/*
 * Stand-in of the Xamarin.Android runtime (Mono.Android), not the real one: only the members the
 * Java callable wrappers call. It records each registration; the managed side is the host's.
 */
package mono.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds Java peer classes to their managed types (each wrapper's static block calls register).
 */
public class Runtime {

    /** Every register call, in the order made. */
    public static final List<Registration> registrations = new ArrayList<>();

    public static void register(String managedType, Class<?> javaClass, String methods) {
        registrations.add(new Registration(managedType, javaClass, methods));
    }

    /** One register call: "Namespace.Type, Assembly", the Java class and its __md_methods. */
    public static class Registration {
        public final String managedType;
        public final Class<?> javaClass;
        public final String methods;

        Registration(String managedType, Class<?> javaClass, String methods) {
            this.managedType = managedType;
            this.javaClass = javaClass;
            this.methods = methods;
        }
    }
}
