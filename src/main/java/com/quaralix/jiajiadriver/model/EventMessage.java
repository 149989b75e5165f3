/*
 * Pairs a numeric event type with optional text, both fixed at construction; toString shows both,
 * printing message='null' when no text was given.
 */
package com.quaralix.jiajiadriver.model;

/**
 * An EventBus event: type 1000 asks the screens to reload orders and home data, 1150 tells that
 * the passenger cancelled (message is then the socket text).
 */
public class EventMessage {

    private int type;
    private String message;

    public EventMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "EventMessage{" +
                "type=" + type +
                ", message='" + message + '\'' +
                '}';
    }
}
