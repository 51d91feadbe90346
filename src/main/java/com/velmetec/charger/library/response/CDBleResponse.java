/*
 * Reassembles BLE notification chunks into one frame and gives subclasses a hook for reading its
 * body. process(byte[]) appends each chunk as hex text to hexBuilder and realigns on an FE or AA
 * start byte. It then reads the header (command type, response code, body length, flags, checksum
 * byte) and returns true only when a whole frame with a matching checksum is buffered. A flags
 * value of 16 carries a 16-byte tag and switches the shared CDBleClient to BLE_AUTH_ALL. That mode
 * makes frames 8 header bytes longer and makes decryptAndRemoveToken and decryptBody decrypt
 * bodies with AES-GCM using that tag.
 */
package com.velmetec.charger.library.response;

import android.os.SystemClock;

import com.velmetec.charger.library.CDBleClient;
import com.velmetec.charger.library.bean.AESGCMSecBodyBean;
import com.velmetec.charger.library.request.RequestContext;
import com.velmetec.charger.library.request.common.RequestEnum;
import com.velmetec.charger.library.utils.AESGCM;
import com.velmetec.charger.library.utils.BluetoothLog;
import com.velmetec.charger.library.utils.ByteUtils;

public class CDBleResponse {

    protected int code = -1;//响应的代码
    protected byte[] protocolTag = new byte[16];


    /**
     * Static, so all instances share it: a gap of more than 200 ms between chunks drops whatever
     * was buffered.
     */
    private static long TIME_OUT = 200;
    /**
     * Starts at construction time, so the first chunk clears the buffer only if it arrives more
     * than 200 ms after the object was made.
     */
    private long processTime = SystemClock.elapsedRealtime();


    private int cmdType;
    private int bodyLength;

    private int flags = 0x08;
    private String errorMsg;


    /**
     * Copy of the ciphertext most recently passed to a decrypt method.
     */
    private byte[] srcEncryptBody;

    /**
     * Returns false while more data is needed or after bytes were dropped, and true only for a
     * complete frame whose checksum matches; it is synchronized because it changes hexBuilder and
     * the header fields.
     */
    public synchronized boolean process(byte[] data) {
        long now = SystemClock.elapsedRealtime();
        // Example: last chunk at 1000 ms, this one at 1250 ms; 1250 > 1200, so the stale data is
        // cleared before this chunk is appended.
        if (now > processTime + TIME_OUT) {
            // 多久没接收新数据，说明之前的数据解析有异常
            clearHexBuilder();
        }
        processTime = now;

        // data 每个byte转成两个16进制字符 添加到StringBuilder中，方便后续直接通过索引取值
        hexBuilder.append(ByteUtils.byteToString(data));
        // 至少需要16个字节的消息头（32个16进制字符）
        if (hexBuilder.length() < 32) {
            return false;
        }
        BluetoothLog.e("hexBuilder:" + hexBuilder.toString());

        String cmdTypeHex = hexBuilder.substring(0, 2);
        // 解析指令开头是否符合BLE app
        if (!cmdTypeHex.startsWith("FE") && !cmdTypeHex.startsWith("AA")) {
            // 开头不是 FE，继续找第一个FE的索引
            int findIndex = indexOfByte("FE");
            // The earlier of the FE and AA markers at a byte boundary is used. If neither marker
            // is found nothing is deleted, and only the timeout clears the buffer.
            int aaIndex = indexOfByte("AA");
            if (findIndex < 0 || (aaIndex >= 0 && aaIndex < findIndex)) {
                findIndex = aaIndex;
            }
            // Index 0 cannot occur here because the first byte is neither marker. False is
            // returned even after trimming, so the realigned frame is parsed only when the next
            // chunk arrives.
            if (findIndex > 0) {
                // 有开头不是FE的，删除IndexOf 之前的
                hexBuilder.delete(0, findIndex);
            }
            return false;
        }
        // 开头为FE的，解析指令类型
        String cmdCode = hexBuilder.substring(2, 4);
        // Header layout in hex characters: 0-2 start byte, 2-4 command type, 4-6 response code,
        // 8-12 body length, 12-14 flags, 14-16 checksum; characters 6-8 are not read.
        cmdType = ByteUtils.byte2Int(ByteUtils.stringToBytes(cmdCode));
        // 解析消息响应码
        String codeHex = hexBuilder.substring(4, 6);
        int nativeCode = ByteUtils.byte2Int(ByteUtils.stringToBytes(codeHex));

        // errorMsg is assigned only when the mapped code is nonzero.
        code = ResponseCodeEnum.getMessageCode(nativeCode); // 0 是没有错误码
        if (code != 0) {
            errorMsg = ResponseCodeEnum.getMessageByCode(code);
        }

        // 获取指令长度 2个byte ，4HexChar
        String dataLengthHex = hexBuilder.substring(8, 12);
        //获取到长度字段，生成对应的数据包长度
        bodyLength = ByteUtils.byte2Int(ByteUtils.stringToBytes(dataLengthHex));

        // 186 is 0xBA; for this command the length field in the header is ignored.
        if (cmdType == 186) {// 指令类型 186 的包体长度固定
            if (CDBleClient.BLE_AUTH_ALL == CDBleClient.getInstance().getAuthVersion()) {
                bodyLength = 16;
            } else {
                bodyLength = 8;
            }
        }

        // Runs after the 186 override, so it only rejects lengths over 1024 bytes taken from the
        // header.
        if (bodyLength > 1024) {//长度已经非法，重新开始
            clearHexBuilder();
            return false;
        }

        // 消息Flags的解析
        String flagsHex = hexBuilder.substring(12, 14);
        flags = ByteUtils.byte2Int(ByteUtils.stringToBytes(flagsHex));


        // Flags 16 means a 16-byte tag follows the 8-byte header at characters 16-48, and nothing
        // global changes until 48 characters are present. Once they are, the client auth version
        // and the request context are switched, even if the body is still incomplete.
        if (16 == flags) {
            if (hexBuilder.length() < 48) {
                return false;
            }
            CDBleClient.getInstance().setAuthVersion(CDBleClient.BLE_AUTH_ALL);
            RequestContext.getInstance().switchRequest(RequestEnum.AES_V2);
            String tagHexString = hexBuilder.substring(16, 48);
            protocolTag = ByteUtils.hexStringToByteArray(tagHexString);
        }

        BluetoothLog.e("kyu debug:flags=" + flags
                + ";getAuthVersion=" + CDBleClient.getInstance().getAuthVersion()
                + ";tag=" + ByteUtils.byteToString(protocolTag)
                + ";hexLen=" + hexBuilder.length()
                + ";bodyLength=" + this.bodyLength);


        // The frame size in hex characters is twice the header plus the body: a 24-byte header in
        // BLE_AUTH_ALL mode, otherwise 16. Example: bodyLength 10 in BLE_AUTH_ALL needs 68
        // characters, and 80 buffered characters are cut to 68 and then checked.
        if (CDBleClient.BLE_AUTH_ALL == CDBleClient.getInstance().getAuthVersion()) {
            if (hexBuilder.length() > (24 + bodyLength) * 2) {//过长，大于实际接收的数据
                // Surplus characters are deleted, not kept as the start of the next frame.
                hexBuilder.delete((24 + bodyLength) * 2, hexBuilder.length());
                return checkSum();
            } else if (hexBuilder.length() < (24 + bodyLength) * 2) {
                return false;
            } else {
                Boolean checksum = checkSum();
                BluetoothLog.e("kyu debug:checksum=" + checksum);

                return checksum;
            }
        } else {
            if (hexBuilder.length() > (16 + bodyLength) * 2) {//过长，大于实际接收的数据
                hexBuilder.delete((16 + bodyLength) * 2, hexBuilder.length());
                return checkSum();
            } else if (hexBuilder.length() < (16 + bodyLength) * 2) {
                return false;
            } else {
                return checkSum();
            }
        }

    }

    /**
     * Sums the whole buffered frame, checksum byte included, through ByteUtils.checksum and
     * compares the sum with byte 7. That byte is a signed Java byte, so it is widened to the range
     * -128..127 before the int comparison.
     */
    private boolean checkSum() {
        int sum = ByteUtils.checksum(ByteUtils.stringToBytes(hexBuilder.substring(0, hexBuilder.length())));

        byte[] checkSumbBytes = ByteUtils.stringToBytes(hexBuilder.substring(14, 16));

        return sum == checkSumbBytes[0];
    }

    public void clearHexBuilder() {
        hexBuilder.delete(0, hexBuilder.length());
    }

    /**
     * Steps two characters at a time, so only byte-aligned matches count, and returns a character
     * index; for 0FE1FE the FE at index 1 is skipped and 4 is returned.
     */
    private int indexOfByte(String byteHex) {
        for (int i = 0; i + 2 <= hexBuilder.length(); i += 2) {
            if (byteHex.equals(hexBuilder.substring(i, i + 2))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Empty hook; subclasses override it to read the body string.
     */
    public void process(String s) {
    }

    /**
     * Holds the frame being assembled, two hex characters per received byte.
     */
    public StringBuilder hexBuilder = new StringBuilder();

    public int getCmdType() {
        return cmdType;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * In BLE_AUTH_ALL mode, decrypts the hex body with AES-GCM using protocolTag, which must come
     * from an earlier flags-16 header on this object, plus the client's key, IV and additional
     * data. It then drops the first 8 plaintext bytes and returns the rest as hex; in other modes
     * content is returned unchanged. Decryption errors are rethrown unchecked, and a plaintext
     * shorter than 8 bytes gives a negative array length, which throws.
     */
    public String decryptAndRemoveToken(String content) {
        if (CDBleClient.BLE_AUTH_ALL == CDBleClient.getInstance().getAuthVersion()) {
            byte[] bytes = ByteUtils.hexStringToByteArray(content);
            setSrcEncryptBody(bytes);

            AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();
            aesgcmSecBodyBean.setEncryptContent(bytes);
            aesgcmSecBodyBean.setTag(protocolTag);
            try {
                AESGCM.decrypt(aesgcmSecBodyBean, CDBleClient.getInstance().getSecKey(), CDBleClient.getInstance().getSecIv(), aesgcmSecBodyBean.getTag(), CDBleClient.getInstance().getAesAdd());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            byte[] decryptContent = aesgcmSecBodyBean.getDecryptContent();

            int headLength = 8;
            byte[] backReactBytes = new byte[decryptContent.length - headLength];
            System.arraycopy(decryptContent, headLength, backReactBytes, 0, backReactBytes.length);

            return ByteUtils.byteArrayToHexString(backReactBytes);
        } else {
            return content;
        }
    }


    /**
     * Decrypts exactly as decryptAndRemoveToken does but returns the whole plaintext, with no
     * bytes dropped.
     */
    public String decryptBody(String content) {
        if (CDBleClient.BLE_AUTH_ALL == CDBleClient.getInstance().getAuthVersion()) {
            byte[] bytes = ByteUtils.hexStringToByteArray(content);
            setSrcEncryptBody(bytes);

            AESGCMSecBodyBean aesgcmSecBodyBean = new AESGCMSecBodyBean();
            aesgcmSecBodyBean.setEncryptContent(bytes);
            aesgcmSecBodyBean.setTag(protocolTag);
            try {
                AESGCM.decrypt(aesgcmSecBodyBean, CDBleClient.getInstance().getSecKey(), CDBleClient.getInstance().getSecIv(), aesgcmSecBodyBean.getTag(), CDBleClient.getInstance().getAesAdd());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return ByteUtils.byteArrayToHexString(aesgcmSecBodyBean.getDecryptContent());
        } else {
            return content;
        }
    }

    public byte[] getProtocolTag() {
        return protocolTag;
    }


    /**
     * Allocates a new array, so later changes to the caller's array are not seen here.
     */
    public void setSrcEncryptBody(byte[] bytes) {
        srcEncryptBody = new byte[bytes.length];

        System.arraycopy(bytes, 0, srcEncryptBody, 0, bytes.length);
    }
}
