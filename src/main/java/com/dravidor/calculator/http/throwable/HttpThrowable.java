/*
 * Wraps any throwable as a checked exception with an HTTP status code and a message that names the
 * cause's class. The code comes from a Retrofit HttpException and is 0 for any other throwable.
 * The private constructor leaves from as the only way to build one.
 */
package com.dravidor.calculator.http.throwable;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

/**
 * A failed request: the HTTP status code (0 when no response came) and the cause's message.
 */
public class HttpThrowable extends Exception {

    private final int code;

    private HttpThrowable(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public static HttpThrowable from(Throwable e) {
        int code = e instanceof HttpException ? ((HttpException) e).code() : 0;
        // A SocketTimeoutException, for example, gives code 0 and a message starting
        // "SocketTimeoutException: ".
        return new HttpThrowable(code, e.getClass().getSimpleName() + ": " + e.getMessage(), e);
    }

    @Override
    public String toString() {
        return "HttpThrowable{code=" + code + ", message=" + getMessage() + "}";
    }
}
