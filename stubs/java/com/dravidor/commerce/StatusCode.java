// Stand-in for the maker's ad framework (com.dravidor.commerce): the outcome code of an ad request.
package com.dravidor.commerce;

public final class StatusCode {
    public static final StatusCode NO_FILL = new StatusCode("NO_FILL");
    public static final StatusCode RUNTIME_EXCEPTION = new StatusCode("RUNTIME_EXCEPTION");

    private final String message;

    private StatusCode(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public StatusCode appendAdmobErrorCode(int admobErrorCode) {
        return new StatusCode(message + " admob:" + admobErrorCode);
    }

    public StatusCode appendExtraThrowable(Throwable throwable) {
        return new StatusCode(message + " " + throwable);
    }
}
