/*
 * String keys for a network timing event: the event name, plus field names for duration, URL,
 * request, status, response, error, connect, DNS, protocol and TLS.
 */
package com.alvetro.lantaro.logic.network;

public interface AmplitudeConstants {

    public String EVENT_NET_TIMELINE = "tech_net_timeline";

    public interface NETWORK_TYPE {


        String DURATION = "duration";

        String URL = "url";
        String REQUEST = "request";
        String ERROR = "error";
        String STATUS = "status";
        String RESPONSE = "response";




        String CONNECT = "connect";
        String DNS = "dns";

        String PROTOCOL = "protocol";
        String TLS = "tls";
    }
}
