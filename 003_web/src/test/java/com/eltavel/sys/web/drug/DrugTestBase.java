package com.eltavel.sys.web.drug;

import static org.assertj.core.api.Assertions.assertThat;

import com.eltavel.sys.web.HttpTestBase;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;


/** Helpers of the drug-area tests: workbooks up and down, unique codes, dictionary rows, a saved drug. */
abstract class DrugTestBase extends HttpTestBase {

    /**
     * Random, not guaranteed unique. It lies between 10,000,000 and 1,999,999,999, so it always
     * has 8 to 10 digits and fits an int; clashes are only unlikely.
     */
    protected static int unique() {
        return ThreadLocalRandom.current().nextInt(10_000_000, 2_000_000_000);
    }

    /**
     * Inserts only when the tenant has no row of that type and label, so an existing row keeps its
     * old value.
     */
    protected void dict(int tenant, String type, String label, String value) {
        jdbc.update("INSERT INTO sys_dict_value (type, label, value, tenant_id, sort) SELECT ?, ?, ?, ?, 0 FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM sys_dict_value WHERE type = ? AND label = ? AND tenant_id = ?)",
                type, label, value, tenant, type, label, tenant);
    }

    /** The fields /drug/saveUpdate requires for a new drug, with a unique internal code. */
    protected static Map<String, Object> drug(String name) {
        // Mutable, so tests can drop or change fields before saving.
        Map<String, Object> drug = new HashMap<>();
        drug.put("drugsName", name);
        drug.put("drugsType", "2");
        drug.put("feeCategory", "1");
        drug.put("specifications", "0.25g*24粒");
        drug.put("dosageForm", "1");
        drug.put("drugProperties", "0");
        drug.put("internalCode", unique());
        drug.put("retailPrice", 12.5);
        return drug;
    }

    /** Saves the drug through /drug/saveUpdate and answers its stored id. */
    protected String saveDrug(Map<String, Object> drug) {
        assertThat(post("/drug/saveUpdate", drug)).containsEntry("code", "200");
        // Found by tenant and internal code, which unique() keeps apart between runs.
        return jdbc.queryForObject("SELECT id FROM sys_drug WHERE tenant_id = ? AND internal_code = ?", String.class,
                tenantId, drug.get("internalCode"));
    }
}
