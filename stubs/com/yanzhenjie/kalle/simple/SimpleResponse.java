package com.yanzhenjie.kalle.simple;

// Part of the small replacement for the Kalle HTTP library (see com.yanzhenjie.kalle.Kalle): the
// body of a 2xx response in succeed(), the error body of any other in failed().
public class SimpleResponse<S, F> {
    private final int code;
    private final S succeed;
    private final F failed;

    public SimpleResponse(int code, S succeed, F failed) {
        this.code = code;
        this.succeed = succeed;
        this.failed = failed;
    }

    public boolean isSucceed() {
        return code >= 200 && code < 300;
    }

    public S succeed() {
        return succeed;
    }

    public F failed() {
        return failed;
    }
}
