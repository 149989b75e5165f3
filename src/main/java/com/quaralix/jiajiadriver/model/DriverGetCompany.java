/*
 * Carries the three choice lists that MyRequest.driverGetCompany returns for a city code: cities,
 * operators and driver types. Each entry pairs a display name with an id or code. Every list
 * starts empty, so a response that leaves one out still gives an empty list to iterate.
 */
package com.quaralix.jiajiadriver.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices for attestation step 1: the cities, the operators of the chosen city and the driver
 * types they offer.
 */
public class DriverGetCompany {

    private List<CityListROList> cityListROList = new ArrayList<>();
    private List<CompanyListInfo> companyListInfo = new ArrayList<>();
    private List<DriverTypeROList> driverTypeROList = new ArrayList<>();

    public List<CityListROList> getCityListROList() {
        return cityListROList;
    }

    public void setCityListROList(List<CityListROList> cityListROList) {
        this.cityListROList = cityListROList;
    }

    public List<CompanyListInfo> getCompanyListInfo() {
        return companyListInfo;
    }

    public void setCompanyListInfo(List<CompanyListInfo> companyListInfo) {
        this.companyListInfo = companyListInfo;
    }

    public List<DriverTypeROList> getDriverTypeROList() {
        return driverTypeROList;
    }

    public void setDriverTypeROList(List<DriverTypeROList> driverTypeROList) {
        this.driverTypeROList = driverTypeROList;
    }

    /**
     * A city; cityCode is the value MyRequest.driverGetCompany sends as its cityCode parameter to
     * fetch that city's operators and driver types.
     */
    public static class CityListROList {

        private String cityName;
        private String cityCode;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }

    /**
     * An operator; companyId is the value MyRequest.driverAttestationSubmit sends as companyId.
     */
    public static class CompanyListInfo {

        private String companyName;
        private String companyId;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }
    }

    /**
     * A driver type; id is the value MyRequest.driverAttestationSubmit sends as driverTypeId.
     */
    public static class DriverTypeROList {

        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
