/*
 * Decodes a decrypted history reply into two counters and a list of fixed-size charge records.
 * process reads grandTotalCount and totalCount from a 12-character header, then slices the rest
 * into 88-character records, and processRecode turns each into a ChargeRecord. The list is cleared
 * on every parse that passes the header check, so the object can be reused. Device id and number
 * in each record come from the CDBleClient singleton at call time, not from the reply.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

import com.velmetec.charger.library.CDBleClient;
import com.velmetec.charger.library.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public final class HistoryChargeRecordResponse extends CDBleResponse {

    private int totalCount;
    private int grandTotalCount;
    /**
     * getList returns this same list, and its contents are replaced on each process call that gets
     * past the header check.
     */
    private List<ChargeRecord> list = new ArrayList<>();

    @Override
    public void process(String response) {
        String data = decryptAndRemoveToken(response);
        // A reply shorter than the 12-character header leaves code, the counts and the list
        // untouched.
        if (data.length() < 6 * 2) return;
        // From here on code is 0, even if no records follow.
        code = 0;
        list.clear();
        // Characters 0–4 are not read; characters 4–8 hold grandTotalCount.
        grandTotalCount = ByteUtils.byte2Int(ByteUtils.stringToBytes(data.substring(4, 8)));
        totalCount = a_2.A(data, 8, 12);
        String subData = data.substring(12);
        // With fewer than 88 characters after the header, the list stays empty.
        if (subData.length() < 88) return;
        // length counts whole records only. For example, 200 characters after the header give 200
        // / 88 = 2 records, and the last 24 characters are ignored.
        for (int i = 0, length = subData.length() / 88; i < length; i++) {
            // substring(i * 88) keeps everything from record i to the end; processRecode reads
            // only the first 88 characters of it.
            String recode = subData.substring(i * 88);
            if (recode.length() < 88) return;
            ChargeRecord chargeRecord = processRecode(recode);
            list.add(chargeRecord);
        }

    }

    /**
     * Reads one record from fixed character ranges. orderNumber and chargeElectricity take 4
     * characters each; seq, startTime, endTime and duration take 8; the mode, type, stop-reason
     * and port fields take 2; userIdContent takes 36. For example, startTime comes from characters
     * 60–68. Each range goes through ByteUtils.stringToBytes before byte2Int or ByteToString.
     */
    private ChargeRecord processRecode(String recode) {
        ChargeRecord chargeRecord = new ChargeRecord();
        chargeRecord.orderNumber = ByteUtils.byte2Int(ByteUtils.stringToBytes(recode.substring(0, 4)));
        chargeRecord.seq = ByteUtils.byte2Int(ByteUtils.stringToBytes(recode.substring(4, 12)));
        chargeRecord.chargeElectricity = ByteUtils.byte2Int(ByteUtils.stringToBytes(recode.substring(12, 16)));
        chargeRecord.startingMode = ByteUtils.byte2Int(ByteUtils.stringToBytes(recode.substring(16, 18)));
        chargeRecord.nettingMode = ByteUtils.byte2Int(ByteUtils.stringToBytes(recode.substring(18, 20)));
        chargeRecord.userType = ByteUtils.byte2Int(ByteUtils.stringToBytes(recode.substring(20, 22)));
        chargeRecord.userIdType = ByteUtils.byte2Int(ByteUtils.stringToBytes(recode.substring(22, 24)));
        chargeRecord.userIdContent = ByteUtils.ByteToString(ByteUtils.stringToBytes(recode.substring(24, 60)));
        chargeRecord.startTime = ByteUtils.byte2Int(ByteUtils.stringToBytes(recode.substring(60, 68)));
        chargeRecord.endTime = ByteUtils.byte2Int(ByteUtils.stringToBytes(recode.substring(68, 76)));
        chargeRecord.duration = ByteUtils.byte2Int(ByteUtils.stringToBytes(recode.substring(76, 84)));
        chargeRecord.stopReason = ByteUtils.byte2Int(ByteUtils.stringToBytes(recode.substring(84, 86)));
        chargeRecord.portNumber = ByteUtils.byte2Int(ByteUtils.stringToBytes(recode.substring(86, 88)));
        return chargeRecord;
    }

    public int getGrandTotalCount() {
        return grandTotalCount;
    }

    public List<ChargeRecord> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }


    /**
     * Holds one parsed record. Its fields are private, so they are written only by processRecode
     * and the two setters.
     */
    public final class ChargeRecord {

        /**
         * 订单号
         */
        private int orderNumber;
        /**
         * SEQ
         */
        private int seq;
        /**
         * 充电电量
         */
        private int chargeElectricity;
        /**
         * 起充方式
         */
        private int startingMode;
        /**
         * 轧差模式
         */
        private int nettingMode;
        /**
         * 用户类型
         */
        private int userType;
        /**
         * 用户id类型
         */
        private int userIdType;
        /**
         * 用户ID内容
         */
        private String userIdContent;
        /**
         * 开始时间
         */
        private int startTime;
        /**
         * 结束时间
         */
        private int endTime;
        /**
         * 时长
         */
        private int duration;
        /**
         * 结束原因
         */
        private int stopReason = -1;

        private int deviceId;
        private int portId;
        /**
         * 桩编号
         */
        private String deviceNumber;
        /**
         * 插口号
         */
        private int portNumber;

        /**
         * Prints the stored fields directly. chargeElectricity therefore appears without the ×10
         * of its getter, and deviceId, portId and deviceNumber show this record's own fields, not
         * the CDBleClient values that the getters return.
         */
        @Override
        public String toString() {
            return "ChargeRecord{" +
                    "orderNumber='" + orderNumber + '\'' +
                    ", seq='" + seq + '\'' +
                    ", chargeElectricity='" + chargeElectricity + '\'' +
                    ", startingMode='" + startingMode + '\'' +
                    ", nettingMode='" + nettingMode + '\'' +
                    ", userType='" + userType + '\'' +
                    ", userIdType='" + userIdType + '\'' +
                    ", userIdContent='" + userIdContent + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endTime=" + endTime +
                    ", duration='" + duration + '\'' +
                    ", stopReason='" + stopReason + '\'' +
                    ", deviceId=" + deviceId +
                    ", portId=" + portId +
                    ", deviceNumber='" + deviceNumber + '\'' +
                    ", portNumber='" + portNumber + '\'' +
                    '}';
        }

        public int getChargeElectricity() {
            // Scales the stored value by 10; for example, a parsed 25 is returned as 250.
            return chargeElectricity * 10;
        }

        public int getDeviceId() {
            // Read from the CDBleClient singleton on each call, so every record reports the id the
            // client holds at that moment.
            return CDBleClient.getInstance().getmDeviceId();
        }

        public String getDeviceNumber() {
            // Also read live from CDBleClient rather than from the parsed record.
            return CDBleClient.getInstance().getmDeviceNumber();
        }

        public int getDuration() {
            return duration;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getNettingMode() {
            return nettingMode;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public int getPortId() {
            return portId;
        }

        public int getPortNumber() {
            return portNumber;
        }

        public int getSeq() {
            return seq;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getStartingMode() {
            return startingMode;
        }

        public int getStopReason() {
            return stopReason;
        }

        public String getUserIdContent() {
            return userIdContent;
        }

        public int getUserIdType() {
            return userIdType;
        }

        public int getUserType() {
            return userType;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setPortNumber(int portNumber) {
            this.portNumber = portNumber;
        }
    }
}
