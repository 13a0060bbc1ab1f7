package com.galvovel;

import unnamed.ClassFieldKeyG;

/**
 * Callback that receives either a result or an error message.
 */
public interface DataListener {
    void onSuccess(ClassFieldKeyG result);

    void onFail(String error);
}
