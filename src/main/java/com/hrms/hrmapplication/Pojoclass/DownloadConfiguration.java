/*
 * Carries one configuration entry: a numeric id plus a version number, an application URL and an
 * expiry date, all kept as unparsed text.
 */
package com.hrms.hrmapplication.Pojoclass;

public class DownloadConfiguration {
    /**
     * This is a boxed Integer, so it can be null, and unboxing null into an int throws
     * NullPointerException.
     */
    Integer ConfigurationId;
    String VersionNo,ApplicationURL,DateofExpiry;

    public Integer getConfigurationId() {
        return ConfigurationId;
    }

    public void setConfigurationId(Integer configurationId) {
        ConfigurationId = configurationId;
    }

    public String getVersionNo() {
        return VersionNo;
    }

    public void setVersionNo(String versionNo) {
        VersionNo = versionNo;
    }

    public String getApplicationURL() {
        return ApplicationURL;
    }

    public void setApplicationURL(String applicationURL) {
        ApplicationURL = applicationURL;
    }

    public String getDateofExpiry() {
        return DateofExpiry;
    }

    public void setDateofExpiry(String dateofExpiry) {
        DateofExpiry = dateofExpiry;
    }
}
