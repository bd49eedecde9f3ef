// Stand-in for Baidu's game SDK (not served by any registry): the callback that the SDK answers.
package com.baidu.gamesdk;

public interface IResponse {
    void onResponse(int resultCode, String resultDesc, Object extraData);
}
