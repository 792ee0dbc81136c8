/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): the SIP listening
 * ports of the core (-1 = random port, 0 = off). */
package org.linphone.core;

public class Transports {
    private int udpPort;
    private int tcpPort;
    private int tlsPort;

    Transports(int udpPort, int tcpPort, int tlsPort) {
        this.udpPort = udpPort;
        this.tcpPort = tcpPort;
        this.tlsPort = tlsPort;
    }

    Transports copy() {
        return new Transports(udpPort, tcpPort, tlsPort);
    }

    public int getUdpPort() {
        return udpPort;
    }

    public void setUdpPort(int port) {
        udpPort = port;
    }

    public int getTcpPort() {
        return tcpPort;
    }

    public void setTcpPort(int port) {
        tcpPort = port;
    }

    public int getTlsPort() {
        return tlsPort;
    }

    public void setTlsPort(int port) {
        tlsPort = port;
    }
}
