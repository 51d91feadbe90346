/*
 * Both boxes are opened from AppDatabase.store when an instance is made; ChargeConfigRepository
 * queries and removes devices through deviceDao.
 */
package local

import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.selbenex.evzh.charging.data.database.DeviceConfigEntity
import com.selbenex.evzh.charging.data.database.DeviceEntity
import io.objectbox.Box

/** The local boxes of devices and their configurations. */
class DeviceConfigBox {
    @JvmField val deviceDao: Box<DeviceEntity> = AppDatabase.store.boxFor(DeviceEntity::class.java)
    @JvmField val entityBox: Box<DeviceConfigEntity> = AppDatabase.store.boxFor(DeviceConfigEntity::class.java)
}
