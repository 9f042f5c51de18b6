/*
 * Builds catalogue workbooks in memory, uploads them to the import endpoint and checks which
 * national codes end up in sys_charge_item_hs_info. Codes carry the tenant id so they cannot clash
 * with rows from other tests. A re-import that holds one known code and one new code is expected
 * to add only the new one.
 */
package com.eltavel.sys.web.charge;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

class SysChargeItemHsInfoTest extends ChargeTestBase {

    private static final String IMPORT = "/sysChargeItemHsInfo/importChargeItemHsInfoList";

    /** The catalogue workbook: three header rows, then one row per item from the given national code on. */
    private Workbook catalogue(Object... codes) {
        Workbook book = new XSSFWorkbook();
        Sheet sheet = book.createSheet();
        row(sheet, "南昌市医疗服务项目目录");
        row(sheet, "国家编码", "项目名称", "", "本地编码", "本地名称", "项目内涵", "除外内容", "计价单位", "说明", "支付类别", "备注");
        row(sheet, "");
        for (Object code : codes) {
            // Each data row has the national code in column 0 and the local code L<tenantId> in
            // column 3. The import is expected to join them as code-L<tenantId> in hs_drug_code.
            row(sheet, code, "项目" + code, "", "L" + tenantId, "本地" + code, "内涵", "除外", "次", "说明", "甲", "备注");
        }
        return book;
    }

    @Test
    void importAddsOnlyCodesNotYetThere() {
        String a = "A" + tenantId;
        String b = "B" + tenantId;
        assertThat(upload(IMPORT, catalogue(a))).containsEntry("code", "200");
        assertThat(jdbc.queryForMap("SELECT * FROM sys_charge_item_hs_info WHERE tenant_id = ?", tenantId))
                .containsEntry("c_hs_drug_code", a).containsEntry("hs_drug_code", a + "-L" + tenantId).containsEntry("item_detail", "内涵")
                .containsEntry("fee_level", "甲").containsEntry("drug_type", "5").containsEntry("hs_type", "1").containsEntry("f5", "-");

        assertThat(upload(IMPORT, catalogue(a, b))).containsEntry("code", "200");
        assertThat(jdbc.queryForList("SELECT c_hs_drug_code FROM sys_charge_item_hs_info WHERE tenant_id = ? ORDER BY id", String.class,
                tenantId)).isEqualTo(List.of(a, b));

        // Passing the int 7 yields a numeric code cell. That is expected to fail the whole import
        // with code 500 and leave the count at two.
        assertThat(upload(IMPORT, catalogue(7))).containsEntry("code", "500");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_charge_item_hs_info WHERE tenant_id = ?", Integer.class, tenantId))
                .isEqualTo(2);
    }
}
