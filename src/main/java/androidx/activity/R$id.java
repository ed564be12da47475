/*
 * Holds one integer ID constant in a non-instantiable-by-convention final class.
 */
package androidx.activity;

public final class R$id {
    /**
     * As a constant primitive, callers compile this value inline; changing it requires recompiling
     * them.
     */
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363706;
}
