// Stand-in for the maker's ad framework (com.dravidor.commerce): the outcome code of an ad request.
package com.dravidor.commerce;

public final class StatusCode {
    public static final StatusCode NO_FILL = new StatusCode(1, "NO_FILL");
    public static final StatusCode RUNTIME_EXCEPTION = new StatusCode(2, "RUNTIME_EXCEPTION");

    private final int code;
    private final String message;

    private StatusCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public StatusCode appendAdmobErrorCode(int admobErrorCode) {
        return new StatusCode(code, message + " admob:" + admobErrorCode);
    }

    public StatusCode appendExtraThrowable(Throwable throwable) {
        return new StatusCode(code, message + " " + throwable);
    }

    @Override
    public String toString() {
        return code + ":" + message;
    }
}
