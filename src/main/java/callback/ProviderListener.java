package callback;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.selbenex.evzh.charging.utils.flow.FlowHelp;

/**
 * Receives one system switch the main page watches and posts its state: the Bluetooth adapter's state
 * under system_bluetooth_state, whether GPS is on (1) or off (0) under system_gps_state.
 */
public final class ProviderListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            FlowHelp.INSTANCE.post("system_bluetooth_state", intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR));
        } else {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            FlowHelp.INSTANCE.post("system_gps_state", manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0);
        }
    }
}
