/*
 * Checks the take-stock list worked out backwards from a month-end count. Rows go straight into
 * drug_take_stock, drug_sale_info and drug_flow_direction for the year 9998, which these rows use
 * alone and which is cleared before and after each test. generateTakeStockList then derives the
 * month end before the counted one from that month's sales and receipts. The list, group, detail
 * and export endpoints read the result back, and repeating the generation adds no rows.
 */
package com.eltavel.sys.web.warehouse;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/** The take-stock rows belong to no tenant: this test keeps to the year 9998 and clears it before and after. */
class DrugTakeStockTest extends WarehouseTestBase {

    @BeforeEach
    @AfterEach
    void clearTheYear() {
        jdbc.update("DELETE FROM drug_take_stock WHERE YEAR(check_date) = 9998");
        jdbc.update("DELETE FROM drug_sale_info WHERE YEAR(out_time) = 9998");
        jdbc.update("DELETE FROM drug_flow_direction WHERE YEAR(business_date) = 9998");
    }

    /**
     * Writes a count dated 9998-06-30 at retail price 2.5 with the given book and real quantities.
     */
    private void counted(String thirdCode, int stock, int real) {
        jdbc.update("INSERT INTO drug_take_stock (check_date, third_code, drug_name, retail_price, stock_num, real_stock_num, remark)"
                + " VALUES ('9998-06-30', ?, '阿莫西林胶囊', 2.5, ?, ?, '期末实盘')", thirdCode, stock, real);
    }

    @Test
    void earlierMonthsAreDerivedFromTheLastCountAndListed() {
        String a = "A" + unique();
        String b = "B" + unique();
        counted(a, 100, 98);
        counted(b, 5, 5);
        // For a, 30 sold and 50 received in June; for b, 20 received late on the last day of June.
        jdbc.update("INSERT INTO drug_sale_info (third_code, out_num, out_time) VALUES (?, 30, '9998-06-10 09:00:00')", a);
        jdbc.update("INSERT INTO drug_flow_direction (third_code, in_out_num, business_date) VALUES (?, 50, '9998-06-05')", a);
        jdbc.update("INSERT INTO drug_flow_direction (third_code, in_out_num, business_date) VALUES (?, 20, '9998-06-30 18:00:00')", b);

        // Asked for May 1 to June 30; the answer names the month whose figures were worked out.
        JSONObject answer = post("/drugTakeStock/generateTakeStockList", Map.of("startDate", "9998-05-01", "endDate", "9998-06-30"));
        assertThat(answer).containsEntry("code", "200");
        assertThat(answer.getString("data")).startsWith("以下时间节点成功计算出盘点数据：9998-06-01 — 9998-06-30");
        // May 31 comes from the June 30 count by adding back sales and taking away receipts: 100 +
        // 30 − 50 = 80 book and 98 + 30 − 50 = 78 real, a discrepancy of −2, worth 80 × 2.5 = 200
        // and 78 × 2.5 = 195.
        Map<String, Object> may = jdbc.queryForMap("SELECT * FROM drug_take_stock WHERE third_code = ? AND check_date = '9998-05-31'", a);
        assertThat(may).containsEntry("stock_num", 80).containsEntry("real_stock_num", 78).containsEntry("discrepancy", -2)
                .containsEntry("remark", "9998-05-31");
        assertAmount(may.get("total_amount"), "200");
        assertAmount(may.get("real_total_amount"), "195");
        // For b, 5 − 20 = −15 is negative, so it is remarked 数据异常！ instead of the date; the 18:00
        // receipt on June 30 still counts towards June.
        assertThat(jdbc.queryForMap("SELECT stock_num, remark FROM drug_take_stock WHERE third_code = ? AND check_date = '9998-05-31'", b))
                .containsEntry("stock_num", -15).containsEntry("remark", "数据异常！");
        // The June 30 counts are not duplicated.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM drug_take_stock WHERE check_date = '9998-06-30'", Integer.class)).isEqualTo(2);

        assertThat(post("/drugTakeStock/getLastDateForTakeStock", Map.of())).containsEntry("data", "9998-06-30");
        // Groups come newest first and total the book quantity: 100 + 5 = 105 for June 30 and 80 −
        // 15 = 65 for May 31.
        JSONArray groups = post("/drugTakeStock/selectGroupPageList", Map.of("size", 2)).getJSONObject("data").getJSONArray("records");
        assertThat(groups.getJSONObject(0)).containsEntry("checkDateStr", "9998-06-30").containsEntry("stockNum", 105);
        assertThat(groups.getJSONObject(1)).containsEntry("checkDateStr", "9998-05-31").containsEntry("stockNum", 65);
        JSONObject details = post("/drugTakeStock/selectDetailPageList", Map.of("checkDate", "9998-05-31")).getJSONObject("data");
        assertThat(details.getIntValue("total")).isEqualTo(2);
        assertThat(details.getJSONArray("records")).extracting(r -> ((JSONObject) r).getString("thirdCode")).containsExactly(a, b);

        // The export has two rows above the data, so a is on row 2 and b on row 3, whose cell 12
        // holds the remark.
        Sheet sheet = workbook(download("/drugTakeStock/exportTakeStockList", HttpMethod.POST, Map.of("checkDate", "9998-05-31")))
                .getSheetAt(0);
        assertThat(sheet.getRow(2).getCell(1).getStringCellValue()).isEqualTo(a);
        assertThat(sheet.getRow(3).getCell(12).getStringCellValue()).isEqualTo("数据异常！");

        // Once May 31 exists, the same range reports everything generated, and a further call
        // still leaves two May 31 rows.
        assertThat(post("/drugTakeStock/generateTakeStockList", Map.of("startDate", "9998-06-01", "endDate", "9998-06-30")))
                .containsEntry("data", "盘点数据全部生成！");
        assertThat(post("/drugTakeStock/generateTakeStockList", Map.of("startDate", "9998-06-01", "endDate", "9998-06-30")))
                .containsEntry("code", "200");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM drug_take_stock WHERE check_date = '9998-05-31'", Integer.class)).isEqualTo(2);
    }
}
