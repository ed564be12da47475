/*
 * Stand-in of the Xamarin.Android runtime (Mono.Android), not the real one: only the members the
 * Java callable wrappers call. It records each activation; no managed object is created.
 */
package mono.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the managed object behind a Java peer (each wrapper's constructor calls Activate).
 */
public class TypeManager {

    /** Every Activate call, in the order made. */
    public static final List<Activation> activations = new ArrayList<>();

    public static void Activate(String managedType, String signature, Object instance, Object[] args) {
        activations.add(new Activation(managedType, signature, instance, args));
    }

    /** One Activate call: the managed type, its constructor signature, the peer and the arguments. */
    public static class Activation {
        public final String managedType;
        public final String signature;
        public final Object instance;
        public final Object[] args;

        Activation(String managedType, String signature, Object instance, Object[] args) {
            this.managedType = managedType;
            this.signature = signature;
            this.instance = instance;
            this.args = args;
        }
    }
}
