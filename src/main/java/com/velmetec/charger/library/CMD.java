/*
 * Integer command codes that identify each request and report exchanged with the charger. Every
 * value lies between 128 and 254, and each value appears only once.
 */
package com.velmetec.charger.library;

/**
 * All codes fit in one unsigned byte. Their hex form shows the grouping, for example 193 is 0xC1.
 */
public final class CMD {
    public static final int SET_LED = 128;

    public static final int QUERY_LED = 129;

    public static final int DELETE_CARD = 130;

    public static final int SET_LORA_PARAMETER = 131;

    public static final int QUERY_LORA_PARAMETER = 132;

    public static final int CONFIGURE_ELECTRIC_METER = 241;

    public static final int QUERY_ELECTRIC_METER_CONFIGURATION = 242;

    public static final int CONFIGURE_ELECTRIC_METER_MODBUS = 243;

    public static final int QUERY_ELECTRIC_METER_MODBUS_CONFIGURATION = 244;

    public static final int CONFIGURE_IO_SETTINGS = 245;

    public static final int QUERY_IO_SETTINGS = 246;

    public static final int DEVICE_REPORT = 247;

    public static final int QUERY_IMEI = 249;

    public static final int RESET_CHARGER_POINT = 250;

    public static final int VIN_CODE = 251;

    public static final int SMART_METER_EXTENDED = 252;

    /**
     * This constant is package-private, so only code inside this package can issue it. The same
     * holds for the two identity-authentication codes.
     */
    static final int SET_POWER_SAVING_MODE = 160;

    public static final int CONFIGURE_MAXIMUM_PHASE_IMBALANCE = 162;

    public static final int QUERY_MAXIMUM_PHASE_IMBALANCE = 163;

    public static final int SCHEDULED_LIMIT = 164;

    public static final int CONFIGURE_COST_EFFECTIVE = 166;

    public static final int SCHEDULED_CHARGE = 167;

    public static final int QUERY_ENERGY_METER = 237;

    public static final int SET_ENERGY_METER = 236;

    /**
     * Set and query codes are not always adjacent. SET_LOCK_CONFIG is 231 but QUERY_LOCK_CONFIG is
     * 235, so a query code cannot be derived by adding one to its set code.
     */
    public static final int QUERY_LOCK_CONFIG = 235;

    public static final int SET_LOCK_CONFIG = 231;

    public static final int QUERY_MODBUS = 233;

    public static final int SET_MODBUS = 232;

    public static final int QUERY_CHARGE_MODE = 230;

    public static final int QUERY_METER_CONNECT_STATUS = 229;

    public static final int QUERY_WIFI_INFO = 228;

    public static final int QUERY_SMART_METER = 227;

    public static final int SET_SMART_METER = 226;

    public static final int SET_FOURG_MODULE_PARAM = 222;

    public static final int QUERY_DEVICE_CONFIG_CATACITATE = 221;

    public static final int SET_DEVICE_CONFIG_CATACITATE = 220;

    public static final int QUERY_DEVICE_NET_CONFIG = 219;

    public static final int DOWNLOADING_OCPP_SERVER_CONFIGURE = 218;

    public static final int DOWNLOAD_OCPP_SERVER_CONFIGURE = 217;

    public static final int QUERY_OCPP_SERVER_CONFIGURE_STATUS_ = 216;

    public static final int QUERY_HOME_BALANCE_CMD = 172;

    public static final int QUERY_TEMP_SMART_MODE_CMD = 174;

    public static final int SET_CT_CONFIG = 175;

    public static final int AUTH_CHARGE_CMD = 180;

    public static final int CE_AUTH = 206;

    /**
     * 207 equals 0xCF, the code ConfigurationCMDEnum gives to GSM_CONFIGURATION.
     */
    public static final int GSM_CONFIGURATION = 207;

    public static final int REQUEST_OCPP_SERVER_CONFIGURE = 214;

    public static final int REQUEST_OCPP_SERVER_CONFIGURE_NOTIFICATION = 215;

    public static final int ACTIVE_ADD_CARD = 208;

    public static final int   FORCE_UNLOCK = 209;

    public static final int   CONFIGURATION_WIFI_NETWORK = 210;

    public static final int   CHECK_NETWORK_STATUS = 211;

    public static final int   CHANGE_NET_MODE = 212;

    /**
     * 254 and 253 are the two highest codes in the table.
     */
    static final int IDENTITY_AUTHENTICATION_CMD = 254;

    static final int IDENTITY_ENCRYPT_AUTHENTICATION_CMD = 253;

    public static final int READ_STATUS_CMD = 181;

    public static final int STOP_CHARGE_CMD = 182;

    public static final int READ_HISTORY_CHARGE_RECORDER_CMD = 183;

    public static final int READ_TOTAL_CHARGE_CMD = 184;

    public static final int BEGIN_UPGRADE_CMD = 185;

    public static final int BEGIN_DOWNLOAD_UPGRADE_PACKAGE_CMD = 186;

    public static final int DOWNLOAD_UPGRADE_PACKAGE_SUCCESS_CMD = 187;

    public static final int QUERY_SYS_LOG_INFO = 188;

    public static final int QUERY_SYS_LOG_LIST = 189;

    public static final int BEGIN_UPGRADE_NEW_CMD = 190;

    /**
     * 191 is 0xBF, the same code ConfigurationCMDEnum uses for GRID_NETWORK_CONFIGURATION.
     * Likewise, 193 to 201 below equal the enum's 0xC1 to 0xC9.
     */
    public static final int GRID_NETWORK_CONFIGURATION = 191;

    public static final int POWER_CONTROL = 192;

    public static final int CHARGE_POINT_BASIC_INFORMATION = 193;

    public static final int CHARGE_POINT_EMPLOY_INFORMATION = 194;

    public static final int POWER_NETWORK_LAYER_CONFIGURATION = 195;

    public static final int ELECTRICAL_PROTECTION_SETTINGS = 196;

    public static final int SOCKET_CONFIGURATION = 197;

    public static final int NETWORK_OF_LAN_CONFIGURATION = 198;

    public static final int NETWORK_OF_WIFI_CONFIGURATION = 199;

    public static final int BLUETOOTH_DEVICE_INFORMATION = 200;

    public static final int NFC_DEVICE_SETTINGS = 201;

    public static final int SET_WHITE_LIST= 202;

    public static final int QUERY_POWER_PERCENT= 224;

    public static final int QUERY_CARD= 225;

    public static final int SET_TEMP_SMART_MODE_CMD = 173;

    public static final int SET_HOME_BALANCE_CMD = 171;

    public static final int SET_FAMILY_CONFIG_CMD = 168;

    public static final int READ_CT_STATE_CMD = 170;

    public static final int SYNC_TIME_CMD = 176;

    public static final int SET_SPECIAL_MODE_CMD = 178;

    public static final int SET_CHARGE_MODEL_CMD = 179;

    public static final int READ_SYS_INFO_CMD = 177;

    public static final int QUERY_CHARGER_CONFIGURATION= 240;

    public static final int QUERY_HOME_CURRENT_CONFIG_CMD = 169;

    public static final int QUERY_FOURG_MODULE_PARAM = 223;

}
