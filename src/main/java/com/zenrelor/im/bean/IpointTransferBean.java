/*
 * Holds an ipoint transfer as two strings, the ipoint value and transfer_id. Both stay null until
 * set, and nothing is parsed or checked.
 */
package com.zenrelor.im.bean;

public class IpointTransferBean {

    private String ipoint;
    private String transfer_id;

    public String getIpoint() {
        return ipoint;
    }

    public String getTransfer_id() {
        return transfer_id;
    }

    public void setIpoint(String ipoint) {
        this.ipoint = ipoint;
    }

    public void setTransfer_id(String transfer_id) {
        this.transfer_id = transfer_id;
    }
}
