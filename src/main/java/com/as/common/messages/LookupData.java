/*
 * Bundles, in one serializable message, the lists the client needs at start-up together with the
 * session context, so a single exchange fills the look-ups. Sixteen raw Vectors hold the lists,
 * and six further fields carry the company, financial year, period, user and two dates. Each of
 * these is a plain field with a getter and setter, and the class adds no rules that tie one field
 * to another.
 */
package com.as.common.messages;

import com.as.common.Company;
import com.as.common.FinancialYear;
import com.as.common.Message;
import com.as.common.User;
import java.sql.Date;
import java.util.Vector;

/**
 * The look-up data. The client sends it empty as its start-up request (request type LOOKUP_DATA)
 * and the server answers with it filled: the lists hold the rows the controller's look-ups read,
 * the rest is the session (company, financial year, period, user, start and server dates).
 */
public class LookupData extends Message {

    /**
     * Fixed at 1. Both sides can then read the message while its fields stay compatible, and a
     * field added later arrives at its default from an older sender.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each list is a raw Vector whose element type is not fixed here. The code that fills the
     * lists and the code that reads them must agree on that type, because a mismatch shows only as
     * a ClassCastException when an element is cast.
     */
    private Vector departments;
    private Vector jobWorkers;
    private Vector items;
    private Vector categories;
    private Vector types;
    private Vector styles;
    private Vector processes;
    private Vector jobs;
    /**
     * Like the other lists, lots is returned as the same Vector that was set. A caller that
     * changes it also changes what this message holds.
     */
    private Vector lots;
    private Vector accounts;
    private Vector parties;
    private Vector jobCards;
    private Vector machines;
    private Vector units;
    private Vector employees;
    private Vector articles;
    /**
     * Company, FinancialYear and User are separate serializable types sent along inside this
     * message. Their contents are not checked here.
     */
    private Company company;
    private FinancialYear financialYear;
    /**
     * The period is kept as one String, not split into dates, and this class does not relate it to
     * financialYear, startDate or serverDate.
     */
    private String period;
    private User user;
    /**
     * startDate and serverDate are java.sql.Date values, which the JDBC convention treats as dates
     * without a time of day. The class keeps the two apart and compares neither with the other.
     */
    private Date startDate;
    private Date serverDate;

    public Vector getDepartments() {
        return departments;
    }

    public void setDepartments(Vector departments) {
        this.departments = departments;
    }

    public Vector getJobWorkers() {
        return jobWorkers;
    }

    public void setJobWorkers(Vector jobWorkers) {
        this.jobWorkers = jobWorkers;
    }

    public Vector getItems() {
        return items;
    }

    public void setItems(Vector items) {
        this.items = items;
    }

    public Vector getCategories() {
        return categories;
    }

    public void setCategories(Vector categories) {
        this.categories = categories;
    }

    public Vector getTypes() {
        return types;
    }

    public void setTypes(Vector types) {
        this.types = types;
    }

    public Vector getStyles() {
        return styles;
    }

    public void setStyles(Vector styles) {
        this.styles = styles;
    }

    public Vector getProcesses() {
        return processes;
    }

    public void setProcesses(Vector processes) {
        this.processes = processes;
    }

    public Vector getJobs() {
        return jobs;
    }

    public void setJobs(Vector jobs) {
        this.jobs = jobs;
    }

    public Vector getLots() {
        return lots;
    }

    public void setLots(Vector lots) {
        this.lots = lots;
    }

    public Vector getAccounts() {
        return accounts;
    }

    public void setAccounts(Vector accounts) {
        this.accounts = accounts;
    }

    public Vector getParties() {
        return parties;
    }

    public void setParties(Vector parties) {
        this.parties = parties;
    }

    public Vector getJobCards() {
        return jobCards;
    }

    public void setJobCards(Vector jobCards) {
        this.jobCards = jobCards;
    }

    public Vector getMachines() {
        return machines;
    }

    public void setMachines(Vector machines) {
        this.machines = machines;
    }

    public Vector getUnits() {
        return units;
    }

    public void setUnits(Vector units) {
        this.units = units;
    }

    public Vector getEmployees() {
        return employees;
    }

    public void setEmployees(Vector employees) {
        this.employees = employees;
    }

    public Vector getArticles() {
        return articles;
    }

    public void setArticles(Vector articles) {
        this.articles = articles;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public FinancialYear getFinancialYear() {
        return financialYear;
    }

    public void setFinancialYear(FinancialYear financialYear) {
        this.financialYear = financialYear;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getServerDate() {
        return serverDate;
    }

    public void setServerDate(Date serverDate) {
        this.serverDate = serverDate;
    }
}
