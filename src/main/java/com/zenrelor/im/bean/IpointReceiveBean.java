/*
 * Holds one ipoint receive record as three plain ints with getters and setters. Nothing is
 * checked, and every field reads 0 until it is set; here receive_time is an int, not a string.
 */
package com.zenrelor.im.bean;

public class IpointReceiveBean {

    private int ipoint;
    private int receive_time;
    private int status;

    public int getIpoint() {
        return ipoint;
    }

    public int getReceive_time() {
        return receive_time;
    }

    public int getStatus() {
        return status;
    }

    public void setIpoint(int ipoint) {
        this.ipoint = ipoint;
    }

    public void setReceive_time(int receive_time) {
        this.receive_time = receive_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
