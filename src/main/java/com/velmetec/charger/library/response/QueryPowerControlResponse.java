/*
 * Decodes a power-control reply into a PowerControl holding the port, the maximum output current
 * and the output current, one byte each. process first passes the payload through
 * decryptAndRemoveToken. A result shorter than six characters leaves powerControl null and code
 * unchanged.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.model.PowerControl;
import com.velmetec.charger.library.utils.ByteUtils;

public final class QueryPowerControlResponse extends CDBleResponse {

	private PowerControl powerControl;


	@Override
	public String toString() {
		return "QueryPowerControlResponse{" +
				"powerControl=" + powerControl +
				", code=" + code +
				'}';
	}

	public PowerControl getPowerControl() {
		return powerControl;
	}

	@Override
	public void process(String model) {
		String modelstr = decryptAndRemoveToken(model);

		// Three one-byte fields at two characters each need six characters.
		if (modelstr.length() < 6) {
			return;
		}
		powerControl = new PowerControl();
		powerControl.setPort(ByteUtils.byte2Int(ByteUtils.stringToBytes(modelstr.substring(0, 2))));
		powerControl.setMaxOutputCurrent(ByteUtils.byte2Int(ByteUtils.stringToBytes(modelstr.substring(2, 4))));
		powerControl.setOutputCurrent(ByteUtils.byte2Int(ByteUtils.stringToBytes(modelstr.substring(4, 6))));


	}


}
