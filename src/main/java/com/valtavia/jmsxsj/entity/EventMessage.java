package com.valtavia.jmsxsj.entity;

/**
 * EventBus 消息
 */
public class EventMessage {

    /**
     * What happened: 2 asks MainActivity to show the commodity tab, 101 tells the commodity lists
     * that a commodity was edited.
     */
    private int type;
    private String message;

    public EventMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "EventMessage{" +
                "type=" + type +
                ", message='" + message + '\'' +
                '}';
    }
}
