package com.eltavel.sys.web.hospital;

import com.eltavel.sys.web.HttpTestBase;

/**
 * Rows put straight into the tables for the organisation and hospital tests.
 */
abstract class HospitalTestBase extends HttpTestBase {

    /**
     * Inserts a hospital for the current tenant and returns its generated id.
     */
    protected int hospital(String name, String type) {
        return insert("INSERT INTO sys_hospital (tenant_id, hospital_name, hospital_type) VALUES (?, ?, ?)", tenantId, name, type);
    }

    /**
     * The result depends only on prefix and tenantId, so the same prefix gives the same value
     * within one test.
     */
    protected String unique(String prefix) {
        return prefix + tenantId;
    }
}
