package com.eltavel.sys.web.nethospital;

import com.eltavel.sys.web.HttpTestBase;

/**
 * Rows put straight into the tables, and Excel uploads, for the net-hospital, kiosk and patient-import tests.
 */
abstract class NetHospitalTestBase extends HttpTestBase {

    /**
     * Adds a top-level department (parent id 0, status '0') and returns the key that insert hands
     * back.
     */
    protected int department(int tenant, String name, Integer hospitalId) {
        return insert("INSERT INTO sys_department (tenant_id, department_name, department_parent_id, hospital_id, status) VALUES (?, ?, 0, ?, '0')",
                tenant, name, hospitalId);
    }
}
