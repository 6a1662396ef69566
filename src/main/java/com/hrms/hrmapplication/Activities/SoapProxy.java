/*
 * Wraps each call to one SOAP web service behind a method that takes plain strings and returns the
 * service's result as text. Every method follows the same steps: it builds a request object in the
 * tempuri namespace with named parameters, puts it in a SOAP 1.1 envelope set up for a .NET
 * service, posts it to WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES, and reads back the single
 * property called the method name plus "Result". Errors are not thrown to the caller. An exception
 * or a SOAP fault turns into the string "Failure", and a body of any other type gives null. The
 * calls block until the server answers, and Android does not allow network access on the main
 * thread, so callers have to run these methods in the background.
 */
package com.hrms.hrmapplication.Activities;

import android.content.Context;

import com.hrms.hrmapplication.Pojoclass.AadhaarDetails;
import com.hrms.hrmapplication.webservices.WebServiceConstants;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Holds no state apart from the context passed in, so every method builds its own envelope and
 * transport and nothing is shared between calls.
 */
class SoapProxy{

    private Context context;

    public SoapProxy(Context context) {
        this.context = context;
    }

    /**
     * Asks the service for the employee data of one DDO code and returns the result text
     * unchanged, so any parsing is left to the caller.
     */
    public String DownloadEMPDetails(String DDOCode){
        String resTxt = null;
        String SOAP_ACTION = "http://tempuri.org/GetDDOEmployeeData";
        String METHOD_NAME = "GetDDOEmployeeData";
        String NAMESPACE = "http://tempuri.org/";
        String URL = WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES;
        try {
            SoapObject Getreq = new SoapObject(NAMESPACE, METHOD_NAME);
            // Property names go to the service as given and must match its parameter names
            // exactly, case included.
            Getreq.addProperty("ddocode",DDOCode);

            SoapSerializationEnvelope sopEnv = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // With dotNet on, ksoap2 writes the parameters in the method's namespace, which is the
            // form a .NET SOAP endpoint reads.
            sopEnv.dotNet = true;
            sopEnv.setOutputSoapObject(Getreq);

            // The timeout is in milliseconds. Integer.MAX_VALUE is 2147483647 ms, about 24.8 days,
            // so in practice the call waits until the server or the network ends it.
            HttpTransportSE ht = new HttpTransportSE(URL,Integer.MAX_VALUE);
            ht.call(SOAP_ACTION, sopEnv);

            if (sopEnv.bodyIn instanceof SoapObject) {
                // If the response lacks this property, ksoap2 throws, and the catch below turns
                // that into "Failure". toString gives the text of the returned primitive.
                resTxt = ((SoapObject) sopEnv.bodyIn).getProperty("GetDDOEmployeeDataResult").toString();
                System.out.println(resTxt);
            } else if (sopEnv.bodyIn instanceof SoapFault) {
                resTxt = "Failure";
            }
        } catch (Exception e) {

            e.printStackTrace();
            // Network, parsing and missing-property errors all end up here. The trace is printed
            // and the caller gets "Failure" rather than an exception.
            resTxt = "Failure";
        }
        return resTxt;
    }

    /**
     * Sends one employee's Aadhaar record as 18 separate parameters. The house number comes from
     * the houseno argument instead of from the object.
     */
    public String uploadEmployeeAadharDetails(AadhaarDetails aadhaarDetails,String houseno){
        String resTxt = null;
        String SOAP_ACTION = "http://tempuri.org/SaveEmployeeAadharDetails";
        String METHOD_NAME = "SaveEmployeeAadharDetails";
        String NAMESPACE = "http://tempuri.org/";
        String URL = WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES;
        try {
            SoapObject Getreq = new SoapObject(NAMESPACE, METHOD_NAME);
            Getreq.addProperty("kgidno",aadhaarDetails.getEmployeeID());
            Getreq.addProperty("ddocode",aadhaarDetails.getDDOCode());
            Getreq.addProperty("aadharNo",aadhaarDetails.getAadharNo());
            Getreq.addProperty("aadharName",aadhaarDetails.getAadharName());
            Getreq.addProperty("gender",aadhaarDetails.getGender());
            Getreq.addProperty("dob",aadhaarDetails.getDob());
            Getreq.addProperty("mobileNumber",aadhaarDetails.getMobile());
            Getreq.addProperty("houseNo",houseno);
            Getreq.addProperty("address1",aadhaarDetails.getAddress1());
            Getreq.addProperty("address2",aadhaarDetails.getAddress2());
            Getreq.addProperty("address3",aadhaarDetails.getAddress3());
            Getreq.addProperty("city",aadhaarDetails.getCity());
            Getreq.addProperty("pincode",aadhaarDetails.getPincode());
            // The photo and signature go out as whatever values the getters return. addProperty
            // gives them no encoding of its own.
            Getreq.addProperty("photo",aadhaarDetails.getImageView());
            Getreq.addProperty("signatureCert",aadhaarDetails.getS());
            Getreq.addProperty("updatedBy",aadhaarDetails.getUpdatedby());
            // The update status is always sent as the fixed value "Y", whatever the caller passes.
            Getreq.addProperty("updatedStatus","Y");
            Getreq.addProperty("RationCardNo",aadhaarDetails.getRation_CardNo());

            SoapSerializationEnvelope sopEnv = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            sopEnv.dotNet = true;
            sopEnv.setOutputSoapObject(Getreq);

            HttpTransportSE ht = new HttpTransportSE(URL,Integer.MAX_VALUE);
            ht.call(SOAP_ACTION, sopEnv);

            if (sopEnv.bodyIn instanceof SoapObject) {
                resTxt = ((SoapObject) sopEnv.bodyIn).getProperty("SaveEmployeeAadharDetailsResult").toString();
                System.out.println(resTxt);
            } else if (sopEnv.bodyIn instanceof SoapFault) {
                resTxt = "Failure";
            }
        } catch (Exception e) {

            e.printStackTrace();
            resTxt = "Failure";
        }
        return resTxt;
    }

    /**
     * Looks up DDO data for a code. The caller reads the returned text to decide whether a
     * password is already set.
     */
    public String CheckPasswordExists(String DDOCode) {
        String resTxt = null;
        String SOAP_ACTION = "http://tempuri.org/GetDDOData";
        String METHOD_NAME = "GetDDOData";
        String NAMESPACE = "http://tempuri.org/";
        String URL = WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES;
        try {
            SoapObject Getreq = new SoapObject(NAMESPACE, METHOD_NAME);
            Getreq.addProperty("ddocode",DDOCode);

            SoapSerializationEnvelope sopEnv = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            sopEnv.dotNet = true;
            sopEnv.setOutputSoapObject(Getreq);

            HttpTransportSE ht = new HttpTransportSE(URL,Integer.MAX_VALUE);
            ht.call(SOAP_ACTION, sopEnv);

            if (sopEnv.bodyIn instanceof SoapObject) {
                resTxt = ((SoapObject) sopEnv.bodyIn).getProperty("GetDDODataResult").toString();
                System.out.println(resTxt);
            } else if (sopEnv.bodyIn instanceof SoapFault) {
                resTxt = "Failure";
            }
        } catch (Exception e) {

            e.printStackTrace();
            resTxt = "Failure";
        }
        return resTxt;
    }

    /**
     * Sends only the mobile number. The result text is the service's answer to the OTP request for
     * that number.
     */
    public String ValidateValidAppUser(String mobileNo){
        String resTxt = null;
        String SOAP_ACTION = "http://tempuri.org/GetOTP";
        String METHOD_NAME = "GetOTP";
        String NAMESPACE = "http://tempuri.org/";
        String URL = WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES ;
        try {
            SoapObject Getreq = new SoapObject(NAMESPACE, METHOD_NAME);
            Getreq.addProperty("MobileNo",mobileNo);

            SoapSerializationEnvelope sopEnv = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            sopEnv.dotNet = true;
            sopEnv.setOutputSoapObject(Getreq);

            HttpTransportSE ht = new HttpTransportSE(URL,Integer.MAX_VALUE);
            ht.call(SOAP_ACTION, sopEnv);

            if (sopEnv.bodyIn instanceof SoapObject) {
                resTxt = ((SoapObject) sopEnv.bodyIn).getProperty("GetOTPResult").toString();
                System.out.println(resTxt);
            } else if (sopEnv.bodyIn instanceof SoapFault) {
                resTxt = "Failure";
            }
        } catch (Exception e) {

            e.printStackTrace();
            resTxt = "Failure";
        }
        return resTxt;
    }

    /**
     * Sends a DDO code, device identifier, password and registering user, with the update status
     * fixed to "Y".
     */
    public String UpdateDDOMain(String DDOCode,String IMEINo,String Password,String registeredBy){
        String resTxt = null;
        String SOAP_ACTION = "http://tempuri.org/UpdateDDOMain";
        String METHOD_NAME = "UpdateDDOMain";
        String NAMESPACE = "http://tempuri.org/";
        String URL = WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES ;
        try {
            SoapObject Getreq = new SoapObject(NAMESPACE, METHOD_NAME);
            Getreq.addProperty("ddocode",DDOCode);
            Getreq.addProperty("imeino",IMEINo);
            Getreq.addProperty("password",Password);
            Getreq.addProperty("registeredby",registeredBy);
            Getreq.addProperty("updatestatus","Y");

            SoapSerializationEnvelope sopEnv = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            sopEnv.dotNet = true;
            sopEnv.setOutputSoapObject(Getreq);

            HttpTransportSE ht = new HttpTransportSE(URL,Integer.MAX_VALUE);
            ht.call(SOAP_ACTION, sopEnv);

            if (sopEnv.bodyIn instanceof SoapObject) {
                resTxt = ((SoapObject) sopEnv.bodyIn).getProperty("UpdateDDOMainResult").toString();
                System.out.println(resTxt);
            } else if (sopEnv.bodyIn instanceof SoapFault) {
                resTxt = "Failure";
            }
        } catch (Exception e) {

            e.printStackTrace();
            resTxt = "Failure";
        }
        return resTxt;
    }

    /**
     * The argument order is (otp, mobile), but the mobile number is added first under "mbno". Only
     * the property names matter to the service.
     */
    public String ValidateOTP(String otp,String mobile){
        String resTxt = null;
        String SOAP_ACTION = "http://tempuri.org/ValidateOTP";
        String METHOD_NAME = "ValidateOTP";
        String NAMESPACE = "http://tempuri.org/";
        String URL = WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES ;
        try {
            SoapObject Getreq = new SoapObject(NAMESPACE, METHOD_NAME);
            Getreq.addProperty("mbno",mobile);
            Getreq.addProperty("otp",otp);

            SoapSerializationEnvelope sopEnv = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            sopEnv.dotNet = true;
            sopEnv.setOutputSoapObject(Getreq);

            HttpTransportSE ht = new HttpTransportSE(URL,Integer.MAX_VALUE);
            ht.call(SOAP_ACTION, sopEnv);

            if (sopEnv.bodyIn instanceof SoapObject) {
                resTxt = ((SoapObject) sopEnv.bodyIn).getProperty("ValidateOTPResult").toString();
                System.out.println(resTxt);
            } else if (sopEnv.bodyIn instanceof SoapFault) {
                resTxt = "Failure";
            }
        } catch (Exception e) {

            e.printStackTrace();
            resTxt = "Failure";
        }
        return resTxt;
    }

    /**
     * Sends only the prepared XML string. Nothing from aadhaarDetails is added to this request.
     */
    public String uploadEmplAadharDetails(AadhaarDetails aadhaarDetails,String strXML){
        String resTxt = null;
        String SOAP_ACTION = "http://tempuri.org/SynchEmployeeAadharDetails";
        String METHOD_NAME = "SynchEmployeeAadharDetails";
        String NAMESPACE = "http://tempuri.org/";
        String URL = WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES ;
        try {
            SoapObject Getreq = new SoapObject(NAMESPACE, METHOD_NAME);
            Getreq.addProperty("strXML",strXML);

            SoapSerializationEnvelope sopEnv = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            sopEnv.dotNet = true;
            sopEnv.setOutputSoapObject(Getreq);

            HttpTransportSE ht = new HttpTransportSE(URL,Integer.MAX_VALUE);
            ht.call(SOAP_ACTION, sopEnv);

            if (sopEnv.bodyIn instanceof SoapObject) {
                resTxt = ((SoapObject) sopEnv.bodyIn).getProperty("SynchEmployeeAadharDetailsResult").toString();
                System.out.println(resTxt);
            } else if (sopEnv.bodyIn instanceof SoapFault) {
                resTxt = "Failure";
            }
        } catch (Exception e) {

            e.printStackTrace();
            resTxt = "Failure";
        }
        return resTxt;
    }

    /**
     * Fetches the rejected employees for a DDO code and returns the result text.
     */
    public String DownloadRejectedDtl(String DDOCode){
        String resTxt = null;
        String SOAP_ACTION = "http://tempuri.org/GetRejectedEmployees";
        String METHOD_NAME = "GetRejectedEmployees";
        String NAMESPACE = "http://tempuri.org/";
        String URL = WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES ;
        try {
            SoapObject Getreq = new SoapObject(NAMESPACE, METHOD_NAME);
            Getreq.addProperty("ddocode",DDOCode);

            SoapSerializationEnvelope sopEnv = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            sopEnv.dotNet = true;
            sopEnv.setOutputSoapObject(Getreq);

            HttpTransportSE ht = new HttpTransportSE(URL,Integer.MAX_VALUE);
            ht.call(SOAP_ACTION, sopEnv);

            if (sopEnv.bodyIn instanceof SoapObject) {
                resTxt = ((SoapObject) sopEnv.bodyIn).getProperty("GetRejectedEmployeesResult").toString();
                System.out.println(resTxt);
            } else if (sopEnv.bodyIn instanceof SoapFault) {
                resTxt = "Failure";
            }
        } catch (Exception e) {

            e.printStackTrace();
            resTxt = "Failure";
        }
        return resTxt;
    }

}
