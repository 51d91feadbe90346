/*
 * Local queries are keyed on AppSession's current user id, and the backend calls go through
 * EvDataSource. Most methods pass their arguments straight to the data source and return its
 * result unchanged. Suspend methods must run in a coroutine, and the repository keeps no state
 * beyond its two fields.
 */
package repository

import com.drake.net.request.execute
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase
import com.selbenex.evzh.charging.data.database.DeviceEntity
import com.selbenex.evzh.charging.data.database.DeviceEntity_
import com.selbenex.evzh.charging.data.database.UserEntity
import com.selbenex.evzh.charging.data.database.UserEntity_
import com.selbenex.evzh.charging.data.datasource.EvDataSource
import com.selbenex.evzh.charging.data.model.DeviceInfo
import com.selbenex.evzh.charging.data.model.DeviceSimpleInfo
import com.selbenex.evzh.charging.data.model.EvResponse
import com.selbenex.evzh.charging.data.model.GetChargingDataInfo
import com.selbenex.evzh.charging.data.model.ScheduleProfileInfo
import com.selbenex.evzh.charging.data.model.ScheduleProfileRequest
import local.DeviceConfigBox
import session.AppSession

/** The signed-in user's chargers: the backend through [dataSource], the local store through [configBox]. */
class ChargeConfigRepository(@JvmField val dataSource: EvDataSource, @JvmField val configBox: DeviceConfigBox) {

    /**
     * Returns the first stored user whose userId equals the session's id, or null when none
     * matches; before sign-in the session id is -1.
     */
    fun currentUser(): UserEntity? = AppDatabase.store.boxFor(UserEntity::class.java).query()
        .equal(UserEntity_.userId, AppSession.getUserId()).build().findFirst()

    /**
     * Runs the same query as currentUser.
     */
    fun loadUser(): UserEntity? = currentUser()

    /**
     * Read from CurrentDevice rather than queried from deviceDao.
     */
    fun currentDevice(): DeviceEntity? = CurrentDevice.device

    /** The devices stored for the signed-in user. */
    fun getUserDeviceList(): List<DeviceEntity> = configBox.deviceDao.query()
        .equal(DeviceEntity_.userId, AppSession.getUserId()).build().find()

    /**
     * ObjectBox removes the entity by its id; only the local box changes, and the backend is not
     * called.
     */
    fun deleteDevice(entity: DeviceEntity) {
        configBox.deviceDao.remove(entity)
    }

    /** The user's devices on the backend (blocking; for the workers). */
    fun getDeviceList(): List<DeviceSimpleInfo>? =
        dataSource.deviceListByWork().execute<EvResponse<List<DeviceSimpleInfo>>>().data

    /** One device's info from the backend (blocking; for the workers). */
    fun getDeviceInfo(deviceNumber: String): DeviceInfo? = dataSource.getDeviceDetailByWork(deviceNumber)

    /**
     * Yields the response's data, so the result is null when the response carries none.
     */
    suspend fun getDeviceDetail(deviceNumber: String): DeviceInfo? = dataSource.deviceDetail(deviceNumber).data

    /**
     * Unlike getDeviceDetail, a response without data throws an IllegalStateException naming the
     * device instead of returning null.
     */
    suspend fun getChargingData(deviceId: String): GetChargingDataInfo =
        dataSource.getChargingData(deviceId, 1).data ?: throw IllegalStateException("no charging data for $deviceId")

    /**
     * Not a suspend function; whatever the data source returns, null included, is passed through.
     */
    fun fetchChargingData(deviceNumber: String): GetChargingDataInfo? = dataSource.getChargingDataExecute(deviceNumber)

    /** The schedule (true) or eco (false) time ranges of the device. */
    suspend fun getScheduleProfile(deviceId: String, isSchedule: Boolean): List<ScheduleProfileInfo>? =
        dataSource.getScheduleProfile(deviceId, isSchedule).data

    /**
     * The data source's response is returned unchanged, and the caller reads success from it; the
     * same holds for the three setters below.
     */
    suspend fun setScheduleProfile(deviceId: String, isSchedule: Boolean, profile: List<ScheduleProfileRequest>) =
        dataSource.setScheduleProfile(deviceId, isSchedule, profile)

    suspend fun setChargeMode(deviceId: String, mode: Int) = dataSource.setChargeMode(deviceId, mode)

    suspend fun setTempMode(deviceId: String, type: Int, open: Boolean) = dataSource.setTempMode(deviceId, type, open)

    suspend fun setTimezone(deviceId: String, timezone: Int) = dataSource.setTimezone(deviceId, timezone)

    /** Starts charging on port 1 for the user's account, start type 1 (charge at will). */
    suspend fun remoteStartTransaction(userId: Long?, deviceId: String) =
        dataSource.remoteStartTransaction(deviceId, 1, 1, userId ?: AppSession.getUserId())

    /**
     * Passes 1, the same value remoteStartTransaction gives as the port.
     */
    suspend fun remoteStopTransaction(deviceId: String) = dataSource.remoteStopTransaction(deviceId, 1)
}
