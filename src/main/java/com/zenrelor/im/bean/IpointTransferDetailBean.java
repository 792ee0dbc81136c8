/*
 * Holds the details of one ipoint transfer: the ipoint value, the status and the transfer id as
 * ints, and the expiry, send and receive times as strings. The values are stored exactly as given,
 * with no parsing or checks.
 */
package com.zenrelor.im.bean;

public class IpointTransferDetailBean {

    private String exp_time;
    private int ipoint;
    private String receive_time;
    private String send_time;
    private int status;
    /**
     * This is an int here, while IpointTransferBean keeps transfer_id as a String, so code moving
     * values between the two must convert them.
     */
    private int transfer_id;

    public String getExp_time() {
        return exp_time;
    }

    public int getIpoint() {
        return ipoint;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public String getSend_time() {
        return send_time;
    }

    public int getStatus() {
        return status;
    }

    public int getTransfer_id() {
        return transfer_id;
    }

    public void setExp_time(String exp_time) {
        this.exp_time = exp_time;
    }

    public void setIpoint(int ipoint) {
        this.ipoint = ipoint;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransfer_id(int transfer_id) {
        this.transfer_id = transfer_id;
    }
}
