/*
 * Fixed after construction; the one-argument constructor leaves data null, so code-only events
 * need a null check on getData.
 */
package com.elnorio.dianchiyisheng.libs.base;

/**
 * EventBus message: a code from EventCode and an optional payload.
 */
public class EventData<T> {
    private int code;
    private T data;

    public EventData(int code) {
        this.code = code;
    }

    public EventData(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
