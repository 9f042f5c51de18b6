package com.eltavel.sys.web.nethospital;

import com.eltavel.sys.web.HttpTestBase;

import java.sql.PreparedStatement;
import java.sql.Statement;

import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * Rows put straight into the tables, and Excel uploads, for the net-hospital, kiosk and patient-import tests.
 */
abstract class NetHospitalTestBase extends HttpTestBase {

    /** Runs an INSERT and answers the generated id. */
    protected int insert(String sql, Object... args) {
        KeyHolder key = new GeneratedKeyHolder();
        jdbc.update(c -> {
            PreparedStatement ps = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            return ps;
        }, key);
        return key.getKey().intValue();
    }

    protected int department(int tenant, String name, Integer hospitalId) {
        return insert("INSERT INTO sys_department (tenant_id, department_name, department_parent_id, hospital_id, status) VALUES (?, ?, 0, ?, '0')",
                tenant, name, hospitalId);
    }
}
