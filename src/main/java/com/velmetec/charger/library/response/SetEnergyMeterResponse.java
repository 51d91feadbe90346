/*
 * Reads a settings reply in two stages: the first two characters give code, and the next two give
 * detailCode, which is then mapped to a fixed text in detailDesc. Each stage runs only when the
 * string is long enough, so a two- or three-character reply sets code alone.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public final class SetEnergyMeterResponse extends CDBleResponse {

    /**
     * -1 marks that no detail was read because the reply had fewer than four characters.
     */
    private int detailCode = -1;
    private String detailDesc;

    @Override
    public void process(String data) {
        if (data.length() < 2) {
            return;
        }

       code =  a_2.A(data, 0, 2);

        if (data.length() < 4){
            return;
        }

        detailCode = a_2.A(data, 2, 4);

        // Values 0, 1, 2 and 0xFF each have their own text; any other value, such as 3, gets the
        // fallback text from the default branch.
        switch (detailCode){
            case 0:{
                detailDesc = "成功";
                break;
            }
            case 1:{
                detailDesc = "电表类型不支持";
                break;
            }
            case 2:{
                detailDesc = "当前电表型号不支持";
                break;
            }
            case 0xFF:{
                detailDesc = "其它";
                break;
            }
            default:
                detailDesc = "未知";
        }
    }

    @Override
    public String toString() {
        return "SetEnergyMeterResponse{" +
                "detailCode=" + detailCode +
                ", detailDesc='" + detailDesc + '\'' +
                ", code=" + code +
                '}';
    }

    public int getDetailCode() {
        return detailCode;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    /**
     * Callers can overwrite the parsed values through the setters; a later process call replaces
     * them only as far as its reply is long enough.
     */
    public void setDetailCode(int detailCode) {
        this.detailCode = detailCode;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }
}
