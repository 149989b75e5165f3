// Stand-in for OkGo 3.x (com.lzy.okgo.model.Response): the outcome handed to a callback. On an error the
// body is null; the code is the HTTP status, or -1 when no reply came.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final int code;
    private final String message;
    /**
     * The exception can be read only through toString here, while OkGo's Response also returns it
     * from getException.
     */
    private final Throwable exception;

    private Response(T body, int code, String message, Throwable exception) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body, int code, String message) {
        return new Response<>(body, code, message, null);
    }

    public static <T> Response<T> error(int code, String message, Throwable exception) {
        return new Response<>(null, code, message, exception);
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + ", body=" + body + ", exception=" + exception + "}";
    }
}
