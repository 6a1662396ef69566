/*
 * Stand-in for the ksoap2-android library (no registry here serves it), written for the calls
 * that SoapProxy makes: a SOAP 1.1 envelope whose body is a SoapObject going out, and the parsed
 * reply (a SoapObject or a SoapFault) coming back in bodyIn.
 */
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** The reply's body: a SoapObject, or a SoapFault. */
    public Object bodyIn;

    /** The request's body. */
    public Object bodyOut;

    /**
     * The version is ignored here; ksoap2 chooses its namespaces by it.
     */
    public SoapEnvelope(int version) {
    }
}
