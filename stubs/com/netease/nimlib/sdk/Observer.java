// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the observer handed to the observe... methods.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
