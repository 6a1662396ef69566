package com.hrms.hrmapplication.webservices;

/**
 * Addresses of the HRMS web services. The base URL points at the HRMS server stand-in on this
 * machine (stubs/hrms-server).
 */
public class WebServiceConstants {

    /**
     * RestClient appends each path to this base, so it must end with a slash.
     */
    public static final String HOST_URL_FOR_DOWNLOAD_TABLES = "http://localhost:18080/";
}
