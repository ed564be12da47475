/*
 * Stand-in of the Xamarin.Android runtime (Mono.Android), not the real one: only the members the
 * Java callable wrappers call.
 */
package mono.android;

/**
 * A Java peer of a managed object; the runtime hands it the objects it must keep reachable.
 */
public interface IGCUserPeer {

    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
