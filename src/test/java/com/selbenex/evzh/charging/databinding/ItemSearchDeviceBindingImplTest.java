/*
 * Inflates the search-device item layout under Robolectric and builds ItemSearchDeviceBindingImpl
 * on its root with no data-binding component. The binding's fields must be the views found by id.
 * Two MyBluetoothDeviceBean objects are then set in turn, with executePendingBindings after each,
 * so the name view must follow each new device's number and no binding may stay pending.
 */
package com.selbenex.evzh.charging.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.data.bean.local.MyBluetoothDeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemSearchDeviceBindingImplTest {

    @Test
    public void bindsTheDeviceNumberAndFollowsANewDevice() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_search_device, null, false);
        ItemSearchDeviceBindingImpl binding = new ItemSearchDeviceBindingImpl(null, root);
        assertSame(root.findViewById(R.id.name), binding.name);
        assertSame(root.findViewById(R.id.round_item), binding.roundItem);

        binding.setViewModel(new MyBluetoothDeviceBean("EV2024001", "AA:BB:CC:DD:EE:01"));
        // Setting the view model only schedules the update; executePendingBindings applies it now,
        // so the text can be read right away.
        binding.executePendingBindings();
        assertEquals("EV2024001", binding.name.getText().toString());
        assertFalse(binding.hasPendingBindings());

        binding.setViewModel(new MyBluetoothDeviceBean("EV2024002", "AA:BB:CC:DD:EE:02"));
        binding.executePendingBindings();
        assertEquals("EV2024002", binding.name.getText().toString());
    }
}
