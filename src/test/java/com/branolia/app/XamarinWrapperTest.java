/*
 * Checks under Robolectric that constructing a concrete wrapper registers its managed type and
 * activates exactly once. registered scans Runtime.registrations for a matching class and type
 * name, and activatedTypes collects every activation recorded for that very instance. A result of
 * exactly one type shows that the getClass checks in the base wrappers skipped their own
 * activation.
 */
package com.branolia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import daldeto.PhoneNumberActivity;
import galrenex.AlphaLatinInputFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Xamarin wrapper layer: a wrapper registers its managed type with the runtime and
 * activates it once per object, and no base wrapper in its chain activates its own type.
 */
@RunWith(RobolectricTestRunner.class)
public class XamarinWrapperTest {

    @Test
    public void activityWrapperActivatesOnlyItsOwnType() {
        String type = "BranoLia.Droid.Core.PhoneNumberActivity, BranoLia.Android";
        PhoneNumberActivity activity = new PhoneNumberActivity();

        assertTrue(registered(PhoneNumberActivity.class, type));
        // A subclass constructor runs each base constructor first, so any base that activated
        // itself would add a second entry here.
        assertEquals(Collections.singletonList(type), activatedTypes(activity));
    }

    @Test
    public void inputFilterSubclassActivatesOnlyItsOwnType() {
        String type = "BranoLia.Droid.Controls.InputFilters.AlphaLatinInputFilter, BranoLia.Android";
        AlphaLatinInputFilter filter = new AlphaLatinInputFilter();

        assertTrue(registered(AlphaLatinInputFilter.class, type));
        assertEquals(Collections.singletonList(type), activatedTypes(filter));
    }

    private static boolean registered(Class<?> javaClass, String managedType) {
        for (Runtime.Registration r : Runtime.registrations) {
            if (r.javaClass == javaClass && r.managedType.equals(managedType)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> activatedTypes(Object peer) {
        List<String> types = new ArrayList<>();
        for (TypeManager.Activation a : TypeManager.activations) {
            // Compares by identity, so activations of other objects of the same class are not
            // counted.
            if (a.instance == peer) {
                types.add(a.managedType);
            }
        }
        return types;
    }
}
