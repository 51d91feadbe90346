/*
 * Reads a delete-card reply: result comes from a_2.A on the first two characters and selects the
 * text in resultStr.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

public class DeleteCardResponse extends CDBleResponse {

    // 0 删除成功 1 充电中 2 删除失败，本地没这个卡
    private int result;
    /**
     * Starts as the fallback text, so a body under two characters still yields it while result
     * stays 0.
     */
    private String resultStr = "其他原因";//0-删除成功 1-充电中 2-删除失败，本地没这个卡


    @Override
    public void process(String s) {
        // The base process(String) has an empty body, so this call changes nothing.
        super.process(s);

        if (s.length() < 2){
            return;
        }
        int value = a_2.A(s, 0, 2);
        result = value;

        switch (result) {
            case 0:
                resultStr = "删除成功";
                break;
            case 1:
                resultStr = "充电中";
                break;
            case 2:
                resultStr = "删除失败，本地没这个卡";
                break;

            // Any result other than 0, 1 or 2 lands here.
            default:
                resultStr = "其他原因";
        }

    }


    @Override
    public String toString() {
        return "DeleteCardResponse{" +
                "code=" + code +
                ", result=" + result +
                ", resultStr=" + resultStr +
                '}';
    }


    public int getResult() {
        return result;
    }

    public String getResultStr() {
        return resultStr;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }
}
