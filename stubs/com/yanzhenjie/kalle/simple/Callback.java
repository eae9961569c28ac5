package com.yanzhenjie.kalle.simple;

// Part of the small replacement for the Kalle HTTP library (see com.yanzhenjie.kalle.Kalle).
public interface Callback<S, F> {
    void onStart();

    void onResponse(SimpleResponse<S, F> response);

    void onException(Exception e);

    void onCancel();

    void onEnd();
}
