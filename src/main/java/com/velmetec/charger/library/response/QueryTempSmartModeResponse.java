/*
 * Reads two one-byte values from the reply, a type and then an enable flag. type is set once two
 * characters exist, but code becomes 0 only when four are present. A three-character reply
 * therefore sets type and leaves code and isEnable unchanged. isEnable returns the raw int.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.utils.ByteUtils;

public final class QueryTempSmartModeResponse extends CDBleResponse {

	private int type;
	private int isEnable;


	@Override
	public void process(String model) {
		if (model.length()<2)return;
		this.type = ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(0,2)));
		if (model.length()<4)return;
		this.code = 0;
        this.isEnable = ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring(2,4)));
	}

	@Override
	public String toString() {
		return "QueryBoostResponse{" +
				"type=" + type +
				"enable="+isEnable +
				'}';
	}

	public int getType() {
		return type;
	}

	public int isEnable() {
		return isEnable;
	}

	public void setEnable(int enable) {
		isEnable = enable;
	}

	public void setType(int type) {
		this.type = type;
	}
}
