/*
 * Turns the body string of an add-card reply into a numeric result, a matching description and,
 * when the body is long enough, a card number. process(String) fills all three fields, and the
 * setters can overwrite them later.
 */
package com.velmetec.charger.library.response;

import androidx.compose.foundation.a_2;

import com.velmetec.charger.library.utils.ByteUtils;

public final class ActiveAddCardResponse extends CDBleResponse {
    // 0 设置成功 1 充电中 2 卡已在列表 3 加卡超时
    private int result = -1;
    private String resultStr;//0-设置完成 1-充电中 2-卡已在列表
    private String cardNumber;//如果启动成功，会返回卡号




    @Override
    public void process(String s) {
        if (s.length() < 2){
            return;
        }

        int value = a_2.A(s, 0, 2);
        result = value;

        switch (result) {
            case 0:
                resultStr = "设置成功";
                break;
            case 1:
                resultStr = "充电中";
                break;
            case 2:
                resultStr = "卡已在列表";
                break;

            case 3:
                resultStr = "加卡超时";
                break;

            case 4:
                resultStr = "超出卡数量上限";
                break;


            // Any result outside 0 to 4, negative values included, falls here.
            default:
                resultStr = "其他原因";
                break;
        }


        //没有卡号
        if (s.length() < 34){
            // Thirty-four characters are the two result characters plus 32 more; a shorter body
            // leaves cardNumber null.
            return;
        }
        // Every character after the result goes to ByteUtils.stringToBytes, not just the next 32.
        byte[] bytes = ByteUtils.stringToBytes(s.substring(2));
        cardNumber = ByteUtils.ByteToString(bytes, false);

    }


    @Override
    public String toString() {
        return "ActiveAddCardResponse{" +
                "code='" + code + '\'' +
                ", cardNumber=" + cardNumber +
                ", resultStr=" + resultStr +
                '}';
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getResult() {
        return result;
    }

    public String getResultStr() {
        return resultStr;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }
}
