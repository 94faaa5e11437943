/*
 * Checks the app's generated data-binding mapper against every layout, both directly and through
 * DataBindingUtil. It also checks that a root whose tag names another layout, or that has no tag,
 * is refused with IllegalArgumentException.
 */
package com.ixlabex.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.ixlabex.cloud.databinding.ItemBleBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's mapper gives each layout its binding through DataBindingUtil. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    /**
     * Sixteen layouts. Each is expected to have a binding and the root tag "layout/<name>_0",
     * which the mapper resolves back to the layout's id.
     */
    private static final int[] LAYOUTS = {R.layout.activity_blufi_configure, R.layout.activity_blufi_configure_option,
            R.layout.activity_main, R.layout.activity_web, R.layout.banner_dot, R.layout.dialog_agreement_privacy_policy,
            R.layout.dialog_agreement_privacy_policy_1, R.layout.dialog_confirm, R.layout.dialog_confirm_hint,
            R.layout.dialog_confirm_title, R.layout.dialog_wifi_option, R.layout.fragment_ble, R.layout.fragment_home,
            R.layout.fragment_x, R.layout.item_ble, R.layout.item_wifi};

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void eachLayoutInflatesToItsBinding() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (int layout : LAYOUTS) {
            // There is no parent and nothing is attached, so the binding is made on the inflated
            // root itself.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            String name = inflater.getContext().getResources().getResourceEntryName(layout);
            assertEquals(layout, mapper.getLayoutId("layout/" + name + "_0"));
            assertTrue(name, binding.getClass().getSimpleName().endsWith("BindingImpl"));
            // Only the activity_blufi layouts and activity_main accept an activity variable;
            // setVariable gives false for the rest, for example fragment_home.
            assertEquals(name.startsWith("activity_blufi") || name.equals("activity_main"), binding.setVariable(BR.activity, null));
        }
        // Plain inflation followed by bind also works, because the root tag alone leads
        // DataBindingUtil to item_ble.
        assertTrue(DataBindingUtil.bind(inflater.inflate(R.layout.item_ble, null)) instanceof ItemBleBinding);
        assertEquals("fragment", mapper.convertBrIdToString(BR.fragment));
        // An unknown tag maps to 0, which DataBindingUtil treats as not found.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
    }

    @Test
    public void wrongRootTagThrows() {
        View view = inflater.inflate(R.layout.item_ble, null);
        // An item_wifi tag on an item_ble root is a mismatch the mapper refuses, with a message
        // naming the layout that was asked for.
        view.setTag("layout/item_wifi_0");
        try {
            new DataBinderMapperImpl().getDataBinder(null, view, R.layout.item_ble);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("item_ble"));
        }
        // With no tag, no mapper resolves the view, so bind throws; the tag is still null
        // afterwards.
        view.setTag(null);
        try {
            DataBindingUtil.bind(view);
            fail();
        } catch (IllegalArgumentException expected) {
            assertNull(view.getTag());
        }
    }
}
