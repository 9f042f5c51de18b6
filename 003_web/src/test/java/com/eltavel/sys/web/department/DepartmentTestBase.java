/*
 * Seeds department, ward and doctor rows straight into the tables through SQL, and builds Excel
 * upload bodies in memory. Each helper returns the int that insert gives back, which the tests use
 * as the new row's id in later inserts and assertions.
 */
package com.eltavel.sys.web.department;

import com.alibaba.excel.EasyExcel;
import com.eltavel.sys.web.HttpTestBase;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Rows put straight into the tables, and Excel uploads, for the department, ward and doctor tests.
 */
abstract class DepartmentTestBase extends HttpTestBase {

    protected int department(int tenant, String name, int parentId) {
        return insert("INSERT INTO sys_department (tenant_id, department_name, department_parent_id, status) VALUES (?, ?, ?, '0')",
                tenant, name, parentId);
    }

    protected int ward(String name, String enableStatus) {
        return insert("INSERT INTO sys_ward (tenant_id, ward_name, enable_status) VALUES (?, ?, ?)", tenantId, name, enableStatus);
    }

    protected int doctor(String name, int departmentId) {
        // department_id is written as a string, so tests compare it with "" + id rather than with
        // the int.
        return insert("INSERT INTO sys_doctor (tenant_id, user_name, department_id, phone) VALUES (?, ?, ?, ?)",
                tenantId, name, String.valueOf(departmentId), phone());
    }

    protected static String phone() {
        // Gives an eleven-digit phone whose suffix runs from 10000000 to 99999998; a draw of 0.5
        // gives 10000000 + 44999999 = 54999999, so the phone is 13954999999.
        return "139" + (10000000 + (int) (Math.random() * 89999999));
    }

    protected static byte[] xlsx(List<?> rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first row's class is the column model, so rows must not be empty and must all share
        // one class.
        EasyExcel.write(out, rows.get(0).getClass()).sheet("用户").doWrite(rows);
        return out.toByteArray();
    }
}
