/*
 * Decodes the system-information reply into device identity, versions, charge settings, gun states
 * and lists of hardware parts and software modules. process decrypts the payload, strips the token
 * and upper-cases it. It then reads fixed-offset fields up to character 132, followed by the
 * gun-state, hardware and software sections, whose sizes come from count bytes. Before each field
 * it checks the length and returns if the reply is too short, so a short reply fills the early
 * fields and leaves later ones null or 0. The manufacturer step also overwrites the static
 * Constants.currentManufacturer.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.bean.ChargeModeEnum;
import com.velmetec.charger.library.bean.EnumUtils;
import com.velmetec.charger.library.common.Constants;
import com.velmetec.charger.library.utils.BluetoothLog;
import com.velmetec.charger.library.utils.ByteUtils;
import com.velmetec.charger.library.utils.MD5Utils;
import com.velmetec.charger.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description 系统信息查询响应
 */
public final class QuerySysInfoResponse extends CDBleResponse {
    private String deviceNumber;   //设备编号 40个字符的字符串
    private String plugType;   //充电枪插拔类型
    private String manufacturer;  //厂家       2个字符的字符串
    private String magicNumber;  //魔法数       8个字符的字符串
    private String communicationVersion;  //通信协议版本号  4个字符的字符串
    /**
     * Three-part version decoded from characters 56–62, with the last wire byte printed first.
     */
    private String softVersion;
    private String softModel;        //软件型号信息
    private String chargeMode;   //充电模式
    private Integer chargeModeInt;   //充电模式
    /**
     * Hour and minute, each passed through padLeftZero and joined by a colon. chargeFinishTime is
     * built the same way.
     */
    private String chargeStartTime;
    private String chargeFinishTime;
    private int voice;       //语音音量
    private int ratedCurrent; //额定电流
    /**
     * Decoded from 4 bytes read as one int.
     */
    private int deviceTime;        //设备时间
    private String pieState;   //枪口状态
    private byte[] otherInfoByte;                 //其他信息
    /**
     * Both lists are cleared before they are refilled, so they hold only the parts from the latest
     * process call.
     */
    private List<DevicePart> devicePartList =new ArrayList<DevicePart>();
    private List<DeviceSoftware> deviceSoftwareList = new ArrayList<DeviceSoftware>();

    /**
     * protocolTag is inherited and must be at least protocol.length long, or arraycopy throws
     * IndexOutOfBoundsException.
     */
    public QuerySysInfoResponse(byte[] protocol){
        System.arraycopy(protocol, 0, this.protocolTag, 0, protocol.length);
    }
    public String getChargeFinishTime() {
        return chargeFinishTime;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public Integer getChargeModeInt() {
        return chargeModeInt;
    }

    public String getChargeStartTime() {
        return chargeStartTime;
    }

    public String getCommunicationVersion() {
        return communicationVersion;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public List<DevicePart> getDevicePartList() {
        return devicePartList;
    }
    public List<DeviceSoftware> getDeviceSoftwareList() {
        return deviceSoftwareList;
    }

    public int getDeviceTime() {
        return deviceTime;
    }

    public String getMagicNumber() {
        return magicNumber;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Returns the same array as getOtherInfoByte, not a copy. Index 3 is the rated-current byte.
     */
    public byte[] getOtherInfo() {
        return otherInfoByte;
    }

    public byte[] getOtherInfoByte() {
        return otherInfoByte;
    }

    public String getPieState() {
        return pieState;
    }

    public String getPlugType() {
        return plugType;
    }

    public int getRatedCurrent() {
        return ratedCurrent;
    }

    /**
     * Gives an empty string when the model is unset and strips every '#'. toString shows the raw
     * value.
     */
    public String getSoftModel() {
        if (softModel==null){
            return "";
        }
        else {
            return softModel.replace("#","");
        }
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public int getVoice() {
        return voice;
    }
    // 每个硬件部件占24字节：类型1字节，版本3字节，料号20字节
    private void processDevicePart(int count,String model){
        devicePartList.clear();
        for (int i =0;i<count;i++){
            DevicePart devicePart=new DevicePart();
            devicePart.setType(ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring((i*24*2),(i*24*2)+2)))); //硬件类型
            byte[] tmpArray=ByteUtils.stringToBytes(model.substring((i*24*2)+2,(i*24*2)+8));
            StringBuilder sb=new StringBuilder();
            sb.append(tmpArray[2]).append(".");
            sb.append(tmpArray[1]).append(".");
            sb.append(ByteUtils.byte2Int(tmpArray[0]));
            devicePart.setVersion(sb.toString());  //硬件版本
            devicePart.setPartNumber(ByteUtils.ByteToString(ByteUtils.stringToBytes(model.substring((i*24*2)+8,(i*24*2)+48)))); //料号
            devicePartList.add(devicePart);
        }
    }

    // 每个软件占4字节：类型1字节，版本3字节
    private void processDeviceSoftware(int count,String model){
        deviceSoftwareList.clear();
        for (int i =0;i<count;i++){
            DeviceSoftware deviceSoftware=new DeviceSoftware();
            deviceSoftware.setType(ByteUtils.byte2Int(ByteUtils.stringToBytes(model.substring((i*4*2),(i*4*2)+2)))); //类型
            byte[] tmpArray=ByteUtils.stringToBytes(model.substring((i*4*2)+2,(i*4*2)+8));
            StringBuilder sb=new StringBuilder();
            sb.append(tmpArray[2]).append(".");
            sb.append(tmpArray[1]).append(".");
            sb.append(ByteUtils.byte2Int(tmpArray[0]));
            deviceSoftware.setVersion(sb.toString());  //版本
            deviceSoftwareList.add(deviceSoftware);
        }
    }
    @Override
    public void process(String model) {
        // Upper-casing lets the gun-state switch match "0F" however the hex letters arrived.
        String modelstr = decryptAndRemoveToken(model).toUpperCase();

        // 40 characters hold the 20-byte device number.
        if (modelstr.length() < 40) {
            return;
        }
        this.deviceNumber = ByteUtils.ByteToString(ByteUtils.stringToBytes(modelstr.substring(0, 40)));  //设备编号

        if (modelstr.length() < 42) {
            return;
        }
        int type = ByteUtils.byte2Int(ByteUtils.stringToBytes(modelstr.substring(40, 42)));   //充电枪插拔类型
        switch (type) {
            case 1:
                this.plugType = "单枪";
                break;
            case 2:
                this.plugType = "双枪";
                break;
            case 3:
                this.plugType = "多枪";
                break;
            case 4:
                this.plugType = "单枪广告桩";
                break;
            case 5:
                this.plugType = "双枪广告桩";
                break;
            default:
                this.plugType = "未知";
                break;

        }

        if (modelstr.length() < 44) {
            return;
        }
        int m = ByteUtils.byte2Int(ByteUtils.stringToBytes(modelstr.substring(42, 44)));   //厂家
        // Code 102 maps to one name and every other value maps to "其他".
        this.manufacturer = m == 102 ? "示例厂家" : "其他";
        // Each reply that reaches this point replaces the library-wide value with an MD5 of the
        // decimal code, for example the text "102".
        Constants.currentManufacturer = MD5Utils.encode(String.valueOf(m));

        if (modelstr.length() < 52) {
            return;
        }
        byte[] magicArray = ByteUtils.stringToBytes(modelstr.substring(44, 52));    //魔法数
        if (magicArray != null) {
            this.magicNumber = new String(ByteUtils.trimLast(magicArray));
        }

        if (modelstr.length() < 56) {
            return;
        }
        // Two bytes, with the second printed first, so wire bytes 5,1 give "1.5".
        byte[] comArray = ByteUtils.stringToBytes(modelstr.substring(52, 56));      //通信协议版本号
        StringBuilder sb = new StringBuilder();
        sb.append(comArray[1]).append(".");
        sb.append(ByteUtils.byte2Int(comArray[0]));
        this.communicationVersion = sb.toString();

        if (modelstr.length() < 62) {
            return;
        }
        byte[] hardArray = ByteUtils.stringToBytes(modelstr.substring(56, 62));
        sb = new StringBuilder();
        sb.append(hardArray[2]).append(".");
        sb.append(hardArray[1]).append(".");
        sb.append(ByteUtils.byte2Int(hardArray[0]));
        this.softVersion = sb.toString() ;

        if (modelstr.length() < 102) { //软件型号
            return;
        }
        this.softModel = ByteUtils.ByteToString(ByteUtils.stringToBytes(modelstr.substring(62, 102)));

        if (modelstr.length() < 112) {  //其他信息(含额定电流)
            return;
        }
        // Five bytes of other information. The fourth byte (index 3) is the rated current.
        this.otherInfoByte = ByteUtils.stringToBytes(modelstr.substring(102, 112));
        if(otherInfoByte.length>=4){
            this.ratedCurrent = ByteUtils.byte2Int(otherInfoByte[3]);
        }


        if (modelstr.length() < 114) {
            return;
        }

        // The mode byte is mapped through EnumUtils, and both its text and its numeric type are
        // kept.
        ChargeModeEnum chargeModeEnum = EnumUtils.toChargeModeEnum(ByteUtils.byte2Int(ByteUtils.stringToBytes(modelstr.substring(112, 114))));
        this.chargeMode = chargeModeEnum.getContent();       //充电模式
        this.chargeModeInt = chargeModeEnum.getType();
        if (modelstr.length() < 122) {  //充电时间启用结束
            return;
        }
        // Four bytes in order: start hour, start minute, end hour, end minute.
        byte[] times = ByteUtils.stringToBytes(modelstr.substring(114, 122));
        int startHour = ByteUtils.byte2Int(times[0]);
        int startMinute = ByteUtils.byte2Int(times[1]);
        int endHour = ByteUtils.byte2Int(times[2]);
        int endMinute = ByteUtils.byte2Int(times[3]);
        this.chargeStartTime = StringUtils.padLeftZero(startHour) + ":" + StringUtils.padLeftZero(startMinute);
        this.chargeFinishTime = StringUtils.padLeftZero(endHour) + ":" + StringUtils.padLeftZero(endMinute);

        if (modelstr.length() < 124) {  //语音控制
            return;
        }

        this.voice = ByteUtils.byte2Int(ByteUtils.stringToBytes(modelstr.substring(122, 124)));    //语音控制
        if (modelstr.length() < 132) {  //设备时间
            return;
        }
        this.deviceTime = ByteUtils.byte2Int(ByteUtils.stringToBytes(modelstr.substring(124, 132)));  //设备时间

        int count1 = 132;
        BluetoothLog.d("count1 >> " + count1);
        if (modelstr.length() < 134) {
            return;
        }
        // The byte at 132–134 gives the length of the gun-state section in bytes, doubled here
        // into characters. Each gun uses 2 bytes, a gun number then a state code, so a length of 4
        // covers 8 characters and two guns.
        int gunStateLength = 2 * ByteUtils.byte2Int(ByteUtils.stringToBytes(modelstr.substring(count1, 134))[0]);
        int count2 = 134;
        BluetoothLog.d("count2 >> " + count2);
        BluetoothLog.d("gunStatLength >> " + gunStateLength);
        if (modelstr.length() < count2 + gunStateLength) {
            return;
        }
        int count3 = count2 + gunStateLength;
        StringBuilder gunState = new StringBuilder();
        for (int i = 0; i < gunStateLength; i += 4) {
            // Only the first of the two bytes is taken as the gun number. The second is matched as
            // two-character text in the switch below.
            int i1 = ByteUtils.byte2Int(ByteUtils.stringToBytes(modelstr.substring(i + count2, i + count2 + 4))[0]);
            String stateEnum = modelstr.substring(i + count2 + 2, i + count2 + 4);
            // Entries are joined with no separator, for example "1枪,状态:Charging2枪,状态:Available".
            // trim removes only outer whitespace.
            gunState.append(i1).append("枪,状态:");
            switch (stateEnum) {
                case "00":
                    gunState.append("Available");
                    break;
                case "01":
                    gunState.append("Preparing");
                    break;
                case "02":
                    gunState.append("SuspendedEV");
                    break;
                case "03":
                    gunState.append("Reserved");
                    break;
                case "04":
                    gunState.append("SuspendedEVSE");
                    break;
                case "05":
                    gunState.append("Charging break off");
                    break;
                case "06":
                    gunState.append("Charging");
                    break;
                case "07":
                    gunState.append("Pausing");
                    break;
                case "08":
                    gunState.append("Finishing");
                    break;
                case "0F":
                    gunState.append("Faulted");
                    break;
                default:
                    gunState.append("未知");
                    break;
            }
        }
        this.pieState = gunState.toString().trim();

        // From here on, offsets depend on the gun-state length. count1 is reused for the position
        // of the hardware count.
        count1 = count3;
        BluetoothLog.d("count3 >> " + count1);
        if (modelstr.length() < count1 + 2) {  //硬件个数
            return;
        }
        int plugCount = ByteUtils.byte2Int(ByteUtils.stringToBytes(modelstr.substring(count1, count1 + 2))[0]);

        count2 = count1 + 2;    //硬件个数占用的位
        BluetoothLog.d("count4 >> " + count2);
        // Each hardware part takes 24 bytes, or 48 characters, so 2 parts need 96 characters after
        // the count byte.
        if (modelstr.length() < count2 + 24 * plugCount * 2) { //硬件详细信息
            return;
        }
        processDevicePart(plugCount, modelstr.substring(count2, count2 + 24 * plugCount * 2));
        int count5 = count2 + 24 * plugCount * 2;
        if (modelstr.length() < count5 + 2) { //软件个数
            return;
        }
        // Each software entry takes 4 bytes, or 8 characters, after this count byte.
        int softwareCount = ByteUtils.byte2Int(ByteUtils.stringToBytes(modelstr.substring(count5, count5 + 2))[0]); //软件个数
        BluetoothLog.d("count5 >> " + (count5 + 2));
        int count6 = count5 + 2;
        if (modelstr.length() < count6 + 4 * softwareCount * 2) {   //软件详细信息
            return;
        }
        processDeviceSoftware(softwareCount, modelstr.substring(count6, count6 + 4 * softwareCount * 2));
        BluetoothLog.d("count6 >> " + (count6 + 4 * softwareCount * 2));
    }

    @Override
    public String toString() {
        return "QuerySysInfoResponse{" +
                "deviceNumber='" + deviceNumber + '\'' +
                ", plugType='" + plugType + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", magicNumber='" + magicNumber + '\'' +
                ", communicationVersion='" + communicationVersion + '\'' +
                ", softVersion='" + softVersion + '\'' +
                ", softModel='" + softModel + '\'' +
                ", chargeMode='" + chargeMode + '\'' +
                ", chargeModeInt=" + chargeModeInt +
                ", chargeStartTime='" + chargeStartTime + '\'' +
                ", chargeFinishTime='" + chargeFinishTime + '\'' +
                ", voice=" + voice +
                ", deviceTime=" + deviceTime +
                ", pieState='" + pieState + '\'' +
                ", otherInfoByte='" + Arrays.toString(otherInfoByte) + '\'' +
                ", pieState='" + pieState + '\'' +
                ", devicePartList='" + devicePartList.toString() + '\'' +
                ", deviceSoftwareList='" + deviceSoftwareList.toString() + '\'' +
                '}';
    }
    /**
     * A non-static inner class, so each instance holds a reference to its enclosing response, and
     * it can only be created through an instance of that response.
     */
    public final class DeviceSoftware {
        private int type;
        private String version;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "DeviceSoftware{" +
                    "type='" + type + '\'' +
                    ", version='" + version + '\'' +
                    '}';
        }
    }

    /**
     * A non-static inner class like DeviceSoftware, filled only by processDevicePart from a
     * 24-byte record.
     */
    public final class DevicePart {
        private int type;
        private String version;
        private String partNumber;

        public String getPartNumber() {
            return partNumber;
        }

        public int getType() {
            return type;
        }

        public String getVersion() {
            return version;
        }

        public void setPartNumber(String partNumber) {
            this.partNumber = partNumber;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "DevicePart{" +
                    "type='" + type + '\'' +
                    ", version='" + version + '\'' +
                    ", partNumber='" + partNumber + '\'' +
                    '}';
        }
    }
}
