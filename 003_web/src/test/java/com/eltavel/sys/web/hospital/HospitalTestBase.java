package com.eltavel.sys.web.hospital;

import com.eltavel.sys.web.HttpTestBase;

import java.sql.PreparedStatement;
import java.sql.Statement;

import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * Rows put straight into the tables for the organisation and hospital tests.
 */
abstract class HospitalTestBase extends HttpTestBase {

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

    protected int hospital(String name, String type) {
        return insert("INSERT INTO sys_hospital (tenant_id, hospital_name, hospital_type) VALUES (?, ?, ?)", tenantId, name, type);
    }

    protected String unique(String prefix) {
        return prefix + tenantId;
    }
}
