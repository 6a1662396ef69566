/*
 * Stand-in for the ksoap2-android library's SoapSerializationEnvelope: writes the outgoing
 * SoapObject and reads the reply's body back into a SoapObject or a SoapFault.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.util.Map;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Set by callers of .NET services; the properties are written in the method's namespace. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public void write(XmlSerializer out) throws IOException {
        SoapObject body = (SoapObject) bodyOut;
        out.startDocument("UTF-8", null);
        out.setPrefix("soap", ENV);
        out.startTag(ENV, "Envelope");
        out.startTag(ENV, "Body");
        out.setPrefix("", body.namespace);
        out.startTag(body.namespace, body.name);
        for (Map.Entry<String, Object> property : body.properties.entrySet()) {
            out.startTag(body.namespace, property.getKey());
            if (property.getValue() != null) {
                out.text(property.getValue().toString());
            }
            out.endTag(body.namespace, property.getKey());
        }
        out.endTag(body.namespace, body.name);
        out.endTag(ENV, "Body");
        out.endTag(ENV, "Envelope");
        out.endDocument();
    }

    /** Reads the reply: the first element of the Body, with each child element as a property. */
    public void parse(XmlPullParser in) throws Exception {
        while (!(in.next() == XmlPullParser.START_TAG && "Body".equals(in.getName()))) {
            if (in.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new IOException("no SOAP Body in the reply");
            }
        }
        in.nextTag();
        SoapObject result = new SoapObject(in.getNamespace(), in.getName());
        while (in.nextTag() == XmlPullParser.START_TAG) {
            // A nested child element makes nextText throw here, whereas ksoap2 reads it as a
            // nested SoapObject.
            result.addProperty(in.getName(), in.nextText());
        }
        bodyIn = "Fault".equals(result.name)
                ? new SoapFault(String.valueOf(result.properties.get("faultstring")))
                : result;
    }
}
