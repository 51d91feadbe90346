/*
 * Builds the encrypted request bodies a charger accepts, with one builder per command, each
 * returning framed bytes or, for some builders, null. Every builder follows one path. It lays out
 * a plaintext whose first 8 bytes hold token bytes, places the command's fields after them at
 * fixed offsets and hands the array to an AESGCMSecBodyBean. It then encrypts that bean with the
 * key, IV and getAesAdd value carried by the RequestParameter, and passes the result with a
 * one-byte command code to the inherited v2Wrap. Commands without arguments use a token-only
 * plaintext from createEmptyAESBean. Most builders rethrow failures as RuntimeException, while
 * others print or log them and return null, so callers must handle both outcomes.
 */
package com.velmetec.charger.library.request.impl;

import androidx.compose.foundation.a_2;

import com.velmetec.charger.library.bean.AESGCMSecBodyBean;
import com.velmetec.charger.library.model.BleLED;
import com.velmetec.charger.library.model.BleModbus;
import com.velmetec.charger.library.model.CostEffectiveTimeRange;
import com.velmetec.charger.library.model.LoraParameter;
import com.velmetec.charger.library.model.PowerControl;
import com.velmetec.charger.library.model.ScheduledChargeTimeRange;
import com.velmetec.charger.library.request.common.AbstractRequest;
import com.velmetec.charger.library.request.common.RequestParameter;
import com.velmetec.charger.library.utils.AESGCM;
import com.velmetec.charger.library.utils.BluetoothLog;
import com.velmetec.charger.library.utils.ByteUtils;
import com.velmetec.charger.library.utils.DateUtils;
import com.velmetec.charger.library.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * The class keeps no fields, so every call works only on its arguments and the inherited token,
 * checksum, color and framing helpers; each public method overrides an AbstractRequest builder.
 */
public class RequestAESV2Body extends AbstractRequest {
    /**
     * The plaintext is 25 bytes: token at 0–7, a fixed zero at 8, three version bytes at 9–11, the
     * file size in the four bytes from 12, the cfd hex string converted into four bytes at 16, the
     * constant 128 in four bytes at 20 and the constant 4 at 24.
     */
    @Override
    public byte[] buildRemoteUpgradeRequestBody(RequestParameter parameter, String version, String cfd, String fileName) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        int fileSize = FileUtil.getFileLength(fileName);
        byte[] data = new byte[8 + 1 + 3 + 4 + 4 + 4 + 1];
        System.arraycopy(getTokenBytes(), 0, data, 0, 8);
        ByteUtils.fillBytes(data, 8, 0, 1);

        // The version must have exactly three dot-separated parts; anything else, such as "1.2",
        // falls back to the fixed bytes 7, 0 and 1 at offsets 9, 10 and 11.
        String[] temp = version.split("\\.");
        if (temp == null || temp.length != 3) {
            ByteUtils.fillBytes(data, 8 + 1, 7, 1);
            ByteUtils.fillBytes(data, 8 + 1 + 1, 0, 1);
            ByteUtils.fillBytes(data, 8 + 1 + 2, 1, 1);
        } else {
            // The parts are handed over in reverse order: for "1.2.3" the part "3" gets offset 9,
            // "2" gets offset 10 and "1" gets offset 11.
            a_2.w(temp[2], data, 9, 1);
            a_2.w(temp[1], data, 10, 1);
            a_2.w(temp[0], data, 11, 1);
        }
        ByteUtils.fillBytes(data, 12, fileSize, 4);
        ByteUtils.hexStringToBytes(data, 16, cfd, 4);
        ByteUtils.fillBytes(data, 20, 128, 4);
        ByteUtils.fillBytes(data, 24, 4, 1);
        aesBody.setDecryptContent(data);
        // Crypto exceptions are rethrown unchecked, so this builder never returns null.
        try {
            encrypt(aesBody, parameter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The whole bean goes to the v2Wrap overload here, unlike the typed variant below, which
        // passes ciphertext and tag separately.
        return v2Wrap(0xb9, aesBody);
    }

    /**
     * Uses the same 25-byte layout as buildRemoteUpgradeRequestBody, except that the caller's type
     * fills the byte at offset 8 and the ciphertext and tag are passed to v2Wrap as two arguments.
     */
    @Override
    public byte[] buildRemoteUpgradeTypeRequestBody(RequestParameter parameter, int type, String version, String cfd, String fileName) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        int fileSize = FileUtil.getFileLength(fileName);
        byte[] data = new byte[8 + 1 + 3 + 4 + 4 + 4 + 1];
        System.arraycopy(getTokenBytes(), 0, data, 0, 8);
        ByteUtils.fillBytes(data, 8, type, 1);

        String[] temp = version.split("\\.");
        if (temp == null || temp.length != 3) {
            ByteUtils.fillBytes(data, 8 + 1, 7, 1);
            ByteUtils.fillBytes(data, 8 + 1 + 1, 0, 1);
            ByteUtils.fillBytes(data, 8 + 1 + 2, 1, 1);
        } else {
            a_2.w(temp[2], data, 9, 1);
            a_2.w(temp[1], data, 10, 1);
            a_2.w(temp[0], data, 11, 1);
        }
        ByteUtils.fillBytes(data, 12, fileSize, 4);
        ByteUtils.hexStringToBytes(data, 16, cfd, 4);
        ByteUtils.fillBytes(data, 20, 128, 4);
        ByteUtils.fillBytes(data, 24, 4, 1);
        aesBody.setDecryptContent(data);
        try {
            encrypt(aesBody, parameter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return v2Wrap(0xbe, aesBody.getEncryptContent(), aesBody.getTag());
    }

    /**
     * Three layouts share command code 0xe8 and are checked in order. Modbus mode 2 takes
     * precedence whatever the type and sends only the config byte. Otherwise type 0 sends the RTU
     * fields and type 1 the TCP fields, and any other type sends a token-only body.
     */
    @Override
    public byte[] buildSetModbusRequestBody(RequestParameter parameters, BleModbus modbus) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        if (modbus.getModbusMode() == 2) {
            byte[] data = new byte[8 + 1];
            createAESV2Token(data);
            ByteUtils.fillBytes(data, 8, modbus.getModbusConfig(), 1);
            decryptAndEncryptAESBody(data, aesBody, parameters);
            return v2Wrap(0xe8, aesBody);
        }
        if (modbus.getModbusType() == 0) {
            // The RTU layout is 16 bytes: config at 8, meter slave address at 9, the four-byte
            // getRtuIV value at 10–13, verify bit at 14 and stop bit at 15.
            byte[] data = new byte[8 + 1 + 1 + 4 + 1 + 1];
            createAESV2Token(data);
            ByteUtils.fillBytes(data, 8, modbus.getModbusConfig(), 1);
            ByteUtils.fillBytes(data, 8 + 1, modbus.getMeterSlaveAddress(), 1);
            ByteUtils.fillBytes(data, 8 + 1 + 1, modbus.getRtuIV(), 4);
            ByteUtils.fillBytes(data, 8 + 1 + 1 + 4, modbus.getRtuCommunicationVerifyBit(), 1);
            ByteUtils.fillBytes(data, 8 + 1 + 1 + 4 + 1, modbus.getRtuCommunicationStopBit(), 1);
            decryptAndEncryptAESBody(data, aesBody, parameters);
            return v2Wrap(0xe8, aesBody);
        }
        if (modbus.getModbusType() == 1) {
            // The TCP layout is 23 bytes: config at 8, then IP, mask and gateway in four bytes
            // each starting at 9, 13 and 17, then the two-byte port at 21.
            byte[] data = new byte[8 + 1 + 4 + 4 + 4 + 2];
            createAESV2Token(data);
            ByteUtils.fillBytes(data, 8, modbus.getModbusConfig(), 1);
            String[] temp = modbus.getTcpIpAddress().split("\\.");
            a_2.w(temp[3], data, 9, 1);
            a_2.w(temp[2], data, 10, 1);
            a_2.w(temp[1], data, 11, 1);
            ByteUtils.fillBytes(data, 12, Integer.valueOf(temp[0]), 1);
            temp = modbus.getTcpMaskAddress().split("\\.");
            a_2.w(temp[3], data, 13, 1);
            a_2.w(temp[2], data, 14, 1);
            a_2.w(temp[1], data, 15, 1);
            ByteUtils.fillBytes(data, 16, Integer.valueOf(temp[0]), 1);
            temp = modbus.getTcpGateway().split("\\.");
            a_2.w(temp[3], data, 17, 1);
            a_2.w(temp[2], data, 18, 1);
            a_2.w(temp[1], data, 19, 1);
            ByteUtils.fillBytes(data, 20, Integer.valueOf(temp[0]), 1);
            ByteUtils.fillBytes(data, 21, modbus.getTcpPort(), 2);
            decryptAndEncryptAESBody(data, aesBody, parameters);
            return v2Wrap(0xe8, aesBody);
        }

        // Reached only when neither mode 2 nor type 0 or 1 matched; the command then carries the
        // token alone.
        aesBody = createEmptyAESBean(parameters);
        return v2Wrap(0xe8, aesBody);
    }

    /**
     * Copies the first 8 token bytes to the start of the plaintext, so the array must be at least
     * 8 long; every caller sizes it as 8 plus its own fields.
     */
    private void createAESV2Token(byte[] data) {
        System.arraycopy(getTokenBytes(), 0, data, 0, 8);
    }

    /**
     * Encrypts a plaintext made of the token bytes alone, used by the argument-free queries; a
     * failure is logged and then rethrown unchecked.
     */
    private AESGCMSecBodyBean createEmptyAESBean(RequestParameter parameter) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        setEmptyDecryptContent(aesBody);
        try {
            encrypt(aesBody, parameter);
        } catch (Exception e) {
            BluetoothLog.e(e);
            throw new RuntimeException(e);
        }
        return aesBody;
    }

    /**
     * Sets the plaintext on the bean before encrypting, in that order, since encrypt receives only
     * the bean. A failure is printed, logged and rethrown unchecked, so callers of this helper
     * never see null from it.
     */
    private void decryptAndEncryptAESBody(byte[] data, AESGCMSecBodyBean aesBody, RequestParameter parameters) {
        try {
            aesBody.setDecryptContent(data);
            encrypt(aesBody, parameters);
        } catch (Exception e) {
            e.printStackTrace();
            BluetoothLog.e(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * This is the single point where the RequestParameter's key, IV and getAesAdd value reach
     * AESGCM.encrypt. Builders afterwards read the result from the bean, through getEncryptContent
     * and getTag or inside v2Wrap.
     */
    private void encrypt(AESGCMSecBodyBean aesBody, RequestParameter parameters) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        AESGCM.encrypt(aesBody, parameters.getSecKey(), parameters.getSecIv(), parameters.getAesAdd());
    }

    /**
     * The whole getTokenBytes array becomes the plaintext, with nothing after it.
     */
    private void setEmptyDecryptContent(AESGCMSecBodyBean aesBody) {
        aesBody.setDecryptContent(getTokenBytes());
    }

    /**
     * The plaintext is the token plus the card number in four bytes at offset 8, 12 bytes in all.
     */
    @Override
    public byte[] buildActiveAddCardRequestBody(RequestParameter parameters, int cardNumber) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 4];
        System.arraycopy(getTokenBytes(), 0, data, 0, 8);
        ByteUtils.fillBytes(data, 8, cardNumber, 4);
        aesBody.setDecryptContent(data);
        try {
            encrypt(aesBody, parameters);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return v2Wrap(0xd0, aesBody);
    }

    /**
     * The plaintext is 10 bytes: token, the ceFrame value at 8 and a fixed zero at 9.
     */
    @Override
    public byte[] buildCEAuthenticationRequestBody(RequestParameter parameter, int ceFrame) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 1 + 1];
        System.arraycopy(getTokenBytes(), 0, data, 0, 8);
        ByteUtils.fillBytes(data, 8, ceFrame, 1);
        ByteUtils.fillBytes(data, 8 + 1, 0, 1);
        aesBody.setDecryptContent(data);
        try {
            encrypt(aesBody, parameter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return v2Wrap(0xce, aesBody);
    }

    /**
     * The plaintext is the token plus the network mode at offset 8. An encryption failure is only
     * printed, and the method then returns null instead of throwing.
     */
    @Override
    public byte[] buildChangeNetModeRequestBody(RequestParameter parameters, int networkMode) {
        byte[] data = new byte[8 + 1];
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        System.arraycopy(getTokenBytes(), 0, data, 0, 8);
        ByteUtils.fillBytes(data, 8, networkMode, 1);
        aesBody.setDecryptContent(data);
        try {
            encrypt(aesBody, parameters);
            return v2Wrap(0xd4, aesBody.getEncryptContent(), aesBody.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends a token-only body under command code 0xd3.
     */
    @Override
    public byte[] buildCheckNetworkStatusRequestBody(RequestParameter parameter) {
        return v2Wrap(0xd3, createEmptyAESBean(parameter));
    }

    /**
     * The layout is token, the byte 2, the UTF-8 SSID, the byte 10, the UTF-8 password and the
     * byte 3. For SSID "ab" and password "xyz" the array is 16 bytes: 2 at 8, SSID at 9–10, 10 at
     * 11, password at 12–14 and 3 at 15.
     */
    @Override
    public byte[] buildConfigurationWifiNetworkRequestBody(RequestParameter parameter, String ssid, String pwd) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        try {
            byte[] ssidBytes = ssid.getBytes("UTF-8");
            byte[] pwdBytes = pwd.getBytes("UTF-8");
            // Lengths are byte counts of the UTF-8 encoding, not character counts. Any failure,
            // including a null ssid or pwd, is logged and null is returned.
            int length = 8 + 1 + ssidBytes.length + 1 + pwdBytes.length + 1;
            byte[] data = new byte[length];
            System.arraycopy(getTokenBytes(), 0, data, 0, 8);
            data[8] = 2;
            System.arraycopy(ssidBytes, 0, data, 9, ssidBytes.length);
            data[8 + 1 + ssidBytes.length] = 10;
            System.arraycopy(pwdBytes, 0, data, 8 + 1 + 1 + ssidBytes.length, pwdBytes.length);
            data[8 + 1 + 1 + ssidBytes.length + pwdBytes.length] = 3;
            aesBody.setDecryptContent(data);
            encrypt(aesBody, parameter);
            return v2Wrap(0xd2, aesBody.getEncryptContent(), aesBody.getTag());
        } catch (Exception e) {
            BluetoothLog.e(e);
        }
        return null;
    }

    /**
     * The plaintext grows in a stream: token, status, then, only when status is 1 and the list is
     * non-null, a count byte followed by one record per range. ByteArrayOutputStream.write(int)
     * keeps only the low 8 bits, so status, count, weekdays and limit take one byte each; a list
     * of 256 ranges would send a count of 0.
     */
    @Override
    public byte[] buildConfigureCostEffectiveRequestBody(RequestParameter parameters, byte status, List<CostEffectiveTimeRange> costEffectiveTimeRangeList) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(getTokenBytes());
            outputStream.write(status);
            if (status == 1 && costEffectiveTimeRangeList != null) {
                outputStream.write(costEffectiveTimeRangeList.size());
                for (int i = 0; i < costEffectiveTimeRangeList.size(); i++) {
                    CostEffectiveTimeRange range = costEffectiveTimeRangeList.get(i);
                    outputStream.write(range.isEnable() ? 1 : 0);
                    outputStream.write(range.isAcrossOver() ? 1 : 0);
                    outputStream.write(range.getWeekdays());
                    // The from and to values are written as the whole arrays fromInt returns, so
                    // that helper sets their width.
                    outputStream.write(ByteUtils.fromInt(range.getFrom()));
                    outputStream.write(ByteUtils.fromInt(range.getTo()));
                    outputStream.write(range.getLimit());
                }
            }
            aesBody.setDecryptContent(outputStream.toByteArray());
            encrypt(aesBody, parameters);
            // Any failure is printed and null is returned.
            return v2Wrap(0xa6, aesBody.getEncryptContent(), aesBody.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The plaintext is 24 bytes: token, then 16 bytes cleared to zero before the card number
     * string is written from offset 8. Positions the string does not reach stay zero.
     */
    @Override
    public byte[] buildDeleteCardRequestBody(RequestParameter parameter, String cardNumberStr) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 8 + 8];
        createAESV2Token(data);
        ByteUtils.fillBytes(data, 8, 0, 16);
        ByteUtils.fillBytes(data, 8, cardNumberStr);
        decryptAndEncryptAESBody(data, aesBody, parameter);
        return v2Wrap(0x82, aesBody);
    }

    /**
     * Reads a block from the upload file at the given offset and length. The plaintext is token,
     * the block's checksum as four bytes at 8, the block's length in four bytes at 12 and the
     * block from 16; a 512-byte block gives a 528-byte plaintext.
     */
    @Override
    public byte[] buildDownloadUpgradePackageBody(RequestParameter parameter, int offset, int blockLength, String fileName) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] block = FileUtil.getBlock(FileUtil.getUploadFile(fileName), offset, blockLength);

        // The returned block's own length, not blockLength, sizes the array and the length field.
        byte[] data = new byte[8 + 4 + 4 + block.length];
        System.arraycopy(getTokenBytes(), 0, data, 0, 8);
        // The checksum string is upper-cased before it is converted from hex into four bytes.
        String crc = getCheckSum(block).toUpperCase();
        ByteUtils.hexStringToBytes(data, 8, crc, 4);
        ByteUtils.fillBytes(data, 12, block.length, 4);
        System.arraycopy(block, 0, data, 16, block.length);
        aesBody.setDecryptContent(data);
        try {
            encrypt(aesBody, parameter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return v2Wrap(0xba, aesBody);
    }

    @Override
    public byte[] buildForceUnlockRequestBody(RequestParameter parameter) {
        return v2Wrap(0xd1, createEmptyAESBean(parameter));
    }

    /**
     * The plaintext is 11 bytes: token, a fixed zero at 8 and the record index in two bytes at 9.
     */
    @Override
    public byte[] buildHistoryChargeRecordRequestBody(RequestParameter parameter, int index) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        try {
            byte[] data = new byte[8 + 1 + 2];
            System.arraycopy(getTokenBytes(), 0, data, 0, 8);
            ByteUtils.fillBytes(data, 8, 0, 1);
            // Only 0 to 65534 are sent as given; a negative index, or one of 65535 or more such as
            // 70000, is replaced by 0.
            if (index >= 0 && index < 0xFFFF) {
                ByteUtils.fillBytes(data, 8 + 1, index, 2);
            } else {
                ByteUtils.fillBytes(data, 8 + 1, 0, 2);
            }
            aesBody.setDecryptContent(data);
            encrypt(aesBody, parameter);
            return v2Wrap(0xb7, aesBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The plaintext is the token, then the port and the output current, each as the low byte of
     * its int. Failures are rethrown unchecked.
     */
    @Override
    public byte[] buildPowerControlRequestBody(RequestParameter parameter, PowerControl powerControl) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            outputStream.write(getTokenBytes());
            outputStream.write(powerControl.getPort());
            outputStream.write(powerControl.getOutputCurrent());
            aesBody.setDecryptContent(outputStream.toByteArray());
            encrypt(aesBody, parameter);
            return v2Wrap(0xC0, aesBody.getEncryptContent(), aesBody.getTag());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public byte[] buildQueryCardRequestBody(RequestParameter parameter) {
        return v2Wrap(0xe1, createEmptyAESBean(parameter));
    }

    /**
     * Builds the same token-only body as createEmptyAESBean, but without logging on failure.
     */
    @Override
    public byte[] buildQueryChargeModeRequestBody(RequestParameter parameter) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        setEmptyDecryptContent(aesBody);
        try {
            encrypt(aesBody, parameter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return v2Wrap(0xe6, aesBody);
    }

    /**
     * The int mask is split via fromInt. Element 1 of that array goes to offset 8 before element 0
     * at offset 9, forming a two-byte mask field, and no other elements are sent.
     */
    @Override
    public byte[] buildQueryChargerConfigurationRequestBody(RequestParameter parameters, int typeMask) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 2];
        createAESV2Token(data);
        byte[] params = ByteUtils.fromInt(typeMask);
        ByteUtils.fillBytes(data, 8, params[1], 1);
        ByteUtils.fillBytes(data, 8 + 1, params[0], 1);
        decryptAndEncryptAESBody(data, aesBody, parameters);
        return v2Wrap(0xf0, aesBody);
    }

    @Override
    public byte[] buildQueryDeviceConfigCapacitateRequestBody(RequestParameter parameter) {
        return v2Wrap(0xdd, createEmptyAESBean(parameter));
    }

    @Override
    public byte[] buildQueryDeviceNetConfigRequestBody(RequestParameter parameter) {
        return v2Wrap(0xdb, createEmptyAESBean(parameter));
    }

    @Override
    public byte[] buildQueryEnergyMeterRequestBody(RequestParameter parameter) {
        return v2Wrap(0xed, createEmptyAESBean(parameter));
    }

    @Override
    public byte[] buildQueryFamilyConfigRequestBody(RequestParameter parameter) {
        return v2Wrap(0xa9, createEmptyAESBean(parameter));
    }

    @Override
    public byte[] buildQueryFourGModuleParamRequestBody(RequestParameter parameter) {
        return v2Wrap(0xdf, createEmptyAESBean(parameter));
    }

    @Override
    public byte[] buildQueryHomeBalanceRequestBody(RequestParameter parameter) {
        return v2Wrap(0xac, createEmptyAESBean(parameter));
    }

    @Override
    public byte[] buildQueryIMEIRequestBody(RequestParameter parameter) {
        return v2Wrap(0xf9, createEmptyAESBean(parameter));
    }

    @Override
    public byte[] buildQueryLEDRequestBody(RequestParameter parameter) {
        return v2Wrap(0x81, createEmptyAESBean(parameter));
    }

    /**
     * The plaintext is the token plus the mask in a single byte.
     */
    @Override
    public byte[] buildQueryLockConfigRequestBody(RequestParameter parameters, int typeMask) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 1];
        createAESV2Token(data);
        ByteUtils.fillBytes(data, 8, typeMask, 1);
        decryptAndEncryptAESBody(data, aesBody, parameters);
        return v2Wrap(0xeb, aesBody);
    }

    @Override
    public byte[] buildQueryLogInfoRequestBody(RequestParameter parameter) {
        return v2Wrap(0xbc, createEmptyAESBean(parameter));
    }

    /**
     * The plaintext is 13 bytes: token, the start index in four bytes at 8 and the page size in
     * one byte at 12.
     */
    @Override
    public byte[] buildQueryLogListRequestBody(RequestParameter parameter, int index, int size) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 4 + 1];
        System.arraycopy(getTokenBytes(), 0, data, 0, 8);
        ByteUtils.fillBytes(data, 8, index, 4);
        ByteUtils.fillBytes(data, 8 + 4, size, 1);
        aesBody.setDecryptContent(data);
        try {
            encrypt(aesBody, parameter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return v2Wrap(0xbd, aesBody);
    }

    @Override
    public byte[] buildQueryLoraParameterRequestBody(RequestParameter parameter) {
        return v2Wrap(0x84, createEmptyAESBean(parameter));
    }

    @Override
    public byte[] buildQueryModbusRequestBody(RequestParameter parameter) {
        return v2Wrap(0xe9, createEmptyAESBean(parameter));
    }

    @Override
    public byte[] buildQueryPowerPercentRequestBody(RequestParameter parameter) {
        return v2Wrap(0xe0, createEmptyAESBean(parameter));
    }

    @Override
    public byte[] buildQuerySysInfoRequestBody(RequestParameter parameter) {
        return v2Wrap(0xb1, createEmptyAESBean(parameter));
    }

    /**
     * The plaintext is the token plus the query type in one byte.
     */
    @Override
    public byte[] buildQueryTempSmartModeRequestBody(RequestParameter parameters, int type) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 1];
        createAESV2Token(data);
        ByteUtils.fillBytes(data, 8, type, 1);
        decryptAndEncryptAESBody(data, aesBody, parameters);
        return v2Wrap(0xae, aesBody);
    }

    @Override
    public byte[] buildQueryWifiInfoRequestBody(RequestParameter parameter) {
        return v2Wrap(0xe4, createEmptyAESBean(parameter));
    }

    /**
     * The plaintext is the token plus the port info byte.
     */
    @Override
    public byte[] buildReadCtStateRequestBody(RequestParameter parameters, byte portInfo) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 1];
        createAESV2Token(data);
        ByteUtils.fillBytes(data, 8, portInfo, 1);
        decryptAndEncryptAESBody(data, aesBody, parameters);
        return v2Wrap(0xaa, aesBody);
    }

    /**
     * The plaintext is the token plus the port in one byte.
     */
    @Override
    public byte[] buildReadStatusRequestBody(RequestParameter parameter, int port) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 1];
        System.arraycopy(getTokenBytes(), 0, data, 0, 8);
        ByteUtils.fillBytes(data, 8, port, 1);
        aesBody.setDecryptContent(data);
        try {
            encrypt(aesBody, parameter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return v2Wrap(0xb5, aesBody);
    }

    /**
     * The plaintext is the token, the port at 8 and the reset type at 9.
     */
    @Override
    public byte[] buildResetChargerPointRequestBody(RequestParameter parameters, int port, int resetType) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 1 + 1];
        createAESV2Token(data);
        ByteUtils.fillBytes(data, 8, port, 1);
        ByteUtils.fillBytes(data, 8 + 1, resetType, 1);
        decryptAndEncryptAESBody(data, aesBody, parameters);
        return v2Wrap(0xfa, aesBody);
    }

    /**
     * Uses the same record layout as buildConfigureCostEffectiveRequestBody; only the list type
     * and the command code differ. A status other than 1, or a null list, sends just token and
     * status.
     */
    @Override
    public byte[] buildScheduledChargeRequestBody(RequestParameter parameters, byte status, List<ScheduledChargeTimeRange> scheduledChargeTimeRangeList) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(getTokenBytes());
            outputStream.write(status);
            if (status == 1 && scheduledChargeTimeRangeList != null) {
                outputStream.write(scheduledChargeTimeRangeList.size());
                for (int i = 0; i < scheduledChargeTimeRangeList.size(); i++) {
                    ScheduledChargeTimeRange range = scheduledChargeTimeRangeList.get(i);
                    outputStream.write(range.isEnable() ? 1 : 0);
                    outputStream.write(range.isAcrossOver() ? 1 : 0);
                    outputStream.write(range.getWeekdays());
                    outputStream.write(ByteUtils.fromInt(range.getFrom()));
                    outputStream.write(ByteUtils.fromInt(range.getTo()));
                    outputStream.write(range.getLimit());
                }
            }
            aesBody.setDecryptContent(outputStream.toByteArray());
            encrypt(aesBody, parameters);
            return v2Wrap(0xa7, aesBody.getEncryptContent(), aesBody.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The plaintext is the token plus the charge mode in one byte.
     */
    @Override
    public byte[] buildSetChargeModeRequestBody(RequestParameter parameter, int chargeMode) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 1];
        System.arraycopy(getTokenBytes(), 0, data, 0, 8);
        ByteUtils.fillBytes(data, 8, chargeMode, 1);
        aesBody.setDecryptContent(data);
        try {
            encrypt(aesBody, parameter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return v2Wrap(0xb3, aesBody);
    }

    /**
     * The plaintext is the token, then, when the list is non-null, a count byte and each mode
     * byte; a null list sends the token alone with no count. Failures, such as a null element, are
     * printed and null is returned.
     */
    @Override
    public byte[] buildSetCtConfigRequestBody(RequestParameter parameters, List<Byte> configModes) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(getTokenBytes());
            if (configModes != null) {
                outputStream.write(configModes.size());
                for (int i = 0; i < configModes.size(); i++) {
                    outputStream.write(configModes.get(i));
                }
            }
            aesBody.setDecryptContent(outputStream.toByteArray());
            encrypt(aesBody, parameters);
            return v2Wrap(0xaf, aesBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The plaintext is the token, the dynamicBalance value at 8 and a fixed zero at 9.
     */
    @Override
    public byte[] buildSetDeviceConfigCapacitateRequestBody(RequestParameter parameters, int dynamicBalance) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 1 + 1];
        System.arraycopy(getTokenBytes(), 0, data, 0, 8);
        ByteUtils.fillBytes(data, 8, dynamicBalance, 1);
        ByteUtils.fillBytes(data, 8 + 1, 0, 1);
        decryptAndEncryptAESBody(data, aesBody, parameters);
        return v2Wrap(0xdc, aesBody);
    }

    /**
     * Three one-byte fields follow the token: mask, pulse coefficient and max current.
     */
    @Override
    public byte[] buildSetEnergyMeterRequestBody(RequestParameter parameters, int typeMask, int pulseCoefficient, int maxCurrent) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 1 + 1 + 1];
        createAESV2Token(data);
        ByteUtils.fillBytes(data, 8, typeMask, 1);
        ByteUtils.fillBytes(data, 8 + 1, pulseCoefficient, 1);
        ByteUtils.fillBytes(data, 8 + 1 + 1, maxCurrent, 1);
        decryptAndEncryptAESBody(data, aesBody, parameters);
        return v2Wrap(0xec, aesBody);
    }

    /**
     * The plaintext is the token, the rated power as fromInt(ratedPower, 2), then charge capacity,
     * pulse coefficient, rfId and max current as one low byte each. Failures return null.
     */
    @Override
    public byte[] buildSetFamilyConfigRequestBody(RequestParameter parameters, int ratedPower, int chargeCapacity,
            int pulseCoefficient,int rfId, int maxCurrent) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(getTokenBytes());
            outputStream.write(ByteUtils.fromInt(ratedPower, 2));
            outputStream.write(chargeCapacity);
            outputStream.write(pulseCoefficient);
            outputStream.write(rfId);
            outputStream.write(maxCurrent);
            aesBody.setDecryptContent(outputStream.toByteArray());
            encrypt(aesBody, parameters);
            return v2Wrap(0xa8, aesBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The "type" entry must be present and numeric, or Integer.valueOf throws. Type 0 sends only
     * the type byte; any other type sends a length-prefixed apn, username and password, with
     * missing keys treated as empty strings.
     */
    @Override
    public byte[] buildSetFourGModuleParamRequestBody(RequestParameter parameters, HashMap<String, String> params) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        int type = Integer.valueOf(params.get("type"));
        if (type == 0) {
            byte[] data = new byte[8 + 1];
            createAESV2Token(data);
            ByteUtils.fillBytes(data, 8, type, 1);
            decryptAndEncryptAESBody(data, aesBody, parameters);
        } else {
            String apn = params.containsKey("apn") ? params.get("apn") : "";
            String username = params.containsKey("username") ? params.get("username") : "";
            String password = params.containsKey("password") ? params.get("password") : "";
            // Lengths are String.length() counts, and each field sits right after its one-byte
            // length. For apn "abc", no username and password "pw" the array is 17 bytes: type at
            // 8, 3 at 9, apn at 10–12, the username length at 13 left zero, 2 at 14 and the
            // password at 15–16.
            int apnBytesLen = apn.length();
            int usernameBytesLen = username.length();
            int passwordBytesLen = password.length();
            byte[] data = new byte[8 + 1 + 1 + apnBytesLen + 1 + usernameBytesLen + 1 + passwordBytesLen];
            createAESV2Token(data);
            ByteUtils.fillBytes(data, 8, type, 1);
            ByteUtils.fillBytes(data, 8 + 1, apnBytesLen, 1);
            ByteUtils.fillBytes(data, 8 + 1 + 1, apn);
            // An empty username or password is skipped, which leaves its length byte at the
            // array's initial zero, matching its length.
            if (username.length() > 0) {
                ByteUtils.fillBytes(data, 8 + 1 + 1 + apnBytesLen, usernameBytesLen, 1);
                ByteUtils.fillBytes(data, 8 + 1 + 1 + apnBytesLen + 1, username);
            }

            if (password.length() > 0) {
                ByteUtils.fillBytes(data, 8 + 1 + 1 + apnBytesLen + 1 + usernameBytesLen, passwordBytesLen, 1);
                ByteUtils.fillBytes(data, 8 + 1 + 1 + apnBytesLen + 1 + usernameBytesLen + 1, password);
            }

            decryptAndEncryptAESBody(data, aesBody, parameters);
        }
        return v2Wrap(0xde, aesBody);
    }

    /**
     * The plaintext is the token plus the balance value in one byte.
     */
    @Override
    public byte[] buildSetHomeBalanceRequestBody(RequestParameter parameters, int homeBalanceValue) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 1];
        createAESV2Token(data);
        ByteUtils.fillBytes(data, 8, homeBalanceValue, 1);
        decryptAndEncryptAESBody(data, aesBody, parameters);
        return v2Wrap(0xab, aesBody);
    }

    /**
     * The plaintext is the token, the mode, then the four colors in await, plugged-in, charging
     * and finish order, each converted by stringToRgbColor. The RuntimeException that
     * decryptAndEncryptAESBody throws is caught here too, so this builder returns null on any
     * failure.
     */
    @Override
    public byte[] buildSetLEDRequestBody(RequestParameter parameters, BleLED ledInfo) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(getTokenBytes());
            outputStream.write(ledInfo.getMode());
            outputStream.write(stringToRgbColor(ledInfo.getAwaitColor()));
            outputStream.write(stringToRgbColor(ledInfo.getPluggedInColor()));
            outputStream.write(stringToRgbColor(ledInfo.getChargingColor()));
            outputStream.write(stringToRgbColor(ledInfo.getFinishColor()));
            decryptAndEncryptAESBody(outputStream.toByteArray(), aesBody, parameters);
            return v2Wrap(0x80, aesBody);
        } catch (Exception e) {
            BluetoothLog.e(e);
        }
        return null;
    }

    /**
     * Port 1 sends 10 bytes: token, port and the power-down flag. Any other port also appends the
     * two-byte lock pin value at offset 10.
     */
    @Override
    public byte[] buildSetLockConfigRequestBody(RequestParameter parameters, int port, boolean powerDownExit, int lockPinValue) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[port == 0x01 ? 8 + 1 + 1 : 8 + 1 + 1 + 2];
        createAESV2Token(data);
        ByteUtils.fillBytes(data, 8, port, 1);
        ByteUtils.fillBytes(data, 8 + 1, powerDownExit ? 1 : 0, 1);
        if (port != 0x01) {
            // The pin value is clamped to 0..65535 so it fits two bytes: -5 becomes 0 and 70000
            // becomes 65535.
            if (lockPinValue < 0) {
                lockPinValue = 0;
            } else if (lockPinValue > 0xFFFF) {
                lockPinValue = 0xFFFF;
            }
            ByteUtils.fillBytes(data, 8 + 1 + 1, lockPinValue, 2);
        }
        decryptAndEncryptAESBody(data, aesBody, parameters);
        return v2Wrap(0xe7, aesBody);
    }

    /**
     * The plaintext is 36 bytes: mode at 8, transmit power at 9, the mask at 10 and 11 (element 1
     * of fromInt's array first), frequency channel in four bytes at 12, spreading factor in two at
     * 16, send interval in two at 18 and the device id field in the 16 bytes from 20.
     */
    @Override
    public byte[] buildSetLoraParameterRequestBody(RequestParameter parameters, LoraParameter loraParameter) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 28];
        createAESV2Token(data);
        ByteUtils.fillBytes(data, 8, loraParameter.getMode(), 1);
        ByteUtils.fillBytes(data, 8 + 1, loraParameter.getTransmittedPower(), 1);
        byte[] mask = ByteUtils.fromInt(loraParameter.getMask());
        ByteUtils.fillBytes(data, 8 + 1 + 1, mask[1], 1);
        ByteUtils.fillBytes(data, 8 + 1 + 1 + 1, mask[0], 1);
        ByteUtils.fillBytes(data, 8 + 1 + 1 + 1 + 1, loraParameter.getFrequencyChannel(), 4);
        ByteUtils.fillBytes(data, 8 + 1 + 1 + 1 + 1 + 4, loraParameter.getSpreadingFactor(), 2);
        ByteUtils.fillBytes(data, 8 + 1 + 1 + 1 + 1 + 4 + 2, loraParameter.getSendInterval(), 2);
        // Hyphens are removed and the id is cut to 16 characters, so "AB-CD" becomes "ABCD". The
        // rest of the 16-byte field is then zero-filled from offset 20 plus the id's length, which
        // for "ABCD" is 12 zero bytes from 24.
        String deviceId = loraParameter.getDeviceId().replace("-", "");
        if (deviceId.length() > 16) {
            deviceId = deviceId.substring(0, 16);
        }
        ByteUtils.fillBytes(data, 8 + 1 + 1 + 1 + 1 + 4 + 2 + 2, deviceId);
        ByteUtils.fillBytes(data, 8 + 1 + 1 + 1 + 1 + 4 + 2 + 2 + deviceId.length(), 0, 16 - deviceId.length());
        decryptAndEncryptAESBody(data, aesBody, parameters);
        return v2Wrap(0x83, aesBody);
    }

    /**
     * The plaintext is the token, the specific type at 8 and its value at 9.
     */
    @Override
    public byte[] buildSetSpecialModeRequestBody(RequestParameter parameter, int specificType, int setSpecificVal) {
        byte[] data = new byte[8 + 1 + 1];
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        System.arraycopy(getTokenBytes(), 0, data, 0, 8);
        ByteUtils.fillBytes(data, 8, specificType, 1);
        ByteUtils.fillBytes(data, 8 + 1, setSpecificVal, 1);
        aesBody.setDecryptContent(data);
        try {
            encrypt(aesBody, parameter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return v2Wrap(0xb2, aesBody);
    }

    /**
     * The plaintext is the token, the status at 8 and the setting at 9.
     */
    @Override
    public byte[] buildSetTempSmartModeRequestBody(RequestParameter parameters, int status, int setting) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 1 + 1];
        createAESV2Token(data);
        ByteUtils.fillBytes(data, 8, status, 1);
        ByteUtils.fillBytes(data, 8 + 1, setting, 1);
        decryptAndEncryptAESBody(data, aesBody, parameters);
        return v2Wrap(0xad, aesBody);
    }

    /**
     * The plaintext is the token followed by two fixed zero bytes.
     */
    @Override
    public byte[] buildStartChargeRequestBody(RequestParameter parameter) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 1 + 1];
        System.arraycopy(getTokenBytes(), 0, data, 0, 8);
        ByteUtils.fillBytes(data, 8, 0, 1);
        ByteUtils.fillBytes(data, 8 + 1, 0, 1);
        aesBody.setDecryptContent(data);
        try {
            encrypt(aesBody, parameter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return v2Wrap(0xb4, aesBody);
    }

    /**
     * The plaintext is the token followed by one fixed zero byte.
     */
    @Override
    public byte[] buildStopChargeRequestBody(RequestParameter parameter) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 1];
        System.arraycopy(getTokenBytes(), 0, data, 0, 8);
        ByteUtils.fillBytes(data, 8, 0, 1);
        aesBody.setDecryptContent(data);
        try {
            encrypt(aesBody, parameter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return v2Wrap(0xb6, aesBody);
    }

    /**
     * The plaintext is 13 bytes. Here the first 8 bytes come from the parameter's token string
     * through ByteUtils.stringToBytes, unlike every other builder, which uses getTokenBytes.
     */
    @Override
    public byte[] buildSyncTimeRequestBody(RequestParameter parameter) {
        AESGCMSecBodyBean aesBody = new AESGCMSecBodyBean();
        byte[] data = new byte[8 + 4 + 1];
        System.arraycopy(ByteUtils.stringToBytes(parameter.getToken()), 0, data, 0, 8);
        // The current Unix time in whole seconds is turned into an int by way of its decimal
        // string and written in four bytes at 8.
        int ts = Integer.parseInt(String.valueOf(System.currentTimeMillis() / 1000));
        ByteUtils.fillBytes(data, 8, ts, 4);
        // The timeZone() value is shifted by 12 before going into one byte, so -5 is sent as 7 and
        // 8 as 20.
        ByteUtils.fillBytes(data, 8 + 4, DateUtils.timeZone() + 12, 1);
        aesBody.setDecryptContent(data);
        try {
            encrypt(aesBody, parameter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return v2Wrap(0xb0, aesBody);
    }

}
