package standin.charger;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.Arrays;
import java.util.UUID;

/**
 * Stand-in for the charger's GATT server, for a host whose Bluetooth is simulated (Robolectric's
 * shadows). It offers the service fff0 with the characteristics fff1 to fff4, each with a client
 * configuration descriptor, hands what the app writes to a StandInCharger, and sends its frames
 * back as notifications on fff1 in pieces of 20 bytes.
 */
public class StandInChargerGatt {

    private static final String BASE = "-0000-1000-8000-00805f9b34fb";
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902" + BASE);

    private final StandInCharger charger;
    private final BluetoothGattService service;

    public StandInChargerGatt(StandInCharger charger) {
        this.charger = charger;
        service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String id : new String[]{"fff1", "fff2", "fff3", "fff4"}) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid(id),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(characteristic);
        }
    }

    public BluetoothGattService getService() {
        return service;
    }

    /**
     * The callback the app's connection is to get instead of its own: writes go to the charger,
     * and the charger's frames come back through the app's onCharacteristicChanged.
     */
    public BluetoothGattCallback attach(BluetoothGatt gatt, BluetoothGattCallback app) {
        BluetoothGattCharacteristic notify = service.getCharacteristic(uuid("fff1"));
        charger.setLink(frame -> {
            for (int from = 0; from < frame.length; from += 20) {
                notify.setValue(Arrays.copyOfRange(frame, from, Math.min(frame.length, from + 20)));
                app.onCharacteristicChanged(gatt, notify);
            }
        });
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                app.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                byte[] value = characteristic.getValue().clone();
                app.onCharacteristicWrite(g, characteristic, status);
                charger.receive(value);
            }
        };
    }

    private static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + BASE);
    }
}
