/*
 * Converts a numeric mode code to a ChargeModeEnum by comparing it with each constant's current
 * type in turn; the first match wins.
 */
package com.velmetec.charger.library.bean;

public class EnumUtils {
    public static ChargeModeEnum toChargeModeEnum(int mode){
        // The type is read at call time, so after a setType the codes map differently. For
        // example, 16 returns ECO and 5 returns UNKNOWN.
        if(mode==ChargeModeEnum.PLUG_AND_CHARGE.getType()){
            return ChargeModeEnum.PLUG_AND_CHARGE;
        }
        if(mode==ChargeModeEnum.CHARGE_AT_WILL.getType()){
            return ChargeModeEnum.CHARGE_AT_WILL;
        }
        if(mode==ChargeModeEnum.SCHEDULE.getType()){
            return ChargeModeEnum.SCHEDULE;
        }
        if(mode==ChargeModeEnum.KEYBOARD.getType()){
            return ChargeModeEnum.KEYBOARD;
        }
        if(mode==ChargeModeEnum.COST_EFFECTIVE.getType()){
            return ChargeModeEnum.COST_EFFECTIVE;
        }
        if(mode==ChargeModeEnum.ECO.getType()){
            return ChargeModeEnum.ECO;
        }
        if(mode==ChargeModeEnum.SOLAR_PLUS.getType()){
            return ChargeModeEnum.SOLAR_PLUS;
        }
        // UNKNOWN's own code is never compared above and reaches UNKNOWN only through this
        // fallback.
        return ChargeModeEnum.UNKNOWN;
    }
}
