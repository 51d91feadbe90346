/*
 * Parses a card list. Characters 0–2 give the card count, and each card follows as 32 characters
 * (16 bytes), converted by ByteUtils.ByteToString with false.
 */
package com.velmetec.charger.library.response;

import com.velmetec.charger.library.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public final class QueryCardResponse extends CDBleResponse {

    private final List<String> cardList = new ArrayList<>();

    @Override
    public String toString() {
        return "QueryCardResponse{" +
                "cardList=" + cardList +
                ", code=" + code +
                '}';
    }

    public List<String> getCardList() {
        return cardList;
    }

    @Override
    public void process(String response) {
        if (response.length() < 2) return;
        cardList.clear();
        int size = ByteUtils.byte2Int(ByteUtils.stringToBytes(response.substring(0, 2)));
        if (size == 0) return;
        for (int index = 0; index < size; index++) {
            // Card i spans characters 2 + 32i to 34 + 32i. Parsing stops at the first card the
            // reply is too short for and keeps the cards read so far.
            if (response.length() < 34 + index * 16 * 2) return;
            String card = ByteUtils.ByteToString(ByteUtils.stringToBytes(response.substring(2 + index * 16 * 2, 34 + index * 16 * 2)), false);
            cardList.add(card);
        }
    }
}
