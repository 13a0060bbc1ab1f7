package com.galvovel;

import unnamed.ClassFieldKeyG;
import unnamed.JsonUtil;
import unnamed.ParseException;

/**
 * Callback that receives either a result or an error message.
 */
public interface DataListener {
    void onSuccess(ClassFieldKeyG result);

    void onFail(String error);

    /**
     * Takes FHHttp's raw reply: a JSON object goes to onSuccess; anything else, such as "500"
     * (connection error), "601" (timeout) or a malformed reply, goes to onFail as it came.
     */
    default void onData(String data) {
        ClassFieldKeyG result;
        try {
            result = JsonUtil.parse(data);
        } catch (ParseException e) {
            onFail(data);
            return;
        }
        onSuccess(result);
    }
}
